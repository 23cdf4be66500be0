/*
 * Plain holder for what a finished download reports: extra info bytes, the algorithm mode and a
 * key check value. Fields are package-private, so same-package code can set them without the
 * setters.
 */
package com.dorvovan.downloadkey.downloadflow;

import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;

public class DownloadFlowResultEntity {
    byte[] additionalInfo;
    AlgorithmModeEnum algorithmModeEnum;
    byte[] keyCheckValue;

    public void setAdditionalInfo(byte[] additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public byte[] getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAlgorithmModeEnum(AlgorithmModeEnum algorithmModeEnum) {
        this.algorithmModeEnum = algorithmModeEnum;
    }

    public AlgorithmModeEnum getAlgorithmModeEnum() {
        return algorithmModeEnum;
    }

    public byte[] getKeyCheckValue() {
        return keyCheckValue;
    }

    public void setKeyCheckValue(byte[] keyCheckValue) {
        this.keyCheckValue = keyCheckValue;
    }
}
