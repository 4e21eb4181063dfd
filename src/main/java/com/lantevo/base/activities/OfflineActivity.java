/*
 * Lists the podcasts stored as downloads, plays them through the included player bar, and when the
 * device is back online reloads the app's startup feeds before opening the main screen. A back
 * action while online either finishes the activity, if the feeds were already loaded, or starts
 * the stations and network settings feeds. Each notification in update marks its feed done and may
 * start the next stage: stations lead to the preference station, which leads to competitions and
 * the hero station, which leads to now live, playout and schedule. go opens the main screen once,
 * when all six loaded flags are set, and a 40 second timeout stops unfinished feeds and offers a
 * retry.
 */
package com.lantevo.base.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lantevo.base.R;
import com.lantevo.base.adapters.DownloadedAdapter;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.databinding.ActivityOfflineBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.CheckLocationListener;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.player.StreamingApplication;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

public class OfflineActivity extends MetroActivity implements CheckLocationListener {

    /**
     * Used as the retry action of the feeds error snackbar, so a retry runs the same loading path
     * as the toolbar back button.
     */
    View.OnClickListener mOnClickListener = view -> onBackPressed(null);

    private ActivityOfflineBinding binding;
    private DownloadedAdapter downloadedAdapter;

    private ArrayList<PodcastItem> downloadedItems = new ArrayList<>();

    private Drawable backIcon = null;
    /**
     * These six flags are the conditions go() waits on; each is set by update() or forced true
     * when a stage has no station to load.
     */
    private boolean nowLiveLoaded = false;
    private boolean stationsLoaded = false;
    private boolean scheduleLoaded = false;
    private boolean competitionsLoaded = false;
    private boolean networkSettingsLoaded = false;
    private boolean preferenceStationLoaded = false;

    private ProgressDialog progressDialog;

    private PodcastItem podcastItem = null;

    /**
     * Counts restarts of the network settings feed while the station mobile image is missing; it
     * is only incremented, so the limit covers the whole life of this activity.
     */
    private int numberOfAttempts = 0;
    /**
     * Makes sure only the first of onLocationSet or onLocationError opens the main screen after a
     * location check.
     */
    private boolean locationChecked = false;
    /**
     * Set when go() acts, so later feed notifications that still find every flag true do not
     * repeat the hand-off.
     */
    private boolean goHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline);
        binding.setActivity(this);

        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close);
        Objects.requireNonNull(closeIcon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        binding.includedPlayerBar.setCloseButton(closeIcon);
        binding.includedPlayerBar.setActivity(this);

        backIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        Objects.requireNonNull(backIcon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        // The toolbar starts with no navigation icon; checkHeaderIcon shows backIcon only once the
        // app is online.
        binding.tlbOffline.setNavigationIcon(null);

        loadInfo();
        pageName = "Offline Page";

        showOffLineModeDialog(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: offline it exits the app, online it goes through
        // onBackPressed(View), which may finish or start reloading the feeds.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (metroApp.isOffLine) {
                exitApp();
            } else {
                onBackPressed(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadInfo() {
        downloadedAdapter = new DownloadedAdapter(this, this);
        downloadedAdapter.setDownloads(downloadedItems);
        binding.rcyDownloads.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rcyDownloads.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.rcyDownloads.setHasFixedSize(false);
        binding.rcyDownloads.setAdapter(downloadedAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so downloads added or removed while the activity
        // was in the background show up, followed by the empty state refresh.
        setDownloadedList();
        checkEmptyStates();
    }

    public void setDownloadedList() {
        // Clears and refills the same list instance instead of replacing it, then tells the
        // adapter to rebind.
        downloadedItems.clear();
        downloadedItems.addAll(DatabaseManager.getInstance(metroApp).getDownloadedList());
        if (downloadedAdapter != null) {
            downloadedAdapter.notifyDataSetChanged();
        }
    }

    private void checkEmptyStates() {
        if (binding != null) {
            binding.setShowDownloadsEmptyState(downloadedItems.isEmpty());
        }
    }

    @Override
    public void updatePlayerInfo() {
        // The bar shows only on-demand content here, so live and background fields are cleared and
        // the play icon follows the current on-demand state.
        if (metroApp.podcastItem != null) {
            binding.includedPlayerBar.setPlayerVisible(true);
            binding.includedPlayerBar.setPodcastItem(metroApp.podcastItem);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setShowBackground(null);
            setState(metroApp.getOnDemandState());
        } else {
            binding.includedPlayerBar.setPlayerVisible(false);
        }
        super.updatePlayerInfo();
    }

    @Override
    public void onPlayerCloseButtonClickListener() {
        super.onPlayerCloseButtonClickListener();
        binding.includedPlayerBar.setPlayerVisible(false);
        // The shared item is cleared after the superclass close handling, and the adapter rebinds
        // so rows are drawn against the cleared item.
        metroApp.podcastItem = null;
        if (downloadedAdapter != null) {
            downloadedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayerControlsClickListener() {
        if (metroApp.podcastItem != null) {
            // The icon shows the state after the toggle: a paused stream is about to resume, so
            // the pause icon is shown, and the play icon otherwise.
            if (metroApp.isOnDemandPaused()) {
                binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(this, R.drawable.ic_player_pause));
            } else {
                binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(this, R.drawable.ic_player_play));
            }
            binding.includedPlayerBar.setPlayerIconVisible(true);
            binding.includedPlayerBar.setBufferingVisible(false);
            // A stopped stream must be set up again with initStream before startOnDemand, while a
            // paused or playing one only toggles.
            if (metroApp.isOnDemandStopped()) {
                metroApp.initStream();
                metroApp.startOnDemand();
            } else {
                metroApp.playerBarButtonPressed = true;
                metroApp.pauseResumeOnDemand();
            }
        }
    }

    @Override
    public void setState(StreamingApplication.PlayerState playerState) {
        // Skipped while finishing; the switch is posted to the UI thread so player state changes
        // can be reported from any thread.
        if (isFinishing()) {
            return;
        }

        runOnUiThread(() -> {
            switch (playerState) {
                case IDLE:
                case PAUSED:
                case STOPPED:
                    binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(
                            OfflineActivity.this, R.drawable.ic_player_play));
                    binding.includedPlayerBar.setPlayerIconVisible(true);
                    binding.includedPlayerBar.setBufferingVisible(false);
                    break;
                case BUFFERING:
                    binding.includedPlayerBar.setPlayerIconVisible(false);
                    binding.includedPlayerBar.setBufferingVisible(true);
                    break;
                case PROGRESS:
                case PLAYING:
                    binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(
                            OfflineActivity.this, R.drawable.ic_player_pause));
                    binding.includedPlayerBar.setPlayerIconVisible(true);
                    binding.includedPlayerBar.setBufferingVisible(false);
                    break;
                default:
                    break;
            }
        });
    }

    public DownloadedAdapter getDownloadedAdapter() {
        return downloadedAdapter;
    }

    @Override
    public void onItemSelectedListener(int position, Object item) {
        if (item instanceof PodcastItem) {
            // Playback restarts only for a different item, compared by identifier; choosing the
            // item already playing just opens the player. Example: with item A playing, tapping A
            // skips the block, while tapping B makes B the one-item playlist and starts it.
            if (metroApp.podcastItem == null || !(metroApp.podcastItem.getIdentifier().equals(((PodcastItem) item).getIdentifier()))) {
                metroApp.podcastItem = (PodcastItem) item;
                ArrayList<PodcastItem> playlist = new ArrayList<>();
                playlist.add(metroApp.podcastItem);
                metroApp.playlist = playlist;
                metroApp.playerBarButtonPressed = false;
                metroApp.initOnDemand();
                metroApp.startOnDemand();
                updatePlayerInfo();
            }
            onPlayerOpenClickListener(true);
        }
    }

    @Override
    public void showOnLineMode() {
        try {
            checkHeaderIcon();
        } catch (Exception e) {
            Log.e("METRO_APPS", "showOnLineMode: " + e.getMessage());
        }
        super.showOnLineMode();
    }

    @Override
    public void hideBackButton() {
        binding.tlbOffline.setNavigationIcon(null);
    }

    private void checkHeaderIcon() {
        // Posted to the toolbar's queue, so isOffLine is read when the runnable runs rather than
        // when it is posted.
        binding.tlbOffline.post(() -> {
            binding.tlbOffline.setNavigationIcon(!metroApp.isOffLine ? backIcon : null);
            // The method reference resolves to the private onBackPressed(View), because the click
            // listener passes a View.
            binding.tlbOffline.setNavigationOnClickListener(this::onBackPressed);
        });
    }

    private void onBackPressed(View v) {
        // Does nothing offline. Online with feeds already loaded, finishing returns to the
        // previous screen; otherwise the flags of the first stages are cleared, the stations and
        // network settings feeds start, a saved CurrentPreferenceLoad flag is set, and a 40000 ms
        // timeout is armed.
        if (!metroApp.isOffLine) {
            if (metroApp.feedsLoaded) {
                finish();
            } else {
                networkSettingsLoaded = false;
                preferenceStationLoaded = false;
                goHandled = false;

                metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), false);
                metroApp.startNetworkSettingsFeed(this, MetroStartupInfo.getNetworkQuery());

                metroApp.settings.set("CurrentPreferenceLoad", true);
                metroApp.settings.save();
                showLoadingMessage();
                setFeedsTimeOut(40000);
            }
        }
    }

    private void showLoadingMessage() {
        // A blocking dialog that neither back nor an outside touch can cancel; goToMain, the
        // timeout task or a failed postcode lookup dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.station_preference_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications are told apart by the identity of the feed object; an empty or null
        // station list restarts the feed with no limit, leaving the timeout to end the retries.
        if (o == metroApp.stationFeed) {
            if ((metroApp.stationFeed.items == null) || (metroApp.stationFeed.items.isEmpty())) {
                metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), false);
            } else {
                stationsLoaded = true;
                metroApp.stationFeed.deleteObserver(this);
                pickCurrentPreferenceStation();
            }
        } else if (o == metroApp.networkSettingsFeed) {
            // A null settings item always restarts the feed; a missing station image restarts it
            // only while numberOfAttempts is at most 2. Example: attempts 0, 1 and 2 each restart
            // and increment, and at 3 the result is accepted without the image.
            if (metroApp.networkSettingsFeed.networkSettingItem == null || (metroApp.networkSettingsFeed.hasStationMobileImage() == false && numberOfAttempts <= 2)) {

                Log.d("METRO_APPS", "Loading image... networkSettingItem update intro restarting ");
                metroApp.startNetworkSettingsFeed(this, MetroStartupInfo.getNetworkQuery());
                numberOfAttempts++;
            } else {
                networkSettingsLoaded = true;
                metroApp.networkSettingsFeed.deleteObserver(this);
            }
        } else if (o == metroApp.preferenceStationFeed) {
            // A null item reruns startFeedsWithPreferenceStation, which either restarts this feed
            // or marks the remaining stages as done when there is no preference station.
            if (metroApp.preferenceStationFeed.item == null) {
                startFeedsWithPreferenceStation();
            } else {
                preferenceStationLoaded = true;
                metroApp.preferenceStationFeed.deleteObserver(this);

                // Competitions are requested for the station ids carried by the loaded preference
                // station, and the hero station is then chosen from the same item.
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));

                pickCurrentHeroStation();
            }
        } else if (o == metroApp.nowLiveFeed) {
            nowLiveLoaded = true;
            metroApp.nowLiveFeed.deleteObserver(this);
        } else if (o == metroApp.stationScheduleFeed) {
            scheduleLoaded = true;
            metroApp.stationScheduleFeed.deleteObserver(this);
        } else if (o == metroApp.competitionsFeed) {
            // Only a null competitions list triggers a retry; an empty list counts as loaded.
            if (metroApp.competitionsFeed.items == null) {
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            } else {
                competitionsLoaded = true;
                metroApp.competitionsFeed.deleteObserver(this);
            }
        } else if (o == metroApp.userPostcodeFeed) {
            // The observer is removed before the result is read, so each postcode lookup is
            // handled once.
            metroApp.userPostcodeFeed.deleteObserver(this);
            if (metroApp.userPostcodeFeed.nearestStation != null) {
                // The nearest station replaces the preference station only when the stations list
                // is loaded; the flags of the later stages and goHandled are then cleared so go()
                // can act again for the new station.
                if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !(metroApp.stationFeed.items.isEmpty())) {
                    metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
                    metroApp.preferenceStation = metroApp.userPostcodeFeed.nearestStation;
                    metroApp.settings.save();

                    nowLiveLoaded = false;
                    scheduleLoaded = false;
                    competitionsLoaded = false;
                    goHandled = false;
                }
                startFeedsWithPreferenceStation();
            } else {
                // No nearest station ends the load here: the dialog goes away and the retry
                // snackbar is shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showFeedsError();
            }
        } else if (o == metroApp.playoutFeed) {
            metroApp.playoutFeed.deleteObserver(this);
        }
        // Called after every notification, including retries; it does nothing until all six flags
        // are set.
        go();
    }

    private void pickCurrentPreferenceStation() {
        // A station is searched for only when no CurrentStationID setting exists; the first
        // station whose code matches the saved CurrentPreferenceStationCode becomes the preference
        // station.
        metroApp.checkPreferenceStationFromPreviousBuild();
        if (!metroApp.settings.contains("CurrentStationID")) {
            if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !(metroApp.stationFeed.items.isEmpty()) && metroApp.settings.contains("CurrentPreferenceStationCode")) {
                for (StationItem item : metroApp.stationFeed.items) {
                    if (item.stationCode.equals(metroApp.settings.getString("CurrentPreferenceStationCode"))) {
                        metroApp.preferenceStation = item;
                        break;
                    }
                }
            }
        }
        startFeedsWithPreferenceStation();
    }

    private void startFeedsWithPreferenceStation() {
        // With no preference station the four later stages are marked done at once, so go() waits
        // only on stations and network settings and then takes its branch for a missing preference
        // station.
        if (metroApp.preferenceStation != null) {
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
        } else {
            preferenceStationLoaded = true;
            nowLiveLoaded = true;
            scheduleLoaded = true;
            competitionsLoaded = true;
            pickCurrentHeroStation();
        }
        go();
    }

    private void pickCurrentHeroStation() {
        boolean found = false;
        metroApp.checkHeroStationFromPreviousBuild();
        // The hero code is looked up only when the preference station lists digital stations; if
        // no code is saved yet, the preference station's code is saved instead.
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null && !(metroApp.preferenceStationFeed.item.digitalStations.isEmpty())) {
            if (metroApp.settings.contains("CurrentHeroStationCode")) {
                for (StationItem item : metroApp.preferenceStationFeed.item.digitalStations) {
                    if (item.stationCode.equals(metroApp.settings.getString("CurrentHeroStationCode"))) {
                        metroApp.heroStation = item;
                        found = true;
                        break;
                    }
                }
            } else {
                metroApp.settings.set("CurrentHeroStationCode", metroApp.preferenceStation.stationCode);
                metroApp.settings.save();
            }
        }
        // Any case without a match falls back to the preference station. Example: a saved hero
        // code absent from the digital stations leaves found false, so heroStation becomes
        // preferenceStation.
        if (metroApp.preferenceStation != null && !found) {
            metroApp.heroStation = metroApp.preferenceStation;
        }
        startFeedsWithHeroStation();
    }

    private void startFeedsWithHeroStation() {
        // Playout has no loaded flag, so go() never waits on it; now live and schedule are marked
        // done when there is no hero station.
        if (metroApp.heroStation != null) {
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startPlayoutFeed(this);
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        } else {
            nowLiveLoaded = true;
            scheduleLoaded = true;
        }
        go();
    }

    private void go() {
        Log.d("METRO_APPS", "go == stationsLoaded " + stationsLoaded + " preferenceStationLoaded " + preferenceStationLoaded + " networkSettingsLoaded " + networkSettingsLoaded + " nowLiveLoaded " + nowLiveLoaded + " scheduleLoaded " + scheduleLoaded + " competitionsLoaded " + competitionsLoaded);
        // Cancels the timeout once every stage is done. With a preference station the stream is
        // prepared and feedsLoaded is set, so a later back press simply finishes.
        if (stationsLoaded && preferenceStationLoaded && networkSettingsLoaded && nowLiveLoaded && scheduleLoaded && competitionsLoaded && !goHandled) {
            goHandled = true;
            stopFeedsTimeOut();
            if (metroApp.preferenceStation != null) {
                metroApp.initStream();
                metroApp.feedsLoaded = true;
                // When location permission and Play services are both available, the main screen
                // waits for the location callback; otherwise it opens at once.
                if (checkPermissions()) {
                    metroApp.setCheckLocationListener(this);
                    locationChecked = false;
                    metroApp.checkLocation();
                } else {
                    goToMain();
                }
            } else {
                // Without a preference station, an anonymous user is sent to sign up while this
                // activity stays open; a signed-in user with a postcode gets a postcode lookup,
                // whose result update() turns into a preference station.
                if (!metroApp.isLoggedIn()) {
                    startMainActivityAnonymously();
                } else {
                    if (metroApp.getUserItem() != null && metroApp.getUserItem().getPostcode() != null) {
                        metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(metroApp.getUserItem().getPostcode()), false);
                    }
                }
            }
        }
    }

    public boolean checkPermissions() {
        // Both the fine location grant and a SUCCESS result from Play services are required.
        return ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onLocationSet() {
        Log.d("METRO_APPS", "onLocationSet()");
        // Ignored once the activity is finishing or after either callback has already opened the
        // main screen.
        if (!isFinishing() && !locationChecked) {
            locationChecked = true;
            goToMain();
        }
    }

    @Override
    public void onLocationError() {
        if (!isFinishing() && !locationChecked) {
            locationChecked = true;
            goToMain();
        }
    }

    private void goToMain() {
        // Dismisses the loading dialog before leaving, and finishes so back from the main screen
        // does not return here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(OfflineActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startMainActivityAnonymously() {
        // Saves comingFromInApp and clears the inherited userFavsSynced flag before opening sign
        // up; nothing happens for a signed-in user.
        if (!metroApp.isLoggedIn()) {
            metroApp.settings.set("comingFromInApp", true);
            metroApp.settings.save();
            userFavsSynced = false;
            Intent intent = new Intent(OfflineActivity.this, LoginSignUpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onOverflowListener(int position, Object item, View anchor) {
        showOverflowMenu(position, item, anchor);
    }

    public void showOverflowMenu(int position, Object item, View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.inflate(R.menu.show_item_menu);

        MenuItem downloadItem = popupMenu.getMenu().findItem(R.id.menDownload);
        MenuItem cancelDownloadItem = popupMenu.getMenu().findItem(R.id.menCancelDownload);
        MenuItem deleteDownloadItem = popupMenu.getMenu().findItem(R.id.menDeleteDownload);
        MenuItem shareItem = popupMenu.getMenu().findItem(R.id.menShare);

        if (item instanceof PodcastItem) {
            // The item is kept in a field because the click listener reads it later; menu
            // visibility changes only for an existing download, and otherwise the resource
            // defaults stay.
            podcastItem = (PodcastItem) item;
            if (metroApp.metroFileDownloadManager != null && metroApp.metroFileDownloadManager.downloadExists(podcastItem.getIdentifier())) {
                downloadItem.setVisible(false);
                cancelDownloadItem.setVisible(false);
                deleteDownloadItem.setVisible(true);
                shareItem.setVisible(false);
            }
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            // Deletion removes the downloaded file, then the database row, then the list entry,
            // each only if present, so a partly removed download is still cleared.
            if (itemId == R.id.menDeleteDownload) {
                if (metroApp.metroFileDownloadManager != null && metroApp.metroFileDownloadManager.downloadExists(podcastItem.getIdentifier())) {
                    metroApp.metroFileDownloadManager.deleteDownload(podcastItem.getAudioUrl(), podcastItem.getIdentifier());
                    fileDeleted();
                }
                if (DatabaseManager.getInstance(metroApp).containsDownload(podcastItem.getIdentifier())) {
                    DatabaseManager.getInstance(metroApp).deleteDownload(podcastItem.getIdentifier());
                }
                deleteDownload(podcastItem);
                return true;
            } else return itemId == R.id.menShare;
        });
        popupMenu.show();
    }

    public void deleteDownload(PodcastItem item) {
        // contains and indexOf go through PodcastItem's equals; an item not in the list leaves the
        // adapter and empty state unchanged.
        if (downloadedAdapter != null && downloadedItems.contains(item)) {
            downloadedAdapter.removeItem(downloadedItems.indexOf(item));
            checkEmptyStates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout and detaches the location listener so their callbacks cannot
        // reach a destroyed activity. The feed observers are removed for the same reason.
        stopFeedsTimeOut();
        metroApp.setCheckLocationListener(null);
        metroApp.stopObservingFeeds(this);
        if (metroApp.playoutFeed != null) {
            metroApp.playoutFeed.deleteObserver(this);
        }
    }

    @Override
    public void showFeedsError() {
        Snackbar.make(binding.getRoot(), getString(R.string.dialog_feeds_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.dialog_retry), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    /**
     * Fires only if go() has not cancelled it first: each feed whose flag is still false is
     * stopped, the dialog is dismissed, and the retry snackbar is shown.
     */
    private final Runnable onFeedsTimeOutTask = new Runnable() {
        @Override
        public void run() {
            Log.d("METRO_APPS", "onDelayedPlayTimerTask()");

            if (!networkSettingsLoaded) {
                if (metroApp.networkSettingsFeed != null) {
                    metroApp.networkSettingsFeed.stopFeed();
                }
            }
            if (!stationsLoaded) {
                if (metroApp.stationFeed != null) {
                    metroApp.stationFeed.stopFeed();
                }
            }
            if (!preferenceStationLoaded) {
                if (metroApp.preferenceStationFeed != null) {
                    metroApp.preferenceStationFeed.stopFeed();
                }
            }
            if (!nowLiveLoaded) {
                if (metroApp.nowLiveFeed != null) {
                    metroApp.nowLiveFeed.stopFeed();
                }
            }
            if (!scheduleLoaded) {
                if (metroApp.stationScheduleFeed != null) {
                    metroApp.stationScheduleFeed.stopFeed();
                }
            }
            if (!competitionsLoaded) {
                if (metroApp.competitionsFeed != null) {
                    metroApp.competitionsFeed.stopFeed();
                }
            }
            try {
                // The dismiss is skipped while finishing, and any failure is logged and reported
                // so the error snackbar is still shown.
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "onFeedsTimeOutTask: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            showFeedsError();
            Log.d("METRO_APPS", "go == " + "onFeedsTimeOutTask " + stationsLoaded + " preferenceStationLoaded " + preferenceStationLoaded + " networkSettingsLoaded " + networkSettingsLoaded + " nowLiveLoaded " + nowLiveLoaded + " scheduleLoaded " + scheduleLoaded + " competitionsLoaded " + competitionsLoaded);
        }
    };

    protected void setFeedsTimeOut(long delay) {
        Log.d("METRO_APPS", "setDelayedPlayTimer(" + delay + ")");
        try {
            if (handler != null) {
                // Removing before posting keeps at most one pending timeout, so each retry
                // restarts the full delay; with no handler no timeout is armed.
                handler.removeCallbacks(onFeedsTimeOutTask);
                handler.postDelayed(onFeedsTimeOutTask, delay);
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "setFeedsTimeOut: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    protected void stopFeedsTimeOut() {
        Log.d("METRO_APPS", "stopDelayedPlayTimer()");
        try {
            if (handler != null) {
                handler.removeCallbacks(onFeedsTimeOutTask);
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "stopFeedsTimeOut: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void isConnected(boolean isConnected) {
        try {
            // Offline hides the back arrow; online clears offlineMessageShown and runs
            // showOnLineMode, which shows the back arrow again through checkHeaderIcon.
            if (!isConnected) {
                metroApp.isOffLine = true;
                hideBackButton();
            } else {
                metroApp.isOffLine = false;
                metroApp.offlineMessageShown = false;
                showOnLineMode();
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "Exception: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
