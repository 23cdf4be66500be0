/*
 * Two sides: initScanner and startScan run camera scans that report through OnScannerListener,
 * while the decode methods and closeDecoder work on frames the caller already holds.
 */
package com.dorvovan.oaf.apiv3.device.scanner;

import java.util.Set;

/**
 * Camera barcode scanner and image decoder.
 */
public interface Scanner {
    void initScanner(ScannerCfgEntity cfgEntity, OnScannerListener onScannerListener);

    int startScan(int timeout, OnScannerListener listener);

    void stopScan();

    String decode(byte[] value, int imageWidth, int imageHeight);

    String decode(Set<SymbolEnum> symbolEnums, byte[] value, int imageWidth, int imageHeight);

    void closeDecoder();
}
