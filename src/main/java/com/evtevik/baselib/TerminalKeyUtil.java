/*
 * Writes key material into the terminal's secure hardware through two device APIs. initNexKey
 * writes a master key into pin pad index 0x09, then writes a PIN work key under that same index,
 * and only logs each result code. initKey stores a DUKPT key through the security service, guarded
 * by a persisted flag so that the save succeeds at most once.
 */
package com.evtevik.baselib;

import android.os.RemoteException;

import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.util.Arrays;

public final class TerminalKeyUtil {
    public static final String TAG = "TerminalKeyUtil";

    /**
     * Parsed from hex once at class load and shared by every initNexKey call.
     */
    private static final byte[] main_key_data = ByteUtil.hexStr2Bytes("e121249099A677E8B7D4F6A9D49FE8D1".toUpperCase());
    private static final byte[] work_key_data = new byte[16];

    public static void initNexKey(){
        byte track1Key[] =  ByteUtil.hexStr2Bytes("5A4CFF6DE93F0488926166F3317EFD2F");
        byte trackKcv[] =  ByteUtil.hexStr2Bytes("1F0C18");
        byte emvKey[] =  ByteUtil.hexStr2Bytes("FFFF9876543210E00001");
        byte emvKcv[] =  ByteUtil.hexStr2Bytes("FFFF987654");

        // Refills the shared 16-byte buffer with the ASCII character '1' on every call.
        Arrays.fill(work_key_data,(byte)'1');

        int nResult;
        PinPad pinPad = BaseApplication.getInstance().deviceEngine.getPinPad();

        // A nonzero result is only logged; the PIN key below is still written to the same index
        // 0x09.
        nResult = pinPad.writeMKey(0x09, main_key_data,main_key_data.length);
        LogUtil.d(TAG,"save tmk key result: "+nResult);

        // Only the first entry of the stored PIK list is written.
        byte[] pik = SystemParamsOperation.getInstance().getKeyPIK().get(0);
        nResult = pinPad.writeWKey(0x09, WorkKeyTypeEnum.PINKEY,pik,pik.length);
        LogUtil.d(TAG,"save PIK key result: "+nResult);
    }

    public static void initKey() {
        LogUtil.d(TAG, "Init Key Process is Starting.....");

        SecurityOptV2 mSecurityOptV2 = BaseApplication.getInstance().mSecurityOptV2;

        byte mk_data[] = ByteUtil.hexStr2Bytes("60430856F15FAE51");
        byte track1Key[] = ByteUtil.hexStr2Bytes("170003A44E7D5366FECD4731D9BD4E49");
        byte track2Key[] = ByteUtil.hexStr2Bytes("250738083EC15BD3BA67D66B8A7AA13B");

        byte pimKey[] = ByteUtil.hexStr2Bytes("1282DB1D55637B69F98E7D50C5AC7284");
        byte ipekKey[] = ByteUtil.hexStr2Bytes("5A4CFF6DE93F0488926166F3317EFD2F");
        byte keyInfo[] = ByteUtil.hexStr2Bytes("1F0C18");
        byte ksnData[] = ByteUtil.hexStr2Bytes("FFFF9876543210E00001");

        // A failed save or a RemoteException leaves the flag unset, so the next call tries the
        // injection again.
        if(!SystemParamsOperation.getInstance().isInjectOnce()) {
            try {
                int result = mSecurityOptV2.saveKeyDukpt(8, ipekKey, keyInfo, ksnData, 1, 9);
                LogUtil.d("ContentValues", "save IPEK result:" + result);
                // Only a result of 0 counts as success and sets the flag.
                if (result != 0) {
                    LogUtil.d(TAG, "save IPEK fail");
                } else {
                    //set the flag to true for next time don't need to inject the key
                    SystemParamsOperation.getInstance().setInjectOnce(true);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
