/*
 * Lists the preference station and its digital stations, leaving out the station now playing, and
 * switches live playback when one is tapped. onCreateView fills and attaches the list only when
 * the preference feed has digital stations. fillList rebuilds the same list from metroApp each
 * time. A tap on another station makes it the hero station and saves its code. It restarts the
 * station feeds, stops whatever is playing, starts the new stream and rebuilds the list, then
 * sends analytics.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.PlayerActivity;
import com.lantevo.base.adapters.OtherStationAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentPageOtherStationsBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroQueryUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

public class PageOtherStationsFragment extends MetroFragment {

    private FragmentPageOtherStationsBinding binding;
    private OtherStationAdapter adapter;
    /**
     * The same instance is given to the adapter, so fillList refills it in place and a
     * notifyDataSetChanged is enough to show the change.
     */
    private ArrayList<StationItem> otherStations = new ArrayList<>();

    public static Fragment create() {
        return new PageOtherStationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_other_stations, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        adapter = new OtherStationAdapter(getActivity(), this);

        // Without digital stations the list gets neither layout manager nor adapter and stays
        // blank; refreshItems then notifies an adapter that is not attached.
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
            fillList();
            adapter.setStations(otherStations);

            CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
            binding.rcyOtherStations.setLayoutManager(layoutManager);
            binding.rcyOtherStations.setAdapter(adapter);
        }

        return rootView;
    }

    private void fillList() {
        otherStations.clear();
        // The preference station leads the list unless it is the hero station, with codes compared
        // ignoring case; if the two match, the list holds only digital stations.
        if (!metroApp.heroStation.stationCode.equalsIgnoreCase(metroApp.preferenceStation.stationCode)) {
            otherStations.add(metroApp.preferenceStation);
        }
        // Checked again here because fillList also runs after a tap, when the feed may have
        // changed.
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null) {
            for (StationItem item : metroApp.preferenceStationFeed.item.digitalStations) {
                if (!metroApp.heroStation.stationCode.equalsIgnoreCase(item.stationCode)) {
                    otherStations.add(item);
                }
            }
        }
    }

    @Override
    public void onItemSelectedListener(int _position, Object _obj) {
        if (Utils.isNetworkConnected(metroApp)) {
            if (_obj instanceof StationItem) {
                StationItem stationItem = (StationItem) _obj;
                // Tapping the station that is already the hero does nothing.
                if (!metroApp.heroStation.stationCode.equals(stationItem.stationCode)) {
                    metroApp.heroStation = stationItem;
                    // Switching to live drops any on-demand episode and its playlist.
                    metroApp.podcastItem = null;
                    metroApp.playlist = null;

                    // Saved right away so the chosen station is stored before the feeds and stream
                    // start.
                    metroApp.settings.set("CurrentHeroStationCode", metroApp.heroStation.stationCode);
                    metroApp.settings.save();

                    ((PlayerActivity) requireActivity()).setShowLoadingIndicator(metroApp.startPlayoutFeed((MetroActivity) getActivity()));
                    metroApp.startOtherStationNowPlayingFeed((MetroActivity) getActivity());
                    ((PlayerActivity) requireActivity()).checkCallButton();
                    ((PlayerActivity) requireActivity()).clearNowPlayingFeed();
                    metroApp.startNowLiveFeed((MetroActivity) getActivity(), MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
                    metroApp.startStationScheduleFeed((MetroActivity) getActivity(), MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);

                    // Every kind of playback is stopped before the new stream starts; a failure
                    // here is logged so the switch still goes ahead.
                    try {
                        if (metroApp.isPreRollPlaying()) {
                            metroApp.stopPreRoll();
                        }
                        if (metroApp.isPlaying()) {
                            metroApp.stopStreaming();
                        }
                        if (metroApp.isOnDemandPlaying()) {
                            metroApp.stopOnDemand();
                        }
                    } catch (Exception e) {
                        Log.d("METRO_APPS", "onDestroy " + e.getMessage());
                    }

                    metroApp.playerBarButtonPressed = false;
                    // The stream is initialised for the new hero station before it is started.
                    metroApp.initStream();
                    metroApp.startStreaming();

                    ((PlayerActivity) requireActivity()).changeStation(stationItem);

                    // Only a logged-in user with a user record gets the update written.
                    if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
                        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(metroApp.getUserItem());
                    }

                    // Rebuilt after the switch, so the new hero drops out and the old one comes
                    // back if it is the preference station or one of its digital stations.
                    fillList();
                    adapter.notifyDataSetChanged();

                    // Google Analytics
                    Bundle bundle = new Bundle();
                    // The index the station had before the list was rebuilt.
                    bundle.putInt("Index", _position);
                    bundle.putString("AutoStreamingFlag", "N");

                    FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER, EventName.LIVE_PLAYER_TAP_OTHER_STATIONS_SELECT, bundle);
                    KruxAnalyticsManager.getInstance().sendKruxPageView(((PlayerActivity) requireActivity()).pageName);
                }
            }
        } else {
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }

    public void refreshItems() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
