package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Dot-matrix print fonts, named by family and cell size (width x height in dots).
 */
public enum DotMatrixFontEnum {
    /**
     * A bold variant keeps the cell of its plain face. ASC_SONG_BOLD_8X16 is still 8 wide and 16
     * high.
     */
    ASC_SONG_8X16(8, 16),
    ASC_SONG_BOLD_8X16(8, 16),
    ASC_SONG_BOLD_16X16(16, 16),
    ASC_SONG_12X24(12, 24),
    ASC_SONG_BOLD_12X24(12, 24),
    ASC_SONG_16X24(16, 24),
    ASC_SONG_BOLD_16X24(16, 24),
    ASC_SONG_16X32(16, 32),
    ASC_SONG_BOLD_16X32(16, 32),
    ASC_SONG_16X48(16, 48),
    ASC_SONG_BOLD_16X48(16, 48),
    ASC_SONG_24X48(24, 48),
    ASC_SONG_BOLD_24X48(24, 48),
    ASC_SONG_BOLD_28X48(28, 48),
    ASC_MYuen_12X24(12, 24),
    ASC_MYuen_BOLD_12X24(12, 24),
    ASC_MYuen_16X24(16, 24),
    ASC_MYuen_BOLD_16X24(16, 24),
    ASC_MYuen_BOLD_20X32(20, 32),
    ASC_MYuen_16X32(16, 32),
    ASC_MYuen_BOLD_16X32(16, 32),
    ASC_MYuen_16X48(16, 48),
    ASC_MYuen_BOLD_16X48(16, 48),
    /**
     * The CH faces have square cells for wide characters, 20x20 and 24x24.
     */
    CH_SONG_20X20(20, 20),
    CH_SONG_24X24(24, 24);

    private final int width;
    private final int height;

    DotMatrixFontEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The cell width tells how many characters fit on a line. At 8 dots, 384 / 8 = 48 characters
     * fit.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Cell height in dots, used as the text size when a line is drawn in this font.
     */
    int getHeight() {
        return height;
    }
}
