/*
 * Thin wrappers over android.util.Log that write at verbose, debug, warning or error level under
 * one fixed tag; one warning variant also takes a throwable.
 */
package com.renvolia.framework.utils;

/**
 * The framework's log, under one tag.
 */
public class Log {

    private static final String TAG = "AIM";

    public static void v(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void w(String message, Throwable throwable) {
        android.util.Log.w(TAG, message, throwable);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
