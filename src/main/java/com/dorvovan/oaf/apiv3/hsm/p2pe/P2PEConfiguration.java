/*
 * P2PE settings for the card reader. They cover algorithm, key scheme, DUKPT key usage,
 * calculation mode, key index and IV, two PAN mask lengths, and whether expiry date and CVV leave
 * in clear or enciphered. Separate padding settings exist for each source field. Except for the
 * manual-PAN padding, every field is only readable, so the others keep their Java defaults here.
 */
package com.dorvovan.oaf.apiv3.hsm.p2pe;

import com.dorvovan.oaf.apiv3.device.pinpad.CalcModeEnum;

/**
 * P2PE (point-to-point encryption) settings of the card reader.
 */
public class P2PEConfiguration {
    private P2PEAlgTypeEnum algTypeEnum;
    private P2PEKeySchemeModeEnum keySchemeModeEnum;
    private P2PEDukptModeEnum dukptKeyModeEnum;
    private CalcModeEnum calcModeEnum;
    /**
     * Int key index, default 0 until assigned; nothing here checks its range.
     */
    private int keyIndex;
    /**
     * Returned by reference, not copied, so changes made through the getter alter this
     * configuration's IV.
     */
    private byte[] iv;
    /**
     * Two int mask lengths, each 0 by default; nothing here checks them against each other or
     * against the PAN length.
     */
    private int preLenPanMask;
    private int sufLenPanMask;
    private P2PEExpiredDateMode expiredDateMode;
    private P2PECvvMode cvvMode;
    /**
     * One padding configuration per source: magnetic-stripe tracks 1 to 3, PAN and expiry date;
     * EMV tracks 1 and 2 and PAN; and manually keyed PAN. Any of them may be null.
     */
    private P2PEPaddingConfiguration MSRTrack1PaddingConfiguration;
    private P2PEPaddingConfiguration MSRTrack2PaddingConfiguration;
    private P2PEPaddingConfiguration MSRTrack3PaddingConfiguration;
    private P2PEPaddingConfiguration MSRPanPaddingConfiguration;
    private P2PEPaddingConfiguration MSRExpiredDatePaddingConfiguration;
    private P2PEPaddingConfiguration EMVTrack1PaddingConfiguration;
    private P2PEPaddingConfiguration EMVTrack2PaddingConfiguration;
    private P2PEPaddingConfiguration EMVPanPaddingConfiguration;
    /**
     * The only field with a setter, so it is the only padding configuration that can be replaced
     * after construction.
     */
    private P2PEPaddingConfiguration manualPanPaddingConfiguration;

    public P2PEAlgTypeEnum getAlgTypeEnum() {
        return algTypeEnum;
    }

    public P2PEKeySchemeModeEnum getKeySchemeModeEnum() {
        return keySchemeModeEnum;
    }

    public P2PEDukptModeEnum getDukptKeyModeEnum() {
        return dukptKeyModeEnum;
    }

    public CalcModeEnum getCalcModeEnum() {
        return calcModeEnum;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getIv() {
        return iv;
    }

    public int getPreLenPanMask() {
        return preLenPanMask;
    }

    public int getSufLenPanMask() {
        return sufLenPanMask;
    }

    public P2PEExpiredDateMode getExpiredDateMode() {
        return expiredDateMode;
    }

    public P2PECvvMode getCvvMode() {
        return cvvMode;
    }

    public P2PEPaddingConfiguration getMSRTrack1PaddingConfiguration() {
        return MSRTrack1PaddingConfiguration;
    }

    public P2PEPaddingConfiguration getMSRTrack2PaddingConfiguration() {
        return MSRTrack2PaddingConfiguration;
    }

    public P2PEPaddingConfiguration getMSRTrack3PaddingConfiguration() {
        return MSRTrack3PaddingConfiguration;
    }

    public P2PEPaddingConfiguration getMSRPanPaddingConfiguration() {
        return MSRPanPaddingConfiguration;
    }

    public P2PEPaddingConfiguration getMSRExpiredDatePaddingConfiguration() {
        return MSRExpiredDatePaddingConfiguration;
    }

    public P2PEPaddingConfiguration getEMVTrack1PaddingConfiguration() {
        return EMVTrack1PaddingConfiguration;
    }

    public P2PEPaddingConfiguration getEMVTrack2PaddingConfiguration() {
        return EMVTrack2PaddingConfiguration;
    }

    public P2PEPaddingConfiguration getEMVPanPaddingConfiguration() {
        return EMVPanPaddingConfiguration;
    }

    public P2PEPaddingConfiguration getManualPanPaddingConfiguration() {
        return manualPanPaddingConfiguration;
    }

    public void setManualPanPaddingConfiguration(P2PEPaddingConfiguration manualPanPaddingConfiguration) {
        this.manualPanPaddingConfiguration = manualPanPaddingConfiguration;
    }
}
