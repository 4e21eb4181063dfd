/*
 * Shows a show's catch-up episodes in a vertical list and starts on-demand playback when one is
 * tapped. onCreateView builds the adapter. setItems then hands it a fresh list and sets the
 * empty-state flag. A tap on an episode that is not already loaded stores it and a copy of the
 * list in metroApp, starts on-demand playback, updates the player bar and sends an analytics
 * event. The list and showItem written by setItems are what the tap handler and updateProgress
 * read, so setItems must run after onCreateView for taps to find anything.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.adapters.ShowCatchUpEpisodeAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.FragmentPageCatchUpEpisodesBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageCatchUpEpisodesFragment extends MetroFragment {

    private FragmentPageCatchUpEpisodesBinding binding;
    /**
     * Replaced, not cleared, by each setItems call; positions sent to the adapter are indexes into
     * this list.
     */
    private ArrayList<PodcastItem> list = new ArrayList<>();
    /**
     * Given to tapped episodes that carry no show of their own.
     */
    private ShowItem showItem;

    /**
     * Null until onCreateView runs, which is why setItems, onResume, updateList and
     * updateItemByPosition check it first.
     */
    public ShowCatchUpEpisodeAdapter catchUpEpisodeAdapter;

    public static Fragment create() {
        return new PageCatchUpEpisodesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_catch_up_episodes, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        ((SimpleItemAnimator) Objects.requireNonNull(binding.recCatchUpEpisodes.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.recCatchUpEpisodes.setHasFixedSize(false);
        catchUpEpisodeAdapter = new ShowCatchUpEpisodeAdapter(getActivity(), this);

        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
        binding.recCatchUpEpisodes.setLayoutManager(layoutManager);
        binding.recCatchUpEpisodes.setAdapter(catchUpEpisodeAdapter);

        // Kept hidden until setItems decides whether there is anything to show.
        binding.setShowEmptyState(false);

        return rootView;
    }

    /**
     * Does nothing until onCreateView has created the adapter, so items passed earlier are
     * dropped. Null or empty input shows the empty state; other input hides it.
     */
    public void setItems(List<PodcastItem> audios, ShowItem _showItem) {
        if (catchUpEpisodeAdapter != null) {
            // The adapter clears the list it was given before, so a new one is used here.
            // metroApp.playlist holds a copy, so a playlist started from this page keeps its episodes.
            list = new ArrayList<>();
            if (audios != null && !audios.isEmpty()) {
                list.addAll(audios);
                binding.setShowEmptyState(false);
            } else {
                binding.setShowEmptyState(true);
            }
            showItem = _showItem;
            catchUpEpisodeAdapter.setEpisodes(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row so they reflect playback changes made while the page was not resumed.
        if (catchUpEpisodeAdapter != null) {
            catchUpEpisodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemSelectedListener(int _position, Object _obj) {
        if (Utils.isNetworkConnected(metroApp)) {
            if (_obj instanceof PodcastItem) {
                try {
                    // Episodes are matched by identifier, so tapping the loaded episode skips the
                    // restart and only refreshes the list and opens the player below.
                    if (metroApp.podcastItem == null || !metroApp.podcastItem.getIdentifier().equals(((PodcastItem) _obj).getIdentifier())) {
                        PodcastItem podcastItem = (PodcastItem) _obj;
                        if (podcastItem.show == null) {
                            podcastItem.show = showItem;
                        }
                        metroApp.podcastItem = podcastItem;
                        metroApp.playlist = new ArrayList<>(list);

                        // initOnDemand must come before startOnDemand, so that playback uses the
                        // episode and playlist just stored.
                        metroApp.initOnDemand();
                        metroApp.startOnDemand();
                        ((MetroActivity) requireActivity()).updatePlayerInfo();

                        // Google Analytics
                        Bundle bundle = new Bundle();
                        bundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
                        if (metroApp.preferenceStation != null) {
                            bundle.putString("Station", metroApp.preferenceStation.name);
                        }
                        if (metroApp.podcastItem != null) {
                            bundle.putString("Title", metroApp.podcastItem.title);
                        }
                        if (getActivity() instanceof ShowActivity && ((ShowActivity) getActivity()).showName != null) {
                            bundle.putString("ShowName", ((ShowActivity) getActivity()).showName);
                        }
                        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_EPI, bundle);
                    }
                } catch (Exception e) {
                    // A failure anywhere in starting playback or building the event is only
                    // logged; the list refresh and player opening below still run.
                    Log.d("METRO_APPS", "onDestroy " + e.getMessage());
                }
                // Runs for every episode tap, new or already loaded.
                catchUpEpisodeAdapter.notifyDataSetChanged();
                ((MetroActivity) requireActivity()).onPlayerOpenClickListener(false);
            }
        } else {
            // With no network nothing plays; the app is marked offline and the host shows its
            // offline mode.
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }

    public void isExpanded(boolean isExpanded) {
        // Calls the adapter without a null check, so this needs onCreateView to have run.
        catchUpEpisodeAdapter.isExpanded(isExpanded);
    }

    /**
     * Assumes the host activity is a ShowActivity; any other host fails the cast.
     */
    @Override
    public void onOverflowListener(int _position, Object _obj, View view) {
        ((ShowActivity) requireActivity()).showOverflowMenu(_position, _obj, view);
    }

    /**
     * Redraws only the row of the current episode, found by equals. Example: if it is third in the
     * list, indexOf gives 2 and only row 2 rebinds.
     */
    public void updateProgress() {
        if (metroApp.podcastItem != null) {
            if (list != null && !list.isEmpty()) {
                if (list.contains(metroApp.podcastItem)) {
                    catchUpEpisodeAdapter.notifyItemChanged(list.indexOf(metroApp.podcastItem));
                }
            }
        }
    }

    public void updateList() {
        if (catchUpEpisodeAdapter != null) {
            catchUpEpisodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The adapter is detached when the fragment is destroyed; any exception, such as from
            // a binding that was never created, is logged and ignored.
            binding.recCatchUpEpisodes.setAdapter(null);
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    public void updateItemByPosition(int position) {
        if (catchUpEpisodeAdapter != null) {
            catchUpEpisodeAdapter.notifyItemChanged(position);
        }
    }
}
