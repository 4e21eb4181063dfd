/*
 * A process-wide singleton builds a plain-text report from the package name and version name, the
 * device make and model, the OS release and API level, and the two connectivity checks in Utils.
 * It then opens the system chooser to share that report as text.
 */
package com.renvolia.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds a short report of the app, device and network, and offers it to a sharing app.
 */
public class AimDebugReportManager {

    private static AimDebugReportManager instance;

    private final Context context;

    private AimDebugReportManager(Context context) {
        this.context = context;
    }

    public static synchronized AimDebugReportManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context instead of the caller's means the singleton never
            // holds on to an activity.
            instance = new AimDebugReportManager(context.getApplicationContext());
        }
        return instance;
    }

    public void generateReport() {
        String report = "App: " + context.getPackageName() + " " + Utils.getVersionName(context, getClass())
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nNetwork connected: " + Utils.isNetworkConnected(context) + ", Wi-Fi or LAN: " + Utils.isNetworkWiFiOrLan(context);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Debug report")
                .putExtra(Intent.EXTRA_TEXT, report);
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from the application
        // context rather than from an activity.
        context.startActivity(Intent.createChooser(send, "Debug report").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
