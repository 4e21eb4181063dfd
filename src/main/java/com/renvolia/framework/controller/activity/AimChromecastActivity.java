package com.renvolia.framework.controller.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the screens with the player: thisActivity is the screen itself, for code inside its
 * callbacks.
 */
public class AimChromecastActivity extends AimFragmentActivity {

    public Activity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
    }
}
