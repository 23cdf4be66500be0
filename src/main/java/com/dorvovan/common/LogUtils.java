/*
 * Sends formatted messages to Android's Log at debug, error, info, verbose or warn level, but only
 * after setDebugEnable(true). Each public method reads its caller's file name and line from a new
 * Throwable, formats the pattern through MessageFormatter, prefixes the line and passes it to the
 * matching Log call. Tag, caller details and last message are static fields overwritten by every
 * logging call.
 */
package com.dorvovan.common;

import android.util.Log;

public class LogUtils
{
    static String logTag;
    static String callerMethod;
    static int callerLine;

    private static String lastMessage = "";
    /**
     * Starts false, so every logging method does nothing until setDebugEnable(true).
     */
    private static boolean debugEnabled = false;

    private LogUtils()
    {

    }

    private static boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    public static void debug(final String pattern, final Object... arg)
    {
        if(isDebugEnabled())
        {
            // The Throwable must be created here, in the public method, so that index 1 of its
            // trace is the caller; creating it inside another helper would shift the caller one
            // frame deeper.
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(MessageFormatter.format(pattern, arg));
            Log.d(logTag, lastMessage);
        }
    }

    public static void error(final String pattern, final Object... arg)
    {
        if(isDebugEnabled())
        {
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(MessageFormatter.format(pattern, arg));
            Log.e(logTag, lastMessage);
        }
    }

    public static void info(final String pattern, final Object... arg)
    {
        if(isDebugEnabled())
        {
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(MessageFormatter.format(pattern, arg));
            Log.i(logTag, lastMessage);
        }
    }

    public static void setDebugEnable(boolean isDebug)
    {
            LogUtils.debugEnabled = isDebug;
    }

    public static void trace(final String pattern, final Object... arg)
    {
        if(isDebugEnabled())
        {
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(MessageFormatter.format(pattern, arg));
            Log.v(logTag, lastMessage);
        }
    }

    public static void warn(final String pattern, final Object... arg)
    {
        if(isDebugEnabled())
        {
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(MessageFormatter.format(pattern, arg));
            Log.w(logTag, lastMessage);
        }
    }

    private static String addLinePrefix(String message)
    {
        final StringBuilder text = new StringBuilder();

        text.append("[line:" + callerLine + "] " + "- ");
        text.append(message);

        return text.toString();
    }

    // Element 0 is the logging method itself, element 1 is the code that called it.
    private static void captureCaller(final StackTraceElement[] fullStackTrace)
    {
        // A call from MainActivity.java gets the tag "Sdk_MainActivity.java".
        logTag = "Sdk_" + fullStackTrace[1].getFileName();
        callerMethod = fullStackTrace[1].getMethodName();
        callerLine = fullStackTrace[1].getLineNumber();
    }

    /**
     * Unlike the other methods, the text skips MessageFormatter; Log.e also prints the throwable's
     * stack trace after the message.
     */
    public static void error(final String varString, final Throwable throwable) {
        if(isDebugEnabled())
        {
            captureCaller(new Throwable().getStackTrace());

            lastMessage = addLinePrefix(varString);
            Log.e(logTag, lastMessage, throwable);
        }
    }
}
