// Stand-in for the ObleNo ad SDK's user agent helper: "<app>/<version> (Linux;Android <release>) <library>".
package com.obleno.sdk.player.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class UserAgentUtil {
    private UserAgentUtil() {
    }

    public static String getUserAgent(Context context, String applicationName, String libraryVersion) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + libraryVersion;
    }
}
