/*
 * Base activity whose subclasses inherit shared wiring between a screen and the application-wide
 * player, feeds and connectivity state held in the MetroMainApplication singleton. onCreate
 * registers the ad, settings and internet-availability listeners; onResume starts the available
 * feeds and observes them, onPause detaches those observers, and window focus adds or removes the
 * audio and Chromecast listeners. Observable updates and audio events arrive in update and
 * audioEventReceived, which drive setState and the streaming notification. The class also handles
 * the play/pause control, podcast download toggling with its permission round trip, favourite-show
 * sync from Firestore, offline and online switching, share links and ad companion banners. Many
 * hooks have empty bodies here, so a subclass that overrides them receives these calls.
 */
package com.lantevo.base.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obleno.sdk.OblenoAdEvent;
import com.obleno.sdk.OblenoSDK;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.GFKAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.dialogs.OblenoCompanionBannerDialog;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.ConnectionListener;
import com.lantevo.base.utils.ConnectivityUtils;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroImageManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroRatingManager;
import com.lantevo.base.utils.MetroStartupInfo;
import com.lantevo.base.utils.MetroUtils;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.chromecast.ChromecastOnDemandListener;
import com.renvolia.framework.controller.activity.AimChromecastActivity;
import com.renvolia.framework.controller.fragment.ExitDialogFragment;
import com.renvolia.framework.controller.fragment.MessageDialogFragment;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

public class MetroActivity extends AimChromecastActivity implements OnDemandServiceListener,
        ChromecastOnDemandListener, AudioEventListener, MetroViewUtils.RecyclerAdapterItemSelectedListener,
        ExitDialogFragment.ExitDialogListener, ConnectionListener,
        OblenoAdEvent.AdEventListener, InternetConnectivityListener {

    /**
     * Taken from the application singleton when the activity is constructed; onWindowFocusChanged
     * fetches it again if it is null.
     */
    public MetroMainApplication metroApp = MetroMainApplication.getInstance();
    /**
     * Sent as the page view in onStart, so a subclass must set it before onStart runs; otherwise
     * null is sent.
     */
    public String pageName = null;
    /**
     * Inflated by onCreateOptionsMenu; the default resource gives a screen no menu items.
     */
    protected int menuResourceId = R.menu.empty_menu;
    /**
     * Podcast waiting for storage permission: download stores it when checkAndRequestPermissions
     * returns false, and checkPodcastToDownloadOrSettings retries and clears it after the
     * permission result.
     */
    private PodcastItem itemToDownload = null;
    /**
     * Guards listenUserFavouriteShows so repeated resumes register only one Firestore listener; it
     * is reset to false by the CurrentUserReload setting or when registration throws.
     */
    public boolean userFavsSynced = false;
    /**
     * Passed to unsubscribeToShow for removed documents and cleared after the first snapshot
     * processed while logged in, so only that first snapshot's removals see true.
     */
    protected boolean firstRun = true;
    /**
     * Kept so showOffLineModeDialog never stacks a second offline dialog over a visible one;
     * showOnLineMode nulls it.
     */
    private MessageDialogFragment noNetworkDialogFragment = null;
    private InternetAvailabilityChecker mInternetAvailabilityChecker; // checks for Internet availability
    private OblenoCompanionBannerDialog oblenoCompanionBannerDialog = null;
    View.OnClickListener mOnClickListener = view -> {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // update() answers notifications from this feed by refreshing the player notification.
        if (metroApp.nowLiveFeed != null) metroApp.nowLiveFeed.addObserver (this);
        // Ad break events reach onAdEvent only when ads are enabled in the app and the SDK reports
        // itself initialised.
        if (metroApp.obleNoEnabled && OblenoSDK.isInitialized())
            OblenoSDK.setAdEventListener (this);

        // The settings observer is one shared object from GFKAnalyticsManager, so removing it
        // before adding it keeps each new activity from adding the same object a second time.
        getApplicationContext().getContentResolver().unregisterContentObserver(GFKAnalyticsManager.getInstance ().settingsContentObserver);
        // Passing true also delivers changes for URIs below Settings.System.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                GFKAnalyticsManager.getInstance ().settingsContentObserver);
        // Any exception here is only logged, which can leave mInternetAvailabilityChecker null;
        // onDestroy wraps its use in its own try for that case.
        try {
            metroApp.setRemoteControl(MetroStartupInfo.getStreamingIntentReceiverClass());
            // init must run before getInstance; after the listener is added, connectivity changes
            // arrive in onInternetConnectivityChanged.
            InternetAvailabilityChecker.init(this);
            mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
            mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        } catch (Exception ex) {
            Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable == metroApp.monitor) {
            setState ((metroApp.getPlayerState ()));
        } else if (observable == metroApp.playoutFeed
                || observable == metroApp.nowLiveFeed) {
            updatePlayerInfo();
        }
    }

    /**
     * When the framework is not initialised, the app is relaunched through its launcher entry and
     * this screen closes; with no launch intent nothing happens and the screen stays open.
     */
    protected void checkFeeds() {
        if (app != null && metroApp != null && metroApp.frameworkInitialised) return;
        Intent intent = getPackageManager ().getLaunchIntentForPackage (getApplication ().getPackageName ());
        if (intent != null) {
            try {
                startActivity (intent);
            } catch (Exception ex) {
                Log.d ("METRO_APPS", "onDestroy " + ex.getMessage ());
            }
            // Runs even when startActivity threw, so this screen always closes once a launch
            // intent exists.
            finish ();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any companion banner still attached to this activity's window before the activity
        // goes away.
        if (oblenoCompanionBannerDialog != null)
            oblenoCompanionBannerDialog.dismiss();
        try {
            mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception ex) {
            Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The framework check only runs online, since the relaunch it may trigger needs the feeds.
        if (ConnectivityUtils.isConnected(this)) {
            checkFeeds();
        }
        // One-shot flag: clearing userFavsSynced makes listenUserFavouriteShows below register
        // again, and the key is deleted and saved so later resumes skip this.
        if (metroApp.settings.contains("CurrentUserReload") &&
                metroApp.settings.getBoolean("CurrentUserReload")) {
            userFavsSynced = false;
            metroApp.settings.delete("CurrentUserReload");
            metroApp.settings.save();
        }

        // Paired with activityPaused in onPause to track whether any activity of the app is in the
        // foreground.
        MetroMainApplication.activityResumed();
        metroApp.setAudioEventListener(this);
        metroApp.setConnectionListener(this);
        updatePlayerInfo();
        listenUserFavouriteShows();

        // A second connectivity test, made against the framework application object, decides
        // whether the feeds start.
        if (Utils.isNetworkConnected(app)) {
            feedsOnLine();
        }
    }

    /**
     * Starts each feed the application has created and skips the null ones; only the monitor and
     * EPG feed get this activity added as an observer here. The now-live and schedule queries read
     * metroApp.heroStation.stationCode, so heroStation must be set whenever those feeds exist.
     */
    private void feedsOnLine() {
        if (metroApp.monitor != null) {
            metroApp.monitor.startMonitor();
            metroApp.monitor.addObserver(this);
        }
        if (metroApp.epgFeed != null) {
            metroApp.epgFeed.startFeed();
            metroApp.epgFeed.addObserver(this);
        }
        if (metroApp.nowLiveFeed != null) {
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
        }
        if (metroApp.playoutFeed != null) {
            metroApp.startPlayoutFeed(this);
        }
        if (metroApp.dabNowPlayingFeed != null) {
            metroApp.startDABNowPlayingFeed(this);
        }
        if (metroApp.otherStationNowPlayingFeed != null) {
            metroApp.startOtherStationNowPlayingFeed(this);
        }
        if (metroApp.stationScheduleFeed != null) {
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        }
    }

    @Override
    public void onPause() {
        // Only observer links are removed and no feed is stopped here.
        super.onPause();
        MetroMainApplication.activityPaused();
        if (metroApp.nowLiveFeed != null) {
            metroApp.nowLiveFeed.deleteObserver(this);
        }
        if (metroApp.playoutFeed != null) {
            metroApp.playoutFeed.deleteObserver(this);
        }
        if (metroApp.monitor != null) {
            metroApp.monitor.deleteObserver(this);
        }
        if (metroApp.epgFeed != null) {
            metroApp.epgFeed.deleteObserver(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Log.d("AUD", "onWindowFocusChanged(" + hasFocus + ")");

        if (metroApp == null) metroApp = MetroMainApplication.getInstance();
        if (hasFocus) {
            metroApp.addAudioEventListener(this);
            AimChromecast.getInstance().addAudioEventListener(this);
            AimChromecast.getInstance().addObserver(this);
            AimChromecast.getInstance().setOnDemandListener(this);
            metroApp.setOnDemandServiceListener(this);
        } else {
            metroApp.removeAudioEventListener(this);
            AimChromecast.getInstance().removeAudioEventListener(this);
            AimChromecast.getInstance().deleteObserver(this);
            AimChromecast.getInstance().setOnDemandListener(null);

            metroApp.setOnDemandServiceListener(null);
        }
    }

    /**
     * get the context
     *
     * @return context - the apps context
     */
    @Override
    public Context getContext() {
        // Returns the application context, not this activity, so the value lives as long as the
        // process.
        return this.metroApp.getApplicationContext();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Clearing first keeps repeated calls from adding the same items twice; any failure is
            // only logged and true is still returned so the menu is shown.
            menu.clear();
            getMenuInflater().inflate(menuResourceId, menu);
            super.onCreateOptionsMenu(menu);
        } catch (Exception ex) {Log.d("METRO_APPS", "onDestroy " + ex.getMessage());}
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button just closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The notification is refreshed only for live streaming: online, a hero station set, no
     * podcast loaded, and the player bar not closed by the user through
     * onPlayerCloseButtonClickListener.
     */
    public void updatePlayerInfo() {
        if (Utils.isNetworkConnected(app) && metroApp.heroStation != null && !metroApp.playerBarButtonPressed && metroApp.podcastItem == null) {
            try {
                metroApp.updateStreamingNotification();
            } catch (Exception ex) {
                Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
            }
        }
    }

    /**
     * These player callbacks have empty bodies here; setState is also called from update,
     * audioEventReceived, onPlayerControlsClickListener and showOffLineModeDialog.
     */
    @Override
    public void setState(StreamingApplication.PlayerState state) {
    }

    @Override
    public void setBufferPercent(int percent) {
    }

    @Override
    public void setProgressPercent(int percent) {
    }

    @Override
    public void setMetadata(String metadata) {
    }

    @Override
    public void setPlaylistIdx(int idx) {
    }

    @Override
    public void setError(String error) {
    }

    public void onPlayerOpenClickListener(boolean autoPlay) {
        Intent intent = new Intent(this, PlayerActivity.class);
        // The flag travels to PlayerActivity under the key "expandingPlayer".
        intent.putExtra("expandingPlayer", autoPlay);
        startActivity(intent);
    }

    public void onVideoPlayerOpenClickListener() {
        Intent intent = new Intent(this, VideoActivity.class);
        startActivity(intent);
    }

    /**
     * Setting playerBarButtonPressed stops updatePlayerInfo from refreshing the notification until
     * something clears it again, and nulling podcastItem and playlist returns the player bar to
     * its live state.
     */
    public void onPlayerCloseButtonClickListener() {
        if (metroApp.isOnDemandPlaying())
            metroApp.stopOnDemand();
        metroApp.playerBarButtonPressed = true;
        metroApp.podcastItem = null;
        metroApp.playlist = null;
        updatePlayerInfo();
    }

    /**
     * A podcast in the player takes the on-demand branch, otherwise the tap toggles the live
     * stream. Example: a paused podcast is neither playing nor stopped, so the start analytics is
     * sent and pauseResumeOnDemand resumes it; a stopped one is initialised and started from
     * scratch.
     */
    public void onPlayerControlsClickListener() {
        if (metroApp.podcastItem != null) {
            // A tap on a playing podcast is a pause and counts toward the rating prompt
            // statistics; a tap on a paused or stopped one counts as a start for analytics.
            if (!(metroApp.isOnDemandPaused() || metroApp.isOnDemandStopped()))
                MetroRatingManager.getInstance(metroApp).updatedLaunchStats(this);
            else
                sendFirebaseAnalyticsForPodcastStart();
            if (metroApp.isOnDemandStopped()) {
                metroApp.initOnDemand();
                metroApp.startOnDemand();
            } else
                metroApp.pauseResumeOnDemand();
        } else {
            if (Utils.isNetworkConnected(metroApp)) {
                try {
                    // Any pre-roll is stopped first, so a tap during a pre-roll goes on to stop or
                    // start the stream itself.
                    if (metroApp.isPreRollPlaying())
                        metroApp.stopPreRoll();
                    if (metroApp.isPlaying() && metroApp.podcastItem == null) {
                        metroApp.stopStreaming();
                        MetroRatingManager.getInstance(metroApp).updatedLaunchStats(this);
                    } else {
                        Bundle params = new Bundle();
                        params.putString("AutoStreamingFlag", "N");
                        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER, EventName.LIVE_PLAYER_TAP_PLAY, params);
                        metroApp.autoPlay = false;
                        // BUFFERING is shown before startStreaming so the controls change at once,
                        // before the first audio event arrives.
                        setState(StreamingApplication.PlayerState.BUFFERING);
                        metroApp.startStreaming();
                    }
                } catch (Exception ex) {
                    Log.d("METRO_APPS", "onPlayerControlsClickListener: " + ex.getMessage());
                }
            } else {
                // With no network the live branch marks the app offline and shows the
                // stream-specific offline dialog.
                metroApp.isOffLine = true;
                showOffLineModeDialog(true);
            }
        }
    }

    /**
     * Works as a toggle: a download in progress or not yet started is cancelled, a finished one or
     * a stored record prompts for deletion, and otherwise a new download starts once online,
     * logged in and holding storage permission. A status other than those three changes nothing,
     * and a connection that is neither mobile nor WiFi starts nothing.
     */
    public void download(PodcastItem podcastWaitingToDownload) {
        if (podcastWaitingToDownload != null)
            try {
                if (metroApp.metroFileDownloadManager != null && metroApp.metroFileDownloadManager.getStatus(podcastWaitingToDownload.getIdentifier()) != null) {// is downloading or downloaded
                    if (metroApp.metroFileDownloadManager.getStatus(podcastWaitingToDownload.getIdentifier()).status.equals(MetroFileDownloadManager.DownloadStatus.StatusType.IN_PROGRESS)
                            || metroApp.metroFileDownloadManager.getStatus(podcastWaitingToDownload.getIdentifier()).status.equals(MetroFileDownloadManager.DownloadStatus.StatusType.NOT_STARTED)) {// is downloading
                        // Cancelling also removes the database record, so the item is no longer
                        // treated as downloaded.
                        metroApp.metroFileDownloadManager.cancelDownload(podcastWaitingToDownload.getAudioUrl(), podcastWaitingToDownload.getIdentifier());
                        if (DatabaseManager.getInstance(metroApp).containsDownload(podcastWaitingToDownload.getIdentifier()))
                            DatabaseManager.getInstance(metroApp).deleteDownload(podcastWaitingToDownload.getIdentifier());
                        fileDeleted();
                    } else if (metroApp.metroFileDownloadManager.getStatus(podcastWaitingToDownload.getIdentifier()).status.equals(MetroFileDownloadManager.DownloadStatus.StatusType.COMPLETE_SUCCESS))// is downloaded
                        showDeleteDownloadDialog(podcastWaitingToDownload);
                }
                else// is not downloading or downloaded
                    if (DatabaseManager.getInstance(metroApp).containsDownload(podcastWaitingToDownload.getIdentifier()))
                        showDeleteDownloadDialog(podcastWaitingToDownload);
                    else if (Utils.isNetworkConnected(app))// connected
                        if (metroApp.isLoggedIn()) {
                            if (ConnectivityUtils.isConnected(getApplicationContext())) {
                                if (checkAndRequestPermissions()) {// Storage Permissions are already granted
                                    if (ConnectivityUtils.isConnectedMobile(getApplicationContext())) {// connected on Cellular
                                        final MetroActivity activity = this;
                                        final PodcastItem item = podcastWaitingToDownload;
                                        String stFileSize;
                                        // A size of zero or below shows "0Mb" in the dialog text.
                                        if (podcastWaitingToDownload.audioSizeInBytes >0)
                                            stFileSize= MetroUtils.bytes2String(podcastWaitingToDownload.audioSizeInBytes);
                                        else
                                            stFileSize="0Mb";
                                        new AlertDialog.Builder(this).setCancelable(true)
                                                .setTitle(getString(R.string.dialog_download_no_wifi_title))
                                                .setMessage( String.format(getString(R.string.dialog_download_no_wifi_description), stFileSize))
                                                .setNegativeButton(getString(R.string.action_cancel_download), (dialog, which) -> {

                                                })
                                                .setPositiveButton(getString(R.string.dialog_download_no_wifi_yes), (dialog, which) -> {
                                                    // addDownload returns the track id kept on the item;
                                                    // the database record is added only if absent so
                                                    // repeated taps add no duplicate, and the small
                                                    // image is cached alongside.
                                                    item.trackId = activity.metroApp.metroFileDownloadManager.addDownload(item.getAudioUrl(), item.getIdentifier(), true);
                                                    if (!DatabaseManager.getInstance(activity.metroApp).containsDownload(item.getIdentifier()))
                                                        DatabaseManager.getInstance(activity.metroApp).addDownload(item);
                                                    MetroImageManager.getInstance().addImage(item.smallImageUrl);
                                                    activity.fileAdded();
                                                })
                                                .show();
                                        // Sent when the dialog is shown, whatever the user then
                                        // chooses.
                                        FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.CELLULAR_ALERT);
                                    } else if (ConnectivityUtils.isConnectedWifi(getApplicationContext())) {// connected on WiFi
                                        podcastWaitingToDownload.trackId = metroApp.metroFileDownloadManager.addDownload(podcastWaitingToDownload.getAudioUrl(), podcastWaitingToDownload.getIdentifier(), true);
                                        if (!DatabaseManager.getInstance(metroApp).containsDownload(podcastWaitingToDownload.getIdentifier()))
                                            DatabaseManager.getInstance(metroApp).addDownload(podcastWaitingToDownload);
                                        MetroImageManager.getInstance().addImage(podcastWaitingToDownload.smallImageUrl);
                                        fileAdded();
                                    }
                                } else// Storage Permissions are not granted
                                    itemToDownload = podcastWaitingToDownload;
                            }
                        } else
                            showNotLoggedInDialog(true);
                    else
                        showNoConnectionMessage();
            } catch (Exception ex) {
                Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
            }
    }

    private void showDeleteDownloadDialog(PodcastItem itemToDelete) {
        // Both the database record and the stored file are checked separately, so a record without
        // a file, or the reverse, is still removed.
        final PodcastItem item = itemToDelete;
        final MetroActivity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true)
                .setTitle(getString(R.string.dialog_download_delete_title))
                .setMessage(getString(R.string.dialog_download_delete_description))
                .setNegativeButton(getString(R.string.dialog_cancel), null)
                .setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                    if (DatabaseManager.getInstance(activity.metroApp).containsDownload(item.getIdentifier()))
                        DatabaseManager.getInstance(activity.metroApp).deleteDownload(item.getIdentifier());
                    if (MetroFileDownloadManager.getInstance(activity.metroApp).downloadExists(item.getIdentifier()))
                        MetroFileDownloadManager.getInstance(activity.metroApp).deleteDownload(item.getAudioUrl(), item.getIdentifier());
                    activity.fileDeleted();
                });
        builder.show();
    }

    /**
     * Called after a download is queued; empty here.
     */
    public void fileAdded()  {
    }

    /**
     * Called after a download is cancelled or deleted; empty here.
     */
    public void fileDeleted()  {
    }

    // Function to check and request permission.
    public boolean checkAndRequestPermissions() {
        // Collects the missing permissions in write-then-read order and returns true only when
        // both are granted. Example: read granted and write denied gives the list
        // [WRITE_EXTERNAL_STORAGE], a request is raised and false is returned.
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The request code must match the case in onRequestPermissionsResult. Returning false
            // means the system dialog is pending, and callers must wait for that callback.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Only grantResults[0] decides the path; when both permissions were requested, that entry
        // is the write permission, and checkPodcastToDownloadOrSettings re-checks both before
        // downloading.
        switch (requestCode) {
            case Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE: {
                // An empty result, as when the request is interrupted, takes the error path.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    checkPodcastToDownloadOrSettings();
                else
                    showErrorMessage(getString(R.string.dialog_download_permission), getString(R.string.dialog_ok));
            }
        }
    }

    private void checkPodcastToDownloadOrSettings() {
        // With no parked podcast the permission result has no further effect.
        if (itemToDownload != null) {
            if (checkAndRequestPermissions()) {
                // download repeats its own login and connectivity checks, so the item can still
                // end in a dialog instead of a download.
                download(itemToDownload);
                // Cleared only once the download started, so a second permission prompt raised
                // here keeps the item to retry.
                itemToDownload = null;
            }
        }
    }

    public void listenUserFavouriteShows() {
        // The flag is set before the listener is registered so that resumes arriving before the
        // first snapshot do not register again.
        if (!userFavsSynced && metroApp.isLoggedIn()) {
            userFavsSynced = true;
            try {
                final MetroActivity activity = this;
                FirebaseDatabaseManager.getInstance().readUserFavouritePodcasts(metroApp.getUserItem().getUid(), (queryDocumentSnapshots, e) -> {
                    // A listener error drops that snapshot silently; the listener stays
                    // registered.
                    if (e != null) {return;}
                    try {
                        UserItem userInfo = new UserItem();
                        // If the user logged out before a snapshot arrives, the loop is skipped
                        // and a fresh UserItem with no favourites set is passed to syncUserData.
                        if (activity.metroApp.isLoggedIn()) {
                            // A null snapshot makes requireNonNull throw, which the empty catch
                            // below swallows, so nothing from it is applied.
                            for (DocumentChange doc : Objects.requireNonNull(queryDocumentSnapshots).getDocumentChanges()) {
                                ShowFavouritedItem favouritedShow = getShowFromQueryDocument(doc.getDocument().getData());
                                // New favourites are applied and subscribed, changed ones only
                                // applied, and removed ones unsubscribed.
                                switch (doc.getType()) {
                                    case ADDED:
                                        applyDataUserFavoriteShowsChanges(favouritedShow);
                                        FirebaseDatabaseManager.getInstance().subscribeToShow(favouritedShow);
                                        break;
                                    case MODIFIED:
                                        applyDataUserFavoriteShowsChanges(favouritedShow);
                                        break;
                                    case REMOVED:
                                        FirebaseDatabaseManager.getInstance().unsubscribeToShow(favouritedShow, firstRun);
                                        break;
                                }
                            }

                            firstRun = false;

                            ArrayList<ShowFavouritedItem> userShows = new ArrayList<>();
                            // Rebuilds the full favourites list from every document in the
                            // snapshot, not just the changes, and adds any missing local
                            // subscription; local subscriptions are only added here, never
                            // removed.
                            for (QueryDocumentSnapshot queryDocumentSnapshot : queryDocumentSnapshots) {
                                ShowFavouritedItem favouritedShow = getShowFromQueryDocument(queryDocumentSnapshot.getData());
                                userShows.add(favouritedShow);
                                if (!DatabaseManager.getInstance(activity).containsSubscription(favouritedShow.showId)) {
                                    DatabaseManager.getInstance(activity).addSubscription(favouritedShow.showId);
                                }
                            }
                            userInfo.setFavouriteShows(userShows);
                        }
                        activity.syncUserData(userInfo);
                        applyDataUserFavoriteShowsChanges();
                    } catch (Exception ignored) {
                    }
                });
            } catch (Exception ex) {
                // Resetting the flag lets the next onResume or showOnLineMode try to register
                // again.
                userFavsSynced = false;
            }
        }
    }

    /**
     * Copies the four known keys only when present, so absent keys keep ShowFavouritedItem's
     * defaults; a value of another type throws ClassCastException, which the snapshot listener's
     * catch swallows.
     */
    private ShowFavouritedItem getShowFromQueryDocument(Map<String, Object> queryDocumentData) {
        ShowFavouritedItem showFavouritedItem = new ShowFavouritedItem();
        if (queryDocumentData.get("newsNotificationsEnabled") != null) showFavouritedItem.newsNotificationsEnabled = (Boolean) queryDocumentData.get("newsNotificationsEnabled");
        if (queryDocumentData.get("showId") != null) showFavouritedItem.showId = (String) queryDocumentData.get("showId");
        if (queryDocumentData.get("catchupNotificationsEnabled") != null) showFavouritedItem.catchupNotificationsEnabled = (Boolean) queryDocumentData.get("catchupNotificationsEnabled");
        if (queryDocumentData.get("autoDownloadsEnabled") != null) showFavouritedItem.autoDownloadsEnabled = (Boolean) queryDocumentData.get("autoDownloadsEnabled");
        return showFavouritedItem;
    }

    /**
     * Called once after each snapshot has been synced; empty here.
     */
    public void applyDataUserFavoriteShowsChanges() {
        //to implement
    }

    /**
     * Called per added or modified favourite; empty here.
     */
    public void applyDataUserFavoriteShowsChanges(ShowFavouritedItem showFavouritedItem) {
        //to implement
    }

    public void syncUserData(UserItem userInfo) {
        MetroMainApplication application = MetroMainApplication.getInstance();
        // With no signed-in user item the list is discarded.
        if (application.getUserItem() != null)
            application.getUserItem().setFavouriteShows(userInfo.getFavouriteShows());
    }

    @Override
    public void showOffLineModeDialog(boolean fromStreaming) {
        // A new dialog is built only when none is showing, so repeated offline events show a
        // single dialog.
        if ((noNetworkDialogFragment == null) ||
                (noNetworkDialogFragment.getDialog() == null) ||
                !noNetworkDialogFragment.getDialog().isShowing()) {
            if (fromStreaming) {
                // From the stream, the current state is pushed so the controls stop showing
                // buffering: on-demand state when a podcast is loaded, live state otherwise.
                setState (metroApp.podcastItem != null ? metroApp.getOnDemandState() : metroApp.getPlayerState());
            }
            metroApp.offlineMessageShown = true;
            noNetworkDialogFragment = new MessageDialogFragment();
            noNetworkDialogFragment.init(getString(fromStreaming ? R.string.offline_dialog_stream_title : R.string.offline_dialog_title),
                    getString(fromStreaming ? R.string.offline_dialog_stream_desc : R.string.offline_dialog_desc),
                    false);
            noNetworkDialogFragment.setButtonText(getString(R.string.offline_dialog_button), null);
            // Not cancellable, so it closes only through its button or showOnLineMode.
            noNetworkDialogFragment.setCancelable(false);
            noNetworkDialogFragment.show(getSupportFragmentManager(), "NoNetwork");
            noNetworkDialogFragment.setListener(new MessageDialogFragment.MessageDialogListener() {
                @Override
                public void onDialogPositiveClick(DialogFragment dialog) {
                    try {
                        if (noNetworkDialogFragment != null)
                            noNetworkDialogFragment.dismiss();
                    } catch (Exception ex) {
                        Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
                    }
                }

                @Override
                public void onDialogNegativeClick(DialogFragment dialog) {
                }
            });
        }
    }

    @Override
    public void showOffLineMode() {
        try {
            // MainActivity is left in place while any other screen closes, and OfflineActivity
            // then opens.
            if (!(thisActivity instanceof MainActivity))
                thisActivity.finish ();
            metroApp.podcastItem = null;
            startActivity(new Intent(this, OfflineActivity.class));
        } catch (Exception ex) {
            Log.d("METRO_APPS", "onDestroy " + ex.getMessage());
        }
    }

    @Override
    public void showOnLineMode() {
        // Dismissing and then nulling lets the next offline event build a new dialog.
        if (noNetworkDialogFragment != null && noNetworkDialogFragment.getDialog() != null && noNetworkDialogFragment.getDialog().isShowing()) {
            noNetworkDialogFragment.dismiss();
        }
        noNetworkDialogFragment = null;
        // Retries the favourites listener, which does nothing if it is already registered.
        listenUserFavouriteShows();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        isConnected(isConnected);
    }

    /**
     * Acts only on transitions: going offline sets the flag and hides the back button, and coming
     * online runs showOnLineMode only if the app was marked offline. Example: two true events in a
     * row, the second changes nothing.
     */
    public void isConnected(boolean connected) {
        try {
            if (!connected) {
                metroApp.isOffLine = true;
                hideBackButton();
            } else {
                if (metroApp.isOffLine) {
                    metroApp.isOffLine = false;
                    metroApp.offlineMessageShown = false;
                    showOnLineMode();
                }
            }
        } catch (Exception ex) {
            Log.e ("METRO_APPS", "Exception: " + ex.getMessage());
        }
    }

    /**
     * Called when storage permission is refused; empty here.
     */
    public void showErrorMessage(String message, String buttonLabel) {
    }

    public void showFeedsError() {
    }

    /**
     * Called by download when there is no network; empty here.
     */
    public void showNoConnectionMessage() {
    }

    /**
     * Called by download when nobody is logged in; empty here.
     */
    public void showNotLoggedInDialog(boolean show) {
    }

    @Override
    public void onItemSelectedListener(int position, Object object) {
    }

    @Override
    public void onOverflowListener(int position, Object object, View view) {
    }

    public void exitApp() {
        try {
            // A session allowed with an unverified email is logged out on exit, so it does not
            // persist to the next launch.
            if (metroApp.allowUnverifiedEmailForThisSession)
                metroApp.logOut();
            if (app != null && app.settings != null) {
                // The saved "exit" flag records that the app was left through this path.
                app.settings.set ("exit", true);
                app.settings.save();
            }
        } catch (Exception ex) {
            Log.d ("METRO_APPS", "onDestroy " + ex.getMessage ());
        }
        // checkFeeds treats the framework as uninitialised from here on.
        app.frameworkInitialised = false;
        finishProcess ();
        finish();
    }

    /**
     * new Handler() binds to the calling thread's looper, normally the main one; the worker thread
     * only posts the kill, which then runs there after 500 ms, so the finish() called after this
     * method goes ahead first.
     */
    protected void finishProcess() {
        try {
            final Handler handler = new Handler();
            Thread thread = new Thread(() -> {
                handler.postDelayed(() -> android.os.Process.killProcess (android.os.Process.myPid ()), 500);
            });
            thread.start();
        } catch (Exception ex) {
            Log.d ("METRO_APPS", "onDestroy " + ex.getMessage ());
        }
    }

    @Override
    public void audioEventReceived(AudioEvent audioEvent) {
        try {
            setState(audioEvent.state);
            switch (audioEvent.state) {
                case ERROR:
                    FirebaseCrashlytics.getInstance().recordException(new Throwable());
                    break;
            }
            Log.d ("MetroActivity", "audioEventReceived: " + audioEvent.state);
        } catch (Exception e) {
            Log.d("METRO_APPS", "audioEventReceived " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void generateDynamicLinksForEpisode(PodcastItem podcast, String showID) {
        // Nothing is shared when the podcast or show id is missing, nor when the link or domain
        // config value is absent.
        if (podcast == null || showID == null) return;
        String link = null;
        String domain = null;
        String iOSBundle = null;
        if (metroApp.config.hasValue("dynamicLinks", "link"))
            link = metroApp.config.getValue("dynamicLinks", "link");
        if (metroApp.config.hasValue("dynamicLinks", "domain"))
            domain = metroApp.config.getValue("dynamicLinks", "domain");
        if (metroApp.config.hasValue("dynamicLinks", "iOSBundle"))
            iOSBundle = metroApp.config.getValue("dynamicLinks", "iOSBundle");
        if (link != null && domain != null) {
            // The config link is joined by plain concatenation, so it must end with a separator: a
            // link "L/", show "S1" and identifier "E9" give "L/shows/S1/E9", which also serves as
            // the Android fallback.
            Uri deepLink = Uri.parse(link + "shows/" + showID + "/" + podcast.getIdentifier());
            DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder();
            androidBuilder.setFallbackUrl(deepLink);
            try {
                final MetroActivity activity = this;
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(deepLink)
                        .setDomainUriPrefix(domain)
                        .setAndroidParameters(androidBuilder.build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder(iOSBundle).build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(thisActivity, task -> {
                            if (task.isSuccessful()) {
                                activity.sharePodcast(podcast.title, task.getResult().getShortLink());
                            } else {
                                activity.sharePodcast(podcast.title, null);
                            }
                        });
            } catch (Exception ex) {
                com.renvolia.framework.utils.Log.d("SHARE error: " + ex.getMessage());
            }
        }
    }

    public void sharePodcast(String title, Uri uri) {
        // Without a link the title itself is appended: prefix "Listen: " and title "Ep 1" give
        // "Listen: Ep 1"; with no configured prefix nothing is shared.
        String url = uri != null ? uri.toString() : title;
        if (metroApp.config.hasValue("text", "sharePodcast"))
            nativeShare(metroApp.config.getValue("text", "sharePodcast") + url);
    }

    protected void nativeShare(String message) {
        // Null or empty text opens no chooser; the subject is added only when configured, for
        // targets such as email.
        if (message != null && !message.isEmpty()) {
            Intent shareIntent = new Intent();
            shareIntent.setType("text/plain");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            if (metroApp.config.hasValue("text", "shareEmailSubject"))
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, metroApp.config.getValue("text", "shareEmailSubject"));
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

    /**
     * metroApp.podcastItem must be non-null here; the show name is added only when the podcast has
     * a show.
     */
    public void sendFirebaseAnalyticsForPodcastStart() {
        Bundle params = new Bundle();
        if (null != metroApp.podcastItem.show) {
            params.putString("ShowName", metroApp.podcastItem.show.name);
        }

        params.putString("AutoStreamingFlag", "N");
        params.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(metroApp.podcastItem));

        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER, EventName.CATCHUP_PLAYER_TAP_PLAY, params);
    }

    @Override
    public void onStart() {
        super.onStart ();
        // Sent on every start, including returns from other activities, with pageName as set by
        // the subclass.
        KruxAnalyticsManager.getInstance ().sendKruxPageView (pageName);
    }

    @Override
    public void onAdEvent(OblenoAdEvent oblenoAdEvent) {
        if (oblenoAdEvent != null) {
            try {
                // A new banner dialog is created for each ad break that has a companion banner,
                // replacing any earlier one. Break end dismisses the current one.
                if (oblenoAdEvent.getType().equals(OblenoAdEvent.AdEventType.AD_BREAK_STARTED) && oblenoAdEvent.getAdData() != null && oblenoAdEvent.getAdData().hasCompanionBanner()) {
                    if (oblenoCompanionBannerDialog != null)
                        oblenoCompanionBannerDialog.dismiss();
                    oblenoCompanionBannerDialog = new OblenoCompanionBannerDialog(this);
                    // The window background is made transparent so only the banner's own layout is
                    // visible.
                    if (oblenoCompanionBannerDialog.getWindow() != null)
                        oblenoCompanionBannerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    oblenoCompanionBannerDialog.show();
                } else if (oblenoAdEvent.getType().equals(OblenoAdEvent.AdEventType.AD_BREAK_ENDED) && oblenoCompanionBannerDialog != null)
                    oblenoCompanionBannerDialog.dismiss();
                Log.d ("MET", "onAdEvent() oblenoAdEvent.getType() " + oblenoAdEvent.getType() +
                        " oblenoAdEvent.getAdData().hasCompanionBanner() " + ((oblenoAdEvent.getAdData() != null) ? oblenoAdEvent.getAdData().hasCompanionBanner() : String.valueOf(false)) +
                        " main zoneId " + metroApp.oblenoZoneId +
                        " oblenoAdEvent.getAdData().getCompanionZoneId() " + oblenoAdEvent.getAdData().getCompanionZoneId ());
            } catch (Exception ex) {
                Log.d ("METRO_APPS", "onAdEvent " + ex.getMessage ());
            }
        }
    }

    @Override
    public void hideBackButton() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onMinimise() {
    }
}
