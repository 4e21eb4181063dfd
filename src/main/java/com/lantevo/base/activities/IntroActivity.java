/*
 * Runs app startup from the launch screen and decides where the user goes next. It first sets up
 * the application object, then waits for the framework and the app to initialise. After that it
 * starts a chain of observed feeds: stations, then the preference station, then the hero station's
 * now-live and schedule feeds, with network settings, competitions and the splash advert
 * alongside. Each feed's update() callback sets one of seven loaded flags, and go() routes onward
 * only when all seven are true. Routing reads the signed-in user through a Firestore listener held
 * in registration, checks for an in-app update, may show a splash advert, then opens the main or
 * the login screen. Shared state (the flags, registration, goToLogin, locationChecked) ties the
 * asynchronous callbacks together, and most exits drop the user listener first so that a late
 * snapshot cannot navigate a second time.
 */
package com.lantevo.base.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.firestore.ListenerRegistration;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityIntroBinding;
import com.lantevo.base.dialogs.GoAwayDialog;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.CheckLocationListener;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.lantevo.base.workers.DownloadPodcastsWorker;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.controller.activity.FrameworkActivity;
import com.renvolia.framework.model.okhttp3.AimAdvert;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.utils.Utils;

import java.util.Observable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the callback for framework and app initialisation, dynamic-link lookups, location checks
 * and the go-away dialog, and as the observer of the feeds passed this. Every one of these async
 * sources ends either in go() or in a navigation method.
 */
public class IntroActivity extends FrameworkActivity implements MainApplication.FrameworkInitialisedListener, MetroMainApplication.AppInitialisedListener,
        OnFailureListener, OnSuccessListener<PendingDynamicLinkData>, CheckLocationListener, GoAwayDialog.GoAwayDialogListener {

    /**
     * Inflated in onCreate. Besides the layout itself, it supplies the Snackbar root, the
     * force-update panel, the progress view, and txtVersion, whose postDelayed is used as a
     * main-thread timer for restarts.
     */
    private ActivityIntroBinding binding;

    /**
     * Application singleton fetched in onCreate and read by nearly every method, so it must be set
     * before any other method runs.
     */
    protected MetroMainApplication metroApp;

    /**
     * Readiness gates for go(), which proceeds only when all seven are true. update() sets them as
     * each feed reports. startFeedsWithPreferenceStation and startFeedsWithHeroStation force them
     * true when there is no station to load for. A new user postcode station resets four of them.
     */
    private boolean networkSettingsLoaded = false;
    private boolean preferenceStationLoaded = false;
    private boolean nowPlayingLoaded = false;
    private boolean stationsLoaded = false;
    private boolean scheduleLoaded = false;
    private boolean competitionsLoaded = false;
    private boolean splashAdLoaded = false;

    /**
     * Handle of the live user listener opened by checkNextScreen. Each navigation path removes it
     * and nulls it so that a later snapshot cannot route again. Its non-null state at onStop is
     * what sets userCheckPending.
     */
    private ListenerRegistration registration = null;

    /**
     * Set only in onCreate's not-yet-initialised branch, for example "v" plus a version name of
     * 2.3.1 gives "v2.3.1"; otherwise it stays null.
     */
    public String appName;
    public String version;

    /**
     * Recreated on every update check. updateListener, onActivityResult and onDestroy use
     * whichever instance was created last.
     */
    private AppUpdateManager appUpdateManager = null;
    private Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Set true by the login-bound paths. It decides both where updateApp continues and where the
     * location callbacks navigate. Nothing in this class sets it back to false.
     */
    private boolean goToLogin = false;
    /**
     * Counts network-settings restarts caused by a missing station image. Restarts happen while it
     * is 0, 1 or 2, so a fourth report without an image is accepted. A null settings item restarts
     * regardless of this count.
     */
    private int numberOfAttempts = 0;

    /**
     * Ensures that only the first location callback navigates. It is cleared right before each
     * checkLocation call.
     */
    private boolean locationChecked = false;
    private GoAwayDialog goAwayDialog = null;
    /**
     * Set when stopping removes a pending user listener, so the user check is made again on start.
     */
    private boolean userCheckPending = false;

    /**
     * Sets up the screen, resets per-session flags and registers the clear-stack receiver. It then
     * routes at once if the framework is already initialised, or prepares the framework otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        binding.setActivity(this);

        // Session flags are reset before anything routes: unverified email is not allowed again,
        // and network is marked as not required.
        metroApp = MetroMainApplication.getInstance();
        metroApp.allowUnverifiedEmailForThisSession = false;
        metroApp.setNetworkRequired(false);
        // Drops a stored "exit" marker so that it does not survive into this launch.
        if (metroApp != null && metroApp.settings != null && metroApp.settings.contains("exit")) {
            app.settings.delete("exit");
            app.settings.save();
        }

        // The action is scoped by package name. The receiver is unregistered by itself, by
        // stopIntro or by onDestroy, and each of these nulls the field so the unregister happens
        // only once. It is registered nowhere but here.
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        registerReceiver(clearActivityStackReceiver, filter);

        // Refresh the signed-in user's state
        if (metroApp != null && metroApp.mAuth != null && metroApp.mAuth.getCurrentUser() != null) {
            metroApp.mAuth.getCurrentUser().reload();
        }

        // When the framework is already up, for example when this activity is relaunched in a live
        // process, setup and feeds are skipped. startMainActivity(true) then goes straight to
        // routing.
        if (metroApp != null && metroApp.frameworkInitialised) {
            startMainActivity(true);
        } else {
            version = "v" + Utils.getVersionName(metroApp, getClass());
            handler = new Handler();
            setupFramework();
            appName = MetroStartupInfo.getAppName();
        }

        // Uploading queued crash reports must not block startup, so any exception is only logged.
        try {
            FirebaseCrashlytics.getInstance().sendUnsentReports();
        } catch (Exception e) {
            Log.e("METRO_APPS", "Error : " + e.getMessage());
        }
    }

    /**
     * Reached with true from onCreate and with false from onAppInitialised. An enabled go-away
     * redirect overrides everything else. Offline mode opens main directly and returns before
     * remote config is fetched. An already-initialised online app routes now, and a fresh start
     * begins the feed chain.
     */
    protected void startMainActivity(boolean appAlreadyInitialised) {
        Log.d("METRO_APPS", "startMainActivity()");

        //Start Worker Tasks
        startWorkerTasks();

        // Boolean.parseBoolean accepts only "true", in any case, so any other configured string
        // leaves the redirect off.
        if(metroApp.config != null && metroApp.config.hasValue("goAwayDialog", "appRedirectEnabled") && Boolean.parseBoolean(metroApp.config.getValue("goAwayDialog", "appRedirectEnabled"))) {
            showGoAwayDialog();
        } else {
            if(appAlreadyInitialised || metroApp.isOfflineMode()) {
                Log.d("METRO_APPS", "App already initialised or offline...");
                // The return skips getRemoteConfigValues, so offline launches never refresh the
                // rating settings.
                if (metroApp.isOfflineMode()) {
                    Log.e("METRO_APPS", "Offline...");
                    goToMainActivity();
                    return;
                } else {
                    Log.d("METRO_APPS", "Online...");
                    goToLoginSignUp();
                }
            } else {
                Log.d("METRO_APPS", "Initialising app...");
                //App initialised - start feeds
                startFeeds();
            }
            // Runs for both the already-initialised and the feed-starting paths, in parallel with
            // routing.
            getRemoteConfigValues();
        }

    }

    private void showGoAwayDialog() {
        try {
            goAwayDialog = new GoAwayDialog();
            goAwayDialog.setListener(this);
            // Every text comes from the goAwayDialog config section except the exit label, which
            // is a string resource. If any step throws, the error is only logged, no dialog
            // appears and the intro stays on screen.
            goAwayDialog.init(R.style.MetroExitDialog, metroApp.config.getValue("goAwayDialog", "title"), metroApp.config.getValue("goAwayDialog", "description"), getString(R.string.go_away_dialog_exit), metroApp.config.getValue("goAwayDialog", "goToButtonLabel"), metroApp.config.getValue("goAwayDialog", "goToBundleId"));
            goAwayDialog.show(getSupportFragmentManager(), "GoAwayDialog");
        }catch (Exception e){
            Log.e("METRO_APPS", e.getMessage());
        }
    }

    /**
     * The process is ended right after finish so that nothing keeps running behind the redirect.
     */
    @Override
    public void onExit() {
        finish();
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onOpenApp() {
        final String appPackageName = metroApp.config.getValue("goAwayDialog", "goToBundleId");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
        }
        // Exits in both cases, so the user leaves this app whichever target opened.
        onExit();
    }

    /**
     * Bound to this activity's lifecycle through the addOnCompleteListener(this, ...) overload.
     * The five rating values are copied even when the fetch fails, and they then come from the
     * previously activated or default Remote Config values.
     */
    private void getRemoteConfigValues() {
        if(metroApp != null && metroApp.firebaseRemoteConfig != null) {
            metroApp.firebaseRemoteConfig.fetch().addOnCompleteListener(this, task -> {
                if(task.isSuccessful()){
                    metroApp.firebaseRemoteConfig.activate();
                }
                // The settings keys add a "_value" suffix to the Remote Config keys. For example
                // app_rating_nag_gap becomes app_rating_nag_gap_value.
                metroApp.settings.set("app_rating_nag_gap_value", metroApp.firebaseRemoteConfig.getLong("app_rating_nag_gap"));
                metroApp.settings.set("app_rating_title_value", metroApp.firebaseRemoteConfig.getString("app_rating_title"));
                metroApp.settings.set("app_rating_message_value", metroApp.firebaseRemoteConfig.getString("app_rating_message"));
                metroApp.settings.set("app_rating_enabled_value", metroApp.firebaseRemoteConfig.getBoolean("app_rating_enabled"));
                metroApp.settings.set("app_rating_prompt_gap_value", metroApp.firebaseRemoteConfig.getLong("app_rating_prompt_gap"));
                metroApp.settings.save();
            });
        }
    }

    private void startWorkerTasks() {

        startDownloadPodcastsWorker();

    }

    /**
     * Schedules a periodic podcast download. The default is 60 minutes, and config
     * misc/newEpisodesIntervalMins overrides it. Integer.parseInt throws on a non-numeric value.
     * WorkManager raises any period below its 15-minute minimum to that minimum.
     */
    private void startDownloadPodcastsWorker() {
        int interval = 60;
        if(app.config.hasValue("misc","newEpisodesIntervalMins"))
            interval = Integer.parseInt(app.config.getValue("misc","newEpisodesIntervalMins"));
        // The worker runs only with a connected network and a battery that is not low.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();

        PeriodicWorkRequest intervalWorkRequest = new PeriodicWorkRequest.Builder(DownloadPodcastsWorker.class, interval, TimeUnit.MINUTES)
                .addTag(DownloadPodcastsWorker.TAG)
                .setConstraints(constraints)
                .build();

        // Unique work under the worker's tag with REPLACE. Each launch cancels and re-enqueues the
        // schedule instead of stacking copies, which also restarts the interval.
        WorkManager.getInstance(metroApp).enqueueUniquePeriodicWork(DownloadPodcastsWorker.TAG, ExistingPeriodicWorkPolicy.REPLACE, intervalWorkRequest);
    }

    /**
     * Hands the startup classes, app identity, and config and stations locations to the
     * application object. It is called only when the framework is not yet initialised.
     */
    protected void setupFramework() {
        Log.i("METRO_APPS", "setupFramework");

        //Set activity constants
        metroApp.setIntroActivityClass(MetroStartupInfo.getIntroActivityClass());
        metroApp.setStreamingIntentReceiver(MetroStartupInfo.getStreamingIntentReceiverClass());
        metroApp.setOnDemandIntentReceiver(MetroStartupInfo.getOnDemandIntentReceiverClass());
        metroApp.setChromecastServiceClass(MetroStartupInfo.getChromecastServiceClass());

        // Set app constants
        metroApp.appName = MetroStartupInfo.getAppName();
        metroApp.appId = MetroStartupInfo.getAppId();

        // Set location constants
        metroApp.setConfigLocation(MetroStartupInfo.getConfigUrl(), MetroStartupInfo.getConfigResourceId());
        // Each location is given as a URL together with a resource id.
        metroApp.setStationsLocation(MetroStartupInfo.getStationsFileUrl(), MetroStartupInfo.getStationsResourceId());
    }

    /**
     * Logged-in users go to checkNextScreen, and everyone else goes to the update check on the way
     * to login. The only difference between the branches: a plain launch with no data or extras by
     * a logged-out user records on_boarding_intro_shown. Later, goToMainActivity then opens
     * MainActivity instead of OnBoardingIntroActivity.
     */
    private void goToLoginSignUp() {
        if(getIntent() != null && (getIntent().getData() != null || getIntent().getExtras() != null)){
            if(metroApp.isLoggedIn()) {
                checkNextScreen();
            } else {
                checkForceToUpdatesAndGoToLogin();
            }
        } else {
            if(metroApp.isLoggedIn()) {
                if(getIntent() != null && getIntent().getData() != null)
                    Log.d("METRO_APPS", "goToLoginSignUp metroApp.isLoggedIn() " + getIntent().getData());
                checkNextScreen();
            }else {
                Log.d("METRO_APPS", "goToLoginSignUp showLoginActivity");
                // Mark the on-boarding intro as shown
                if (!metroApp.settings.contains("on_boarding_intro_shown")) {
                    metroApp.settings.set("on_boarding_intro_shown", true);
                    metroApp.settings.save();
                }
                checkForceToUpdatesAndGoToLogin();
            }
        }
    }

    /**
     * Starts the stations and network-settings feeds with this activity as observer, then lets
     * go() check the gates. update() calls this again to retry, which restarts both feeds.
     */
    private void startFeeds() {
        // Load station list

        metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), false);

        // Load network settings
        metroApp.startNetworkSettingsFeed(this, MetroStartupInfo.getNetworkQuery());

        // Nothing is loaded on the first pass, so this call only logs.
        go();
    }

    /**
     * With a preference station, its feed and the splash advert feed start. Without one, the five
     * station-dependent gates are opened and hero picking continues immediately.
     */
    private void startFeedsWithPreferenceStation() {
        if(metroApp.preferenceStation != null) {
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);

            // Splash advert
            splashAdLoaded = metroApp.initAdvertFeed(this);
        } else {
            splashAdLoaded = true;
            preferenceStationLoaded = true;
            nowPlayingLoaded = true;
            scheduleLoaded = true;
            competitionsLoaded = true;
            // Leads on to startFeedsWithHeroStation, which calls go() itself, so go() runs twice
            // on this path.
            pickCurrentHeroStation();
        }
        go();
    }

    /**
     * Starts now-live and schedule feeds for the hero station, or opens both gates when there is
     * no hero station.
     */
    private void startFeedsWithHeroStation() {
        if(metroApp.heroStation != null) {
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        } else {
            nowPlayingLoaded = true;
            scheduleLoaded = true;
        }
        go();
    }

    /**
     * Chooses the hero station. Only a non-empty digitalStations list in the preference feed
     * enables the stored-code lookup. On first use it stores the preference station's code
     * instead.
     */
    private void pickCurrentHeroStation() {
        // If necessary, check if hero station stored and save in correct setting
        metroApp.checkHeroStationFromPreviousBuild();

        // Get stored hero stationCode
        boolean checkForHeroInPreferenceList = false;
        // With no preference feed item or an empty digital list, the lookup is skipped and the
        // fallback below decides.
        if((metroApp.preferenceStationFeed != null) && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
            if(metroApp.settings.contains("CurrentHeroStationCode")) {
                checkForHeroInPreferenceList = true;
            } else {
                // first time - set hero station as prefrence station
                metroApp.settings.set("CurrentHeroStationCode",  metroApp.preferenceStation.stationCode);
                metroApp.settings.save();
            }
        }

        // Example: with CurrentHeroStationCode "X1" and "X1" in the list, heroStation becomes that
        // item. If the code is missing from the list, heroStation falls back to the preference
        // station.
        boolean foundMatchingStation = false;
        if(checkForHeroInPreferenceList) {
            // Match hero station from list
            for (StationItem currentStation : metroApp.preferenceStationFeed.item.digitalStations) {
                if (currentStation.stationCode.equals(metroApp.settings.getString("CurrentHeroStationCode"))) {
                    metroApp.heroStation = currentStation;
                    foundMatchingStation = true;
                    break;
                }
            }
        }

        // If there is no preference station and no match, heroStation keeps whatever value it
        // already had.
        if (metroApp.preferenceStation != null && !foundMatchingStation) {
            metroApp.heroStation = metroApp.preferenceStation;
        }

        startFeedsWithHeroStation();
    }

    /**
     * Picks the preference station from the station list. This happens only when CurrentStationID
     * is absent, the list is non-empty and a CurrentPreferenceStationCode is stored. Otherwise
     * preferenceStation is left as it was, possibly null.
     */
    private void pickCurrentPreferenceStation() {
        // If necessary, check if preference station stored and save in correct setting
        metroApp.checkPreferenceStationFromPreviousBuild();

        // Get stored preference stationCode
        if(!metroApp.settings.contains("CurrentStationID") && metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
            // Stops at the first station whose code matches. No match leaves preferenceStation
            // unchanged.
            if(metroApp.settings.contains("CurrentPreferenceStationCode")) {
                // Match preference station from list
                for (StationItem currentStation : metroApp.stationFeed.items) {
                    if (currentStation.stationCode.equals(metroApp.settings.getString("CurrentPreferenceStationCode"))) {
                        metroApp.preferenceStation = currentStation;
                        break;
                    }
                }
            }
        }

        startFeedsWithPreferenceStation();
    }

    /**
     * Single gate for startup. It is called after every feed notification and at the end of each
     * start method, so it can pass more than once. That is why the navigation methods drop the
     * user listener and check isFinishing.
     */
    private void go() {
        Log.d("METRO_APPS", "go()");
        Log.d("METRO_APPS", "go == " +
                "stationsLoaded " + stationsLoaded +
                " preferenceStationLoaded " + preferenceStationLoaded +
                " networkSettingsLoaded " + networkSettingsLoaded +
                " nowLiveLoaded " + scheduleLoaded +
                " competitionsLoaded " + competitionsLoaded +
                " nowPlayingLoaded " + nowPlayingLoaded +
                " splashAdLoaded " + splashAdLoaded);
        if(networkSettingsLoaded && preferenceStationLoaded && nowPlayingLoaded && stationsLoaded && scheduleLoaded && competitionsLoaded && splashAdLoaded) {
            Log.d("METRO_APPS", "Ready...");
            // Marks the app as initialised before routing.
            metroApp.metroAppInitialised = true;
            try {
                // runOnUiThread runs at once on the main thread and posts otherwise, so navigation
                // always happens on the main thread whichever thread delivered the feed update.
                runOnUiThread(this::goToLoginSignUp);
                Log.d("METRO_APPS", "...done.");
            }catch (Exception e) {
                Log.e("METRO_APPS", "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping removes the user listener and the clear-stack receiver, so no broadcast
        // finishes this activity after onStop. A pending user check is made again on start.
        userCheckPending = registration != null;
        // Must follow the userCheckPending line, because stopIntro nulls registration.
        stopIntro();
    }

    /**
     * Routes a signed-in user by their stored profile. A user without a uid skips the lookup and
     * goes to the update check on the way to main.
     */
    protected void checkNextScreen() {
        if(metroApp.mAuth != null && metroApp.mAuth.getUid()!= null) {
            // go() can route here more than once; a listener from an earlier call is dropped so
            // that only one answer navigates.
            if (registration != null)
                registration.remove();
            // The snapshot listener can fire repeatedly. Every branch below either navigates,
            // which removes the listener, or removes it directly.
            registration = FirebaseDatabaseManager.getInstance().readUser(metroApp.mAuth.getUid(), (value, e) -> {
                Log.d("METRO_APPS", "checkNextScreen IntroActivity");
                UserItem userItem = null;
                if(value != null) {
                    try {
                        // A document that cannot be mapped logs the user out and shows a message.
                        // userItem stays null, so the user is sent towards login.
                        userItem = value.toObject(UserItem.class);
                    } catch (Exception e1) {
                        metroApp.logOut();
                        // The OK action has an empty body, so pressing it only dismisses the
                        // Snackbar.
                        Snackbar.make(binding.getRoot(), getString(R.string.error_user_generic_msg), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.player_call_dialog_ok_text), view -> {

                                })
                                .setActionTextColor(getColor(R.color.validation_error))
                                .show();
                    }
                }
                if (userItem != null) {
                    metroApp.setUser(userItem);
                    // With no preference station yet, the user's postcode is used to find one.
                    // Offline users skip that and go to main.
                    if(metroApp.preferenceStation == null){
                        //go to check postcode
                        if (metroApp.isOfflineMode()) {
                            checkForceToUpdatesAndGoToMain();
                        } else {
                            if(userItem.postcode != null) {
                                // The postcode feed result arrives in update(). update() sets the
                                // preference station and restarts the feeds, and once go() passes
                                // again this method runs with a station in place.
                                metroApp.startUserPostcodeFeed(IntroActivity.this, MetroQueryUtils.getUserPostcodeQuery(userItem.postcode), false);

                                // Removed here because no navigation follows on this branch.
                                if (registration != null) {
                                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                                    registration.remove();
                                    registration = null;
                                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                                }
                            }else {
                                checkForceToUpdatesAndGoToLogin();
                            }
                        }
                    }else {

                        //Check user profile is complete
                        //Check if postcode associated
                        if (userItem.postcode != null && userItem.email != null && userItem.name != null && userItem.gender != null && userItem.dob != null) {
                            // A complete profile needs postcode, email, name, gender and dob all
                            // non-null. If any is null, the user goes to login to finish it.
                            if (metroApp.mAuth != null && metroApp.mAuth.getCurrentUser() != null) {
                                // Copies the auth account's current email-verified state into the
                                // stored user before moving on.
                                userItem.emailVerificationFlag = metroApp.mAuth.getCurrentUser().isEmailVerified();
                                FirebaseDatabaseManager.getInstance().writeUserVerificationFlagUpdate(userItem);
                            }
                            checkForceToUpdatesAndGoToMain();
                        } else {
                            checkForceToUpdatesAndGoToLogin();
                        }
                    }
                } else {
                    // A null snapshot or an unmapped document both lead to login.
                    checkForceToUpdatesAndGoToLogin();
                }
            });
        } else {
            checkForceToUpdatesAndGoToMain();
        }
    }

    /**
     * Show the main activity with splash ad
     */
    private void showMainActivityWithSplash() {
        // go() can route more than once; only the first answer navigates, the intro is finishing after it.
        if (isFinishing())
            return;
        // The user listener is dropped before the LOGGED_IN event and any screen change.
        if(registration != null){
            registration.remove();
            registration = null;
        }

        FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGGED_IN);

        // A missing advert object, or live or on-demand audio already playing, skips the splash
        // advert.
        if ((metroApp == null) || (metroApp.aimAdverts == null) || metroApp.isPlaying() || metroApp.isOnDemandPlaying()) {
            showMainActivity();
            return;
        }

        AimAdvert ad = AimAdvertManager.getInstance().getAdvert(metroApp.getAdUnitId(true));


        // No advert for the splash ad unit means the user goes straight to main.
        if (ad == null) {
            showMainActivity();
            return;
        }

        // The splash screen receives the deep link, the launch extras and goToMain true. It then
        // continues to main after the ad instead of to login.
        Intent splashIntent = new Intent(IntroActivity.this, SplashActivity.class);
        try {

            if(metroApp.deepLink != null) {
                splashIntent.putExtra("dynamicLink", metroApp.deepLink);
            }

            if(getIntent() != null && getIntent().getExtras() != null){
                splashIntent.putExtras(getIntent().getExtras());
            }

            splashIntent.putExtra("goToMain", true);
            splashIntent.putExtra("ad", ad);
            startActivityForResult(splashIntent, 1235);
            // finish comes after the launch, so if starting the splash throws, the intro is still
            // alive for the fallback to showMainActivity.
            finish();
        }catch (Exception e) {
            e.printStackTrace();
            showMainActivity();
        }
    }

    /**
     * True only when fine location is granted and Google Play services reports SUCCESS. Otherwise
     * the location step is skipped.
     */
    public boolean checkPermissions() {
        // check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // check play services
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (status == ConnectionResult.SUCCESS) {
                return true;
            }
        }
        return false;
    }
    /**
     * Show the main activity
     */
    private void showMainActivity() {
        // When location can be checked, navigation waits for onLocationSet or onLocationError;
        // otherwise it happens at once.
        if (checkPermissions()) {
            metroApp.setCheckLocationListener(this);
            locationChecked = false;
            metroApp.checkLocation();
        } else {
            //Check if shown on boarding activity for a new user
            goToMainActivity();
        }
    }

    /**
     * Each location callback navigates only once, and only while this activity is not finishing.
     * goToLogin picks the destination.
     */
    @Override
    public void onLocationSet() {
        Log.d("METRO_APPS", "onLocationSet()");
        if (!isFinishing() && !locationChecked) {
            locationChecked = true;
            if(goToLogin){
                goToLoginActivity();
            } else {
                goToMainActivity();
            }
        }
    }

    @Override
    public void onLocationError() {
        if (!isFinishing() && !locationChecked) {
            locationChecked = true;
            if(goToLogin){
                goToLoginActivity();
            } else {
                goToMainActivity();
            }
        }
    }

    /**
     * Opens onboarding when on_boarding_intro_shown is absent, and otherwise MainActivity with
     * CLEAR_TOP. The launch extras are added after the deep link, so a dynamicLink key in those
     * extras replaces the one added here.
     */
    private void goToMainActivity() {
        if(registration != null) {
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
            registration.remove();
            registration = null;
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
        }
        Intent mainIntent;
        //Check if shown on boarding activity for a new user
        if(!metroApp.settings.contains("on_boarding_intro_shown")) {
            mainIntent = new Intent(this, OnBoardingIntroActivity.class);
        }else {
            mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if(metroApp.deepLink != null) {
            mainIntent.putExtra("dynamicLink", metroApp.deepLink);
        }

        if(getIntent() != null && getIntent().getExtras() != null){
            mainIntent.putExtras(getIntent().getExtras());
        }
        startActivity(mainIntent);
        finish();
    }

    /**
     * Drops the user listener, then asks Play whether an immediate update is available. If so, it
     * shows the force-update panel and waits for the user. In every other case, including a failed
     * query, it continues to the splash-and-main path.
     */
    private void checkForceToUpdatesAndGoToMain() {
        if(registration != null){
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
            registration.remove();
            registration = null;
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
        }
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task used to check for an update.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Guards the case where either object is null and routes on without an update check.
        if ((appUpdateInfoTask == null) || (appUpdateManager == null)) {
            showMainActivityWithSplash();
            return;
        }

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Both conditions are needed: an available update and permission for the IMMEDIATE
            // flow type.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                startUpdating();
            } else {
                showMainActivityWithSplash();
            }
        });

        appUpdateInfoTask.addOnFailureListener(exception -> {
            showMainActivityWithSplash();
        });
    }

    /**
     * Queries update info again after the user asks to update. If an immediate update is still
     * available, it registers updateListener and starts the Play flow. Otherwise, or on failure,
     * it continues to main.
     */
    private void updateAndGoToMain() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task used to check for an update.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        if ((appUpdateInfoTask == null) || (appUpdateManager == null)) {
            showMainActivityWithSplash();
            return;
        }

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    // Registered before the flow starts so that the DOWNLOADED and INSTALLED
                    // states reach updateListener.
                    appUpdateManager.registerListener(updateListener);
                    // Request code UPDATE_APP_REQUEST_CODE is matched in onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, Constants.UPDATE_APP_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // If the flow cannot start, the exception is only printed and the force-update
                    // panel stays on screen.
                    e.printStackTrace();
                }
            } else {
                showMainActivityWithSplash();
            }
        });

        appUpdateInfoTask.addOnFailureListener(exception -> {
            showMainActivityWithSplash();
        });
    }

    /**
     * Only swaps the progress view for the update panel. No navigation happens until the user
     * triggers updateApp.
     */
    private void startUpdating() {
        binding.lytForceToUpdate.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Continues whichever path showed the panel. goToLogin is set by the login-side check, so the
     * main-side check falls through to updateAndGoToMain unless an earlier login path already set
     * it.
     */
    public void updateApp() {
        if(goToLogin) {
            updateAndGoToLogin();
        } else {
            updateAndGoToMain();
        }
    }

    private void updateAndGoToLogin() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task used to check for an update.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // If there is no manager or task, it goes to login without setting goToLogin.
        if ((appUpdateInfoTask == null) || (appUpdateManager == null)) {
            showLoginActivityWithSplash();
            return;
        }
        // Set before the listeners run, so the location callbacks and updateApp keep to the login
        // side.
        goToLogin = true;

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    appUpdateManager.registerListener(updateListener);
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, Constants.UPDATE_APP_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                showLoginActivityWithSplash();
            }
        });

        appUpdateInfoTask.addOnFailureListener(exception -> {
            showLoginActivityWithSplash();
        });
    }

    /**
     * Login-side counterpart of checkForceToUpdatesAndGoToMain. It sets goToLogin and does not
     * touch the user listener here; goToLoginActivity and the splash branch remove it later.
     */
    private void checkForceToUpdatesAndGoToLogin() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task used to check for an update.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        if ((appUpdateInfoTask == null) || (appUpdateManager == null)) {
            showLoginActivityWithSplash();
            return;
        }

        goToLogin = true;

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                startUpdating();
            } else {
                showLoginActivityWithSplash();
            }
        });

        appUpdateInfoTask.addOnFailureListener(exception -> {
            showLoginActivityWithSplash();
        });
    }

    /**
     * Relaunches the app as a fresh task from its launcher component, then ends this process. If
     * there is no launch intent, the chained call throws, the catch logs it and the process keeps
     * running.
     */
    private void restartApp() {
        try {
            startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent()));
            Runtime.getRuntime().exit(0);
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    /**
     * DOWNLOADED asks Play to complete the install. INSTALLED restarts the app after 500 ms, using
     * the txtVersion view's main-thread queue.
     */
    InstallStateUpdatedListener updateListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            binding.txtVersion.postDelayed(this::restartApp, 500);
        }
    };

    /**
     * Handles the result of the in-app update flow.
     * RESULT_OK restarts the app, RESULT_CANCELED stops listening for install state updates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes other than the update code pass straight to super.
        if (requestCode == Constants.UPDATE_APP_REQUEST_CODE) {
            System.out.println("App Update = " + resultCode);
            // Hides progress and restarts the app after 500 ms.
            if (resultCode == RESULT_OK) {
                binding.progress.setVisibility(View.GONE);
                binding.txtVersion.postDelayed(this::restartApp, 500);
            } else {
                try {
                    // Only a cancelled flow unregisters the install listener. Other non-OK codes
                    // leave it registered until onDestroy.
                    if(resultCode == RESULT_CANCELED && appUpdateManager != null){
                        appUpdateManager.unregisterListener(updateListener);
                    }
                } catch (Exception e) {
                    Log.d("METRO_APPS", "onDestroy " + e.getMessage());
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Show the login / signup activity with splash ad
     */
    private void showLoginActivityWithSplash() {
        // Unlike the main-side path, finish is called at the end of every path that passes this
        // check, even after showLoginActivity has already finished the activity.
        if (isFinishing())
            return;
        // Same conditions as the main path for skipping the splash advert, but no analytics event
        // is sent here.
        if ((metroApp == null) || (metroApp.aimAdverts == null) || metroApp.isPlaying() || metroApp.isOnDemandPlaying()) {
            showLoginActivity();
        } else {
            AimAdvert ad = AimAdvertManager.getInstance().getAdvert(metroApp.getAdUnitId(true));

            if (ad != null) {
                if(registration != null){
                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                    registration.remove();
                    registration = null;
                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                }
                Intent splashIntent = new Intent(IntroActivity.this, SplashActivity.class);
                try {

                    if(metroApp.deepLink != null) {
                        splashIntent.putExtra("dynamicLink", metroApp.deepLink);
                    }

                    if(getIntent() != null && getIntent().getExtras() != null){
                        splashIntent.putExtras(getIntent().getExtras());
                    }

                    // goToMain false tells the splash screen to continue to login instead of main.
                    splashIntent.putExtra("goToMain", false);
                    splashIntent.putExtra("ad", ad);
                    startActivityForResult(splashIntent, 1235);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoginActivity();
                }
            } else {
                showLoginActivity();
            }
        }
        finish();
    }

    /**
     * Show the login / signup activity
     */
    private void showLoginActivity() {
        // Starts a location check, but goToLoginActivity runs right after it regardless. Location
        // callbacks that arrive later see isFinishing and do nothing.
        if (checkPermissions()) {
            goToLogin = true;
            metroApp.setCheckLocationListener(this);
            locationChecked = false;
            metroApp.checkLocation();
        }
        goToLoginActivity();
    }

    /**
     * Drops the user listener, sets comingFromInApp to false and opens the login/sign-up screen
     * with the launch extras, then finishes.
     */
    private void goToLoginActivity() {
        if(registration != null) {
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
            registration.remove();
            registration = null;
            Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
        }
        metroApp.settings.set("comingFromInApp", false);
        metroApp.settings.save();
        Intent splashIntent = new Intent(IntroActivity.this, LoginSignUpActivity.class);

        if(getIntent().getExtras() != null){
            splashIntent.putExtras(getIntent().getExtras());
        }
        startActivity(splashIntent);
        finish();
    }


    /**
     * On the clear-stack broadcast it unregisters itself and nulls the field. That way stopIntro
     * and onDestroy do not unregister it a second time, which Android rejects with an exception.
     * It then finishes the intro.
     */
    BroadcastReceiver clearActivityStackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            if(clearActivityStackReceiver != null) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
            finish();
        }
    };


    //region Framework Initialisation
    /*******************************************
     FrameworkInitialisedListener Methods
     *******************************************/

    @Override
    public void onFrameworkInitialised(MainApplication.InitStatus status, Object obj) {
        // Only STATUS_INITIALISED continues startup, through initApp, which later calls
        // onAppInitialised. STATUS_NO_STATIONS and STATUS_NO_CONFIG are only logged, so startup
        // stops there with no navigation.
        switch (status) {
            case STATUS_INITIALISED:
                Log.d("METRO_APPS", "STATUS_INITIALISED");
                // Complete setup for MetroApp
                metroApp.initApp(this);
                break;
            case STATUS_OTA_UPDATE_AVAILABLE:
                Log.d("METRO_APPS", "STATUS_OTA_UPDATE_AVAILABLE");
                // The payload for an OTA update is expected to be a JSONObject. Any other type
                // fails the cast.
                JSONObject updateProperties = (JSONObject) obj;
                downloadUpdatedApk(updateProperties);
                break;
            case STATUS_NO_NETWORK:
                Log.d("METRO_APPS", "STATUS_NO_NETWORK");
                showNetworkErrorDialog();
                break;
            case STATUS_NO_STATIONS:
                Log.d("METRO_APPS", "STATUS_NO_STATIONS");
                break;
            case STATUS_NO_CONFIG:
                Log.d("METRO_APPS", "STATUS_NO_CONFIG");
                break;
            case STATUS_FORCE_UPDATE:
                Log.d("METRO_APPS", "STATUS_FORCE_UPDATE");
                showForceUpdateDialog();
                break;
            case STATUS_DISABLED:
                Log.d("METRO_APPS", "STATUS_DISABLED");
                showDisabledDialog();
                break;
            case STATUS_TIMEOUT:
                Log.d("METRO_APPS", "STATUS_DISABLED");
                showTimeoutDialog();
                break;
            default:
                break;
        }
    }

    /*******************************************
     MetroMainApplication.AppInitialisedListener Methods
     *******************************************/

    @Override
    public void onAppInitialised() {
        // Starts routing on the fresh-start path, which begins the feed chain.
        startMainActivity(false);
    }

    /*******************************************
     Observer Methods
     *******************************************/

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches feed notifications by identity. Each feed either marks its gate and stops
        // observing, or is restarted. The method always ends in go().
        super.update(o, arg);
        if (o == metroApp.networkSettingsFeed) {
            // Retries when the settings item is null or has no station mobile image, while
            // attempts are 2 or fewer. startFeeds restarts the stations feed too.
            if (metroApp.networkSettingsFeed.networkSettingItem == null || (!metroApp.networkSettingsFeed.hasStationMobileImage() && numberOfAttempts <= 2)) {
                Log.d("METRO_APPS", "Loading image... networkSettingItem update intro restarting ");
                startFeeds();
                numberOfAttempts++;
            } else {
                networkSettingsLoaded = true;
                metroApp.networkSettingsFeed.deleteObserver(this);
            }
        } else if (o == metroApp.preferenceStationFeed) {
            // A null item restarts the preference feed. A loaded item opens its gate, starts
            // competitions for its station ids and moves on to hero picking.
            if (metroApp.preferenceStationFeed.item == null) {
                startFeedsWithPreferenceStation();
            } else {
                preferenceStationLoaded = true;
                metroApp.preferenceStationFeed.deleteObserver(this);

                // Load competitions
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
                pickCurrentHeroStation();
            }
        } else if (o == metroApp.nowLiveFeed) {
            // A single notification from the now-live or schedule feed opens its gate, whatever
            // the content.
            nowPlayingLoaded = true;
            metroApp.nowLiveFeed.deleteObserver(this);
        } else if (o == metroApp.stationScheduleFeed) {
            scheduleLoaded = true;
            metroApp.stationScheduleFeed.deleteObserver(this);
        } else if (o == metroApp.stationFeed) {
            // A null or empty station list restarts both startup feeds. A non-empty list opens the
            // gate and continues to preference-station picking.
            if (metroApp.stationFeed.items == null || metroApp.stationFeed.items.isEmpty()) {
                startFeeds();
            } else {
                stationsLoaded = true;
                metroApp.stationFeed.deleteObserver(this);
                pickCurrentPreferenceStation();
            }
        } else if (o == metroApp.competitionsFeed) {
            // Only a null list retries. An empty competitions list counts as loaded.
            if (metroApp.competitionsFeed.items == null) {
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            } else {
                competitionsLoaded = true;
                metroApp.competitionsFeed.deleteObserver(this);
            }
        } else if(o == metroApp.userPostcodeFeed) {
            // Stops observing first, so the restart below does not feed back into this branch.
            metroApp.userPostcodeFeed.deleteObserver(this);
            // Needs a nearest station and a non-empty station list. The new station is stored as
            // CurrentPreferenceStationCode and becomes preferenceStation.
            if (metroApp.userPostcodeFeed.nearestStation != null && metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
                metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
                metroApp.preferenceStation = metroApp.userPostcodeFeed.nearestStation;
                metroApp.settings.save();
                // Reopening four gates makes go() wait for the new station's feeds. splashAdLoaded
                // is not reset.
                preferenceStationLoaded = false;
                nowPlayingLoaded = false;
                scheduleLoaded = false;
                competitionsLoaded = false;
            }
            // Restarts the preference chain whether or not a station was found. Without one, the
            // gates open and go() routes again.
            startFeedsWithPreferenceStation();
        } else if (o == metroApp.aimAdverts) {
            metroApp.aimAdverts.deleteObserver(this);
            splashAdLoaded = true;
        }
        // Runs for every notification, including ones from observables that none of the branches
        // above matched.
        go();
    }

    /*******************************************
     LifeCycle Methods
     *******************************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopIntro();
        // Clears the location listener so the application object stops calling back into this
        // destroyed activity.
        metroApp.setCheckLocationListener(null);
        try {
            // Any failure here is only logged, so teardown never throws out of onDestroy.
            if(appUpdateManager != null)
                appUpdateManager.unregisterListener(updateListener);

            if(clearActivityStackReceiver != null){
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
        }catch (Exception e){
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    /**
     * Shared teardown for onStop and onDestroy. It removes the user listener and the clear-stack
     * receiver, and nulls each one so that a second call does nothing.
     */
    private void stopIntro(){
        try {
            if (registration != null) {
                registration.remove();
                registration = null;
            }

            if (clearActivityStackReceiver != null) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
        }catch (Exception e){
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the user check that onStop interrupted, opening a new listener.
        if (userCheckPending) {
            userCheckPending = false;
            checkNextScreen();
        }
        // Looks up a dynamic link on every start using the launch intent. Results go to onSuccess
        // through an activity-scoped listener.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, this);
    }

    /*******************************************
     Dynamic Link Listener Methods
     *******************************************/


    @Override
    public void onSuccess(PendingDynamicLinkData deepLink) {
        try{
            // Uses the dynamic link when there is one, and otherwise the launch intent's data. If
            // both are null, nothing else happens.
            if(deepLink != null)
                metroApp.deepLink = deepLink.getLink();
            else
                metroApp.deepLink = getIntent().getData();
            Log.d("METRO_APPS", "dynamicLink received: " + metroApp.deepLink);
            if (metroApp.deepLink == null) {
                return;
            }

            // When an activity is visible, the listener is dropped and MainActivity is opened with
            // the link and CLEAR_TOP, without finishing the intro. Otherwise the link is stored on
            // the launch intent's extras, which goToMainActivity and the splash paths copy
            // forward.
            if(MetroMainApplication.isActivityVisible()){
                if(registration != null) {
                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                    registration.remove();
                    registration = null;
                    Log.d("METRO_APPS", "checkNextScreen IntroActivity registration " + registration);
                }

                Intent mainIntent = new Intent(this, MainActivity.class);
                if(metroApp.deepLink != null) {
                    mainIntent.putExtra("dynamicLink", metroApp.deepLink);
                }
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }else{
                getIntent().putExtra("dynamicLink", metroApp.deepLink);
            }
        } catch (Exception e){
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {

    }

    //endregion
}
