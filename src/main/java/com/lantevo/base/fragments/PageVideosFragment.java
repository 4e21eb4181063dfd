/*
 * Lists a show's video clips and opens the video player when one is tapped. The view starts with
 * an empty adapter and the empty state hidden. The host fills it later through setItems and
 * toggles the layout through isExpanded. A tap stops any audio playback, stores the chosen clip on
 * the shared app object, logs an analytics event, and asks the hosting activity to open the
 * player. Both setItems and isExpanded do nothing until onCreateView has created the adapter.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.adapters.ShowVideoAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.FragmentPageVideosBinding;
import com.lantevo.base.models.VideoItem;
import com.lantevo.base.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageVideosFragment extends MetroFragment {

    private FragmentPageVideosBinding binding;
    private ShowVideoAdapter videoAdapter;
    /**
     * A single list instance is reused on every setItems call and passed to the adapter each time.
     */
    private ArrayList<VideoItem> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_videos, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        // Disable change animations on item updates
        ((SimpleItemAnimator) Objects.requireNonNull(binding.recVideos.getItemAnimator())).setSupportsChangeAnimations(false);
        // The list's size may change as items are replaced or the layout is expanded, so a fixed
        // size is not assumed.
        binding.recVideos.setHasFixedSize(false);

        // Created with no data; the clips arrive only through setItems.
        videoAdapter = new ShowVideoAdapter(getActivity(), this);

        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recVideos.setLayoutManager(centerLayoutManager);

        binding.recVideos.setAdapter(videoAdapter);

        // The empty state stays hidden until setItems reports an empty or null list.
        binding.setShowEmptyState(false);

        return rootView;
    }

    public static Fragment create() {
        return new PageVideosFragment();
    }

    @Override
    public void onItemSelectedListener(final int position, final Object object) {
        if (object instanceof VideoItem) {
            // Stops the pre-roll, then live streaming, then on-demand playback, so none of them
            // keeps playing under the video.
            if (metroApp.isPreRollPlaying()) {
                metroApp.stopPreRoll();
            }
            if (metroApp.isPlaying()) {
                metroApp.stopStreaming();
            }
            if (metroApp.isOnDemandPlaying()) {
                metroApp.stopOnDemand();
            }

            // Stored before the bundle below reads its title and before the activity is asked to
            // open the player.
            metroApp.videoItem = (VideoItem) object;

            Bundle bundle = new Bundle();
            bundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
            if (metroApp.preferenceStation != null) {
                bundle.putString("Station", metroApp.preferenceStation.name);
            }
            if (metroApp.videoItem != null) {
                bundle.putString("Title", metroApp.videoItem.title);
            }

            // The show name is added only when the host is a ShowActivity that has a name set.
            if (getActivity() instanceof ShowActivity) {
                if (((ShowActivity) getActivity()).showName != null) {
                    bundle.putString("ShowName", ((ShowActivity) getActivity()).showName);
                }
            }
            FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_VIDEOS_CLIP, bundle);

            ((MetroActivity) requireActivity()).onVideoPlayerOpenClickListener();
        }
    }

    /**
     * Forwards the expanded flag to the adapter; calls made before the view exists are dropped.
     */
    public void isExpanded(boolean isExpanded) {
        if (videoAdapter != null) {
            videoAdapter.isExpanded(isExpanded);
        }
    }

    /**
     * If this is called before onCreateView, the items are lost because the adapter is still null.
     * For example, null or an empty list clears the list, shows the empty state and passes an
     * empty list to the adapter. Three clips replace the old contents and hide the empty state.
     */
    public void setItems(final List<VideoItem> items) {
        if (videoAdapter != null) {
            list.clear();
            if (items != null && !items.isEmpty()) {
                list.addAll(items);
                binding.setShowEmptyState(false);
            }
            else {

                binding.setShowEmptyState(true);
            }
            videoAdapter.setVideos(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the fragment comes back, so rows reflect any state that changed
        // while it was paused.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }
}
