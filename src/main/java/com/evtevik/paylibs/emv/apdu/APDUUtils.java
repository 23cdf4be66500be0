package com.evtevik.paylibs.emv.apdu;

import com.evtevik.paylibs.utils.core_utils.ByteUtil;

import java.io.PrintStream;
import java.util.Arrays;

public class APDUUtils {

    private static APDUUtils instance;

    public static APDUUtils getInstance(){
        if(instance==null) instance = new APDUUtils();
        return  instance;
    }

    /**
     * Takes outData as the whole response, as the card reader returns it (a status byte may be
     * zero, as in 90 00). Input with fewer than two bytes throws ArrayIndexOutOfBoundsException.
     */
    public APDUResp parseAPDUResp(byte[] outData){

        int retIndex = outData.length - 1;

        // The last byte is sw2 and the one before it sw1.
        byte sw1 = outData[retIndex - 1];
        byte sw2 = outData[retIndex];

        // The data is everything before the two status bytes.
        byte[] data = Arrays.copyOfRange(outData, 0, retIndex - 1);

        APDUResp apduResp = new APDUResp();

        System.out.println("Data length: " + data.length);
        PrintStream out = System.out;
        out.printf("SW1: %02X SW2: %02X\n", sw1, sw2);

        apduResp.setHexValue(ByteUtil.bytes2HexStr(data));
        apduResp.setSw1(ByteUtil.byte2HexStr(sw1));
        apduResp.setSw2(ByteUtil.byte2HexStr(sw2));

        return apduResp;
    }

}
