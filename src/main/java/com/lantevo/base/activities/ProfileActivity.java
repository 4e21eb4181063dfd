/*
 * Drives the account screen: login or logout, links to the station preference, account details,
 * notification and debug screens, the privacy and contact web pages, and the download auto-delete
 * switch. onResume refreshes the login state, the user ID and the auto-delete value from the
 * settings store on the shared application object, seeding a false default first. Actions that
 * need the network check connectivity first; when offline they flag the app as offline and show
 * offline mode.
 */
package com.lantevo.base.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityProfileBinding;
import com.lantevo.base.utils.MetroUtils;
import com.renvolia.framework.utils.Utils;

import java.util.Objects;

public class ProfileActivity extends MetroActivity {

    private ActivityProfileBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding.setActivity(this);

        binding.tlbProfile.setTitle("");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        Objects.requireNonNull(drawable).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        binding.tlbProfile.setNavigationIcon(drawable);

        setSupportActionBar(binding.tlbProfile);

        binding.setDebugMode(false);

        this.pageName = "Account Page";
    }

    /**
     * Logs out only when a session exists, but in every case sets comingFromInApp, clears the user
     * and opens the login and sign-up screen, so it also serves a signed-out user who wants to log
     * in.
     */
    public void loginLogout() {

        if (metroApp.isLoggedIn()) {
            metroApp.logOut();
        }
        metroApp.settings.set("comingFromInApp", true);
        metroApp.settings.save();
        metroApp.setUser(null);
        startActivity(new Intent(this, LoginSignUpActivity.class));
    }

    public void openStationPreference() {
        startActivity(new Intent(this, StationPreferenceActivity.class));
    }

    public void openAccountDetails() {
        startActivity(new Intent(this, AccountDetailsActivity.class));
    }

    public void openShowAndNewsNotifications() {

        // When offline, isOffLine is set on the shared application object before showOffLineMode,
        // the same fallback that privacy and contactUs use.
        if (Utils.isNetworkConnected(metroApp)) {
            startActivity(new Intent(this, ShowNewsNotificationsActivity.class));
        } else {
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }

    public void openDebugSettings() {
        startActivity(new Intent(this, DebugSettingsActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);

        binding.setIsLoggedIn(metroApp.isLoggedIn());
        // Seeds a false default the first time, so the getBoolean read below always finds a stored
        // value.
        if (!metroApp.settings.contains("downloadAutoDelete")) {
            metroApp.settings.set("downloadAutoDelete", false);
            metroApp.settings.save();
        }

        if (metroApp.getUserItem() != null && metroApp.getUserItem().getUid() != null) {
            binding.setUid(metroApp.getUserItem().getUid());
        }

        binding.setAutoDelete(metroApp.settings.getBoolean("downloadAutoDelete"));

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
    }

    public void privacy() {
        if (Utils.isNetworkConnected(metroApp)) {
            try {
                // No page opens when the config or a non-empty privacyUrl is missing. Exceptions
                // from the config lookups are logged, not thrown.
                if (metroApp.config != null && metroApp.config.hasValue("urls", "privacyUrl") && MetroUtils.isStringNotNullOrEmpty(metroApp.config.getValue("urls", "privacyUrl"))) {
                    Intent intent = new Intent(this, WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_web_url", metroApp.config.getValue("urls", "privacyUrl"));
                    bundle.putString("extra_web_title", getString(R.string.web_privacy));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "privacy: " + e.getMessage());
            }
        } else {
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }

    public void contactUs() {
        if (Utils.isNetworkConnected(metroApp)) {
            try {
                if (metroApp.config != null) {
                    if (metroApp.config.hasValue("urls", "contactUsUrl")) {

                        String contactUsUrl = metroApp.config.getValue("urls", "contactUsUrl");

                        if (MetroUtils.isStringNotNullOrEmpty(contactUsUrl)) {

                            // The #STATION_CODE# placeholder is filled with the preferred
                            // station's code in lower case. Example: a code of ABC turns
                            // .../#STATION_CODE#/contact into .../abc/contact. With no preferred
                            // station the placeholder stays in the URL.
                            if (contactUsUrl.contains("#STATION_CODE#") && metroApp.preferenceStation != null) {
                                contactUsUrl = contactUsUrl.replace("#STATION_CODE#", metroApp.preferenceStation.stationCode.toLowerCase());
                            }

                            Intent intent = new Intent(this, WebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("extra_web_url", contactUsUrl);
                            bundle.putString("extra_web_title", getString(R.string.web_contact));
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    }
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "contactUs: " + e.getMessage());
            }

        } else {
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }


    /**
     * Saves the new switch state, then calls checkAutoDeleteItems with the saved value already in
     * place. The setting is mirrored to Firebase only when a user is logged in and a user item
     * exists.
     */
    public void onCheckedChanged(boolean isChecked) {
        metroApp.settings.set("downloadAutoDelete", isChecked);
        metroApp.settings.save();
        metroApp.checkAutoDeleteItems();

        if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
            FirebaseDatabaseManager.getInstance().writeAutoDeleteDownloadUpdate(metroApp.getUserItem());
        }
    }
}
