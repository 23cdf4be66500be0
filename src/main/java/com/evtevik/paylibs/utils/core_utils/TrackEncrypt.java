package com.evtevik.paylibs.utils.core_utils;

/**
 * Prepares track data for the host. No track data key is loaded on this terminal (sign-on
 * delivers only the PIN key), and field 35 is laid out as up to 37 characters of track 2 text, so
 * the track goes out as it was read, less the 'F' padding a chip card adds to an odd-length
 * track.
 */
public class TrackEncrypt {

    /**
     * "4761739001010119D22122011758928889F" gives "4761739001010119D22122011758928889"; null
     * gives "".
     */
    public static String trackEncrypt(String track) {
        if (track == null) {
            return "";
        }
        return track.trim().toUpperCase().replaceAll("F+$", "");
    }
}
