package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Names of images stored on the external pinpad's display.
 */
public enum DotMatrixImgNameEnum {
    /**
     * No names are defined, so null is the only value a caller can pass.
     */
    ;

    private final String imgName;

    DotMatrixImgNameEnum(String imgName) {
        this.imgName = imgName;
    }

    public String getImgName() {
        return imgName;
    }
}
