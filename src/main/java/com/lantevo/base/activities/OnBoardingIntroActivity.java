/*
 * Shows an intro screen with the app name and leaves it for MainActivity, either on request or on
 * the back key, recording that the intro has been shown. A broadcast with the package-scoped
 * ACTION_CLEAR_ACTIVITY_STACK action finishes the screen from outside. The receiver is registered
 * in onCreate and released at most once, by whichever of the broadcast, onStop or onDestroy comes
 * first.
 */
package com.lantevo.base.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ActivityOnBoardingIntroBinding;
import com.lantevo.base.utils.MetroStartupInfo;

public class OnBoardingIntroActivity extends MetroActivity {
    private ActivityOnBoardingIntroBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_intro);
        binding.setActivity(this);
        binding.setAppName(MetroStartupInfo.getAppName());

        this.pageName = "Intro Page";

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        registerReceiver(clearActivityStackReceiver, intentFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to goToMain, so leaving by back still records the intro as
        // shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards any pending deep link as the dynamicLink extra, together with all extras this
     * activity was started with. CLEAR_TOP reuses a MainActivity already in the stack instead of
     * stacking another.
     */
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (metroApp.deepLink != null) {
            intent.putExtra("dynamicLink", metroApp.deepLink);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        metroApp.settings.set("on_boarding_intro_shown", true);
        metroApp.settings.save();
        finish();
    }

    BroadcastReceiver clearActivityStackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The field is nulled after unregistering, so later onStop or onDestroy calls skip a
            // second unregisterReceiver, which would throw.
            if( clearActivityStackReceiver != null ) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metroApp.aimAdverts != null) {
            metroApp.aimAdverts.deleteObserver(this);
        }
        if( clearActivityStackReceiver != null ) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if( clearActivityStackReceiver != null ) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }
}
