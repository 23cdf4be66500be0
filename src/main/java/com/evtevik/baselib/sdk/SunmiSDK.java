/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtevik.baselib.sdk;

public class SunmiSDK {
}
