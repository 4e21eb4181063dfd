/*
 * Names the app's screens, each constant carrying a readable label that toString returns in place
 * of the constant name.
 */
package com.lantevo.base.analytics;

public enum ScreenName {

    LIVE_PLAYER("Live Player"),
    CATCH_UP_PLAYER("Catch Up Player"),
    SIGN_UP_MAIN("Sign Up Main Page"),
    SIGN_UP_CREATE_ACCOUNT("Create Account Page"),
    SIGN_UP_EMAIL_RESET("Email Reset Password Page"),
    SIGN_UP_EMAIL_RESET_CONFIRMATION("Reset Password Confirmation Page"),
    SIGN_UP_EMAIL_PASSWORD("Email Enter Password Page"),
    SIGN_UP_RESEND_VERIFICATION("Verification Email Resent Page"),
    SIGN_UP_EMAIL_NOT_VERIFIED("Email Not Verified Page"),
    SIGN_UP_EMAIL_SUCCESSFUL("Email Sign Up Successful Page"),
    SIGN_UP_SOCIAL_SUCCESSFUL("Social Sign Up Successful Page"),
    LISTEN("Listen"),
    ALL_SHOWS("All Shows"),
    VIDEOS("Videos"),
    WIN("Win"),
    LIBRARY("Library"),
    SHOW_SCREEN("Show");

    private final String text;

    private ScreenName(final String text) {
        this.text = text;
    }

    /**
     * Returning the label means concatenation and logging show "Sign Up Main Page" for
     * SIGN_UP_MAIN, while name() still gives the constant itself.
     */
    @Override
    public String toString() {
        return text;
    }

}
