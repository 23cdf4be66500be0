/*
 * Sends an application SELECT command to a card through the card reader service and turns the
 * reader's return code or reply bytes into a result. getSendV2 builds the command from hex
 * strings, and selectFile sends it and reads the reply.
 */
package com.evtevik.paylibs.emv;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

public class EmvProcess {

    private static EmvProcess instance;

    public static EmvProcess getInstance(){
        if (instance == null) instance = new EmvProcess();
        return  instance;
    }

    /**
     * All four arguments are hex text; lc and le are parsed in base 16, so "0E" gives 14, which
     * matches the 28 hex digits of dataIn.
     */
    private ApduSendV2 getSendV2(String command, String dataIn, String lc, String le) {
        ApduSendV2 apduSendV2 = new ApduSendV2();
        apduSendV2.command = ByteUtil.hexStr2Bytes(command);
        apduSendV2.lc = Short.parseShort(lc,16);
        apduSendV2.dataIn = ByteUtil.hexStr2Bytes(dataIn);
        apduSendV2.le = Short.parseShort(le,16);
        return apduSendV2;
    }

    public EmvProcessResult selectFile(int cardType) throws RemoteException {
        ApduSendV2 apduSendV2 = getSendV2("00A40400","325041592E5359532E4444463031", "0E","00");
        ApduRecvV2 apduRecvV2 = new ApduRecvV2();
        int ret = PayLibsUtils.getInstance().readCardOptV2.apduCommand(cardType, apduSendV2, apduRecvV2);
        // A negative reader return code means failure, and that number is stored as text in
        // FAILURE.value.
        if (ret < 0){
            EmvProcessResult.FAILURE.value = String.valueOf(ret);
            return EmvProcessResult.FAILURE;
        }else {
            EmvProcessResult.OK.value = ByteUtil.bytes2HexStr(apduRecvV2.outData);
            return EmvProcessResult.OK;
        }
    }

}
