package com.evtevik.paylibs.system;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The terminal's current date and time in the fixed formats the ISO fields, receipts and stored
 * records use. Every call reads the clock afresh.
 */
public class SystemDateTime {

    /**
     * A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
     * shared between threads. Locale.US keeps ASCII digits whatever the device locale, and the
     * device's default time zone applies.
     */
    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Month and day, "MMdd" (field 13). */
    public static String getMMDD() {
        return now("MMdd");
    }

    /** Time of day, "HHmmss". */
    public static String getHHmmss() {
        return now("HHmmss");
    }

    /** Date and time, "yyMMddHHmmss" (BPC field 12). */
    public static String getYYMMDDhhmmss() {
        return now("yyMMddHHmmss");
    }

    /** Date, "yyMMdd". */
    public static String getYYMMDD() {
        return now("yyMMdd");
    }

    /** Year, "yyyy". */
    public static String getYYYY() {
        // "yyyy" is the calendar year. "YYYY" would be the week year and differs around New Year.
        return now("yyyy");
    }

    /** Date and time, "MMddHHmmss" (field 7). */
    public static String getMMDDhhmmss() {
        // One clock read for both parts. Joining getMMDD and getHHmmss reads the clock twice, and
        // the two parts can fall either side of midnight.
        return now("MMddHHmmss");
    }

    /** Year and month, "yyMM". */
    public static String getYYMM() {
        return now("yyMM");
    }

    /** Stored and printed transaction date, "dd/MM/yy", the form the history screens parse. */
    public static String getTodayDateFormat() {
        return now("dd/MM/yy");
    }

    /** Stored and printed transaction time, "HH:mm:ss". */
    public static String getTodayTimeFormat() {
        return now("HH:mm:ss");
    }
}
