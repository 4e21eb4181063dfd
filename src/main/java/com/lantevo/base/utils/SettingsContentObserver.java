package com.lantevo.base.utils;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observer for system settings changes, such as the media volume. The owner overrides onChange.
 */
public class SettingsContentObserver extends ContentObserver {

    public SettingsContentObserver(Handler handler) {
        super(handler);
    }
}
