/*
 * Builds command APDUs from the hex strings in Constants. buildMPUAuthCommand creates one request
 * with command, Lc, data and Le. The per-track builders set only the command and Le.
 * buildMPUTracksCommand returns the backend-neutral APDUXRequest, while buildMPUTrackCommand fills
 * a Sunmi ApduSendV2 directly from the same constants.
 */
package com.evtevik.checkxread.util;

import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.evtevik.checkxread.model.APDUXRequest;

public class APDUHelper {
    private static APDUHelper instance;

    public static APDUHelper getInstance() {
        if (instance == null) {
            instance = new APDUHelper();
        }
        return instance;
    }

    /**
     * 00A40400 is the ISO 7816 SELECT-by-name header, with the name taken from AUTH_DATA_IN.
     */
    public APDUXRequest buildMPUAuthCommand() {
        APDUXRequest apduSend = new APDUXRequest();
        String command = Constants.AUTH_COMMAND;
        String lc = Constants.AUTH_LC;
        String dataIn = Constants.AUTH_DATA_IN;
        // AUTH_LE "00" parsed in base 16 gives 0.
        short le = Short.parseShort(Constants.AUTH_LE, 16);

        apduSend.setCommand(ByteUtil.hexStr2Bytes(command));
        // AUTH_LC "0A" parses to 10, which matches the 10 bytes in the 20 hex characters of
        // AUTH_DATA_IN.
        apduSend.setLc(Short.parseShort(lc, 16));
        apduSend.setData(ByteUtil.hexStr2Bytes(dataIn));
        apduSend.setLe(le);
        return apduSend;
    }

    public APDUXRequest buildMPUTracksCommand(int track) {
        String command = "";
        // Tracks 1 to 3 pick a command; any other value leaves the command string empty.
        switch (track) {
            case 1:
                command = Constants.TRACK1_COMMAND;
                break;
            case 2:
                command = Constants.TRACK2_COMMAND;
                break;
            case 3:
                command = Constants.TRACK3_COMMAND;
                break;
            default:
                break;
        }
        // TRACK_LE "80" parses in base 16 to 128, the number of response bytes requested.
        short le = Short.parseShort(Constants.TRACK_LE, 16);

        APDUXRequest apduSend = new APDUXRequest();
        apduSend.setCommand(ByteUtil.hexStr2Bytes(command));
        apduSend.setLe(le);

        return apduSend;
    }

    /**
     * Same track selection and Le as buildMPUTracksCommand, but writes the public fields of
     * Sunmi's request type.
     */
    public ApduSendV2 buildMPUTrackCommand(int track) {
        String command = "";
        switch (track) {
            case 1:
                command = Constants.TRACK1_COMMAND;
                break;
            case 2:
                command = Constants.TRACK2_COMMAND;
                break;
            case 3:
                command = Constants.TRACK3_COMMAND;
                break;
            default:
                break;
        }
        short le = Short.parseShort(Constants.TRACK_LE, 16);

        ApduSendV2 apduSend = new ApduSendV2();
        apduSend.command = ByteUtil.hexStr2Bytes(command);
        apduSend.le = le;

        return apduSend;
    }
}
