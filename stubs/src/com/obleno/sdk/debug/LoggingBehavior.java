// Stand-in for the ObleNo ad SDK's log categories.
package com.obleno.sdk.debug;

public enum LoggingBehavior {
    DEVELOPER_ERRORS, ERRORS, INFORMATIONAL
}
