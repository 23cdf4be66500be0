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
     * Assumes the last non-zero byte ends the response. Input that is all zero or has fewer than
     * two bytes throws ArrayIndexOutOfBoundsException.
     */
    public APDUResp parseAPDUResp(byte[] outData){

        int retIndex = outData.length - 1;

        // skip trailing zero padding
        while (retIndex >= 0 && outData[retIndex] == 0) {
            retIndex--;
        }

        // The last byte is taken as sw1 and the one before it as sw2.
        byte sw1 = outData[retIndex];
        byte sw2 = outData[retIndex - 1];

        // Excludes only the final byte, so the byte stored as sw2 is also included in data.
        byte[] data = Arrays.copyOfRange(outData, 0, retIndex);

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
