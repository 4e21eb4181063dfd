/*
 * Lists state headings and stations from the app's station feed and, on a tap, makes that station
 * the app's preference and hero station. A switch stops any playback, clears the podcast and
 * playlist, moves the database subscription and the saved settings to the new station code, and
 * then passes this activity to three feed starters. As each feed answers, update records it and
 * stops observing that feed. The preference-station answer also starts the competitions feed. When
 * all four feeds have answered, goToMain calls initStream and brings the main screen back. The
 * inner adapter reads the shared stations list and gives each station row this activity as its
 * click listener.
 */
package com.lantevo.base.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityStationPreferenceBinding;
import com.lantevo.base.databinding.ItemStationPreferenceBinding;
import com.lantevo.base.databinding.ItemStationPreferenceTitleBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroQueryUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Lists the local stations grouped by state and makes the one picked the preference (and hero)
 * station. The station's feeds are loaded before the main screen opens again on the listen tab.
 */
public class StationPreferenceActivity extends MetroActivity implements Observer {
    /**
     * The adapter picks a row's view type by checking whether the row is a StationItem; any other
     * row, including a null state, is a heading.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_STATION = 1;

    private ActivityStationPreferenceBinding binding;
    /**
     * State names (String, null for stations without a state), each followed by its stations.
     */
    private final ArrayList<Object> stations = new ArrayList<>();
    /**
     * Created again on each station switch and dismissed in goToMain; it stays null until the
     * first switch.
     */
    private ProgressDialog progressDialog;
    /**
     * There is one flag per awaited feed, and update reads them. onItemSelectedListener clears
     * them before starting the feeds, so answers from an earlier switch are not counted.
     */
    private boolean preferenceStationLoaded, nowLiveLoaded, scheduleLoaded, competitionsLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_preference);
        binding.setActivity(this);

        binding.tlbStationPreference.setTitle("");
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        // Subtracting 0x01000000 lowers the colour's alpha byte by one, so opaque 0xFF becomes
        // 0xFE. requireNonNull throws if the drawable is missing.
        Objects.requireNonNull(icon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.tlbStationPreference.setNavigationIcon(icon);
        setSupportActionBar(binding.tlbStationPreference);

        // If there is no station feed, the list stays empty and the screen shows zero rows.
        if (metroApp.stationFeed != null) {
            stations.addAll(metroApp.stationFeed.getListWithTitle());
        }
        binding.rcyStations.setLayoutManager(new CenterLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rcyStations.setAdapter(new StationPreferenceAdapter());

        pageName = "Station Preference";
    }

    @Override
    public void onItemSelectedListener(int index, Object item) {
        // Heading rows carry no listener. This check also drops any call made with a non-station
        // item.
        if (!(item instanceof StationItem)) {
            return;
        }
        // When offline, the app is marked offline and the current station stays unchanged.
        if (!Utils.isNetworkConnected(metroApp)) {
            metroApp.isOffLine = true;
            showOffLineMode();
            return;
        }
        StationItem station = (StationItem) item;
        // Picking the current local station changes nothing.
        if (metroApp.preferenceStation != null && metroApp.preferenceStation.stationCode.equals(station.stationCode)) {
            finish();
            return;
        }

        // Only the new station may play once its feeds are in.
        if (metroApp.isPreRollPlaying()) {
            metroApp.stopPreRoll();
        }
        if (metroApp.isPlaying()) {
            metroApp.stopStreaming();
        }
        if (metroApp.isOnDemandPlaying()) {
            metroApp.stopOnDemand();
        }
        metroApp.podcastItem = null;
        metroApp.playlist = null;

        // This has to run before preferenceStation is replaced, because the old station code is
        // read from that field.
        if (metroApp.preferenceStation != null) {
            FirebaseDatabaseManager.getInstance().unsubscribeToStation(metroApp.preferenceStation.stationCode, false);
        }
        metroApp.preferenceStation = station;
        metroApp.heroStation = station;
        // Both codes are written and saved right away, before any of the feeds answer.
        metroApp.settings.set("CurrentPreferenceStationCode", station.stationCode);
        metroApp.settings.set("CurrentHeroStationCode", station.stationCode);
        metroApp.settings.save();
        metroApp.subscribeToPreferenceStation();
        if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
            FirebaseDatabaseManager.getInstance().writeUserLastUpdate(metroApp.getUserItem());
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.station_preference_loading));
        progressDialog.show();

        // The flags are cleared before the feeds start, so a feed that answers quickly sets its
        // flag on a fresh round.
        preferenceStationLoaded = false;
        nowLiveLoaded = false;
        scheduleLoaded = false;
        competitionsLoaded = false;
        metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(station.stationCode), false);
        metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(station.stationCode), false);
        metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(station.stationCode), false);
    }

    /**
     * Competitions are asked for by the preference station's ids, so they start once that feed is
     * in. The main screen opens when all four have answered.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Each branch removes this activity as observer, so later updates of the same feed no
        // longer reach this screen.
        if (o == metroApp.preferenceStationFeed) {
            preferenceStationLoaded = true;
            metroApp.preferenceStationFeed.deleteObserver(this);
            // The competitions query is built from the station ids that the preference-station
            // feed just delivered, so it cannot start any earlier.
            metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
        } else if (o == metroApp.nowLiveFeed) {
            nowLiveLoaded = true;
            metroApp.nowLiveFeed.deleteObserver(this);
        } else if (o == metroApp.stationScheduleFeed) {
            scheduleLoaded = true;
            metroApp.stationScheduleFeed.deleteObserver(this);
        } else if (o == metroApp.competitionsFeed) {
            competitionsLoaded = true;
            metroApp.competitionsFeed.deleteObserver(this);
        }
        // Answers can arrive in any order, and the last of the four passes this test. Clearing one
        // flag makes the test fail on any later call, so goToMain runs only once per switch.
        if (preferenceStationLoaded && nowLiveLoaded && scheduleLoaded && competitionsLoaded) {
            preferenceStationLoaded = false;
            // update may be called off the main thread, while goToMain touches the dialog and
            // starts an activity.
            runOnUiThread(this::goToMain);
        }
        super.update(o, arg);
    }

    private void goToMain() {
        metroApp.initStream();
        metroApp.settings.set("CurrentPreferenceLoad", true);
        metroApp.settings.save();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the back stack. It removes
        // the activities above it and delivers the intent to onNewIntent instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private class StationPreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // For example, a list of heading, station, station gives the types TITLE, STATION,
            // STATION.
            return stations.get(position) instanceof StationItem ? VIEW_TYPE_STATION : VIEW_TYPE_TITLE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout depends on the view type. RecyclerView.ViewHolder is abstract, so an
            // empty anonymous subclass is enough, and onBindViewHolder gets the binding back from
            // the root view.
            ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    viewType == VIEW_TYPE_STATION ? R.layout.item_station_preference : R.layout.item_station_preference_title, parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This finds the binding attached to the view when it was inflated, so no binding
            // field is kept on the holder.
            ViewDataBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
            Object item = stations.get(position);
            if (item instanceof StationItem) {
                StationItem station = (StationItem) item;
                ItemStationPreferenceBinding stationBinding = (ItemStationPreferenceBinding) itemBinding;
                stationBinding.setStationItem(station);
                stationBinding.setStationPosition(position);
                // A row is marked selected when its code matches the current preference station.
                // With no preference station, no row is marked.
                stationBinding.setStationSelected(metroApp.preferenceStation != null && metroApp.preferenceStation.stationCode.equals(station.stationCode));
                stationBinding.setStationItemClickListener(StationPreferenceActivity.this);
            } else {
                ((ItemStationPreferenceTitleBinding) itemBinding).setTitle((String) item);
            }
            // Bindings are run now rather than on the next frame, so a recycled row never shows
            // the previous item's data.
            Objects.requireNonNull(itemBinding).executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return stations.size();
        }
    }
}
