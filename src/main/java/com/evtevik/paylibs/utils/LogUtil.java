/*
 * Wraps android.util.Log with a global level filter and prefixes each message with the calling
 * file, line and method. Each public method checks LEVEL against its own level and drops null or
 * empty messages. It then hands off to printLog, which reads the caller from the current stack
 * trace.
 */
package com.evtevik.paylibs.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;

    /**
     * Messages below this level are dropped. It starts at VERBOSE so everything prints, and
     * NOTHING, being above ERROR, silences every method.
     */
    public static int LEVEL = LogUtil.VERBOSE;

    public static void setLevel(int level) {
        LEVEL = level;
    }

    public static void v(String tag, String msg) {
        if (LEVEL <= VERBOSE) {
            if (!TextUtils.isEmpty(msg)) {
                printLog(VERBOSE, tag, msg);
            }
        }
    }

    public static void d(String tag, String msg) {
        if (LEVEL <= DEBUG) {
            if (!TextUtils.isEmpty(msg)) {
                printLog(DEBUG, tag, msg);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (LEVEL <= INFO) {
            if (!TextUtils.isEmpty(msg)) {
                printLog(INFO, tag, msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (LEVEL <= WARN) {
            if (!TextUtils.isEmpty(msg)) {
                printLog(WARN, tag, msg);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (LEVEL <= ERROR) {
            if (!TextUtils.isEmpty(msg)) {
                printLog(ERROR, tag, msg);
            }
        }
    }

    private static void printLog(int level, String tag, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // A stack too shallow to reach index 4 logs the bare message at warning level, whatever
        // level was requested.
        if (stackTraceElements.length <= 4) {
            Log.w(tag, msg);
            return;
        }
        // Index 4 is read as the code that called v, d, i, w or e, and this depends on call depth,
        // so adding a wrapper layer between those methods and printLog would shift the reported
        // caller.
        String callMethod = stackTraceElements[4].getFileName();
        String fullName = stackTraceElements[4].getMethodName();
        if (fullName != null && fullName.length() > 1) {
            // Capitalizes the method name, so "onCreate" becomes "OnCreate", giving a prefix like
            // "[ (MainActivity.java:42)#OnCreate ] ".
            fullName = fullName.substring(0, 1).toUpperCase() + fullName.substring(1);
        }
        int lineNumber = stackTraceElements[4].getLineNumber();
        msg = "[ " + "(" + callMethod + ":" + lineNumber + ")#" + fullName + " ] " + msg;

        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
