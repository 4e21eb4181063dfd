/*
 * Shows the current day's station schedule in a vertical list. When the view is created, the
 * fragment reads the shared app object's network settings feed and schedule feed. A randomly
 * chosen branded small image URL, if the settings feed has one, is handed to the adapter. The list
 * is filled only when the day's events are present.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevo.base.R;
import com.lantevo.base.adapters.StationScheduleAdapter;
import com.lantevo.base.databinding.FragmentPageStationScheduleBinding;
import com.lantevo.base.models.EventItem;
import com.lantevo.base.utils.CenterLayoutManager;

import java.util.ArrayList;

public class PageStationScheduleFragment extends MetroFragment {

    private FragmentPageStationScheduleBinding binding;
    /**
     * Holds a copy of the current day's events that is handed to the adapter, so the adapter does
     * not hold the feed's own list.
     */
    private ArrayList<EventItem> schedule = new ArrayList<>();

    public static Fragment create() {
        return new PageStationScheduleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_station_schedule, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        // Stays null when there is no settings feed or it has no branded small image; the adapter
        // is then built with a null URL.
        String url = null;
        if (metroApp.networkSettingsFeed != null) {
            if (metroApp.networkSettingsFeed.hasTalentBrandedSmallImage()) {
                // The image is picked again each time the view is created, so a recreated view may
                // show a different one.
                url = metroApp.networkSettingsFeed.getTalentBrandedSmallImageRandom();
            }
        }

        StationScheduleAdapter adapter = new StationScheduleAdapter(getActivity(), this, url);

        // Layout manager and adapter are attached only when there is at least one event today;
        // otherwise the RecyclerView is left without an adapter and shows nothing.
        if (metroApp.stationScheduleFeed != null && metroApp.stationScheduleFeed.item != null && metroApp.stationScheduleFeed.item.getCurrentDayEvents() != null && !metroApp.stationScheduleFeed.item.getCurrentDayEvents().isEmpty()) {
            // Cleared first because the fragment instance can outlive its view, and a second
            // onCreateView would otherwise append duplicate events.
            schedule.clear();
            schedule.addAll(metroApp.stationScheduleFeed.item.getCurrentDayEvents());
            adapter.setSchedule(schedule);

            CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.rcyStationSchedule.setLayoutManager(centerLayoutManager);
            binding.rcyStationSchedule.setAdapter(adapter);
        }
        return rootView;
    }
}
