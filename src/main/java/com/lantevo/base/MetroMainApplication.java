/*
 * The application object for a radio app with live streams, catch-up episodes and downloads; it
 * holds the state that screens, feeds and the player share through public fields. onCreate sets up
 * Firebase, the audio libraries and Chromecast, and initApp then loads fonts, resumes download
 * tracking, configures remote config, reads the ad SDK settings and calls the caller back. Each
 * start...Feed method builds a new feed from the API URL in the config, attaches the caller's
 * Observer and starts it, and stopObservingFeeds detaches that observer again. Live play goes
 * through initStream and a two-phase startStreaming with a pre-roll, and catch-up play goes
 * through initOnDemand and startOnDemand using podcastItem and playlist. audioEventReceived gets
 * every player event, drives notifications, analytics timers and the ObleNo SDK, and then forwards
 * the event to the registered AudioEventListener.
 */
package com.lantevo.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.obleno.sdk.OblenoSDK;
import com.obleno.sdk.OblenoSDKConfig;
import com.obleno.sdk.OblenoSDKServer;
import com.obleno.sdk.MetadataItem;
import com.obleno.sdk.companionView.CompanionViewRequestParameters;
import com.obleno.sdk.debug.LoggingBehavior;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.LocationListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.GFKAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.OmnyAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.feeds.CompetitionsFeed;
import com.lantevo.base.feeds.DABNowPlayingFeed;
import com.lantevo.base.feeds.EpisodeFeed;
import com.lantevo.base.feeds.NetworkSettingsFeed;
import com.lantevo.base.feeds.NowLiveFeed;
import com.lantevo.base.feeds.PreferenceStationFeed;
import com.lantevo.base.feeds.ShowFeed;
import com.lantevo.base.feeds.ShowsFeed;
import com.lantevo.base.feeds.StationFeed;
import com.lantevo.base.feeds.StationScheduleFeed;
import com.lantevo.base.feeds.UserLocationFeed;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.models.VideoItem;
import com.lantevo.base.services.MetroLocationService;
import com.lantevo.base.utils.CheckLocationListener;
import com.lantevo.base.utils.ConnectionListener;
import com.lantevo.base.utils.ConnectivityUtils;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroImageManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.Station;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.model.okhttp3.PlayoutFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.AudioFocusHelper;
import com.renvolia.framework.player.AudioService;
import com.renvolia.framework.player.AudioServiceListener;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.player.MusicFocusable;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingService;
import com.renvolia.framework.player.StreamingServiceBinderExo;
import com.renvolia.framework.view.TypefaceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the player's AudioServiceListener for both live and on-demand events, and as the
 * MusicFocusable callback for the AudioFocusHelper created in initStream, whose focus callbacks
 * only log.
 */
public class MetroMainApplication extends MainApplication implements AudioServiceListener, MusicFocusable {

    /**
     * Set as the first statement of onCreate, before super.onCreate, so getInstance already
     * returns this object while the base class initialises.
     */
    private static MetroMainApplication instance;
    /**
     * Filled together with currentState by setCityAndState from the first geocoder address for the
     * latest location; both stay null until a location has been resolved.
     */
    public String currentCity;
    public String currentState;
    /**
     * Set by isLoggedIn to an item holding only the uid, or by setUser, and cleared by logOut;
     * startStreamingWithPreRoll reads age and gender from it.
     */
    private UserItem user;
    public FirebaseAuth mAuth;
    /**
     * Lets isEmailValid accept an email that is not yet verified. It is only held in memory and
     * logOut resets it to false.
     */
    public boolean allowUnverifiedEmailForThisSession = false;
    public FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Both start as true, the feeds one with an initial value of true, so callers see them set
     * before any feed has loaded.
     */
    public boolean isOffLine = false;
    public boolean metroAppInitialised;
    public boolean feedsLoaded = true;
    public MetroFileDownloadManager metroFileDownloadManager;
    public MetroImageManager metroImageManager;
    public boolean offlineMessageShown = false;
    /**
     * The episode that initOnDemand, startOnDemand and the on-demand event handling act on. A NEXT
     * event replaces it with the playlist entry at the player's new index.
     */
    public PodcastItem podcastItem = null;
    /**
     * When this list contains podcastItem, initOnDemand hands the whole list to the player and
     * starts at podcastItem's index; otherwise only the single episode is queued.
     */
    public ArrayList<PodcastItem> playlist = null;
    public VideoItem videoItem = null;
    public Uri deepLink;
    public boolean playerBarButtonPressed = false;
    /**
     * Switches startStreaming between its two phases: false means the next call stops current
     * audio and requests a pre-roll, and true means the next call starts the live stream itself.
     */
    boolean waitingForPreRoll = false;
    /**
     * Last on-demand state handled: "Play", "Pause", "Stop" or "Next". A repeated event with the
     * same state is ignored, and live PLAYING and STOPPED reset it to null so the next on-demand
     * event is always handled.
     */
    private String previousCatchUpAction = null;
    /**
     * Last live state handled, "Play" or "Stop", used the same way to ignore repeated PLAYING or
     * STOPPED events.
     */
    private String previousStreamingAction = null;
    /**
     * Becomes true only when initStream runs to its end; if heroStation is still null it returns
     * early and leaves this false, so firstInitStream will try again.
     */
    private boolean initStream = false;
    /**
     * Set by a NEXT event so podcast start analytics report AutoStreamingFlag "Y"; stop, pause,
     * live play and live errors reset it.
     */
    public boolean autoPlay = false;
    public boolean androidAutoInitialised;
    /**
     * Stays true until initObleno reads the obleno "enabled" value, so anything that runs before
     * initObleno decorates URLs and calls the SDK.
     */
    public boolean obleNoEnabled = true;
    public String oblenoZoneId = "351";
    /**
     * The two start-sent flags are false while a start event waits for its threshold delay; stop
     * analytics are sent only once the flag is true. Both handlers use the looper of the thread
     * that creates the application.
     */
    private boolean analyticsStreamStartSent = false;
    private Handler analyticsStartStreamingHandler = new Handler();
    private boolean analyticsCatchStartSent = false;
    private Handler analyticsStartCatchUpHandler = new Handler();
    private Runnable analyticsStartCatchRunnable, analyticsStartStreamingRunnable;
    /**
     * Written by the background thread in getGAID; null until that lookup finishes, and it stays
     * null if the lookup fails.
     */
    public String advertisingId = null;

    // Location
    private boolean locationServiceIsBound;
    private MetroLocationService locationService;
    private CheckLocationListener checkLocationListener;


    /**
     * Asked to show the offline dialog when playback stops or fails while the device has no
     * connection.
     */
    private ConnectionListener connectionListener;

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * Returns null only before onCreate has run.
     */
    public static MetroMainApplication getInstance() {
        return instance;

    }

    /**
     * Called once by initApp after remote config and the advertising id lookup have been started.
     */
    public interface AppInitialisedListener {
        void onAppInitialised();
    }

    // Feeds
    public NetworkSettingsFeed networkSettingsFeed;
    public PreferenceStationFeed preferenceStationFeed;
    public StationFeed stationFeed;
    public ShowsFeed showsFeed;
    public NowLiveFeed nowLiveFeed;
    public ShowFeed showFeed;
    public UserLocationFeed userLocationFeed;
    public UserLocationFeed userPostcodeFeed;
    /**
     * preferenceStation drives ad unit ids, news subscriptions and the other-station feed;
     * heroStation is the live stream played, and initStream and startStreaming fall back to
     * preferenceStation when it is null.
     */
    public StationItem preferenceStation;
    public StationItem heroStation;
    public CompetitionsFeed competitionsFeed;
    public StationScheduleFeed stationScheduleFeed;
    /**
     * Now-playing feed for the preference station, started only when that station differs from the
     * hero station.
     */
    public PlayoutFeed otherStationNowPlayingFeed;
    public DABNowPlayingFeed dabNowPlayingFeed;
    public EpisodeFeed episodeFeed;

    /**
     * FirebaseApp.initializeApp runs before FirebaseAuth.getInstance, which needs the default app
     * to exist. A failure to get the image manager is only logged and leaves metroImageManager
     * null.
     */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        FirebaseApp.initializeApp(this);
        mAuth = FirebaseAuth.getInstance();

        httpBasicAuthUsername = "YOUR_HTTP_USERNAME";
        httpBasicAuthPassword = "YOUR_HTTP_PASSWORD";

        // Both live and on-demand playback use the EXO library, which is why the error handling
        // later casts event sources to StreamingServiceBinderExo.
        StreamingService.setAudioLibrary(AudioService.AudioLibrary.EXO);
        OnDemandService.setAudioLibrary(AudioService.AudioLibrary.EXO);
        try {
            metroImageManager = MetroImageManager.getInstance();
        } catch (Exception e) {
            Log.e("METRO_APPS", "metroImageManager: " + e.getMessage());
        }

        // Routes Chromecast playback events into audioEventReceived, the same path as local
        // playback events.
        AimChromecast.getInstance().addAudioEventListener(this);
        // KRUX
        KruxAnalyticsManager.getInstance().initKrux();
    }

    /**
     * MultiDex.install has to run in attachBaseContext, before onCreate, so classes from the
     * secondary dex files can be loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns true for a social sign-in, or for an email sign-in whose address isEmailValid
     * accepts; on success it makes sure a UserItem with the uid exists. For example, provider data
     * of "firebase" and "password" counts as email, and with an unverified address and no session
     * override the result is false.
     */
    public boolean isLoggedIn() {
        boolean emailFound = false, socialAuthFound = false;
        boolean hasUser = mAuth != null && mAuth.getCurrentUser() != null && !mAuth.getCurrentUser().getProviderData().isEmpty();
        if (hasUser) {
            for (UserInfo ui : mAuth.getCurrentUser().getProviderData()) {
                // Provider ids are matched by substring: ids containing facebook or google count
                // as social, and any other id not containing firebase counts as email.
                if (ui.getProviderId().contains("facebook") || ui.getProviderId().contains("google")) {
                    socialAuthFound = true;
                } else if (!ui.getProviderId().contains("firebase")) {
                    emailFound = true;
                }
            }
            // Email is checked before social, so a user with both kinds of provider must still
            // pass the email check.
            if (emailFound) {
                if (isEmailValid()) {
                    // A UserItem holding only the uid is created the first time this succeeds, so
                    // later getUserItem calls are not null.
                    if (getUserItem() == null) {
                        UserItem u = new UserItem();
                        u.uid = mAuth.getUid();
                        this.setUser(u);
                    }
                    return true;
                } else {
                    return false;
                }
            } else if (socialAuthFound) {
                if (getUserItem() == null) {
                    UserItem u = new UserItem();
                    u.uid = mAuth.getUid();
                    this.setUser(u);
                }
                return true;
            } else {
                return false;
            }
        }
        // This line is reached only when hasUser is false, so it always returns false.
        return hasUser;
    }

    /**
     * Must run after onCreate, since it uses mAuth's Firebase setup, the base class config and
     * settings. The order matters: metroFileDownloadManager is created before
     * checkAutoDeleteItems, which needs it, and initObleno runs after the listener.
     */
    public void initApp(final AppInitialisedListener initLis) {
        Log.i("METRO_APPS", "initApp");
        networkSettingsFeed = new NetworkSettingsFeed();
        TypefaceManager.addTypeface(getApplicationContext(), getApplicationContext().getString(R.string.font_semi_bold));
        TypefaceManager.addTypeface(getApplicationContext(), getApplicationContext().getString(R.string.font_medium));
        TypefaceManager.addTypeface(getApplicationContext(), getApplicationContext().getString(R.string.font_bold));
        metroFileDownloadManager = MetroFileDownloadManager.getInstance(getApplicationContext());
        metroFileDownloadManager.setPublicDownloadDir(false);

        // Downloads still in progress in the database are handed back to the download manager, so
        // their progress is tracked again after a restart; entries with a trackId of zero or less
        // are skipped.
        for (PodcastItem podcast : DatabaseManager.getInstance(MetroMainApplication.this).getDownloadingList()) {
            if (podcast.trackId > 0)
                metroFileDownloadManager.trackDownload(podcast.trackId, podcast.getAudioUrl(), podcast.getIdentifier());
        }

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode forces cacheExpiration to stay 0, so every fetch goes to the server.
        boolean isDeveloperModeEnabled = false;
        if (config != null && config.hasValue("remote", "isDeveloperModeEnabled"))
            isDeveloperModeEnabled = Boolean.parseBoolean(config.getValue("remote", "isDeveloperModeEnabled"));
        long cacheExpiration = 0;
        if (config != null && config.hasValue("remote", "cacheExpirationSecs") && !isDeveloperModeEnabled)
            cacheExpiration = Integer.parseInt(config.getValue("remote", "cacheExpirationSecs"));

        // The configured value is converted as hours: a cacheExpirationSecs of 3 gives
        // TimeUnit.HOURS.toSeconds(3) = 10800 seconds as the minimum fetch interval, and a missing
        // value gives 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(cacheExpiration))
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        getGAID();
        // The listener runs before initObleno has read the obleno settings. Anything it starts
        // at once sees the default obleNoEnabled of true and an SDK that is not yet initialised.
        if (initLis != null)
            initLis.onAppInitialised();

        checkAutoDeleteItems();
        initObleno();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Posting to the main looper makes setupChromecast run after initApp returns, on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setupChromecast());

    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and may not run on the main thread, so it
     * runs on a new thread. Errors are only printed, leaving advertisingId unchanged.
     */
    private void getGAID() {
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    advertisingId = adInfo != null ? adInfo.getId() : null;
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Registers this application as an observer of the AimChromecast singleton, which is an
     * Observable.
     */
    private void setupChromecast() {
        AimChromecast.getInstance().addObserver(MetroMainApplication.this);
    }

    /**
     * Replaces networkSettingsFeed even when no URL is configured; in that case the new feed is
     * neither observed nor started. The tag becomes the feed query, at most 5 load errors are
     * allowed, and the feed is cached.
     */
    public void startNetworkSettingsFeed(Observer observer, String tag) {
        networkSettingsFeed = new NetworkSettingsFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
            if (feedUrl != null && !feedUrl.isEmpty()) {
                networkSettingsFeed.addObserver(observer);
                networkSettingsFeed.setQuery(tag);
                networkSettingsFeed.setUrl(feedUrl);
                networkSettingsFeed.setMaxLoadErrors(5);
                networkSettingsFeed.addHeader("network", MetroStartupInfo.getNetwork());
                networkSettingsFeed.setCache(getApplicationContext(), true);
                networkSettingsFeed.startFeed();
            }
        }
    }

    /**
     * A screen that is destroyed calls this, so a late answer of one of these feeds no longer
     * reaches it. Feeds that are not started, or that the observer never joined, are skipped.
     */
    public void stopObservingFeeds(Observer observer) {
        // The array is built at call time, so it holds whichever feed objects the fields refer to
        // now. Null fields, for feeds never started, are skipped.
        for (Observable feed : new Observable[]{stationFeed, networkSettingsFeed, preferenceStationFeed, nowLiveFeed,
                stationScheduleFeed, competitionsFeed, userLocationFeed, userPostcodeFeed}) {
            if (feed != null)
                feed.deleteObserver(observer);
        }
    }

    /**
     * Same URL lookup as the other feeds; backgroundFetch only turns background update on, never
     * off, for the new feed object.
     */
    public void startPreferenceStationFeed(Observer observer, String query, boolean backgroundFetch) {
        preferenceStationFeed = new PreferenceStationFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
            if (feedUrl != null && !feedUrl.isEmpty()) {
                preferenceStationFeed.addObserver(observer);
                preferenceStationFeed.setQuery(query);
                preferenceStationFeed.setMaxLoadErrors(5);
                preferenceStationFeed.setCache(MetroMainApplication.this, true);
                if (backgroundFetch) {
                    preferenceStationFeed.setBackgroundUpdate(true);
                }
                preferenceStationFeed.setUrl(feedUrl);
                preferenceStationFeed.addHeader("network", MetroStartupInfo.getNetwork());
                preferenceStationFeed.startFeed();
            }
        }
    }

    /**
     * Builds a cached station list feed with at most 5 load errors; background only turns on
     * background updates.
     */
    public void startStationsFeed(Observer observer, String query, boolean background) {
        stationFeed = new StationFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
            if (feedUrl != null && !feedUrl.isEmpty()) {
                stationFeed.addObserver(observer);
                stationFeed.setQuery(query);
                stationFeed.setUrl(feedUrl);
                stationFeed.setMaxLoadErrors(5);
                if (background) stationFeed.setBackgroundUpdate(true);
                stationFeed.addHeader("network", MetroStartupInfo.getNetwork());
                stationFeed.setCache(getApplicationContext(), true);
                stationFeed.startFeed();
            }
        }
    }

    /**
     * Polls at an interval taken from misc/schedulePoolMins: the default of 10 gives
     * TimeUnit.MINUTES.toSeconds(10) = 600 seconds. A value that is not a number makes
     * Integer.parseInt throw, and nothing here catches it.
     */
    public void startNowLiveFeed(Observer observer, String query, boolean background) {
        nowLiveFeed = new NowLiveFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        int schedulePoolMins = 10;
        if (config != null && config.hasValue("misc", "schedulePoolMins")) {
            schedulePoolMins = Integer.parseInt(config.getValue("misc", "schedulePoolMins"));
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            nowLiveFeed.addObserver(observer);
            nowLiveFeed.setQuery(query);
            nowLiveFeed.setMaxLoadErrors(5);
            nowLiveFeed.setUpdateInterval((int) TimeUnit.MINUTES.toSeconds(schedulePoolMins));
            nowLiveFeed.setUrl(feedUrl);
            if (background)
                nowLiveFeed.setBackgroundUpdate(true);
            nowLiveFeed.addHeader("network", MetroStartupInfo.getNetwork());
            nowLiveFeed.startFeed();
        }
    }


    /**
     * Each URL found in the config is saved in the feedUrl preferences, and when the config has
     * none the saved URL is used, so show pages still load without a fresh config. Any exception
     * is printed and the feed is left unstarted.
     */
    public void startShowFeed(Observer observer, String query) {
        try {
            showFeed = new ShowFeed();
            String feedUrl = null;
            SharedPreferences preferences = getSharedPreferences("feedUrl", Context.MODE_PRIVATE);
            if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
                feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("apiFeedUrl", feedUrl);
                editor.apply();
            } else {
                String url = preferences.getString("apiFeedUrl", null);
                if (url != null) {
                    feedUrl = url;
                }
            }
            if (feedUrl != null && !feedUrl.isEmpty()) {
                showFeed.addObserver(observer);
                showFeed.setQuery(query);
                showFeed.setUrl(feedUrl);
                // Two load errors are allowed here, compared with five for most other feeds.
                showFeed.setMaxLoadErrors(2);
                showFeed.addHeader("network", MetroStartupInfo.getNetwork());
                showFeed.startFeed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached like the station feed; background turns on background updates for this feed only.
     */
    public void startStationScheduleFeed(Observer observer, String query, boolean background) {
        stationScheduleFeed = new StationScheduleFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            stationScheduleFeed.addObserver(observer);
            stationScheduleFeed.setQuery(query);
            stationScheduleFeed.setUrl(feedUrl);
            if (background) {
                stationScheduleFeed.setBackgroundUpdate(true);
            }
            stationScheduleFeed.setMaxLoadErrors(5);
            stationScheduleFeed.addHeader("network", MetroStartupInfo.getNetwork());
            stationScheduleFeed.setCache(getApplicationContext(), true);
            stationScheduleFeed.startFeed();
        }
    }

    /**
     * Unlike the station feeds this one has no cache and no background update.
     */
    public void startShowsFeed(Observer observer, String query) {
        showsFeed = new ShowsFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            showsFeed.addObserver(observer);
            showsFeed.setQuery(query);
            showsFeed.setUrl(feedUrl);
            showsFeed.setMaxLoadErrors(5);

            showsFeed.addHeader("network", MetroStartupInfo.getNetwork());
            showsFeed.startFeed();
        }
    }

    /**
     * userLocationFeed and userPostcodeFeed are separate instances of the same feed class, so a
     * location lookup and a postcode lookup can run at the same time.
     */
    public void startUserLocationFeed(Observer observer, String query) {
        userLocationFeed = new UserLocationFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            userLocationFeed.addObserver(observer);
            userLocationFeed.setQuery(query);
            userLocationFeed.setMaxLoadErrors(5);
            userLocationFeed.setUrl(feedUrl);
            userLocationFeed.addHeader("network", MetroStartupInfo.getNetwork());
            userLocationFeed.startFeed();
        }
    }

    public void startUserPostcodeFeed(Observer observer, String query, boolean background) {
        userPostcodeFeed = new UserLocationFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            userPostcodeFeed.addObserver(observer);
            userPostcodeFeed.setQuery(query);
            if (background) {
                userPostcodeFeed.setBackgroundUpdate(true);
            }
            userPostcodeFeed.setUrl(feedUrl);
            userPostcodeFeed.setMaxLoadErrors(5);
            userPostcodeFeed.addHeader("network", MetroStartupInfo.getNetwork());
            userPostcodeFeed.startFeed();
        }
    }

    /**
     * Uses the inherited playoutFeed object, stopping and cleaning its previous run first. It
     * returns false when the hero station is missing or not in the station list, and true only
     * when a playout URL was found and the feed started.
     */
    public boolean startPlayoutFeed(Observer observer) {

        if (playoutFeed != null) {
            playoutFeed.stopFeed();
            playoutFeed.clean();
        }
        // hasStation is given the lower-cased call sign, while getStation below gets it as stored.
        if (heroStation == null || stations == null || stations.getStations().isEmpty() || heroStation.getCallSign().isEmpty() || !stations.hasStation("scaCallsign", heroStation.getCallSign().toLowerCase())) {
            return false;
        }

        // A streamDelay that is not a number is ignored. A value of 15 becomes a feed delay of
        // TimeUnit.SECONDS.toMillis(15) = 15000 ms.
        Integer streamDelay = null;
        if (config != null && config.hasValue("misc", "streamDelay")) {
            try {
                streamDelay = Integer.parseInt(config.getValue("misc", "streamDelay"));
            } catch (NumberFormatException e) {
                streamDelay = null;
            }
        }
        Station station = stations.getStation("scaCallsign", heroStation.getCallSign());
        String feedUrl = station.getValue("playoutFeedUrl");
        Log.d("METRO_APPS", "PlayoutFeedUrl: " + feedUrl);
        if (feedUrl != null && !feedUrl.isEmpty()) {
            playoutFeed.addObserver(observer);
            playoutFeed.setUrl(feedUrl);
            if (streamDelay != null) {
                playoutFeed.setFeedDelay(TimeUnit.SECONDS.toMillis(streamDelay));
            }
            playoutFeed.setUpdateInterval(30); //TODO magic number
            playoutFeed.startFeed();
            return true;
        }
        return false;
    }

    /**
     * Any running DAB feed is stopped and dropped first, so at most one is polled. Returns false
     * when urls/dabIndexOnAirUrl is missing or empty.
     */
    public boolean startDABNowPlayingFeed(Observer observer) {

        if (dabNowPlayingFeed != null) {
            dabNowPlayingFeed.stopFeed();
            dabNowPlayingFeed = null;
        }
        if (config == null || !config.hasValue("urls", "dabIndexOnAirUrl") || config.getValue("urls", "dabIndexOnAirUrl").isEmpty()) {
            return false;
        }
        String dabIndexOnAirUrl = config.getValue("urls", "dabIndexOnAirUrl");
        if (dabIndexOnAirUrl != null && !dabIndexOnAirUrl.isEmpty()) {
            dabNowPlayingFeed = new DABNowPlayingFeed();
            dabNowPlayingFeed.addObserver(observer);
            dabNowPlayingFeed.setUrl(dabIndexOnAirUrl);
            dabNowPlayingFeed.setUpdateInterval(30); //TODO magic number
            dabNowPlayingFeed.startFeed();
            return true;
        }
        return false;
    }

    /**
     * Returns false when either station is missing, both have the same station code, or the
     * preference station is not in the list, and true once a new feed has started.
     */
    public boolean startOtherStationNowPlayingFeed(Observer observer) {

        if (otherStationNowPlayingFeed != null) {
            otherStationNowPlayingFeed.stopFeed();
            otherStationNowPlayingFeed = null;
        }
        if (preferenceStation == null || heroStation == null || preferenceStation.stationCode.equals(heroStation.stationCode) || stations == null || stations.getStations().isEmpty() || preferenceStation.getCallSign().isEmpty() || !stations.hasStation("scaCallsign", preferenceStation.getCallSign().toLowerCase())) {
            return false;
        }

        String feedUrl;
        Integer streamDelay = null;

        Station station = stations.getStation("scaCallsign", preferenceStation.getCallSign());
        feedUrl = station.getValue("playoutFeedUrl");

        // Unlike startPlayoutFeed, a streamDelay here that is not a number throws from
        // Integer.parseInt, and the NumberFormatException reaches the caller.
        if (config != null && config.hasValue("misc", "streamDelay")) {
            streamDelay = Integer.parseInt(config.getValue("misc", "streamDelay"));
        }
        if (feedUrl != null && !feedUrl.isEmpty()) {
            otherStationNowPlayingFeed = new PlayoutFeed(handler, 0);
            otherStationNowPlayingFeed.addObserver(observer);
            otherStationNowPlayingFeed.setUrl(feedUrl);
            if (streamDelay != null) {
                // The same delay value is passed for both arguments of setStreamDelay.
                otherStationNowPlayingFeed.setStreamDelay(streamDelay, streamDelay);
            }
            otherStationNowPlayingFeed.setUpdateInterval(30); //TODO magic number
            otherStationNowPlayingFeed.startFeed();
            return true;
        }
        return false;
    }

    public void startCompetitionsFeed(Observer observer, String query) {
        competitionsFeed = new CompetitionsFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            competitionsFeed.addObserver(observer);
            competitionsFeed.setQuery(query);
            competitionsFeed.setUrl(feedUrl);
            competitionsFeed.setMaxLoadErrors(5);

            competitionsFeed.addHeader("network", MetroStartupInfo.getNetwork());
            competitionsFeed.startFeed();
        }
    }

    /**
     * Allows two load errors, like startShowFeed.
     */
    public void startEpisodeFeed(Observer observer, String query) {
        episodeFeed = new EpisodeFeed();
        String feedUrl = null;
        if (config != null && config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            feedUrl = config.getValue("urls", MetroStartupInfo.getTagAPI());
        }

        if (feedUrl != null && !feedUrl.isEmpty()) {
            episodeFeed.addObserver(observer);
            episodeFeed.setQuery(query);
            episodeFeed.setUrl(feedUrl);
            episodeFeed.setMaxLoadErrors(2);

            episodeFeed.addHeader("network", MetroStartupInfo.getNetwork());
            episodeFeed.startFeed();
        }
    }

    /**
     * Picks the notification content in order: the current song from the playout feed, then the
     * first now-live show with its image or the station logo, then the station logo with the
     * station state. A RejectedExecutionException from the update calls is ignored.
     */
    public void updateStreamingNotification() {
        try {
            if (playoutFeed != null && MetroModelUtils.getCurrentSong(playoutFeed.getCurrentPlayoutItem()) != null) {
                updateStreamingNotification(R.drawable.status, playoutFeed.getCurrentPlayoutItem().imageUrl, heroStation.name, (playoutFeed.getCurrentPlayoutItem().artist + " - " + playoutFeed.getCurrentPlayoutItem().name));
                updateStreamingRemoteControl(playoutFeed.getCurrentPlayoutItem().imageUrl);
            } else {
                if (nowLiveFeed != null && nowLiveFeed.list != null && !nowLiveFeed.list.isEmpty()) {
                    updateStreamingNotification(R.drawable.status, nowLiveFeed.list.get(0).imageUrl != null ? nowLiveFeed.list.get(0).imageUrl : heroStation.getLogoUrl(), heroStation.name, nowLiveFeed.list.get(0).showName);
                    updateStreamingRemoteControl(nowLiveFeed.list.get(0).imageUrl != null ? nowLiveFeed.list.get(0).imageUrl : heroStation.getLogoUrl());
                } else {
                    updateStreamingNotification(R.drawable.status, heroStation.getLogoUrl(), heroStation.name, heroStation.state);
                    updateStreamingRemoteControl(heroStation.getLogoUrl());
                }
            }
        } catch (RejectedExecutionException e) {
        }
    }

    /**
     * Guards initStream so that repeated startStreaming calls build the stream and notification
     * setup only once.
     */
    public void firstInitStream() {
        if (!initStream)
            initStream();
    }

    @Override
    public void onGainedAudioFocus() {
        Log.i("MET", "onGainedAudioFocus() " + MetroStartupInfo.getAppName());
    }

    @Override
    public void onLostAudioFocus(boolean can_duck, boolean should_pause) {
        Log.i("MET", "onLostAudioFocus() " + MetroStartupInfo.getAppName() + " first boolean = " + can_duck + " second boolean = " + should_pause);
    }

    /**
     * Builds the stream description for the hero station and passes it to the base initStream, so
     * it must run again whenever the hero station, the Chromecast connection or the ObleNo state
     * changes. It returns early without setting initStream when there is no hero or preference
     * station.
     */
    public void initStream() {
        MediaButtonConfig mediaButtonConfig = new MediaButtonConfig();
        mediaButtonConfig.addButton("Stop", ".action.STOP", R.drawable.stop, R.layout.media_button_stop);
        mediaButtonConfig.addButton("Play", ".action.PLAY", R.drawable.play, R.layout.media_button_play);
        // Index 0 is the first button added, Stop, so the compact notification shows only Stop.
        mediaButtonConfig.setCompactViewButtonIndexes(new int[]{0});
        // A failure to get audio focus is only logged and setup continues.
        try {
            new AudioFocusHelper(this, this).requestFocus();
        } catch (Exception e) {
            Log.i("MET", "AudioFocusHelper error: " + e.getMessage());
        }

        if (AimChromecast.getInstance() != null)
            AimChromecast.getInstance().setMediaButtonConfig(mediaButtonConfig);

        if (streamingServiceBinder != null)
            streamingServiceBinder.setMediaButtons(mediaButtonConfig);

        setUseNewNotificationBehaviour(false);

        if (heroStation == null) {
            heroStation = preferenceStation;
        }

        if (heroStation != null) {
            currentStation = heroStation.toStation();
        }

        if (heroStation == null)
            return;

        // A connected Chromecast gets the notification setup; otherwise the local streaming binder
        // does, and it is also told to read shoutcast metadata, which the METADATA case depends
        // on.
        if (AimChromecast.getInstance().isConnected()) {
            AimChromecast.getInstance().initNotification(introActivityClass, appName, null,
                    useNewNotificationBehaviour, false);
        } else if (streamingServiceBinder != null) {
            streamingServiceBinder.initNotification(introActivityClass, appName, null, useNewNotificationBehaviour);
            streamingServiceBinder.parseShoutcastMetaData = true;
        }

        String urlHQDecorated = null;
        String urlLQDecorated = null;

        if (obleNoEnabled) {
            urlHQDecorated = getUrlDecorated(heroStation.getHQStreamUrl());
        } else {
            urlHQDecorated = heroStation.getHQStreamUrl();
        }

        if (obleNoEnabled) {
            // This call runs after the HQ decoration, and getUrlDecorated overwrites oblenoUrl
            // each time. So oblenoUrl ends up holding the decorated LQ URL, or null if that
            // decoration failed. The PLAYING handler passes that value to OblenoSDK.onPlay.
            urlLQDecorated = getUrlDecorated(heroStation.getLQStreamUrl());
        } else {
            urlLQDecorated = heroStation.getLQStreamUrl();
        }

        // With a connected Chromecast, both qualities use the Chromecast stream format instead of
        // the station's HQ and LQ formats.
        String urlHQStreamFormat = AimChromecast.getInstance().isConnected() ? heroStation.getChromecastStreamFormat() : heroStation.getHQStreamFormat();
        String urlLQStreamFormat = AimChromecast.getInstance().isConnected() ? heroStation.getChromecastStreamFormat() : heroStation.getLQStreamFormat();

        // A query string is appended to both URLs, starting with "?": a listenerid from
        // getAndroidAdvertisingId when that is not null, then aw_0_1st.scakrux holding the
        // streaming segments joined into a percent-encoded bracketed list, or an empty list when
        // there are none.
        if (KruxAnalyticsManager.getInstance().segmentsForStreaming != null && !KruxAnalyticsManager.getInstance().segmentsForStreaming.isEmpty()) {
            urlHQDecorated = urlHQDecorated + (getAndroidAdvertisingId() != null ? "?listenerid=" + getAndroidAdvertisingId().getId() + "&" + "aw_0_1st.scakrux=%5B" + TextUtils.join("%2C", KruxAnalyticsManager.getInstance().segmentsForStreaming) + "%5D" : "?" + "aw_0_1st.scakrux=%5B" + TextUtils.join("%2C", KruxAnalyticsManager.getInstance().segmentsForStreaming) + "%5D");
            urlLQDecorated = urlLQDecorated + (getAndroidAdvertisingId() != null ? "?listenerid=" + getAndroidAdvertisingId().getId() + "&" + "aw_0_1st.scakrux=%5B" + TextUtils.join("%2C", KruxAnalyticsManager.getInstance().segmentsForStreaming) + "%5D" : "?" + "aw_0_1st.scakrux=%5B" + TextUtils.join("%2C", KruxAnalyticsManager.getInstance().segmentsForStreaming) + "%5D");
        } else {
            urlHQDecorated = urlHQDecorated + (getAndroidAdvertisingId() != null ? "?listenerid=" + getAndroidAdvertisingId().getId() + "&" + "aw_0_1st.scakrux=%5B%5D" : "?" + "aw_0_1st.scakrux=%5B%5D");
            urlLQDecorated = urlLQDecorated + (getAndroidAdvertisingId() != null ? "?listenerid=" + getAndroidAdvertisingId().getId() + "&" + "aw_0_1st.scakrux=%5B%5D" : "?" + "aw_0_1st.scakrux=%5B%5D");
        }
        // Chromecast plays the station's own Chromecast stream, so the decorated URLs are only
        // used for local playback.
        String urlHQ = AimChromecast.getInstance().isConnected() ? heroStation.getChromecastStream() : urlHQDecorated;
        String urlLQ = AimChromecast.getInstance().isConnected() ? heroStation.getChromecastStream() : urlLQDecorated;
        initStream(heroStation.name, heroStation.state, urlHQ, urlLQ, ConnectivityUtils.isConnectedWifi(this), true, heroStation.getAppLogoUrl(), urlHQStreamFormat, urlLQStreamFormat);
        Log.i("MET", "HQ Mime type: " + urlHQStreamFormat);
        Log.i("MET", "LQ Mime type: " + urlLQStreamFormat);
        if (streamingServiceBinder != null) {
            // A format of "AAC", in any case, maps to audio/aac; every other format is given the
            // HLS playlist type.
            streamingServiceBinder.setMimeType(urlHQStreamFormat.equalsIgnoreCase("AAC") ? "audio/aac" : "application/vnd.apple.mpegurl");
        }
        initStream = true;
    }

    /**
     * Works in two phases. The first call stops any live or on-demand audio, sets
     * waitingForPreRoll and asks for a pre-roll; the next call clears the flag and starts the
     * stream. If no pre-roll URL is configured the flag is still set, so the following call plays
     * the stream straight away.
     */
    @Override
    public void startStreaming() {
        firstInitStream();
        if (waitingForPreRoll) {
            // Without a preference station the call does nothing and waitingForPreRoll stays true.
            if (preferenceStation == null)
                return;

            if (heroStation == null) {
                heroStation = preferenceStation;
            }
            waitingForPreRoll = false;
            // playing is set before the base call so updateStreamingNotification and later checks
            // already see the live state.
            playing = true;
            updateStreamingNotification();

            try {
                super.startStreaming();
            } catch (Exception e) {
                Log.e("METRO_APPS", "startStreaming: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            if (isPlaying()) {
                stopStreaming();
            }
            if (isOnDemandPlaying()) {
                stopOnDemand();
            }
            waitingForPreRoll = true;
            try {
                startStreamingWithPreRoll();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }
    }

    /**
     * Does nothing unless ads/aimAdvertsPreRollUrl is set and not empty. It fills the #AGE# and
     * #GENDER# placeholders from the user, appends ttag segments, and hands the URL and the
     * pre-roll ad unit id to AimAdvertManager.
     */
    public void startStreamingWithPreRoll() {
        if (config != null && config.hasValue("ads", "aimAdvertsPreRollUrl") && !config.getValue("ads", "aimAdvertsPreRollUrl").isEmpty()) {
            AimAdvertManager aimAdverts = AimAdvertManager.getInstance();
            String feedUrl = config.getValue("ads", "aimAdvertsPreRollUrl");
            if (feedUrl != null) {
                if (getUserItem() != null) {
                    // With a signed-in user, gender "male" becomes "m", "female" becomes "f", and
                    // any other value or null becomes an empty string; without a user both
                    // placeholders become empty.
                    if (feedUrl.contains("#AGE#")) {
                        feedUrl = feedUrl.replace("#AGE#", getUserItem().getAge());
                    }
                    if (feedUrl.contains("#GENDER#")) {
                        if (getUserItem().getGender() != null) {
                            if ("male".equals(getUserItem().getGender())) {
                                feedUrl = feedUrl.replace("#GENDER#", "m");
                            } else if ("female".equals(getUserItem().getGender())) {
                                feedUrl = feedUrl.replace("#GENDER#", "f");
                            } else {
                                feedUrl = feedUrl.replace("#GENDER#", "");
                            }
                        } else {
                            feedUrl = feedUrl.replace("#GENDER#", "");
                        }
                    }
                } else {
                    if (feedUrl.contains("#AGE#")) {
                        feedUrl = feedUrl.replace("#AGE#", "");
                    }
                    if (feedUrl.contains("#GENDER#")) {
                        feedUrl = feedUrl.replace("#GENDER#", "");
                    }
                }

                // Each segment gets the configured ttagValue as a prefix. With ttagValue "x" and
                // segments a and b the URL gains "&ttag=x:a,x:b"; "&" is used because the
                // configured URL is expected to already have a query.
                if (KruxAnalyticsManager.getInstance().segments != null && !KruxAnalyticsManager.getInstance().segments.isEmpty()) {
                    String ttagValue = "";
                    if (config != null && config.hasValue("ads", "ttagValue")) {
                        ttagValue = config.getValue("ads", "ttagValue");
                    }
                    ArrayList<String> ttag = new ArrayList<>();
                    for (String segment : KruxAnalyticsManager.getInstance().segments) {
                        ttag.add(ttagValue + ":" + segment);
                    }
                    feedUrl = feedUrl + "&ttag=" + TextUtils.join(",", ttag);
                }
            }
            if (feedUrl != null) {
                // getAdUnitId(false) gives the "_preroll" id, which may be null when the station
                // cannot be found.
                aimAdverts.setAdvertFeedUrl(feedUrl, getAdUnitId(false));
                aimAdverts.setPreRollAdUnitId(getAdUnitId(false));
                Log.d("AimAdvert", "feedUrl: " + AimAdvertManager.getInstance().getAdvertFeedUrl());
                AimAdvertManager.getInstance().startStreamingWithPreRoll();
            }
        }
    }

    /**
     * Does nothing when podcastItem is null. It stops any pre-roll or on-demand audio first, then
     * queues either the whole playlist or the single episode.
     */
    public void initOnDemand() {
        if (podcastItem == null)
            return;

        if (isPreRollPlaying()) {
            stopPreRoll();
        }
        if (isPlaying() && podcastItem == null) {
            stopStreaming();
        }
        if (isOnDemandPlaying()) {
            stopOnDemand();
        }

        // For a playlist of three episodes with podcastItem second, the player gets three items
        // and starts at index 1.
        if (playlist != null && playlist.contains(podcastItem)) {
            OnDemandItem[] audioItems = new OnDemandItem[playlist.size()];
            int i = 0;
            for (PodcastItem podcast : playlist) {
                audioItems[i] = podcast.toOnDemandItem();
                i++;
            }
            initOnDemand(audioItems, playlist.indexOf(podcastItem), false);
        } else {
            initOnDemand(podcastItem.toOnDemandItem());
        }
        updateStreamingRemoteControl(podcastItem.imageUrl);
    }

    /**
     * Resumes from the position saved for the episode, or from 0 when it is completed and the
     * player is stopped. It returns true even when there is no podcastItem or the start fails, and
     * failures are only logged.
     */
    @Override
    public boolean startOnDemand() {
        int currentPosition = 0;
        if (podcastItem != null) {
            if (isPreRollPlaying()) {
                stopPreRoll();
            }
            if (isPlaying()) {
                stopStreaming();
            }
            OnDemandInfo onDemandInfo = getOnDemandInfo(podcastItem.getId());
            if (onDemandInfo != null)
                currentPosition = onDemandInfo.position;

            try {
                if (MetroModelUtils.isCompleted(podcastItem) && isOnDemandStopped()) {
                    super.startOnDemand(0);
                } else {
                    super.startOnDemand(currentPosition);
                }

            } catch (Exception e) {
                Log.e("METRO_APPS", "startOnDemand: " + e.getMessage());
            }
        }
        return true;
    }

    public void setUser(UserItem user) {
        this.user = user;
    }

    public UserItem getUserItem() {
        return user;
    }

    /**
     * The session email override is cleared before sign-out so a later sign-in starts with the
     * verification rule in force. The user item and the stored subscriptions are cleared too.
     */
    public void logOut() {
        allowUnverifiedEmailForThisSession = false;
        mAuth.signOut();
        setUser(null);
        DatabaseManager.getInstance(this).cleanSubscriptions();
    }

    /**
     * Requires a current user with an email that is verified, unless this session allows
     * unverified email.
     */
    public boolean isEmailValid() {
        return mAuth.getCurrentUser() != null && mAuth.getCurrentUser().getEmail() != null && (mAuth.getCurrentUser().isEmailVerified() || allowUnverifiedEmailForThisSession);
    }

    /**
     * Reports through checkLocationListener. When Play services are missing or an exception occurs
     * it calls onLocationError; when the service is already bound it calls onLocationSet at once;
     * otherwise it binds the service, and results arrive later through locationListener.
     */
    public void checkLocation() {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            if (googleAPI.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                Log.d("METRO_APPS", "googleAPI.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS");
                if (!locationServiceIsBound) {
                    bindService(new Intent(this, MetroLocationService.class), locationServiceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    if (checkLocationListener != null) {
                        checkLocationListener.onLocationSet();
                    }
                }
            } else {
                Log.e("METRO_APPS", "googleAPI.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS");
                if (checkLocationListener != null) {
                    checkLocationListener.onLocationError();
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "Exception: " + e.getMessage());
            e.printStackTrace();
            if (checkLocationListener != null) {
                checkLocationListener.onLocationError();
            }
        }
    }

    private ServiceConnection locationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            // The binder is cast to the location service's binder type, so the connection only
            // works with MetroLocationService.
            MetroLocationService.SMLocationServiceBinder b = (MetroLocationService.SMLocationServiceBinder) binder;
            locationService = b.getService();
            locationServiceIsBound = true;
            locationService.setLocationListener(locationListener);
            // The listener is set before tracking starts, so the first location update reaches
            // locationListener.
            locationService.startTracking();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            locationServiceIsBound = false;
        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location locationParam) {
            Log.d("METRO_APPS", "LOCATION onLocationChanged: " + (locationParam != null ? locationParam.toString() : "No location"));
            currentLocation = locationParam;
            if (checkLocationListener != null) {
                if (currentLocation != null) {
                    checkLocationListener.onLocationSet();
                } else {
                    checkLocationListener.onLocationError();
                }
            }
            setCityAndState(locationParam);
        }
    };

    /**
     * Takes the first of at most one English-locale geocoder result. It returns false for a null
     * location or when the lookup throws, and true otherwise, including when the geocoder returns
     * null and the fields stay unchanged.
     */
    private boolean setCityAndState(Location locationParam) {
        if (locationParam == null) return false;
        Geocoder gcd = new Geocoder(app, Locale.ENGLISH);
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(locationParam.getLatitude(), locationParam.getLongitude(), 1);
            if (addresses != null) {
                Address address = addresses.get(0);
                currentCity = address.getLocality();
                currentState = address.getAdminArea();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Start time in ms of the current listening stretch, or 0 when none is being timed. PLAYING
     * and the first PROGRESS event set it, and the 20-minute check resets it.
     */
    private long playDate = 0;

    public void setCheckLocationListener(CheckLocationListener checkLocationListener) {
        this.checkLocationListener = checkLocationListener;
    }

    /**
     * Handles on-demand and live events separately, ignoring repeats of the last handled state,
     * and then always forwards the event to audioEventListener. Only the live METADATA case also
     * passes the event to the base class handler, and any exception is printed and swallowed.
     */
    @Override
    public void audioEventReceived(AudioEvent event) {
        try {
            if (event.type == AudioEvent.AudioType.ON_DEMAND) {
                // While casting, every on-demand event refreshes the Chromecast notification with
                // the current episode.
                if (AimChromecast.getInstance().isConnected() && podcastItem != null) {
                    AimChromecast.getInstance().updateNotification(R.drawable.status, podcastItem.imageUrl, podcastItem.title, podcastItem.description);
                }
                switch (event.state) {
                    case STOPPED:
                        try {
                            Log.d("METRO_APPS", "audioEventReceived: isConnected " + ConnectivityUtils.isConnected(getApplicationContext()));
                            Log.d("METRO_APPS", "audioEventReceived: isOnDemandPlaying() " + isOnDemandPlaying());
                            // A streamed episode stopping while the device is offline only shows
                            // the offline dialog; the break skips saving the position and the rest
                            // of the stop handling.
                            if (podcastItem != null && !DatabaseManager.getInstance(getApplicationContext()).containsDownloaded(podcastItem.getIdentifier())) {
                                if (!ConnectivityUtils.isConnected(getApplicationContext())) {
                                    Log.d("METRO_APPS", "audioEventReceived: connectionListener " + connectionListener);
                                    if (connectionListener != null) {
                                        connectionListener.showOffLineModeDialog(true);
                                    }
                                    break;
                                }
                            }
                            MetroModelUtils.saveDownloadedPlayedPosition(podcastItem);

                            // Stop analytics are sent only when a start event was sent for this
                            // play, so a stop during the threshold delay reports nothing.
                            if (previousCatchUpAction == null || !previousCatchUpAction.equals("Stop")) {
                                previousCatchUpAction = "Stop";
                                autoPlay = false;
                                playDate = 0;
                                if (analyticsCatchStartSent) {
                                    sendFirebaseAnalyticsForPodcastStop(podcastItem);
                                    OmnyAnalyticsManager.getInstance().stop();
                                }

                                stopOnDemand();
                                hideOnDemandNotification();
                                playerBarButtonPressed = false;
                            }
                        } catch (Exception e) {
                            Log.e("METRO_APPS", "STOPPED: " + e.getMessage());
                        }
                        break;
                    case PAUSED:
                        if (previousCatchUpAction == null || !previousCatchUpAction.equals("Pause")) {
                            previousCatchUpAction = "Pause";
                            playerBarButtonPressed = false;
                            autoPlay = false;
                            playDate = 0;
                            if (analyticsCatchStartSent) {
                                sendFirebaseAnalyticsForPodcastStop(podcastItem);
                                OmnyAnalyticsManager.getInstance().pause();
                            }
                        }
                        break;
                    case PLAYING:
                        if (previousCatchUpAction == null || !previousCatchUpAction.equals("Play")) {
                            playDate = System.currentTimeMillis();
                            previousCatchUpAction = "Play";
                            // Reads podcastItem without a null check, so it must be set before
                            // on-demand playback starts.
                            updateOnDemandNotification(R.drawable.status, podcastItem.imageUrl, podcastItem.title, podcastItem.description);
                            playerBarButtonPressed = false;
                            checkAnalyticsCatchUpStart();

                        }
                        break;
                    case NEXT:
                        // The playlist index read here is the player's new position, and
                        // podcastItem follows it while it is within the list.
                        if (getOnDemandPlaylistIdx() < playlist.size()) {
                            if (analyticsCatchStartSent) {
                                sendFirebaseAnalyticsForPodcastStop(podcastItem);
                                OmnyAnalyticsManager.getInstance().pause();
                            }
                            autoPlay = true;
                            playDate = 0;
                            previousCatchUpAction = "Next";
                            playerBarButtonPressed = false;
                            podcastItem = playlist.get(getOnDemandPlaylistIdx());
                        }
                        break;
                    case ERROR:
                        Log.d("METRO_APPS", "audioEventReceived: isConnected " + ConnectivityUtils.isConnected(this));
                        // On-demand errors are reported only when the episode is not downloaded
                        // and the device is offline. The player's own message replaces the generic
                        // one when the source has a player error.
                        if (podcastItem != null && !DatabaseManager.getInstance(getApplicationContext()).containsDownloaded(podcastItem.getIdentifier()) && !ConnectivityUtils.isConnected(getApplicationContext())) {
                            Log.d("METRO_APPS", "audioEventReceived: connectionListener " + connectionListener);
                            if (connectionListener != null) {
                                connectionListener.showOffLineModeDialog(true);
                            }
                            String errorMessage = getString(R.string.error_generic_on_demand_msg);
                            ExoPlaybackException exoPlayerError = null;
                            if (event.getSource() != null) {
                                exoPlayerError = ((StreamingServiceBinderExo) event.getSource()).getPlayerError();
                            }
                            if (exoPlayerError != null) {
                                errorMessage = ((StreamingServiceBinderExo) event.getSource()).getPlayerMessageError();
                                FirebaseCrashlytics.getInstance().recordException(exoPlayerError);
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(new Throwable(event.data != null ? event.data.toString() : getString(R.string.error_generic_stream_msg)));
                            }
                            // When the message is still the generic one, the event data text, when
                            // present, is sent to analytics in its place.
                            String metaDataError = errorMessage.equals(getString(R.string.error_generic_on_demand_msg)) && event.data != null ? event.data.toString() : errorMessage;
                            FirebaseAnalyticsManager.getInstance().sendAnalyticsOnDemandError(metaDataError, Log.getStackTraceString(exoPlayerError));
                        }
                        break;
                    case PROGRESS:
                        // The check compares whole minutes since the epoch, so a start at 10:00:59
                        // and a progress event at 10:20:00 already give 20. The event is sent only
                        // while the app is in the background, and then the timer restarts.
                        if (playDate == 0) {
                            playDate = System.currentTimeMillis();
                        } else if (playDate > 0 && (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toMinutes(playDate)) >= 20) {
                            if (!isAppInForeground()) {
                                Bundle params = new Bundle();
                                params.putInt(EventName.EXTENDED_SESSION.toString(), 1);
                                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.EXTENDED_SESSION, params, true);
                            }
                            playDate = 0;
                        }
                        break;
                    default:
                        break;
                }
            } else if (event.type == AudioEvent.AudioType.LIVE || event.type == AudioEvent.AudioType.LIVE_SEEKABLE) {
                switch (event.state) {
                    case ERROR:
                        try {
                            Log.d("METRO_APPS", "audioEventReceived: isConnected " + ConnectivityUtils.isConnected(getApplicationContext()));
                            if (!ConnectivityUtils.isConnected(getApplicationContext())) {
                                Log.d("METRO_APPS", "audioEventReceived: connectionListener " + connectionListener);
                                if (connectionListener != null) {
                                    connectionListener.showOffLineModeDialog(true);
                                }
                            }
                            // A live error always moves the state to STOPPED and sends the stop
                            // measurement, whether or not the device is offline.
                            GFKAnalyticsManager.getInstance().sendStop();
                            setState(StreamingApplication.PlayerState.STOPPED);
                            if (analytics != null) {
                                analytics.sendAnalyticsStreamError(getString(R.string.network_error_message_text));
                            }
                            String metaDataError = getString(R.string.error_generic_stream_msg);
                            ExoPlaybackException playerError = null;
                            if (event.getSource() != null) {
                                playerError = ((StreamingServiceBinderExo) event.getSource()).getPlayerError();
                            }
                            if (playerError != null) {
                                metaDataError = ((StreamingServiceBinderExo) event.getSource()).getPlayerMessageError();
                                FirebaseCrashlytics.getInstance().recordException(playerError);
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(new Throwable(event.data != null ? event.data.toString() : getString(R.string.error_generic_stream_msg)));
                            }

                            // Same rule as the on-demand case: the generic stream message is
                            // replaced by the event data text when there is any.
                            metaDataError = metaDataError.equals(getString(R.string.error_generic_stream_msg)) && event.data != null ? event.data.toString() : metaDataError;

                            FirebaseAnalyticsManager.getInstance().sendAnalyticsStreamError(metaDataError, Log.getStackTraceString(playerError));
                        } catch (Exception e) {
                            Log.d("METRO_APPS", "audioEventReceived: network error");
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // The stream is rebuilt after every live error so that the next play uses
                        // fresh URLs, including a new ObleNo decoration.
                        try {
                            initStream();
                        } catch (Exception e) {
                            Log.d("METRO_APPS", "audioEventReceived: initStream error");
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        playDate = 0;
                        autoPlay = false;
                        break;
                    case PLAYING:
                        if (previousStreamingAction == null || !previousStreamingAction.equals("Play")) {
                            // oblenoUrl holds the decorated LQ URL from the last initStream, so
                            // the SDK is told about that URL even when HQ is playing.
                            if (oblenoUrl != null && obleNoEnabled) {
                                OblenoSDK.onPlay(oblenoUrl);
                            }

                            // Reads heroStation without a null check; initStream has set it before
                            // any live stream can play.
                            GFKAnalyticsManager.getInstance().sendPlay(heroStation.stationCode, heroStation.getCallSign(), null);
                            playDate = System.currentTimeMillis();
                            autoPlay = false;
                            previousCatchUpAction = null;
                            previousStreamingAction = "Play";

                            // Starting the threshold timer here, after the repeat check, means one
                            // start event per play.
                            checkAnalyticsStreamStart();

                        }
                        break;
                    case STOPPED:
                        if (previousStreamingAction == null || !previousStreamingAction.equals("Stop")) {
                            autoPlay = false;
                            playDate = 0;
                            if (obleNoEnabled) {
                                OblenoSDK.onStop();
                            }

                            GFKAnalyticsManager.getInstance().sendStop();
                            previousCatchUpAction = null;
                            previousStreamingAction = "Stop";

                            if (analyticsStreamStartSent) {
                                sendAnalyticsStreamStop();
                                sendFirebaseAnalyticsForStreamingStop();
                            }
                        }
                        break;
                    case PROGRESS:
                        if (playDate == 0) {
                            playDate = System.currentTimeMillis();
                        } else if (playDate > 0 && (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toMinutes(playDate)) >= 20) {
                            if (!isAppInForeground()) {
                                Bundle params = new Bundle();
                                // This case puts the key "extend_session" into the bundle, while
                                // the on-demand case uses EventName.EXTENDED_SESSION.toString().
                                params.putInt("extend_session", 1);
                                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.EXTENDED_SESSION, params, true);
                            }
                            playDate = 0;
                        }
                        break;
                    case METADATA:
                        // The base class handles the metadata first. After that, only the adwData
                        // part is passed to ObleNo.
                        MetroMainApplication.super.audioEventReceived(event);
                        try {
                            if (obleNoEnabled && event.data != null && event.data.containsKey("metadata")) {
                                OblenoSDK.onMetadata(parseOblenoMetaData(event.data.getString("metadata")));
                            }
                        } catch (Exception e) {
                            Log.e("METRO_APPS", "METADATA: " + e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        break;
                }
            }
            Log.d("METRO_APPS", "audioEventReceived: " + event.state);
            if (audioEventListener != null) {
                audioEventListener.audioEventReceived(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With a local_threshold_duration setting the start events wait that many seconds and are sent
     * only if the stream is still playing; 30 gives a delay of 30000 ms. Without the setting only
     * the Firebase start event is sent, at once. Either way the flag ends up true.
     */
    protected void checkAnalyticsStreamStart() {
        if (settings.contains("local_threshold_duration")) {
            analyticsStreamStartSent = false;
            long delay = settings.getLong("local_threshold_duration");
            delay = TimeUnit.SECONDS.toMillis(delay);
            analyticsStartStreamingRunnable = () -> {
                if (isPlaying()) {
                    sendAnalyticsStreamStart();
                    sendFirebaseAnalyticsForStreamingStart();
                }
                // The flag is set even when the stream has stopped by then, so a later stop event
                // still sends stop analytics.
                analyticsStreamStartSent = true;
                disableAnalyticsStreamStart();
            };
            analyticsStartStreamingHandler.postDelayed(analyticsStartStreamingRunnable, delay);
        } else {
            analyticsStreamStartSent = true;
            sendFirebaseAnalyticsForStreamingStart();
        }
    }

    private void sendFirebaseAnalyticsForStreamingStart() {
        Bundle bundle = new Bundle();
        bundle.putString("AutoStreamingFlag", "N");
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER, EventName.LIVE_PLAYER_STREAM_START, bundle);
    }

    private void sendFirebaseAnalyticsForStreamingStop() {
        Bundle bundle = new Bundle();
        bundle.putString("AutoStreamingFlag", "N");
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER, EventName.LIVE_PLAYER_TAP_PAUSE, bundle);
    }

    /**
     * Reports the show name, whether autoPlay started it and the playhead position, then tells
     * OmnyAnalyticsManager that the episode is playing.
     */
    private void sendAnalyticsForPodcastStart() {
        Bundle bundle = new Bundle();
        if (podcastItem != null && podcastItem.show != null) {
            bundle.putString("ShowName", podcastItem.show.name);
        }
        bundle.putString("AutoStreamingFlag", autoPlay ? "Y" : "N");
        if (podcastItem != null) {
            bundle.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(podcastItem));
        }
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER, EventName.CATCHUP_PLAYER_STREAM_START, bundle);
        OmnyAnalyticsManager.getInstance().play(podcastItem);
    }

    /**
     * Takes the episode as a parameter and reads its show without a null check on the item, so
     * callers pass the current podcastItem.
     */
    private void sendFirebaseAnalyticsForPodcastStop(PodcastItem podcastItem) {
        Bundle bundle = new Bundle();
        if (podcastItem.show != null) {
            bundle.putString("ShowName", podcastItem.show.name);
        }
        bundle.putString("AutoStreamingFlag", "N");
        bundle.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(podcastItem));
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER, EventName.CATCHUP_PLAYER_TAP_PAUSE, bundle);
    }


    /**
     * Same threshold rule as the stream version, with the delayed check using isOnDemandPlaying;
     * here both the immediate and the delayed path send the full podcast start.
     */
    protected void checkAnalyticsCatchUpStart() {
        if (settings.contains("local_threshold_duration")) {
            analyticsCatchStartSent = false;
            long delay = settings.getLong("local_threshold_duration");
            delay = TimeUnit.SECONDS.toMillis(delay);
            analyticsStartCatchRunnable = () -> {
                if (isOnDemandPlaying()) {
                    sendAnalyticsForPodcastStart();
                }
                analyticsCatchStartSent = true;
                disableAnalyticsCatchUpStart();
            };
            analyticsStartCatchUpHandler.postDelayed(analyticsStartCatchRunnable, delay);
        } else {
            analyticsCatchStartSent = true;
            sendAnalyticsForPodcastStart();
        }
    }

    private void disableAnalyticsStreamStart() {
        analyticsStartStreamingHandler.removeCallbacks(analyticsStartStreamingRunnable);
    }

    private void disableAnalyticsCatchUpStart() {
        analyticsStartCatchUpHandler.removeCallbacks(analyticsStartCatchRunnable);
    }

    public void setAudioEventListener(AudioEventListener audioEventListener) {
        this.audioEventListener = audioEventListener;
    }

    private AudioEventListener audioEventListener;

    /**
     * Runs only when auto-delete is on, the device is connected, the download manager exists and
     * downloads are stored. Episodes with no download status or a completed download are checked
     * for deletion.
     */
    public void checkAutoDeleteItems() {
        if (settings.getBoolean("downloadAutoDelete") && ConnectivityUtils.isConnected(getApplicationContext()) && metroFileDownloadManager != null && !DatabaseManager.getInstance(getApplicationContext()).getDownloadList().isEmpty()) {
            for (PodcastItem podcastItem : DatabaseManager.getInstance(getApplicationContext()).getDownloadList()) {
                if (metroFileDownloadManager.getStatus(podcastItem.getIdentifier()) == null || metroFileDownloadManager.getStatus(podcastItem.getIdentifier()).status.equals(MetroFileDownloadManager.DownloadStatus.StatusType.COMPLETE_SUCCESS))
                    checkAutoDeleteEpisode(podcastItem);
            }
        }
    }

    /**
     * Deletes a downloaded episode, both file and database entry, once a full day has passed since
     * its stored played time. For example 25 hours gives toDays = 1 and the episode is deleted,
     * while 23 hours gives 0 and it is kept. Episodes never played, with a time of 0, are kept.
     */
    public void checkAutoDeleteEpisode(PodcastItem podcastItem) {
        if (podcastItem != null && DatabaseManager.getInstance(getApplicationContext()).containsDownload(podcastItem.getIdentifier()) && DatabaseManager.getInstance(getApplicationContext()).getDownloadedPlayedTimeById(podcastItem.id) > 0) {
            long msSincePlayed = (System.currentTimeMillis() - DatabaseManager.getInstance(getApplicationContext()).getDownloadedPlayedTimeById(podcastItem.getIdentifier()));
            if (TimeUnit.MILLISECONDS.toDays(msSincePlayed) >= 1) {
                if (metroFileDownloadManager != null)
                    metroFileDownloadManager.deleteDownload(podcastItem.getAudioUrl(), podcastItem.getIdentifier());
                DatabaseManager.getInstance(getApplicationContext()).deleteDownload(podcastItem.getIdentifier());
            }
        }
    }

    /**
     * Moves a stored CurrentStationID to CurrentHeroStationCode when it matches a station whose
     * type is dab, then deletes the old key so this runs once. Non-dab matches are left for
     * checkPreferenceStationFromPreviousBuild.
     */
    public void checkHeroStationFromPreviousBuild() {
        if (stations == null || !settings.contains("CurrentStationID"))
            return;

        String oldStationId = settings.getString("CurrentStationID");
        for (Station station : stations.getStations()) {
            if (station.getValue("id").equals(oldStationId)) {
                if (station.hasValue("type") && station.getValue("type").equalsIgnoreCase("dab")) {
                    settings.set("CurrentHeroStationCode", station.getValue("stationcode"));
                    settings.delete("CurrentStationID");
                    settings.save();
                    return;
                }
            }
        }
    }

    /**
     * Same migration for stations without a type, which are written as the preference station
     * code.
     */
    public void checkPreferenceStationFromPreviousBuild() {
        if (stations == null || !settings.contains("CurrentStationID"))
            return;
        String oldStationId = settings.getString("CurrentStationID");
        for (Station station : stations.getStations()) {
            if (station.getValue("id").equals(oldStationId) && !station.hasValue("type")) {
                settings.set("CurrentPreferenceStationCode", station.getValue("stationcode"));
                settings.delete("CurrentStationID");
                settings.save();
                return;
            }
        }
    }

    /**
     * Returns false once the advert feed has been started and the observer added, and true when no
     * feed was started: no URL, no #AD_UNIT_IDS# placeholder, no ad unit id, or an exception. The
     * URL is set on the AimAdvertManager singleton, while the observer and start go to the
     * inherited aimAdverts field.
     */
    public boolean initAdvertFeed(Observer observer) {
        try {
            if (config != null && config.hasValue("ads", "aimAdvertsUrl")) {
                AimAdvertManager aimAdverts = AimAdvertManager.getInstance();
                String feedUrl = config.getValue("ads", "aimAdvertsUrl");

                if (feedUrl.contains("#AD_UNIT_IDS#") && getAdUnitId(true) != null) {
                    aimAdverts.setAdvertFeedUrl(feedUrl, getAdUnitId(true));
                    this.aimAdverts.addObserver(observer);
                    this.aimAdverts.startFeed();

                    return false;
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "initAdvertFeed: " + e.getMessage());
        }

        return true;
    }


    /**
     * A non-empty ads/aimAdvertsTestId wins. Otherwise the id is built from the station matching
     * the preference station's call sign: station id 42 gives "sca_42_splash" for splash and
     * "sca_42_preroll" otherwise. It returns null when nothing matches or an exception is logged.
     */
    public String getAdUnitId(boolean splash) {
        String adUnitId = null;
        try {
            if (config != null && config.hasValue("ads", "aimAdvertsTestId") && !config.getValue("ads", "aimAdvertsTestId").isEmpty()) {
                adUnitId = config.getValue("ads", "aimAdvertsTestId");
            } else {
                if (preferenceStation != null) {
                    String stationId = null;
                    if (stations != null) {
                        StringBuilder stringBuilder;
                        for (Station station : stations.getStations()) {
                            if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                                stationId = station.getValue("id");
                                break;
                            }
                        }
                        if (stationId != null) {
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("sca_");
                            stringBuilder.append(stationId);
                            if (splash) {
                                stringBuilder.append("_splash");
                            } else {
                                stringBuilder.append("_preroll");
                            }
                            adUnitId = stringBuilder.toString();

                            Log.d("METRO_APPS", "AdUnitId: " + adUnitId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "getAdUnitId: " + e.getMessage());
        }
        return adUnitId;
    }

    /**
     * Unlike subscribeToLocalNews, this runs without checking the settingsLocalNews setting.
     */
    public void updateSubscriptionForLocalNews() {
        try {
            if (preferenceStation != null && stations != null) {
                for (Station station : stations.getStations()) {
                    if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                        FirebaseDatabaseManager.getInstance().updateLocalNewsSubscription(station.getValue("stationcode"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "updateSubscriptionForLocalNews: " + e.getMessage());
        }
    }

    /**
     * Subscribes only when the user has turned settingsLocalNews on, and uses the station code of
     * the first station whose call sign matches the preference station.
     */
    public void subscribeToLocalNews() {
        try {
            if (preferenceStation != null && stations != null && settings.contains("settingsLocalNews") && settings.getBoolean("settingsLocalNews")) {
                for (Station station : stations.getStations()) {
                    if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                        FirebaseDatabaseManager.getInstance().addLocalNewsSubscription(station.getValue("stationcode"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "subscribeToLocalNews: " + e.getMessage());
        }
    }

    /**
     * Has the same settingsLocalNews check as subscribing, so it does nothing while that setting
     * is off.
     */
    public void unSubscribeToLocalNews() {

        try {
            if (preferenceStation != null && stations != null && settings.contains("settingsLocalNews") && settings.getBoolean("settingsLocalNews")) {
                for (Station station : stations.getStations()) {
                    if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                        FirebaseDatabaseManager.getInstance().removeLocalNewsSubscription(station.getValue("stationcode"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "unSubscribeToLocalNews: " + e.getMessage());
        }
    }

    /**
     * Passes false as the second argument to unsubscribeToStation for the matching station's code.
     */
    public void unSubscribeToPreferenceStation() {
        try {
            if (preferenceStation != null && stations != null) {
                for (Station station : stations.getStations()) {
                    if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                        FirebaseDatabaseManager.getInstance().unsubscribeToStation(station.getValue("stationcode"), false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "unSubscribeToPreferenceStation: " + e.getMessage());
        }
    }

    public void subscribeToPreferenceStation() {
        try {
            if (preferenceStation != null && stations != null) {
                for (Station station : stations.getStations()) {
                    if (station.getValue("scaCallsign").equalsIgnoreCase(preferenceStation.getCallSign())) {
                        FirebaseDatabaseManager.getInstance().subscribeToStation(station.getValue("stationcode"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "subscribeToPreferenceStation: " + e.getMessage());
        }
    }

    /**
     * Reads the obleno config section. The SDK is set up only when it is enabled and both
     * installationId and playerId are present; adServer stays null when not configured. A missing
     * "enabled" key keeps obleNoEnabled at its default of true.
     */
    private void initObleno() {
        if (config != null) {
            String installationId = null;
            if (config.hasValue("obleno", "installationId")) {
                installationId = config.getValue("obleno", "installationId");
            }
            String playerId = null;
            if (config.hasValue("obleno", "playerId")) {
                playerId = config.getValue("obleno", "playerId");
            }
            if (config.hasValue("obleno", "enabled")) {
                obleNoEnabled = Boolean.parseBoolean(config.getValue("obleno", "enabled"));
            }
            OblenoSDKServer adServer = null;
            if (config.hasValue("obleno", "adServer")) {
                adServer = OblenoSDKServer.createOblenoServer(OblenoSDKServer.ServerProtocol.HTTP, config.getValue("obleno", "adServer"));
            }
            if (obleNoEnabled && installationId != null && playerId != null) {
                OblenoSDK.addLoggingBehavior(LoggingBehavior.INFORMATIONAL);
                OblenoSDK.addLoggingBehavior(LoggingBehavior.ERRORS);

                OblenoSDKConfig sdkConfig = new OblenoSDKConfig();
                // The consent value is set to GRANTED on every init.
                sdkConfig.gdprConsentValue = OblenoSDKConfig.GDPRConsent.GRANTED;

                OblenoSDK.init(this, installationId, playerId, adServer, sdkConfig);

                CompanionViewRequestParameters companionViewRequestParameters = new CompanionViewRequestParameters();
                if (config.hasValue("obleno", "companionZoneId")) {
                    oblenoZoneId = config.getValue("obleno", "companionZoneId");
                }
                // The companion zone id from the config replaces the field's default only when
                // present.
                companionViewRequestParameters.zoneId = oblenoZoneId;
                companionViewRequestParameters.alwaysDisplayAds = true;
                OblenoSDK.setCompanionViewRequestParameters(companionViewRequestParameters);
            }
        }
    }

    private String oblenoUrl = null;

    /**
     * Returns the decorated URL when the SDK gives one, otherwise the original URL.
     */
    private String getUrlDecorated(String urlOriginal) {
        String decoratedUrl = null;
        // Cleared first so that a failed decoration leaves oblenoUrl null rather than holding the
        // previous stream's URL. This method returns the original URL on failure.
        oblenoUrl = null;
        try {
            decoratedUrl = OblenoSDK.decorateURL(urlOriginal);
            oblenoUrl = decoratedUrl;
        } catch (Exception e) {
            Log.e("METRO_APPS", "getUrlDecorated: " + e.getMessage());
        }


        Log.d("MET", "decoratedUrl: " + decoratedUrl);
        return decoratedUrl != null ? decoratedUrl : urlOriginal;
    }

    /**
     * Builds the list passed to OblenoSDK.onMetadata. For "title=Song;adwData=abc" it returns one
     * COMM item whose value is "adwData=abc". Data that mentions adwData without "adwData=" gives
     * an empty list.
     */
    protected List<MetadataItem> parseOblenoMetaData(String data) {
        // collect the obleno part of the stream metadata, if present
        List<MetadataItem> items = new ArrayList<MetadataItem>();
        if (data != null && data.contains("adwData")) {
            Log.d("MET", "parseOblenoMetaData()");
            Log.d("MET", "metadata: " + data);
            int adwDataPos = data.indexOf("adwData=");
            if (adwDataPos >= 0) {
                String adwData = data.substring(adwDataPos);
                Log.d("MET", "adwData: " + adwData);
                MetadataItem metadataItem = new MetadataItem("COMM", adwData);
                items.add(metadataItem);
                Log.d("MET", "metadataItem: key: " + metadataItem.key + ", value: " + truncate(metadataItem.value, 64));
            }
        }

        return items;
    }

    /**
     * A 70-character string with a maximum of 64 becomes its first 64 characters plus "...";
     * strings of 64 or fewer come back unchanged.
     */
    public static String truncate(final String string, final int maxLength) {
        if (string.length() > maxLength) {
            return string.substring(0, maxLength) + "...";
        }
        return string;
    }

    /**
     * True when any process returned by getRunningAppProcesses has foreground importance; the
     * PROGRESS handlers use this to send the extended-session event only in the background.
     */
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();

            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Log.d("METRO_APPS", "Foreground App  " + info.processName);
                return true;
            }
        }
        return false;
    }

    /**
     * These counters only grow, so visibility is judged by comparing totals; three resumes against
     * two pauses means an activity is visible.
     */
    public static int activityResumed = 0;
    public static  int activityPaused = 0;
    public static boolean isActivityVisible() {
        return activityResumed > activityPaused;
    }

    public static void activityResumed() {
        activityResumed++;
    }

    public static void activityPaused() {
        activityPaused++;
    }
}
