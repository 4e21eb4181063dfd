/*
 * Holds app-wide startup settings in static fields: bundled raw resource ids for config and
 * stations data, remote urls, network identifiers, app id and name, and the component classes for
 * streaming, on-demand intents, the Chromecast service and the intro screen. Every value is shared
 * by the whole process. Setters overwrite a value and getters return whatever was last set, so the
 * settings have to be set at startup before other code reads them. Values with no default read as
 * null until their setter runs.
 */
package com.lantevo.base.utils;

import com.lantevo.base.R;
import com.lantevo.base.activities.IntroActivity;
import com.lantevo.base.receivers.MetroOnDemandIntentReceiver;
import com.lantevo.base.receivers.MetroStreamingIntentReceiver;
import com.lantevo.base.services.MetroChromecastStreamingService;

/**
 * Holds the startup settings of the app: config and stations locations, urls, network details
 * and the component classes to use.
 */
public class MetroStartupInfo {

    /**
     * The three component classes are final with no setters, so their getters return these classes
     * for the life of the process.
     */
    private static final Class streamingIntentReceiverClass = MetroStreamingIntentReceiver.class;
    private static final Class onDemandIntentReceiverClass = MetroOnDemandIntentReceiver.class;
    private static final Class chromecastServiceClass = MetroChromecastStreamingService.class;
    /**
     * Default bundled config resource, used until setConfigResourceId replaces it; the int is
     * stored as given with no check that the resource exists.
     */
    private static int configResourceId = R.raw.android_config;
    /**
     * Default intro screen class, which setIntroActivityClass can replace with any Class,
     * including null.
     */
    private static Class introActivityClass = IntroActivity.class;
    /**
     * This and the following String fields have no initializer and stay null until their setter is
     * called, so any caller of the matching getter must handle null.
     */
    private static String network;
    private static String networkName;
    private static String networkQuery;
    private static String appId;
    private static String appName;
    private static String appNameBeta;
    private static String configUrl;
    private static String stationsFileUrl;
    /**
     * Default bundled stations resource, kept separately from stationsFileUrl; the two are set and
     * read independently here.
     */
    private static int stationsResourceId = R.raw.android_stations;
    private static String dynamicLinkDefaultUrl;
    private static String dynamicLinkTestUrl;
    /**
     * Starts as "apiUrl" rather than null, so getTagAPI returns a value even if setTagAPI is never
     * called; passing null to the setter replaces it with null.
     */
    private static String tagAPI = "apiUrl";

    public static String getConfigUrl() {
        return configUrl;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppId() {
        return appId;
    }

    public static int getConfigResourceId() {
        return configResourceId;
    }

    public static Class getIntroActivityClass() {
        return introActivityClass;
    }

    public static Class getChromecastServiceClass() {
        return chromecastServiceClass;
    }

    public static Class getOnDemandIntentReceiverClass() {
        return onDemandIntentReceiverClass;
    }

    public static Class getStreamingIntentReceiverClass() {
        return streamingIntentReceiverClass;
    }

    /**
     * Like every setter here, this assigns straight into the shared static field with no
     * validation: null and empty strings are stored as given, and a later call replaces an earlier
     * one.
     */
    public static void setConfigUrl(String configUrl) {
        MetroStartupInfo.configUrl = configUrl;
    }

    public static void setAppName(String appName) {
        MetroStartupInfo.appName = appName;
    }

    public static void setAppNameBeta(String appNameBeta) {
        MetroStartupInfo.appNameBeta = appNameBeta;
    }

    public static void setAppId(String appId) {
        MetroStartupInfo.appId = appId;
    }

    public static void setConfigResourceId(int configResourceId) {
        MetroStartupInfo.configResourceId = configResourceId;
    }

    public static void setIntroActivityClass(Class introActivityClass) {
        MetroStartupInfo.introActivityClass = introActivityClass;
    }

    public static void setNetwork(String network) {
        MetroStartupInfo.network = network;
    }

    public static String getNetwork() {
        return network;
    }

    public static String getStationsFileUrl() {
        return stationsFileUrl;
    }

    public static void setStationsFileUrl(String stationsFileUrl) {
        MetroStartupInfo.stationsFileUrl = stationsFileUrl;
    }

    public static int getStationsResourceId() {
        return stationsResourceId;
    }

    public static void setStationsResourceId(int stationsResourceId) {
        MetroStartupInfo.stationsResourceId = stationsResourceId;
    }

    public static String getNetworkName() {
        return MetroStartupInfo.networkName;
    }

    public static void setNetworkName(String networkName) {
        MetroStartupInfo.networkName = networkName;
    }

    public static String getNetworkQuery() {
        return MetroStartupInfo.networkQuery;
    }

    public static void setNetworkQuery(String networkQuery) {
        MetroStartupInfo.networkQuery = networkQuery;
    }

    public static String getDynamicLinkDefaultUrl() {
        return dynamicLinkDefaultUrl;
    }

    public static void setDynamicLinkDefaultUrl(String dynamicLinkDefaultUrl) {
        MetroStartupInfo.dynamicLinkDefaultUrl = dynamicLinkDefaultUrl;
    }

    public static String getDynamicLinkTestUrl() {
        return dynamicLinkTestUrl;
    }

    public static void setDynamicLinkTestUrl(String dynamicLinkTestUrl) {
        MetroStartupInfo.dynamicLinkTestUrl = dynamicLinkTestUrl;
    }

    public static String getTagAPI() {
        return tagAPI;
    }

    public static void setTagAPI(String tagAPI) {
        MetroStartupInfo.tagAPI = tagAPI;
    }
}
