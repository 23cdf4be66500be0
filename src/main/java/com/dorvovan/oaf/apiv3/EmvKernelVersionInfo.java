/*
 * Public fields holding one version string each for the contact and contactless level 1 kernels
 * and for each scheme's kernel; any field never assigned reads as null.
 */
package com.dorvovan.oaf.apiv3;

/**
 * Version strings of the EMV kernels of a terminal model.
 */
public class EmvKernelVersionInfo {
    public String emvContactL1KernelVersion;
    public String emvContactlessL1KernelVersion;
    public String emvContactKernelVersion;
    public String emvPayPassKernelVersion;
    public String emvPayWaveKernelVersion;
    public String emvJcbKernelVersion;
    public String emvExpressPayKernelVersion;
    public String emvDiscoverKernelVersion;
    public String emvUnionPayKernelVersion;
    public String emvRupayKernelVersion;
    public String emvPureKernelVersion;
    public String emvMirKernelVersion;
}
