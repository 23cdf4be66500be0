package com.dorvovan.oaf.apiv3;

import java.lang.reflect.Method;

/**
 * Access to Android system properties (android.os.SystemProperties, reached by reflection).
 */
public class Utils {

    private Utils() {
    }

    /**
     * The property's value, or "" when it is not set or cannot be read.
     */
    public static String getProperty(String key) {
        return getProperty(key, "");
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            // SystemProperties is hidden from the public SDK, so it is looked up by reflection.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            // Any failure, including a missing class or method, yields the given default.
            return defaultValue;
        }
    }

    /**
     * The property as an int, 0 when it is not set or not a number.
     */
    public static int getPropertyInt(String key) {
        try {
            // The default "0" makes an unset property read as 0. trim() lets padded values parse;
            // for example, " 12 " gives 12.
            return Integer.parseInt(getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sets a property; false when the system refused it.
     */
    public static boolean setProperty(String key, String value) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method set = clazz.getMethod("set", String.class, String.class);
            set.invoke(null, key, value);
            // Reads the value back with a null default, so an unreadable or refused property
            // compares unequal and returns false. A null value throws here and also returns false.
            return value.equals(getProperty(key, null));
        } catch (Exception e) {
            return false;
        }
    }
}
