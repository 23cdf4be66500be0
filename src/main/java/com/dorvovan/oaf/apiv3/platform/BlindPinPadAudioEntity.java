/*
 * Read-only asset names of the blind-user PIN keypad sounds. There is one name each for the number
 * 5 key, the left, central and right key areas, and the cancel, clear and OK keys; each is null
 * until assigned.
 */
package com.dorvovan.oaf.apiv3.platform;

/**
 * Asset names of the sounds of the blind-user PIN keypad.
 */
public class BlindPinPadAudioEntity {
    /**
     * Number 5 has its own sound, separate from the three area sounds.
     */
    private String number5AudioName;
    private String leftAreaAudioName;
    private String centralAreaAudioName;
    private String rightAreaAudioName;
    private String cancelAudioName;
    private String clearAudioName;
    private String okAudioName;

    public String getNumber5AudioName() {
        return number5AudioName;
    }

    public String getLeftAreaAudioName() {
        return leftAreaAudioName;
    }

    public String getCentralAreaAudioName() {
        return centralAreaAudioName;
    }

    public String getRightAreaAudioName() {
        return rightAreaAudioName;
    }

    public String getCancelAudioName() {
        return cancelAudioName;
    }

    public String getClearAudioName() {
        return clearAudioName;
    }

    public String getOkAudioName() {
        return okAudioName;
    }
}
