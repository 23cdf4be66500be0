package com.tallevo.kbz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks for the home buttons: whether the active network is connected and is Wi-Fi or
 * mobile data. A null context or no active network counts as not connected.
 */
public class Connectivity {

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // A missing service counts the same as no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Only a fully connected network counts; one still connecting gives false. Any other
        // network type is neither Wi-Fi nor mobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
