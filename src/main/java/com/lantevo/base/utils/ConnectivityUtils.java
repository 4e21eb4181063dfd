/*
 * Answers whether the device is online, on which kind of network, and how to describe that
 * network. Each public method asks ConnectivityManager for the active network afresh through one
 * private helper, so nothing is cached between calls.
 */
package com.lantevo.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager.
 */
public class ConnectivityUtils {

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which every caller treats as not connected.
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A network of the right type that is still connecting counts as false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The connection type, with the mobile subtype when there is one (e.g. "MOBILE LTE"); null when
     * not connected.
     */
    public static String getNetworkDescription(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected())
            return null;
        String subtype = info.getSubtypeName();
        // A null or empty subtype name leaves just the type name; otherwise the subtype follows
        // after one space.
        return subtype != null && !subtype.isEmpty() ? info.getTypeName() + " " + subtype : info.getTypeName();
    }
}
