package com.renvolia.framework.controller;

import android.location.Location;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvolia.framework.R;
import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.Station;
import com.renvolia.framework.model.Stations;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.PlayoutFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The framework's application: loads the config and stations files at start-up and holds them,
 * with the settings, feeds and start-up values the app's screens share.
 */
public abstract class MainApplication extends StreamingApplication {

    public enum InitStatus {
        STATUS_INITIALISED, STATUS_NO_NETWORK, STATUS_NO_CONFIG, STATUS_NO_STATIONS, STATUS_FORCE_UPDATE,
        STATUS_DISABLED, STATUS_OTA_UPDATE_AVAILABLE, STATUS_TIMEOUT, STATUS_UNEXPECTED_ERROR
    }

    public interface FrameworkInitialisedListener {
        /**
         * @param obj for STATUS_OTA_UPDATE_AVAILABLE the update's {"versionCode", "url"}, else null
         */
        void onFrameworkInitialised(InitStatus status, Object obj);
    }

    /**
     * Stream analytics an app may plug in; every use checks it for null.
     */
    public interface Analytics {
        AudioEvent.AudioType getCurrentAudioMode();

        void sendAnalyticsStreamStart();

        void sendAnalyticsStreamStop();

        void sendAnalyticsStreamError(String error);
    }

    private static final long INIT_TIMEOUT_MS = 60000;

    protected static MainApplication app;
    public Config config;
    public Stations stations;
    public Settings settings;
    public PlayoutFeed playoutFeed;
    public Feed epgFeed;
    public AimAdvertFeed aimAdverts;
    public Analytics analytics;
    public Station currentStation;
    public Location currentLocation;
    public String appId, appName;
    public String httpBasicAuthUsername, httpBasicAuthPassword;
    public Class introActivityClass;
    public boolean frameworkInitialised;
    private String configUrl, stationsUrl;
    private int configResId, stationsResId;
    private boolean networkRequired = true;
    private boolean offlineMode;
    private AdvertisingIdClient.Info advertisingIdInfo;

    public static MainApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        settings = new Settings();
        settings.load(this, getString(R.string.app_name));
        playoutFeed = new PlayoutFeed(handler, 0);
        aimAdverts = new AimAdvertFeed();
        new Thread(() -> {
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
            } catch (Exception e) {
                Log.w("No advertising id", e);
            }
        }).start();
    }

    public AdvertisingIdClient.Info getAndroidAdvertisingId() {
        return advertisingIdInfo;
    }

    public void setConfigLocation(String url, int rawResId) {
        configUrl = url;
        configResId = rawResId;
    }

    public void setStationsLocation(String url, int rawResId) {
        stationsUrl = url;
        stationsResId = rawResId;
    }

    public void setNetworkRequired(boolean networkRequired) {
        this.networkRequired = networkRequired;
    }

    public void setIntroActivityClass(Class introActivityClass) {
        this.introActivityClass = introActivityClass;
    }

    /**
     * True when the framework was started without a network, from the raw files.
     */
    public boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Loads the config, then the stations, off the main thread, and reports the outcome to the
     * listener on the main thread; STATUS_TIMEOUT when that takes longer than a minute.
     */
    public void initFramework(final FrameworkInitialisedListener listener) {
        final AtomicBoolean reported = new AtomicBoolean();
        final Runnable timeout = () -> {
            if (reported.compareAndSet(false, true)) {
                listener.onFrameworkInitialised(InitStatus.STATUS_TIMEOUT, null);
            }
        };
        handler.postDelayed(timeout, INIT_TIMEOUT_MS);
        final Thread loader = new Thread(() -> {
            InitStatus status;
            JSONObject update = null;
            try {
                status = loadFramework();
                if (status == InitStatus.STATUS_OTA_UPDATE_AVAILABLE) {
                    update = new JSONObject().put("versionCode", appVersionCode("otaVersionCode")).put("url", config.getValue("app", "otaApkUrl"));
                }
            } catch (Exception e) {
                Log.w("initFramework", e);
                status = InitStatus.STATUS_UNEXPECTED_ERROR;
            }
            final InitStatus result = status;
            final JSONObject data = update;
            handler.post(() -> {
                handler.removeCallbacks(timeout);
                if (reported.compareAndSet(false, true)) {
                    frameworkInitialised = result == InitStatus.STATUS_INITIALISED;
                    listener.onFrameworkInitialised(result, data);
                }
            });
        });
        // Started from the main looper, so that a location the caller sets right after this call
        // (the Android Auto service does) is the one loaded.
        handler.post(loader::start);
    }

    /**
     * Without a network only the raw files are read. The config's section "app" may disable the
     * app ("disabled"), force an update ("forceUpdateVersionCode" above this build's version code)
     * or offer one ("otaVersionCode" above it, with "otaApkUrl").
     */
    private InitStatus loadFramework() throws Exception {
        boolean connected = Utils.isNetworkConnected(this);
        if (!connected && networkRequired) {
            return InitStatus.STATUS_NO_NETWORK;
        }
        offlineMode = !connected;
        config = Config.load(this, connected ? configUrl : null, configResId);
        if (config == null) {
            return InitStatus.STATUS_NO_CONFIG;
        }
        stations = Stations.load(this, connected ? stationsUrl : null, stationsResId);
        if (stations == null) {
            return InitStatus.STATUS_NO_STATIONS;
        }
        int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        if (Boolean.parseBoolean(config.getValue("app", "disabled"))) {
            return InitStatus.STATUS_DISABLED;
        }
        if (versionCode < appVersionCode("forceUpdateVersionCode")) {
            return InitStatus.STATUS_FORCE_UPDATE;
        }
        if (config.hasValue("app", "otaApkUrl") && versionCode < appVersionCode("otaVersionCode")) {
            return InitStatus.STATUS_OTA_UPDATE_AVAILABLE;
        }
        return InitStatus.STATUS_INITIALISED;
    }

    private int appVersionCode(String key) {
        return config.hasValue("app", key) ? Integer.parseInt(config.getValue("app", key)) : 0;
    }

    // ----------------------------------
    // Analytics
    // ----------------------------------

    public void sendAnalyticsStreamStart() {
        if (analytics != null) {
            analytics.sendAnalyticsStreamStart();
        }
    }

    public void sendAnalyticsStreamStop() {
        if (analytics != null) {
            analytics.sendAnalyticsStreamStop();
        }
    }
}
