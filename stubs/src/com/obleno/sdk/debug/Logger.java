// Stand-in for the ObleNo ad SDK's logger: logs the categories switched on through OblenoSDK.addLoggingBehavior.
package com.obleno.sdk.debug;

import android.util.Log;

import java.util.EnumSet;
import java.util.Set;

public final class Logger {
    private static final Set<LoggingBehavior> enabled = EnumSet.noneOf(LoggingBehavior.class);

    private Logger() {
    }

    public static synchronized void enable(LoggingBehavior behavior) {
        enabled.add(behavior);
    }

    public static synchronized void log(LoggingBehavior behavior, String tag, String message) {
        if (enabled.contains(behavior))
            Log.println(behavior == LoggingBehavior.INFORMATIONAL ? Log.INFO : Log.ERROR, tag, message);
    }
}
