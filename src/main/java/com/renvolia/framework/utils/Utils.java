/*
 * Static helpers cover hashing, dp conversion, the version name, null-tolerant emptiness and
 * equality, connectivity and stream-type detection. Both network checks use the private
 * active-network lookup, and both return false when the service or an active network is missing.
 */
package com.renvolia.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public class Utils {

    /**
     * The MD5 digest of text as 32 lower-case hex digits.
     */
    public static String Md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %032x restores the leading zeros that a
            // plain hex conversion would drop, so a digest that starts with a zero byte still
            // gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5; wrapping the checked exception keeps it out of the
            // signature.
            throw new IllegalStateException(e);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp gives 4.5, which
        // rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The app's version name, or "" when it cannot be read (logged under the caller's name).
     */
    public static String getVersionName(Context context, Class<?> caller) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(caller.getSimpleName() + ": " + e.getMessage());
            return "";
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean safeStringCompare(String first, String second) {
        // Two nulls are equal; null against a non-null string is unequal.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkWiFiOrLan(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * An HLS stream: an HLS MIME type, or a URL whose path ends in .m3u8.
     */
    public static boolean isHLS(String mimeType, String url) {
        if ("application/vnd.apple.mpegurl".equalsIgnoreCase(mimeType) || "application/x-mpegurl".equalsIgnoreCase(mimeType)) {
            return true;
        }
        // Only the path is checked, so a URL whose path is /live/index.m3u8 still matches when a
        // query such as ?a=1 follows it.
        String path = url != null ? Uri.parse(url).getPath() : null;
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }

    public static boolean isDASHMimeType(String mimeType) {
        return "application/dash+xml".equalsIgnoreCase(mimeType);
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
