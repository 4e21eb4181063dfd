/*
 * Serves the car media browser for the radio app: it builds a browse tree of live stations, a
 * station's shows and their episodes, and downloaded episodes, and it turns play requests into
 * live or on-demand playback. Before browsing works, a chain of feed callbacks runs. initialiseApp
 * starts the stations feed. update() then reacts to each feed in turn: the station list picks a
 * preference station, that station's feed picks a hero station, and the hero station starts the
 * now-live, schedule and playout feeds. Three load flags gate checkIfFullyInitialised, which marks
 * the application initialised and hands control to the base class. Most state is shared through
 * the MetroMainApplication singleton. Items are keyed "<identifier>|<type>" in ordered maps that
 * become playback queues, and onUnbind detaches every observer and resets the flags.
 */
package com.lantevo.base.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.ArraySet;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.ListenerRegistration;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.feeds.ShowFeed;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.receivers.MetroOnDemandIntentReceiver;
import com.lantevo.base.receivers.MetroStreamingIntentReceiver;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.androidauto.AimAndroidAutoService;
import com.renvolia.framework.androidauto.MediaIDHelper;
import com.renvolia.framework.androidauto.MetaDataHelper;
import com.renvolia.framework.androidauto.QueueHelper;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.model.okhttp3.PlayoutFeed;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.MediaSessionHandler;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

/**
 * Registered as observer of several feeds through update(), and as listener for both application
 * and framework initialisation callbacks, all of which funnel into appInitialised().
 */
public class MetroAndroidAutoService extends AimAndroidAutoService implements MetroMainApplication.AppInitialisedListener, MainApplication.FrameworkInitialisedListener {
    /**
     * Application singleton captured in onCreate; most methods return early when it is null, and
     * getContext hands it out in place of the service.
     */
    private MetroMainApplication metroApp;
    /**
     * Created on the first startPlayoutFeed call and reused afterwards, being stopped and cleaned
     * on each later call; each notification from it refreshes the now-playing metadata.
     */
    private PlayoutFeed playoutFeed;
    /**
     * Episode metadata keyed "<identifier>|MUSIC_TYPE_OD" in episode order; null until a show feed
     * delivers, and reset whenever the shows list is browsed so the next show opened is reloaded.
     */
    private LinkedHashMap<String, MediaMetadataCompat> programPodcastsById;
    /**
     * Episodes of the last loaded show; together with programPodcastsById being non-null it tells
     * getChildren the show's items are ready.
     */
    private ArrayList<PodcastItem> showPodcasts;
    /**
     * Replaced on every getProgramItems call; it detaches itself as observer after its first
     * notification, so each instance is used once.
     */
    private ShowFeed showFeed;
    /**
     * Preference station followed by its digital stations, rebuilt when the stations node is
     * browsed; playFromMediaId turns its values into the live queue.
     */
    private HashMap<String, MediaMetadataCompat> currentStationMediaItem;
    /**
     * Handle for the one-shot Firestore user read; removed after the first callback or in
     * onUnbind.
     */
    private ListenerRegistration registration = null;

    /**
     * All three must be true before checkIfFullyInitialised completes; they are reset at the start
     * of initialiseApp and in onUnbind, and scheduleLoaded is cleared again when a postcode lookup
     * picks a new preference station.
     */
    private boolean scheduleLoaded = false, stationsLoaded = false, preferenceStationLoaded = false;
    /**
     * Reloaded from the local database each time the downloads node is browsed;
     * getDownloadPodcastItem searches it by identifier.
     */
    private ArrayList<PodcastItem> downloads;
    /**
     * Rebuilt by getDownloads and used as mCurrentList when a "__DOWNLOAD__" item is played.
     */
    private LinkedHashMap<String, MediaMetadataCompat> programDownloadedById;

    @Override
    public void onCreate() {
        // Set before super.onCreate, so any overridden method the base class calls during its own
        // creation already sees a non-null metroApp.
        metroApp = MetroMainApplication.getInstance();
        super.onCreate();
    }

    @Override
    protected void initialiseFramework() {
        Log.d("METRO_APPS", "AA initialiseFramework");
        if(metroApp == null) return;
        // The service and receiver classes are registered before initApp runs, so the application
        // holds them when it initialises.
        metroApp.setStreamingService(MetroStreamingService.class);
        metroApp.setOnDemandService(MetroOnDemandService.class);
        metroApp.setStreamingIntentReceiver(MetroStreamingIntentReceiver.class);
        metroApp.setOnDemandIntentReceiver(MetroOnDemandIntentReceiver.class);

        metroApp.setNetworkRequired(false);
        metroApp.initApp(this);
        super.initialiseFramework();
    }

    @Override
    protected void preLoadQueue(ArrayList media, String mediaId) {
        Log.d("METRO_APPS", "AA Android Auto : RestoreLastPlayed");
        if(metroApp == null) return;
        Log.d("METRO_APPS", "AA Android Auto : RestoreLastPlayed");
        StationItem station = metroApp.heroStation;
        PodcastItem p = metroApp.podcastItem;
        if(p != null){

            // The key built here matches the key put into currentMediaItem below. For example,
            // identifier "abc" gives "abc|" + MUSIC_TYPE_OD in both places, so the queue item and
            // mCurrentList resolve to the same metadata.
            MediaMetadataCompat m = MetaDataHelper.createMediaMetaData(
                    p.getIdentifier() + '|' + MetaDataHelper.MUSIC_TYPE_OD,
                    0L,
                    null,
                    p.thumbnailImageUrl,
                    p.title
            );

            HashMap<String, MediaMetadataCompat> currentMediaItem = new HashMap<>();
            currentMediaItem.put(p.getIdentifier() + '|' + MetaDataHelper.MUSIC_TYPE_OD, m);

            ArrayList<MediaMetadataCompat> mediaMetadata = new ArrayList<>();
            mediaMetadata.add(m);
            ArrayList<MediaSessionCompat.QueueItem> currentQueue = new ArrayList<>(QueueHelper.convertToQueue(mediaMetadata));

            // Pushes whatever queue nowPlayingQueue holds at this point to the session; the
            // freshly built currentQueue reaches the base class through super.preLoadQueue below.
            MediaSessionHandler.getInstance(metroApp).setQueue(nowPlayingQueue.getPlayingQueue());

            mCurrentList = currentMediaItem;
            // On-demand mode is initialised before the base class receives the queue.
            metroApp.initOnDemand();
            super.preLoadQueue(currentQueue, "__SHOW__");
        }else if(station != null){
            MediaMetadataCompat m = MetaDataHelper.createMediaMetaData(
                    station.stationCode + '|' + MetaDataHelper.MUSIC_TYPE_LIVE,
                    0L,
                    null,
                    station.getAppLogoUrl(),
                    station.name
            );
            HashMap<String, MediaMetadataCompat> currentMediaItem = new HashMap<>();
            currentMediaItem.put(station.stationCode + '|' + MetaDataHelper.MUSIC_TYPE_LIVE, m);

            ArrayList<MediaMetadataCompat> mediaMetadata = new ArrayList<>();
            mediaMetadata.add(m);
            ArrayList<MediaSessionCompat.QueueItem> currentQueue = new ArrayList<>(QueueHelper.convertToQueue(mediaMetadata));

            MediaSessionHandler.getInstance(metroApp).setQueue(nowPlayingQueue.getPlayingQueue());

            mCurrentList = currentMediaItem;
            // Live streaming is initialised before the base class receives the station queue.
            metroApp.initStream();
            super.preLoadQueue(currentQueue, "__STATIONS__");
        }else {
            // With neither a stored podcast nor a hero station, the base behaviour runs with the
            // arguments unchanged.
            super.preLoadQueue(media, mediaId);
        }
    }

    @Override
    public boolean isAppInitialised() {
        // appInitialised uses this to decide whether to finish start-up in the base class or to
        // run the feed chain again.
        return metroApp != null && metroApp.androidAutoInitialised;
    }

    /**
     * First link of the initialisation chain. With config present, it starts the stations feed
     * with this service as observer, and update() takes over when it reports. Without config, it
     * asks for framework initialisation with this service as listener. onFrameworkInitialised then
     * calls appInitialised, which re-enters here while the app is not yet initialised.
     */
    @Override
    protected void initialiseApp() {
        // start loading feeds
        Log.d("METRO_APPS", "AA initialiseApp()");
        preferenceStationLoaded = false;
        scheduleLoaded = false;
        stationsLoaded = false;

        if(metroApp.config != null) {
            Log.d("METRO_APPS", "AA initialiseApp() starts feeds");
            // start station feed
            metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), true);
        }else{
            metroApp.initFramework(this);
            Log.d("METRO_APPS", "AA initialiseApp() config null");
        }
    }

    /**
     * Runs once the station list has loaded. A cached preference station code is tried first. A
     * logged-in user is then resolved by postcode feed or by a Firestore user read, and everyone
     * else gets the first listed station. Each path either calls startFeedsWithPreferenceStation
     * or starts a feed whose result update() handles.
     */
    private void pickCurrentPreferenceStation(){
        metroApp.checkPreferenceStationFromPreviousBuild();

        // look up the cached preference station code in stationFeed
        if(!metroApp.settings.contains("CurrentStationID") && metroApp.stationFeed != null && metroApp.stationFeed.items != null) {
            if(!metroApp.stationFeed.items.isEmpty() && metroApp.settings.contains("CurrentPreferenceStationCode")){
                for (StationItem preferenceStation : metroApp.stationFeed.items) {
                    // The first station whose code equals the cached code wins; with no match,
                    // preferenceStation keeps its previous value and the fallbacks below decide.
                    if(preferenceStation.stationCode.equals(metroApp.settings.getString("CurrentPreferenceStationCode"))) {
                        metroApp.preferenceStation = preferenceStation;
                        break;
                    }
                }
            }
        }

        // pick a new preference station unless found in cache
        if(metroApp.preferenceStation == null){
            if(metroApp.isLoggedIn()) {
                if(metroApp.getUserItem() != null && metroApp.getUserItem().getPostcode() != null){
                    // The postcode feed resolves a nearest station; update()'s userPostcodeFeed
                    // branch continues the chain from there.
                    metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(metroApp.getUserItem().getPostcode()), true);
                }else if(metroApp.mAuth != null && metroApp.mAuth.getUid() != null){
                    // The callback may arrive after this method returns; it either starts the
                    // postcode feed or falls back to the first listed station.
                    registration =  FirebaseDatabaseManager.getInstance().readUser(metroApp.mAuth.getUid(), (documentSnapshot, firebaseFirestoreException) -> {
                        Log.d("METRO_APPS", "checkNextScreen MetroAndroidAutoService");

                        UserItem user = (documentSnapshot != null) ? documentSnapshot.toObject(UserItem.class) : null;
                        if (user != null) {
                            metroApp.setUser(user);
                            // In offline mode the user is stored but no station is picked, so
                            // nothing further is started from this callback.
                            if (!metroApp.isOfflineMode()) {
                                if (user.postcode != null) {
                                    metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(user.postcode), true);
                                }else if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
                                    // A user without a postcode gets the same first-station
                                    // default as a logged-out user.
                                    metroApp.preferenceStation =  metroApp.stationFeed.items.get(0);
                                    // pick schedule
                                    startFeedsWithPreferenceStation();
                                }
                            }
                        } else if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
                            metroApp.preferenceStation = metroApp.stationFeed.items.get(0);
                            // pick schedule
                            startFeedsWithPreferenceStation();
                        }
                        // The listener is removed after its first snapshot so the callback handles
                        // only one read.
                        if(registration != null){
                            registration.remove();
                            registration = null;
                        }
                    });
                }
            }else{
                // A logged-out user gets the first listed station; with an empty list nothing
                // further is started from here.
                if(metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
                    metroApp.preferenceStation = metroApp.stationFeed.items.get(0);
                    // pick schedule
                    startFeedsWithPreferenceStation();
                }
            }
        } else {
            // pick schedule
            startFeedsWithPreferenceStation();
        }
    }

    /**
     * Chooses the hero station, the one that actually plays. It is the digital station matching
     * the cached "CurrentHeroStationCode" among the preference station's digital stations, or
     * otherwise the preference station itself. The method then starts the hero station's feeds.
     */
    private void pickCurrentHeroStation(){
        metroApp.checkHeroStationFromPreviousBuild();

        boolean cacheHeroStationFound = false;
        // look up the cached hero station code among the preference station's digital stations
        if(metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null){
            if(!metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
                if(metroApp.settings.contains("CurrentHeroStationCode")) {

                    for (StationItem heroStation : metroApp.preferenceStationFeed.item.digitalStations) {
                        if (heroStation.stationCode.equals(metroApp.settings.getString("CurrentHeroStationCode"))) {
                            cacheHeroStationFound = true;
                            metroApp.heroStation = heroStation;
                            break;
                        }
                    }
                }else{
                    // With no cached hero code, the preference station's code is saved. For
                    // example, preference station "X" stores "X", and in this run the hero becomes
                    // "X" through the fallback below.
                    metroApp.settings.set("CurrentHeroStationCode", metroApp.preferenceStation.stationCode);
                    metroApp.settings.save();
                }
            }
        }


        // A hero station is only overwritten when no cached digital station matched.
        if(metroApp.preferenceStation != null && !cacheHeroStationFound) {
            metroApp.heroStation = metroApp.preferenceStation;
        }

        startFeedsWithHeroStation();
    }

    /**
     * Starts the now-live, schedule and playout feeds for the hero station; scheduleLoaded is set
     * later, when update() sees the schedule feed.
     */
    private void startFeedsWithHeroStation(){
        if(metroApp.heroStation != null) {
            // get now live feed for selected station
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), true);

            // get schedule for selected station
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), true);

            startPlayoutFeed();
        }else {
            // Without a hero station no schedule feed is started, so the flag is set here to keep
            // initialisation from waiting on it.
            scheduleLoaded = true;
        }
        checkIfFullyInitialised();
    }

    /**
     * Starts the preference station feed, whose first notification in update() calls
     * pickCurrentHeroStation.
     */
    private void startFeedsWithPreferenceStation(){
        if(metroApp.preferenceStation != null) {

            // get preference station feed for that station
             metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), true);
        }else {
            // Without a preference station, both flags are set directly and hero selection runs
            // immediately; it finds no station and leaves scheduleLoaded already true.
            preferenceStationLoaded = true;
            scheduleLoaded = true;
            pickCurrentHeroStation();
        }
        // Safe to call after every step; it only completes once all three flags are true.
        checkIfFullyInitialised();
    }

    @Override
    public void update(Observable observable, Object o) {
        super.update(observable, o);
        Log.d("METRO_APPS", "AA update");
        if(observable == metroApp.stationFeed && !stationsLoaded){
            stationsLoaded = true;
            // Detaching means later refreshes of the station list do not restart preference
            // selection.
            metroApp.stationFeed.deleteObserver(this);
            pickCurrentPreferenceStation();
            checkIfFullyInitialised();
        }else if(observable == metroApp.preferenceStationFeed && !preferenceStationLoaded){
            preferenceStationLoaded = true;
            if (metroApp.preferenceStationFeed != null)
                metroApp.preferenceStationFeed.deleteObserver(this);
            if(metroApp.preferenceStationFeed != null)
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            pickCurrentHeroStation();
            checkIfFullyInitialised();
        }else if(observable == playoutFeed){
            Log.d("METRO_APPS", "AA observable == NowPlayingFeed");
            // Playout updates arrive repeatedly while the feed runs and each one pushes the
            // current metadata.
            updateMetadata(getCurrentMetadata());
        }
        else if(observable == metroApp.stationScheduleFeed && !scheduleLoaded){
            scheduleLoaded = true;
            if (metroApp.preferenceStationFeed != null)
                metroApp.preferenceStationFeed.deleteObserver(this);
            checkIfFullyInitialised();
        }
        else if(observable == metroApp.userPostcodeFeed){
            if (metroApp.preferenceStationFeed != null)
                metroApp.preferenceStationFeed.deleteObserver(this);
            if(metroApp.userPostcodeFeed != null && metroApp.userPostcodeFeed.nearestStation != null){
                if(metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
                    metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
                    metroApp.preferenceStation = metroApp.userPostcodeFeed.nearestStation;
                    metroApp.settings.save();
                    scheduleLoaded = false;
                }

                // Runs whenever a nearest station was returned, using whichever preferenceStation
                // is set at this point.
                startFeedsWithPreferenceStation();
            }
            checkIfFullyInitialised();
        }else if(observable == showFeed){
            Log.d("METRO_APPS", "AA observable == showFeed");
            // Detaching first makes the show feed one-shot; updatePodcasts then builds the episode
            // map.
            showFeed.deleteObserver(this);
            updatePodcasts();
        }
    }

    /**
     * Linear search by identifier that returns the first match or null; downloads is filled by
     * initPodcast when the downloads node is browsed.
     */
    private PodcastItem getDownloadPodcastItem(String id){
        PodcastItem currentPodcastItem = null;
        for (PodcastItem podcastItem : downloads) {
            if(podcastItem.getIdentifier().equals(id)){
                currentPodcastItem = podcastItem;
                break;
            }
        }
        return currentPodcastItem;
    }

    /**
     * Builds the downloads map and returns its playable items under "__DOWNLOAD__". That parent
     * id, not the "__DOWNLOADS__" browse id, is the one playFromMediaId and playRequestFromQueue
     * match. An empty or null list returns no items and leaves the previous map untouched.
     */
    private List<MediaBrowserCompat.MediaItem> getDownloads(){
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        if(Utils.isEmpty(downloads)) return mediaItems;
        programDownloadedById = new LinkedHashMap<>();
        for (PodcastItem podcastItem : downloads) {
            // Null entries are skipped; a repeated identifier replaces the earlier metadata but
            // keeps its original position in the map.
            if(podcastItem != null) {
                String id = podcastItem.getIdentifier() + '|' + MetaDataHelper.MUSIC_TYPE_OD;
                MediaMetadataCompat m = createMediaMetaDataFromPodcast(podcastItem);
                programDownloadedById.put(id, m);
            }
        }
        return MetaDataHelper.createPlayableItemsList(programDownloadedById, "__DOWNLOAD__");
    }

    private void initPodcast(){
        // Re-read on every browse so newly downloaded episodes appear.
        downloads = DatabaseManager.getInstance(metroApp).getDownloadedList();
    }

    @Override
    protected Pair<Boolean, List<MediaBrowserCompat.MediaItem>> getChildren(String parentMediaId) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        if(metroApp == null){
            return new Pair(false, mediaItems);
        }
        Log.d("METRO_APPS", "AA getChildren parentMediaId " + parentMediaId);
        boolean loading = false;
        try {
            // The root offers three browsable nodes: stations, catch-up shows and downloads.
            if ("__ROOT__".equals(parentMediaId)) {

                mediaItems.add(generateBrowsableMediaItem(
                        "__STATIONS__",
                        getString(R.string.android_auto_list_stations))
                );
                mediaItems.add(generateBrowsableMediaItem(
                        "__SHOWS__",
                        getString(R.string.android_auto_list_catch_up))
                );
                mediaItems.add(generateBrowsableMediaItem(
                        "__DOWNLOADS__",
                        getString(R.string.android_auto_list_downloads))
                );
            } else if ("__STATIONS__".equals(parentMediaId)) {
                int numOfStations = getNumOfStations();
                Log.d("METRO_APPS", "AA Number of stations: " + numOfStations);

                // getNumOfStations is above zero whenever a preference station or digital stations
                // exist, and only then is the station list built.
                if (numOfStations > 0) {
                    List<MediaBrowserCompat.MediaItem> currentStation = getCurrentStationMediaItem();
                    if (currentStation != null) {
                        mediaItems.addAll(currentStation);
                    }
                }
            } else if (parentMediaId.contains("__SHOW__")) {
                // These are the episodes of the last loaded show, cleared whenever the shows list
                // is browsed, so opening a show from that list takes the loading path below.
                if (showPodcasts != null && programPodcastsById != null) {
                    mediaItems.addAll(MetaDataHelper.createPlayableItemsList(programPodcastsById, "__SHOW__"));
                } else {
                    loading = true;
                    // The show id is the text after the first '/' of the parent id;
                    // getProgramItems starts the feed and returns an empty list, so nothing is
                    // shown until the episodes arrive.
                    Collection<MediaBrowserCompat.MediaItem> items = getProgramItems(extractMusicIDFromMediaID(parentMediaId));
                    if (items == null) {
                        items = new ArraySet<>();
                    }
                    mediaItems.addAll(items);
                }
            } else if (parentMediaId.equals("__DOWNLOADS__")) {

                initPodcast();
                mediaItems.addAll(getDownloads());
            } else if (parentMediaId.contains("__SHOWS__")) {
                // reset list
                showPodcasts = null;
                programPodcastsById = null;
                // load list of shows from preference station
                mediaItems = getShows();
            }
        }catch (Exception e){
            Log.d("METRO_APPS", "getChildren() " + e.getMessage());
        }
        return new Pair(loading, mediaItems);
    }

    @Override
    public void setState(StreamingApplication.PlayerState state) {
        // Exceptions from the base state handling are logged and not propagated.
        try {
            super.setState(state);
        } catch (Exception e) {
            Log.d("METRO_APPS", "setState() " + e.getMessage());
        }
    }

    @Override
    protected void updatePlaybackState(String error) {
        // Exceptions from the base playback-state update are logged and not propagated.
        try {
            super.updatePlaybackState(error);
        }catch (Exception e){
            Log.d("METRO_APPS", "updatePlaybackState() " + e.getMessage());
        }
    }

    @Override
    public void addCustomActions(PlaybackStateCompat.Builder stateBuilder) {
        Log.d("METRO_APPS", "addCustomActions()");
        if(metroApp == null){
            return;
        }
        if(metroApp.podcastItem != null){
            stateBuilder.addCustomAction(".action.REWIND", "Rewind", R.drawable.ic_notification_rewind10_48dp);
            stateBuilder.addCustomAction(".action.FORWARD", "Forward", R.drawable.ic_notification_forward10_48dp);

        }
    }

    @Override
    protected void customAction(String action, Bundle extras) {
        // The base class sees every action first; the rewind and forward strings are then mapped
        // to the application's seek calls.
        super.customAction(action, extras);
        if(metroApp == null){
            return;
        }
        if(Utils.safeStringCompare(action, ".action.REWIND")){
            metroApp.rewind();
        }else if(Utils.safeStringCompare(action, ".action.FORWARD")){
            metroApp.forward();
        }
    }

    @Override
    protected String getODNowPlayingImage() {
        // No image is supplied for on-demand playback.
        return null;
    }

    @Override
    protected String getNowPlayingImage() {
        String imageUrl;
        if(metroApp == null || playoutFeed == null) return null;
        PlayoutItem song = MetroModelUtils.getCurrentSong(playoutFeed.getCurrentPlayoutItem());
        if(song != null){
            imageUrl = song.imageUrl;
        }else {
            return null;
        }
        return imageUrl;
    }

    @Override
    protected Pair<String, String> getNowPlayingText() {
        String nowPlayingTrack;
        String nowPlayingArtist;
        if(metroApp == null || playoutFeed == null) return null;
        PlayoutItem song = MetroModelUtils.getCurrentSong(playoutFeed.getCurrentPlayoutItem());
        if(song != null){
            nowPlayingTrack = song.name;
            nowPlayingArtist = song.artist;
        }else {
            return null;
        }

        return new Pair<>(nowPlayingTrack, nowPlayingArtist);
    }

    @Override
    protected Pair<String, String> getODNowPlaying() {
        if (metroApp == null) return null;

        String odNowPlayingTitle = "", odNowPlayingDescription = "";
        odNowPlayingTitle = metroApp.currentOnDemand != null ? metroApp.currentOnDemand.title : "";
        odNowPlayingDescription = metroApp.currentOnDemand != null ? metroApp.currentOnDemand.description : "";

        return new Pair<>(odNowPlayingTitle, odNowPlayingDescription);
    }

    @Override
    protected void playRequestFromQueue(String mediaId, QueueHelper.QueueWrapper currentQueue, String queueTitle) {
        if (mediaId == null || currentQueue == null) return;

        if ("__STATIONS__".equals(currentQueue.getMediaId())) {
            handlePlayLiveRequest(getStationFromCode(mediaId));
        } else if (currentQueue.getMediaId().contains("__SHOW__")) {
            PodcastItem podcast = getPodcastById(showFeed, mediaId);
            if (podcast == null && metroApp != null && metroApp.podcastItem != null && mediaId.equals(metroApp.podcastItem.getIdentifier())) {
                podcast = metroApp.podcastItem;
            }
            handlePlayODRequest(podcast);
        } else if (currentQueue.getMediaId().equals("__DOWNLOAD__")) {
            handlePlayODRequest(getDownloadPodcastItem(mediaId));
        }
    }

    @Override
    protected void playFromMediaId(String mediaId, Bundle extras) {
        String[] ids = MediaIDHelper.extractBrowseCategoryFromMediaID(mediaId);

        if (ids.length >= 2) {
            String categoryId = ids[0];

            if(categoryId != null) {
                // A category equal to the hero station's code is treated like the stations
                // category.
                if ("__STATIONS__".equals(categoryId) || isCurrentStation(categoryId)) {
                    mCurrentList = currentStationMediaItem;
                    if(mCurrentList != null) {
                        // The queue is only replaced when a station map exists, while the media id
                        // is set regardless.
                        setQueue(QueueHelper.convertToQueue(new ArrayList(currentStationMediaItem.values())), "__STATIONS__");
                    }
                    nowPlayingQueue.setMediaId("__STATIONS__");
                } else if ("__SHOW__".equals(categoryId)) {
                    mCurrentList = programPodcastsById;
                    // If the episode map was never built, reading its values throws; the request
                    // is abandoned after logging.
                    try {
                        nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                        nowPlayingQueue.setMediaId("__SHOW__");
                    }catch (Exception e){
                        Log.e("METRO_APPS", "AA playFromMediaId " + e.getMessage());
                        return;
                    }
                } else if("__DOWNLOAD__".equals(categoryId)){
                    mCurrentList = programDownloadedById;
                    try {
                        nowPlayingQueue.setPlayingQueue(QueueHelper.convertToQueue(new ArrayList(mCurrentList.values())));
                        nowPlayingQueue.setMediaId("__DOWNLOAD__");
                    }catch (Exception e){
                        Log.e("METRO_APPS", "AA playFromMediaId " + e.getMessage());
                        return;
                    }
                }

                // Playback only starts when the id has exactly two parts.
                if (ids.length == 2) {
                    MediaSessionHandler.getInstance(metroApp).setQueue(nowPlayingQueue.getPlayingQueue());
                    String itemId = ids[1];
                    ArrayList<MediaSessionCompat.QueueItem> songIds = nowPlayingQueue.getPlayingQueue();
                    String musicId = null;
                    String musicType = null;

                    String[] split = null;
                    if(itemId != null){
                        split = itemId.split("\\|");
                    }
                    // With at least three pieces, itemId "a|b|c" gives musicId "b" and musicType
                    // "b|c"; musicType is what the queue search and startPlayingQueue receive.
                    if (split.length >= 3) {
                        // this is a MEDIA ID
                        musicId = split[1];
                        musicType = split[1] + "|" + split[2];
                    }
                    try {
                        // A failed index lookup is reported to Crashlytics and leaves
                        // mCurrentIndexOnQueue as it was.
                        mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(songIds, musicType);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Ids with fewer than three pieces leave musicId null, so nothing is played.
                    if (musicId == null) {
                        return;
                    }

                    startPlayingQueue(musicType);


                }

            }
        }
    }

    @Override
    public Context getContext() {
        return metroApp;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if(metroApp != null){
            // Clears the application's own initialised flag when the task is removed.
            metroApp.metroAppInitialised = false;
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Completes start-up once all three flags are set. Because androidAutoInitialised is set
     * first, the following appInitialised call sees isAppInitialised() true and goes on to the
     * base class.
     */
    private void checkIfFullyInitialised(){
        if(preferenceStationLoaded && scheduleLoaded && stationsLoaded) {
            Log.d("METRO_APPS", "AA APP_INITIALISED");
            metroApp.androidAutoInitialised = true;
            appInitialised();
        }
    }

    /**
     * Counts the preference station plus its digital stations. For example, three digital stations
     * give 4, none with a preference station gives 1, and neither gives 0.
     */
    private int getNumOfStations(){
        if(metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null){
            if(!metroApp.preferenceStationFeed.item.digitalStations.isEmpty()){
                return metroApp.preferenceStationFeed.item.digitalStations.size() + 1;
            }
        }
        return metroApp.preferenceStation != null ? 1 : 0;
    }

    @TargetApi(21)
    private List<MediaBrowserCompat.MediaItem> getCurrentStationMediaItem() {
        if(metroApp != null && metroApp.preferenceStation != null) {
            String id = metroApp.preferenceStation.stationCode + '|' + MetaDataHelper.MUSIC_TYPE_LIVE;
            MediaMetadataCompat m = createMediaMetaData(metroApp.preferenceStation, id);

            currentStationMediaItem = new LinkedHashMap<>();
            currentStationMediaItem.put(id, m);

            // add any stations associated
            if(metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null){
                for (StationItem station : metroApp.preferenceStationFeed.item.digitalStations) {
                    String stationId = station.stationCode + '|' + MetaDataHelper.MUSIC_TYPE_LIVE;
                    MediaMetadataCompat mStation = createMediaMetaData(station, stationId);
                    currentStationMediaItem.put(stationId, mStation);
                }
            }

            return MetaDataHelper.createPlayableItemsList(currentStationMediaItem, "__STATIONS__");
        }

        return null;
    }

    /**
     * Station metadata carries the app logo and name with a zero duration; a null station gives
     * null.
     */
    private MediaMetadataCompat createMediaMetaData(StationItem station, String id) {
        if(station == null) return null;

        return MetaDataHelper.createMediaMetaData(
                id,
                0L,
                null,
                station.getAppLogoUrl(),
                station.name
        );
    }

    /**
     * Browsable node without an icon, used for the three root categories.
     */
    private MediaBrowserCompat.MediaItem generateBrowsableMediaItem(String mediaId, String displayTitle) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(displayTitle)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    @RequiresApi(api = 21)
    private MediaBrowserCompat.MediaItem generateBrowsableMediaItem(String mediaId, String displayTitle, String uri){
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(displayTitle)
                .setIconUri(Uri.parse(uri).buildUpon().build())
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    private PodcastItem getPodcastById(ShowFeed feed, String podcastId) {
        // Guards null inputs before delegating to the feed's lookup.
        if (feed == null || podcastId == null) return null;
        return feed.getPodcastById(podcastId);
    }

    /**
     * A code equal to the preference feed item's code returns metroApp.preferenceStation; any
     * other code is searched among the digital stations. Missing data or any exception yields
     * null, or the result found before the exception.
     */
    private StationItem getStationFromCode(String stationCode) {
        StationItem stationItem = null;
        try {
            if (stationCode == null || metroApp.preferenceStationFeed == null || metroApp.preferenceStationFeed.item == null)
                return stationItem;

            if (metroApp.preferenceStationFeed.item.stationCode.equals(stationCode)) {
                stationItem = metroApp.preferenceStation;
            } else {
                if (metroApp.preferenceStationFeed.item.digitalStations == null) return null;

                for (StationItem station : metroApp.preferenceStationFeed.item.digitalStations) {
                    if (station.stationCode.equals(stationCode)) {
                        stationItem = station;
                        break;
                    }
                }
            }
        }catch (Exception e){

        }
        return stationItem;
    }

    private boolean isCurrentStation(String stationCode) {
        // True only when both values are present and the code equals the hero station's code.
        return stationCode != null && getCurrentStation() != null ? stationCode.equals(getCurrentStation().stationCode) : false;
    }

    private StationItem getCurrentStation() {
        if(metroApp == null){
            return null;
        }
        return metroApp.heroStation;
    }

    /**
     * Stores the item as the current podcast, which also enables the rewind and forward actions.
     * It then stops current playback and initialises on-demand mode before the base class plays;
     * exceptions from the base class are ignored.
     */
    protected void handlePlayODRequest(PodcastItem p) {
        if (p == null) return;
        if(metroApp != null){
            metroApp.podcastItem = p;
        }

        stop();

        metroApp.initOnDemand();

        try {
            super.handlePlayODRequest(p);
        }catch (Exception e){}
    }

    @Override
    protected void handlePlayLiveRequest(Object obj) {
        // Playback is stopped before the null check, so even a null request ends the current
        // stream.
        stop();

        if (obj == null) return;
        try {
            initialiseLiveContent((StationItem) obj);
            super.handlePlayLiveRequest(obj);
        }catch (Exception e){
            Log.e("METRO_APPS", "AA handlePlayLiveRequest " + e.getMessage());
        }
    }

    /**
     * Changing the hero station restarts the playout feed, so now-playing data follows the new
     * station before streaming starts.
     */
    private void initialiseLiveContent(StationItem station) {
        if(station == null) return;

        metroApp.heroStation = station;

        startPlayoutFeed();

        metroApp.initStream();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            if(metroApp != null) {
                if (metroApp.stationFeed != null)
                    metroApp.stationFeed.deleteObserver(this);
                if (metroApp.preferenceStationFeed != null)
                    metroApp.preferenceStationFeed.deleteObserver(this);
                if (playoutFeed != null)
                    playoutFeed.deleteObserver(this);
                if (metroApp.nowLiveFeed != null)
                    metroApp.nowLiveFeed.deleteObserver(this);
                if (metroApp.stationScheduleFeed != null)
                    metroApp.stationScheduleFeed.deleteObserver(this);
                if (metroApp.userPostcodeFeed != null)
                    metroApp.userPostcodeFeed.deleteObserver(this);
                if (showFeed != null)
                    showFeed.deleteObserver(this);
            }
            preferenceStationLoaded = false;
            stationsLoaded = false;
            scheduleLoaded = false;
            if(metroApp != null && metroApp.androidAutoInitialised){
                metroApp.androidAutoInitialised = false;
                metroApp.clean();
            }
            if(registration != null){
                registration.remove();
                registration = null;
            }
            return super.onUnbind(intent);
        }catch (Exception e){
            Log.e("METRO_APPS", "AA onUnbind " + e.getMessage());
        }
        return false;
    }

    /**
     * Keeps the previous episode list when the new feed carries no episodes; the map is built
     * before executePendingOperations runs in the base class.
     */
    private void updatePodcasts() {
        if(showFeed.item != null && showFeed.item.episodes != null && showFeed.item.episodes.items != null){
            showPodcasts = showFeed.item.episodes.items;
        }

        programPodcastsById = createMediaMetaDataFromPodcasts(showPodcasts);
        executePendingOperations();
    }

    /**
     * A null list returns null; each episode is keyed "<identifier>|MUSIC_TYPE_OD", and a repeated
     * identifier replaces the earlier entry in place.
     */
    public static LinkedHashMap<String, MediaMetadataCompat> createMediaMetaDataFromPodcasts(ArrayList<PodcastItem> podcasts) {
        if(podcasts == null) return null;

        LinkedHashMap<String, MediaMetadataCompat> podcastsById = new LinkedHashMap<>();

        for (PodcastItem podcastItem : podcasts) {
            podcastsById.put(podcastItem.getIdentifier() + '|' + MetaDataHelper.MUSIC_TYPE_OD, createMediaMetaDataFromPodcast(podcastItem));
        }
        return podcastsById;
    }

    private static MediaMetadataCompat createMediaMetaDataFromPodcast(PodcastItem podcastItem) {
        if(podcastItem == null) return null;

        // HTML in titles is rendered to plain text; for example "Tom &amp; Jerry" becomes "Tom &
        // Jerry".
        Spanned spanned = Html.fromHtml(podcastItem.title);
        String title = spanned != null ? spanned.toString() : "";
        return MetaDataHelper.createMediaMetaData(
                podcastItem.getIdentifier() + '|' + MetaDataHelper.MUSIC_TYPE_OD,
                getODPublishDate(podcastItem),
                0L,
                null,
                podcastItem.imageUrl,
                title
        );
    }

    /**
     * Returns "Unknown" for a null item or when reading the publish date throws.
     */
    private static String getODPublishDate(PodcastItem podcastItem) {
        if (podcastItem == null) {
            return "Unknown";
        }
        try {
            return podcastItem.getPublishDate();
        } catch (Exception e) {
            Log.d("METRO_APPS", e.getMessage());
        }
        return "Unknown";
    }

    @Override
    public void onAppInitialised() {
        Log.d("METRO_APPS", "AA onAppInitialised");
        if(metroApp != null)
            appInitialised();
    }

    @Override
    public void appInitialised() {
        Log.d("METRO_APPS", "AA appInitialised isAppInitialised() " + isAppInitialised());

        if (isAppInitialised()) {
            super.appInitialised();
        }else {
            initialiseApp();
        }
    }

    @Override
    public void onFrameworkInitialised(MainApplication.InitStatus initStatus, Object o) {
        Log.d("METRO_APPS", "AA onFrameworkInitialised " + initStatus);
        switch (initStatus){
            case STATUS_UNEXPECTED_ERROR:
                Log.d("METRO_APPS", "AA STATUS_UNEXPECTED_ERROR");
                appInitialised();
                break;
            case STATUS_INITIALISED:
                Log.d("METRO_APPS", "AA STATUS_INITIALISED");
                appInitialised();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one feed instance, stopping and cleaning it first. It returns early, leaving the feed
     * stopped, when the hero station, station config or call sign is missing. The feed URL comes
     * from the station config entry for the hero's call sign, and the observer is added only when
     * that URL is non-empty.
     */
    public void startPlayoutFeed() {
        if(playoutFeed != null){
            playoutFeed.stopFeed();
            playoutFeed.clean();
        } else {
            playoutFeed = new PlayoutFeed(metroApp.handler, 1);
        }

        if(metroApp.heroStation == null || metroApp.stations == null || metroApp.stations.getStations().isEmpty() || metroApp.heroStation.getCallSign().isEmpty()) return;

        if(metroApp.stations.hasStation("scaCallsign", metroApp.heroStation.getCallSign().toLowerCase())){
            Integer delay = null;
            if(metroApp.config != null && metroApp.config.hasValue("misc", "streamDelay")) {
                try {
                    // "streamDelay" is read as seconds, so "15" becomes a 15000 ms feed delay; a
                    // non-numeric value is logged and no delay is set.
                    delay = Integer.parseInt(metroApp.config.getValue("misc", "streamDelay"));
                }catch (NumberFormatException e){
                    Log.e("METRO_APPS", "AA PlayoutFeedUrl error : " + e.getMessage());
                }
            }
            try {
                String feedUrl = metroApp.stations.getStation("scaCallsign", metroApp.heroStation.getCallSign()).getValue("playoutFeedUrl");

                Log.d("METRO_APPS", "PlayoutFeedUrl: " + feedUrl);

                if(feedUrl != null && !feedUrl.isEmpty()){
                    // java.util.Observable ignores an observer already registered, so repeated
                    // calls do not duplicate notifications.
                    playoutFeed.addObserver(this);
                    playoutFeed.setUrl(feedUrl);

                    if (delay != null) {
                        playoutFeed.setFeedDelay(TimeUnit.SECONDS.toMillis(delay));
                    }

                    playoutFeed.setUpdateInterval(30);
                    playoutFeed.startFeed();
                }
            }catch (Exception e){
                Log.e("METRO_APPS", "AA PlayoutFeedUrl error : " + e.getMessage());
            }
        }
    }

    /**
     * Splits at the first '/' only, so "a/b/c" returns "b/c"; an id without '/' returns null.
     */
    public static String extractMusicIDFromMediaID(String mediaID) {
        String[] parts = mediaID.split("/", 2);
        if (parts.length == 2) {
            return parts[1];
        }

        return null;
    }

    /**
     * Lists the preference station's shows as browsable nodes whose ids combine "__SHOW__" with
     * the show id; without preference station data the list is empty.
     */
    private List<MediaBrowserCompat.MediaItem> getShows(){
        List<MediaBrowserCompat.MediaItem> showsList = new ArrayList<>();
        if (metroApp.preferenceStationFeed == null || metroApp.preferenceStationFeed.item == null) return showsList;
        List<ShowItem> shows = metroApp.preferenceStationFeed.item.getShows(false);

        for (ShowItem show : shows) {
            showsList.add(generateBrowsableMediaItem(MediaIDHelper.createBrowseCategoryMediaID("__SHOW__", show.id), show.name, show.omnySmallArtworkUrl));
        }

        return showsList;
    }

    /**
     * Always returns an empty list; the episodes arrive asynchronously through update() once the
     * show feed reports. It fetches a fresh ShowFeed queried by show id, with the network tag sent
     * as a header.
     */
    public List<MediaBrowserCompat.MediaItem> getProgramItems(String id) {
        List<MediaBrowserCompat.MediaItem> programItems = new ArrayList<>();
        if(id == null) return programItems;
        showFeed = new ShowFeed();

        SharedPreferences feedPrefs = getSharedPreferences("feedUrl", MODE_PRIVATE);
        String apiFeedUrl = null;
        // The API URL from config is cached in the "feedUrl" preferences so a later run without
        // config can still load shows.
        if(metroApp.config != null && metroApp.config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
            apiFeedUrl = metroApp.config.getValue("urls", MetroStartupInfo.getTagAPI());

            SharedPreferences.Editor editor = feedPrefs.edit();
            editor.putString("apiFeedUrl", apiFeedUrl);
            editor.apply();
        }else{
            String url = feedPrefs.getString("apiFeedUrl", null);
            if(url != null){
                apiFeedUrl = url;
            }
        }

        // Without an API URL the feed is never started and no episodes arrive for this request.
        if(apiFeedUrl != null && !apiFeedUrl.isEmpty()) {
            String networkTag = MetroStartupInfo.getNetwork();

            showFeed.addObserver(this);

            showFeed.setQuery(MetroQueryUtils.getShowQuery(id, true));
            showFeed.setUrl(apiFeedUrl);
            showFeed.setBackgroundUpdate(true);
            showFeed.addHeader("network", networkTag);
            showFeed.startFeed();
        }

        return programItems;
    }
}
