/*
 * Gives each screen the application singleton and a handler, and turns the framework's start-up
 * outcomes into modal dialogs. Every dialog goes through showStatusDialog, which builds a
 * non-cancellable MessageDialogFragment with a single button whose click runs the given action.
 * For the retry dialogs that action recreates the screen, for a forced update it opens the store
 * and finishes, and for a disabled app it only finishes.
 */
package com.renvolia.framework.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.controller.fragment.MessageDialogFragment;

import org.json.JSONObject;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the app's screens: the application, a main-thread handler and the dialogs for the
 * framework's start-up statuses.
 */
public class FrameworkActivity extends AppCompatActivity implements Observer {

    public MainApplication app;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MainApplication.getInstance();
        // The no-argument Handler binds to the calling thread's looper, and onCreate runs on the
        // main thread, so posts through it run on the main thread.
        handler = new Handler();
    }

    /**
     * Empty here, so a screen registered as an observer ignores notifications unless it overrides
     * this.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * While the framework is not initialised, Retry starts this screen, and so the framework, again.
     */
    public void showNetworkErrorDialog() {
        showRetryDialog(getString(R.string.network_error_message_text));
    }

    public void showTimeoutDialog() {
        showRetryDialog(getString(R.string.framework_timeout_message));
    }

    public void showForceUpdateDialog() {
        showStatusDialog(getString(R.string.force_update_title, getString(R.string.app_name)), getString(R.string.framework_force_update_message), getString(R.string.framework_update), () -> {
            try {
                // The market scheme opens the Play Store app; when no activity handles it,
                // ActivityNotFoundException falls back to the store's web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            // The screen closes after sending the user to the store, so this out-of-date build
            // goes no further.
            finish();
        });
    }

    public void showDisabledDialog() {
        showStatusDialog(getString(R.string.app_name), getString(R.string.framework_disabled_message), getString(R.string.dialog_ok), this::finish);
    }

    /**
     * Hands the update's APK URL to the browser, which downloads it for installing, and closes.
     */
    public void downloadUpdatedApk(JSONObject updateProperties) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateProperties.optString("url"))));
        finish();
    }

    private void showRetryDialog(String message) {
        showStatusDialog(getString(R.string.error), message, getString(R.string.dialog_retry), () -> {
            // Once frameworkInitialised is true, the tap only dismisses the dialog, which an
            // AlertDialog button does on its own.
            if (!app.frameworkInitialised) recreate();
        });
    }

    private void showStatusDialog(String title, String message, String button, Runnable action) {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.init(title, message, false);
        dialogFragment.setButtonText(button, null);
        // Back presses and taps outside do not dismiss it, so the button and its action are the
        // only way out.
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(new MessageDialogFragment.MessageDialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                action.run();
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "FrameworkStatus");
    }
}
