/*
 * Configures the Android Auto service. It fills the same MetroStartupInfo settings used by the
 * intro screen, then copies the app name, id, stations location and config source into the
 * application and into the inherited configUrl and configResId fields. After that it hands off to
 * the base initialiseFramework. onCreate stores the application singleton before any base startup
 * code runs.
 */
package com.torberex.triplem.services;

import com.torberex.triplem.R;
import com.torberex.triplem.activities.TripleMIntroActivity;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.services.MetroAndroidAutoService;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;

public class TripleMAndroidAutoService extends MetroAndroidAutoService {
    //region Private Fields
    private MetroMainApplication metroApp;
    //endregion

    //region Overrides
    @Override
    public void onCreate() {
        // Fetched before super.onCreate(), so metroApp is already set if the base startup calls
        // initialiseFramework.
        metroApp = MetroMainApplication.getInstance();
        super.onCreate();
    }

    @Override
    protected void initialiseFramework() {
        // With no application instance, the base initialiseFramework is skipped as well.
        if(metroApp == null) {
            return;
        }

        MetroStartupInfo.setAppId("triplem");
        MetroStartupInfo.setAppName("Triple M");
        MetroStartupInfo.setAppNameBeta("Triple M Beta");
        MetroStartupInfo.setConfigResourceId(R.raw.triplem_android_config_4_4);
        MetroStartupInfo.setConfigUrl("https://apps1.config.example/startup/sca/metro_4/triplem_android_config_4_4.xml");
        MetroStartupInfo.setStationsFileUrl("https://apps1.config.example/startup/torberex/triplem_stations_4_0.xml");
        MetroStartupInfo.setStationsResourceId(R.raw.triplem_metro_stations_4);
        MetroStartupInfo.setIntroActivityClass(TripleMIntroActivity.class);
        MetroStartupInfo.setNetwork("mmm");
        MetroStartupInfo.setNetworkName("Triple M");
        MetroStartupInfo.setNetworkQuery(MetroQueryUtils.getNetworkSettingQuery());
        MetroStartupInfo.setDynamicLinkDefaultUrl("station.example");
        MetroStartupInfo.setDynamicLinkTestUrl("stationbeta.page.link");

        // These are read back right after being set, so the application's fields match the startup
        // settings.
        metroApp.appName = MetroStartupInfo.getAppName();
        metroApp.appId = MetroStartupInfo.getAppId();
        metroApp.setStationsLocation(MetroStartupInfo.getStationsFileUrl(), MetroStartupInfo.getStationsResourceId());
        // Inherited fields, which are set before super.initialiseFramework() runs.
        configUrl = MetroStartupInfo.getConfigUrl();
        configResId = MetroStartupInfo.getConfigResourceId();

        metroApp.setIntroActivityClass(TripleMIntroActivity.class);
        super.initialiseFramework();
    }
    //endregion

}
