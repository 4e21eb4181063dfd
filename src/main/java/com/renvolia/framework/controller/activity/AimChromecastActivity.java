package com.renvolia.framework.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.renvolia.framework.R;

/**
 * Base of the screens with the player: thisActivity is the screen itself, for code inside its
 * callbacks. A Cast button (R.id.media_route_menu_item) in the screen's menu is set up here.
 */
public class AimChromecastActivity extends AimFragmentActivity {

    public Activity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Screens whose menu has no Cast item are left alone. Without the cast module of Google Play
        // services the factory leaves the button without routes.
        if (menu.findItem(R.id.media_route_menu_item) != null)
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return super.onCreateOptionsMenu(menu);
    }
}
