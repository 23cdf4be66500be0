package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Error reported for one magnetic stripe track.
 */
public enum TrackErrorEnum {
}
