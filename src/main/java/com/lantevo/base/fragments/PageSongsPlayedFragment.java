/*
 * Shows the songs recently played on the hero station, read from a playout feed the fragment
 * observes. onCreateView attaches an adapter over songs and calls startPlayoutFeed. That method
 * looks up the hero station's feed URL by call sign, applies any configured stream delay and
 * starts the feed with an update interval of 30. Each feed notification calls refreshItems. On the
 * UI thread it replaces songs with the feed's history, drops the first entry when it is the
 * current song, and sets the loading and empty-state flags. onDestroy detaches from the feed and
 * stops it.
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lantevo.base.R;
import com.lantevo.base.activities.PlayerActivity;
import com.lantevo.base.adapters.SongPlayedAdapter;
import com.lantevo.base.databinding.FragmentPageSongsPlayedBinding;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.model.okhttp3.PlayoutFeed;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class PageSongsPlayedFragment extends MetroFragment implements Observer {

    private FragmentPageSongsPlayedBinding binding;
    /**
     * Created on the first startPlayoutFeed call and reused afterwards; later calls stop and clean
     * it before restarting.
     */
    private PlayoutFeed playoutFeed = null;
    private ArrayList<PlayoutItem> songs = new ArrayList<>();
    private SongPlayedAdapter adapter;

    public static Fragment create() {
        return new PageSongsPlayedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_songs_played, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        adapter = new SongPlayedAdapter(getContext());
        adapter.setSongs(songs);

        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
        binding.rcySongsPlayed.setLayoutManager(layoutManager);
        binding.rcySongsPlayed.setAdapter(adapter);

        startPlayoutFeed();
        return rootView;
    }

    /**
     * Returns true only when the feed was started. A missing hero station or station list, an
     * empty call sign, an unknown call sign or a missing URL returns false, leaving any earlier
     * feed stopped.
     */
    public boolean startPlayoutFeed() {
        if (playoutFeed != null) {
            playoutFeed.stopFeed();
            playoutFeed.clean();
        } else {
            playoutFeed = new PlayoutFeed(handler, 1);
        }

        if (metroApp.heroStation == null || metroApp.stations == null) {
            return false;
        }

        if (metroApp.stations.getStations().isEmpty() || metroApp.heroStation.getCallSign().isEmpty() || !metroApp.stations.hasStation("scaCallsign", metroApp.heroStation.getCallSign().toLowerCase())) {
            return false;
        }

        // Stays null when the config has no delay or its value is not an integer; parse failures
        // go to Crashlytics and the feed runs with no delay. Example: a value of 15 sets a 15000
        // ms feed delay.
        Integer streamDelay = null;
        if (metroApp.config != null && metroApp.config.hasValue("misc", "streamDelay")) {
            try {
                streamDelay = Integer.parseInt(metroApp.config.getValue("misc", "streamDelay"));
            } catch (NumberFormatException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        String playoutFeedUrl = metroApp.stations.getStation("scaCallsign", metroApp.heroStation.getCallSign()).getValue("playoutFeedUrl");

        Log.d("METRO_APPS", "PlayoutFeedUrl: " + playoutFeedUrl);

        // With no URL the loading indicator is hidden and the empty state shown at once.
        if (playoutFeedUrl == null || playoutFeedUrl.isEmpty()) {
            binding.setLoadingIndicator(false);
            binding.setSongsEmptyState(true);
            return false;
        }

        playoutFeed.addObserver(this);
        playoutFeed.setUrl(playoutFeedUrl);
        if (streamDelay != null) {
            playoutFeed.setFeedDelay(TimeUnit.SECONDS.toMillis(streamDelay));
        }
        playoutFeed.setUpdateInterval(30);
        playoutFeed.startFeed();

        // Loading stays on until the first notification reaches refreshItems, which clears it and
        // recomputes the empty state.
        binding.setLoadingIndicator(true);
        binding.setSongsEmptyState(true);

        return true;
    }

    @Override
    public void update(Observable _observable, Object _o) {
        // Notifications from any other observable are ignored.
        if (_observable == playoutFeed) {
            refreshItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first keeps a late notification from reaching refreshItems after destruction.
        if (playoutFeed != null) {
            playoutFeed.deleteObserver(this);
            playoutFeed.stopFeed();
        }
    }

    public void refreshItems() {
        // Needs a live activity and a bound view, since the feed can notify before the view exists
        // or after the activity starts finishing.
        if (getActivity() != null && !getActivity().isFinishing() && binding != null) {
            getActivity().runOnUiThread(() -> {
                binding.setLoadingIndicator(false);
                songs.clear();
                if (playoutFeed != null) {
                    // songs is swapped for the feed's history list, so the clear above only
                    // empties the previous list.
                    songs = playoutFeed.getPlayoutHistoryItems(true);
                    if (songs != null && !songs.isEmpty()) {
                        // Drop the first entry when it is the song currently on air
                        if ((((PlayerActivity) getActivity()).getSong() != null && songs.get(0).artist.equals(((PlayerActivity) getActivity()).getSong().artist) && songs.get(0).name.equals(((PlayerActivity) getActivity()).getSong().name))
                                || MetroModelUtils.getCurrentSong(songs.get(0)) != null) {
                            songs.remove(0);
                        }
                    }
                }
                adapter.setSongs(songs);
                adapter.notifyDataSetChanged();
                // Empty state shows only when the final list exists and has no songs.
                binding.setSongsEmptyState(songs != null && songs.isEmpty());
            });
        }
    }
}
