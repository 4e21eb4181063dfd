/*
 * Shows the episodes queued to play next in the player and switches on-demand playback to the one
 * tapped. setItems copies the given episodes into the fragment's own list and hands that list to
 * the adapter once one exists. A tap on an episode other than the current one stops on-demand
 * playback and makes it current with a copy of the list as the playlist. It then restarts
 * playback, refreshes the player's info and sends analytics. updateProgress and refreshItems post
 * adapter updates to the UI thread, and skip them when the activity is gone or finishing.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.PlayerActivity;
import com.lantevo.base.adapters.PlayingNextAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.FragmentPagePlayingNextBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class PagePlayingNextFragment extends MetroFragment {

    private FragmentPagePlayingNextBinding binding;
    /**
     * One instance for the fragment's life: setItems clears and refills it rather than replacing
     * it.
     */
    private ArrayList<PodcastItem> list = new ArrayList<>();
    private PlayingNextAdapter adapter;

    public static Fragment create() {
        return new PagePlayingNextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_playing_next, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        adapter = new PlayingNextAdapter(getActivity(), this);

        ((SimpleItemAnimator) Objects.requireNonNull(binding.rcyPlayingNext.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.rcyPlayingNext.setHasFixedSize(false);

        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
        binding.rcyPlayingNext.setLayoutManager(layoutManager);
        binding.rcyPlayingNext.setAdapter(adapter);

        return rootView;
    }

    /**
     * audios must not be null, since addAll throws NullPointerException. onCreateView never calls
     * setEpisodes, so items set before the view exists are kept here but not handed to the
     * adapter.
     */
    public void setItems(ArrayList<PodcastItem> audios) {
        list.clear();
        list.addAll(audios);
        if (adapter != null) {
            adapter.setEpisodes(list);
        }
    }

    public void updateProgress() {
        if (metroApp.podcastItem != null) {
            if (list != null && !list.isEmpty()) {
                if (list.contains(metroApp.podcastItem)) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // indexOf is evaluated when the posted task runs, so it uses the list as
                        // it is at that time.
                        getActivity().runOnUiThread(() -> adapter.notifyItemChanged(list.indexOf(metroApp.podcastItem)));
                    }
                }
            }
        }
    }

    @Override
    public void onItemSelectedListener(int _position, Object _obj) {
        if (Utils.isNetworkConnected(metroApp)) {
            if (_obj instanceof PodcastItem) {
                PodcastItem item = (PodcastItem) _obj;
                // Compared with equals; tapping the episode already playing does nothing at all.
                if (!(metroApp.podcastItem != null && metroApp.podcastItem.equals(item))) {
                    // The current episode is stopped before the new one replaces it.
                    if(metroApp.isOnDemandPlaying()) {
                        metroApp.stopOnDemand();
                    }
                    metroApp.podcastItem = item;
                    // The playlist is a copy of this fragment's list, so a later setItems leaves it
                    // as it is.
                    metroApp.playlist = new ArrayList<>(list);

                    // initOnDemand runs before startOnDemand so playback starts on the episode
                    // just stored.
                    metroApp.initOnDemand();
                    metroApp.startOnDemand();
                    ((PlayerActivity) requireActivity()).fillGeneralInfo();

                    adapter.notifyDataSetChanged();

                    // Google Analytics
                    Bundle bundle = new Bundle();
                    bundle.putInt("Index", _position);
                    if (metroApp.podcastItem.show != null) {
                        bundle.putString("ShowName", metroApp.podcastItem.show.name);
                    }
                    bundle.putString("AutoStreamingFlag", "N");
                    // The play head position is read for the newly selected episode.
                    bundle.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(metroApp.podcastItem));

                    FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER, EventName.CATCHUP_PLAYER_TAP_PLAYING_NEXT_EPISODE, bundle);
                }
            }
        }  else {
            // Offline taps play nothing and switch the host into offline mode.
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }

    public void refreshItems() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
