// Stand-in for the ObleNo ad SDK's player constants.
package com.obleno.sdk.player.core;

public final class PlayerConstants {
    public static final int DEFAULT_TIMEOUT_MILLIS = 8000;

    private PlayerConstants() {
    }
}
