/*
 * Progress of a TMS download: downloading, succeeded or failed.
 */
package com.tallevo.kbz.util.enums;

public enum TMSDownloadStatus {
    DOWNLOADING, SUCCESS, FAILURE
}
