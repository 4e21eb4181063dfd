/*
 * Lists the preferred station followed by its digital stations and lets the user switch the
 * station being played. Each tap on a different station resets the hero station, persists its
 * code, restarts the related feeds and the stream, then opens the player. onResume subscribes this
 * activity to the app's feeds and onPause unsubscribes, so update refreshes the list only while
 * the screen is visible.
 */
package com.lantevo.base.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.adapters.LocalStationAdapter;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityAllStationsBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class AllStationsActivity extends MetroActivity implements Observer {
    private ActivityAllStationsBinding binding;
    private LocalStationAdapter adapter;
    /**
     * The first entry is always the preferred station and the digital stations follow it in feed
     * order.
     */
    private ArrayList<StationItem> otherStations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_stations);
        binding.setActivity(this);

        binding.tlbStations.setTitle("");
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        Objects.requireNonNull(icon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.tlbStations.setNavigationIcon(icon);
        setSupportActionBar(binding.tlbStations);

        binding.setAppName(MetroStartupInfo.getAppName());
        adapter = new LocalStationAdapter(this, this);
        // Without any digital stations the list gets no adapter, so even the preferred station is
        // not shown.
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null
                && metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
            otherStations.clear();
            otherStations.add(metroApp.preferenceStation);
            otherStations.addAll(metroApp.preferenceStationFeed.item.digitalStations);
            adapter.setStations(otherStations);
            CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.rcyOtherStations.setLayoutManager(layoutManager);
            binding.rcyOtherStations.setAdapter(adapter);
        }

        pageName = "All Stations";
    }

    public void changeStationClickListener() {
        Intent i = new Intent(this, StationPreferenceActivity.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);

        // Re-read on each resume so a sign-in or sign-out made on another screen is reflected.
        binding.setIsLoggedIn(metroApp.isLoggedIn());

        // Refresh now playing and show feeds
        if (metroApp.monitor != null) {
            metroApp.monitor.addObserver(this);
        }
        if (metroApp.nowLiveFeed != null) {
            metroApp.nowLiveFeed.addObserver(this);
        }
        if (metroApp.playoutFeed != null) {
            metroApp.playoutFeed.addObserver(this);
        }
        if (metroApp.preferenceStation != null) {
            // The other-station feed is observed only when the preferred station is not the one
            // currently playing.
            if (metroApp.heroStation != null
                    && !metroApp.preferenceStation.stationCode.equalsIgnoreCase(metroApp.heroStation.stationCode)) {
                if (metroApp.otherStationNowPlayingFeed != null) {
                    metroApp.otherStationNowPlayingFeed.addObserver(this);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);

        // Don't keep updating now playing/show info
        if (metroApp.monitor != null) {
            metroApp.monitor.deleteObserver(this);
        }
        if (metroApp.nowLiveFeed != null) {
            metroApp.nowLiveFeed.deleteObserver(this);
        }
        if (metroApp.playoutFeed != null) {
            metroApp.playoutFeed.deleteObserver(this);
        }
        // Removed without the condition used in onResume; java.util.Observable ignores removing an
        // observer that was never added.
        if (metroApp.otherStationNowPlayingFeed != null) {
            metroApp.otherStationNowPlayingFeed.deleteObserver(this);
        }
    }

    @Override
    public void onItemSelectedListener(int index, Object item) {
        if (Utils.isNetworkConnected(metroApp)) {
            if (item instanceof StationItem) {
                StationItem selectedStation = (StationItem) item;
                // Tapping the station that is already the hero station does nothing.
                if (!metroApp.heroStation.stationCode.equals(selectedStation.stationCode)) {
                    metroApp.heroStation = selectedStation;
                    // The podcast and playlist are cleared so the player no longer refers to
                    // content from the previous station.
                    metroApp.podcastItem = null;
                    metroApp.playlist = null;
                    metroApp.settings.set("CurrentHeroStationCode", metroApp.heroStation.stationCode);
                    // Saving the code lets the chosen station be restored on a later launch.
                    metroApp.settings.save();
                    metroApp.startPlayoutFeed(this);
                    metroApp.startOtherStationNowPlayingFeed(this);
                    metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
                    metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
                    // All three kinds of playback are stopped before the new stream is
                    // initialised, so only the new station plays.
                    if (metroApp.isPreRollPlaying()) {
                        metroApp.stopPreRoll();
                    }
                    if (metroApp.isPlaying()) {
                        metroApp.stopStreaming();
                    }
                    if (metroApp.isOnDemandPlaying()) {
                        metroApp.stopOnDemand();
                    }
                    metroApp.playerBarButtonPressed = false;
                    metroApp.initStream();
                    metroApp.startStreaming();
                    // The refresh is posted to the list's message queue so it runs after the
                    // current click handling finishes.
                    binding.rcyOtherStations.post(this::refreshItems);
                    if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
                        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(metroApp.getUserItem());
                    }
                    this.onPlayerOpenClickListener(false);
                }
            }
        } else {
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }

    public void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update(Observable o, final Object arg) {
        // Every refresh goes through runOnUiThread because feeds may notify from a background
        // thread, and the adapter must be changed on the main thread.
        if (o == this.metroApp.monitor) {
            runOnUiThread(this::refreshItems);
        } else if (o == this.metroApp.playoutFeed) {
            runOnUiThread(this::refreshItems);
        } else if (o == this.metroApp.showFeed) {
            if (this.metroApp.podcastItem != null) {
                runOnUiThread(this::refreshItems);
            }
        } else if (o == this.metroApp.otherStationNowPlayingFeed) {
            runOnUiThread(this::refreshItems);
        } else if (o == this.metroApp.dabNowPlayingFeed) {
            // Ignored while a podcast item is playing
            if (this.metroApp.podcastItem == null) {
                runOnUiThread(this::refreshItems);
            }
        }
        // The base class also handles every notification, after this class has scheduled any
        // refresh.
        super.update(o, arg);
    }

}
