/*
 * Callback for a location check that reports either an error or that a location was set.
 */
package com.lantevo.base.utils;

public interface CheckLocationListener {
    void onLocationError();
    void onLocationSet();
}
