/*
 * Builds the videos landing screen for the preferred station from the shared app object's station
 * feed. The first three videos go in one vertical list, any remaining videos in a second, and the
 * station's shows in a horizontal row. An analytics landing event is sent on every view creation.
 * Taps are routed by object type. A video tap needs a network connection: it stops playback and
 * opens the player through the hosting activity, or switches the app to offline mode when there is
 * no connection. A show tap opens the show screen with the show's fields as extras.
 */
package com.lantevo.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevo.base.R;
import com.lantevo.base.activities.AllShowsActivity;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.adapters.StationShowAdapter;
import com.lantevo.base.adapters.VideoAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.FragmentWatchBinding;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.VideoItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.renvolia.framework.utils.Utils;

public class WatchFragment extends MetroFragment {

    private FragmentWatchBinding binding;
    /**
     * Public, so code outside the fragment can reach the shows adapter.
     */
    public StationShowAdapter stationShowAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_watch, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        // The videos are split across two adapters. With five videos, part one gets indices 0 to 2
        // and part two gets 3 and 4. With three or fewer videos, part one gets all of them and
        // part two stays empty and hidden.
        VideoAdapter partOneAdapter = new VideoAdapter(getActivity(), this);
        VideoAdapter partTwoAdapter = new VideoAdapter(getActivity(), this);
        stationShowAdapter = new StationShowAdapter(getActivity(), this, false);

        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) {
            if (metroApp.preferenceStationFeed.item.videos != null && metroApp.preferenceStationFeed.item.videos.items != null && !metroApp.preferenceStationFeed.item.videos.items.isEmpty()) {
                if (metroApp.preferenceStationFeed.item.videos.items.size() > 3) {
                    // subList returns a view backed by the feed's list, not a copy, so both
                    // adapters read from that list.
                    partOneAdapter.setVideos(metroApp.preferenceStationFeed.item.videos.items.subList(0, 3));
                }
                else {
                    partOneAdapter.setVideos(metroApp.preferenceStationFeed.item.videos.items);
                }

                CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                binding.rcyVideosPart1.setLayoutManager(linearLayoutManager);

                binding.rcyVideosPart1.setAdapter(partOneAdapter);

                binding.setPartOneVisible(true);

                // Uses the same greater-than-three test as the split, so the second section is
                // visible exactly when it has content.
                binding.setPartTwoVisible(metroApp.preferenceStationFeed.item.videos.items.size() > 3);
                if (metroApp.preferenceStationFeed.item.videos.items.size() > 3) {
                    partTwoAdapter.setVideos(metroApp.preferenceStationFeed.item.videos.items.subList(3, metroApp.preferenceStationFeed.item.videos.items.size()));
                    // GridLayoutManager.VERTICAL is the same orientation value as
                    // LinearLayoutManager.VERTICAL, so this is a plain vertical list.
                    CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
                    binding.rcyVideosPart2.setLayoutManager(centerLayoutManager);
                    binding.rcyVideosPart2.setAdapter(partTwoAdapter);
                }
            }
            else {
                // With no videos, both video sections are hidden, but the shows row below is still
                // filled.
                binding.setPartOneVisible(false);
                binding.setPartTwoVisible(false);
            }

            // Builds the show list once for the emptiness check and again to hand to the adapter;
            // the row is attached only when it is non-empty, and no visibility flag is set for it.
            if (!metroApp.preferenceStationFeed.item.getShows(false).isEmpty()) {
                stationShowAdapter.setShows(metroApp.preferenceStationFeed.item.getShows(false));
                CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.rcyStationShows.setLayoutManager(centerLayoutManager);
                binding.rcyStationShows.setAdapter(stationShowAdapter);
            }
        }

        // Sent even when the station feed is missing and no lists were filled.
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", ScreenName.VIDEOS.toString());
        if (metroApp.preferenceStation != null) {
            bundle.putString("Station", metroApp.preferenceStation.name);
        }
        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.VIDEO_LAND, bundle);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Videos");

        return rootView;
    }

    @Override
    public void onItemSelectedListener(final int position, final Object object) {
        if (object instanceof VideoItem) {
            // The network is checked only for videos; a show tap opens the show screen even when
            // offline.
            if (Utils.isNetworkConnected(metroApp)) {

                if (metroApp.isPreRollPlaying()) {
                    metroApp.stopPreRoll();
                }
                if (metroApp.isPlaying()) {
                    metroApp.stopStreaming();
                }
                if (metroApp.isOnDemandPlaying()) {
                    metroApp.stopOnDemand();
                }

                // The podcast is cleared so that the new video is the only on-demand item left set
                // on the app object.
                metroApp.podcastItem = null;
                metroApp.videoItem = (VideoItem) object;

                ((MetroActivity) requireActivity()).onVideoPlayerOpenClickListener();

                Bundle bundle = new Bundle();
                bundle.putString("Title", MetroModelUtils.getValidVideoNameForAnalytics(metroApp.videoItem));
                // Index is the tapped adapter position. Both video lists use this same listener,
                // so a position from the second list does not include the three videos of the
                // first.
                bundle.putInt("Index", position);
                bundle.putString("ScreenName", ScreenName.VIDEOS.toString());
                if (metroApp.preferenceStation != null) {
                    bundle.putString("Station", metroApp.preferenceStation.name);
                }
                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.VIDEO_TAP, bundle);
            }
            else {
                // Marks the app as offline before asking the hosting activity to show its offline
                // mode.
                metroApp.isOffLine = true;
                ((MetroActivity) requireActivity()).showOffLineMode();
            }
        }
        else if (object instanceof ShowItem) {
            ShowItem showItem = (ShowItem) object;
            // Every extra is copied from the tapped show as is, including null fields.
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("id", showItem.id);
            intent.putExtra("name", showItem.name);
            intent.putExtra("omnyPlaylistId", showItem.omnyPlaylistId);
            intent.putExtra("imageUrl", showItem.omnyArtworkUrl);
            intent.putExtra("mainImageUrl", showItem.mainImageUrl);
            intent.putExtra("slug", showItem.slug);
            intent.putExtra("timeslot", showItem.timeslot);
            startActivity(intent);
        }
    }

    /**
     * Opens the full show list with no extras.
     */
    public void openAllShows() {
        startActivity(new Intent(getActivity(), AllShowsActivity.class));
    }
}
