/*
 * Library screen with two RecyclerViews: favourite shows, shown horizontally, and downloaded
 * episodes, shown vertically. The fragment owns showsItems and downloadedItems, hands them to the
 * adapters in loadInfo, then changes them in place and calls the adapter notify methods. onResume
 * reloads downloads from the database and requests favourites through the shows feed. Results come
 * back later through update(), which reruns checkEmptyStates. Taps either open a show, start or
 * reopen episode playback, or switch the activity to offline mode.
 */
package com.lantevo.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.activities.ShowNewsNotificationsActivity;
import com.lantevo.base.adapters.DownloadedAdapter;
import com.lantevo.base.adapters.StationShowAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentLibraryBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class LibraryFragment extends MetroFragment implements Observer {

    private FragmentLibraryBinding binding;
    /**
     * Holds only non-news favourite shows; update() clears it and refills it on the UI thread.
     */
    private ArrayList<ShowItem> showsItems = new  ArrayList<>();
    private ArrayList<PodcastItem> downloadedItems = new ArrayList<>();
    private DownloadedAdapter downloadedAdapter;
    private StationShowAdapter favouriteAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadInfo needs binding to be set first, because it reaches the RecyclerViews through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        loadInfo();
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.LIBRARY, EventName.LIBRARY_LAND);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Library");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refreshed before the empty states are computed, but favourites can arrive
        // afterwards through update().
        setFavouritesList();
        setDownloadedList();
        checkEmptyStates();
    }

    public void setDownloadedList() {
        downloadedItems.clear();
        downloadedItems.addAll(DatabaseManager.getInstance(metroApp).getDownloadList());
        if (downloadedAdapter != null) {
            downloadedAdapter.notifyDataSetChanged();
        }
    }

    public void setFavouritesList() {
        // Favourites are requested only for a logged-in user whose favourite list exists; the show
        // ids are collected and fetched with this fragment passed as the observer.
        if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && metroApp.getUserItem().getFavouriteShows() != null) {
            ArrayList<String> favShows = new ArrayList<>();
            for (ShowFavouritedItem showFavouritedItem: metroApp.getUserItem().getFavouriteShows()) {
                favShows.add(showFavouritedItem.showId);
            }
            // An empty favourites list makes no request and just clears the row.
            if (!favShows.isEmpty()) {
                metroApp.startShowsFeed(LibraryFragment.this, MetroQueryUtils.getShowsByIds(favShows));
            } else {
                showsItems.clear();
                if (favouriteAdapter != null) {
                    favouriteAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // When a logged-in user's favourites are still null, MainActivity is asked to start
            // listening, unless it reports them already synced. The row stays empty until
            // updateFavouriteList runs.
            if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && getActivity() instanceof MainActivity && !((MainActivity) getActivity()).userFavsSynced) {
                ((MainActivity) getActivity()).listenUserFavouriteShows();
            }
            showsItems.clear();
            if (favouriteAdapter != null) {
                favouriteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The three flags never overlap. For example, 0 downloads and 2 shows gives only the downloads
     * empty state; both empty gives only the general state; both non-empty gives none.
     */
    private void checkEmptyStates() {
        if (binding != null) {
            binding.setShowDownloadsEmptyState(downloadedItems.isEmpty() && !showsItems.isEmpty());
            binding.setShowGeneralEmptyState(showsItems.isEmpty() && downloadedItems.isEmpty());
            binding.setShowFavouritesEmptyState(showsItems.isEmpty() && !downloadedItems.isEmpty());
        }
    }

    /**
     * Only layout managers are set on the RecyclerViews here; the adapters are exposed through the
     * public getters below.
     */
    private void loadInfo() {
        favouriteAdapter = new StationShowAdapter(getActivity(), this, true);
        favouriteAdapter.setShows(showsItems);

        binding.rcyFavouriteShows.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        downloadedAdapter = new DownloadedAdapter(getActivity(), this);
        downloadedAdapter.setDownloads(downloadedItems);

        binding.rcyDownloads.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rcyDownloads.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.rcyDownloads.setHasFixedSize(false);
    }

    public DownloadedAdapter getDownloadedAdapter() {
        return downloadedAdapter;
    }
    public StationShowAdapter getFavouriteAdapter() {
        return favouriteAdapter;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the shows feed is handled. The rebuild runs on the UI thread because the adapter
        // reads showsItems, and it is skipped if the activity is gone or finishing.
        if (o == metroApp.showsFeed) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> {
                    showsItems.clear();
                    if (metroApp.showsFeed != null && metroApp.showsFeed.items != null) {
                        for (ShowItem item : metroApp.showsFeed.items) {
                            // News shows are never listed. If the user has favourited one, it is
                            // unsubscribed and deleted from their favourites.
                            if (!"news".equalsIgnoreCase(item.showType)) {
                                showsItems.add(item);
                            } else {
                                ShowFavouritedItem favouritedShowItem = metroApp.getUserItem().getFavouritedShow(item.id);
                                if (favouritedShowItem != null) {
                                    favouritedShowItem.showItem = item;
                                    FirebaseDatabaseManager.getInstance().unsubscribeToShow(favouritedShowItem, false);
                                    FirebaseDatabaseManager.getInstance().deleteUserFavouriteShow(metroApp.getUserItem(), item.id);
                                }
                                // This runs for every news item in the feed, favourited or not,
                                // and turns on and saves the local-news setting.
                                metroApp.settings.set("settingsLocalNews", true);
                                metroApp.settings.save();
                                metroApp.subscribeToLocalNews();
                            }
                        }
                    }
                    favouriteAdapter.notifyDataSetChanged();
                    checkEmptyStates();
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer keeps the feed from calling back into a destroyed fragment.
        if (metroApp.showsFeed != null)
            metroApp.showsFeed.deleteObserver(this);
        // Any exception here, for example a null binding, is only logged.
        try {
            binding.rcyDownloads.setAdapter(null);
            binding.rcyFavouriteShows.setAdapter(null);
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemSelectedListener(int position, Object object) {
        // Show taps open ShowActivity with the show's fields as extras, then log the tapped show
        // name and index.
        if (object instanceof ShowItem) {
            ShowItem showItem = (ShowItem) object;
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("id", showItem.id);
            intent.putExtra("name", showItem.name);
            intent.putExtra("omnyPlaylistId", showItem.omnyPlaylistId);
            intent.putExtra("imageUrl", showItem.omnyArtworkUrl);
            intent.putExtra("mainImageUrl", showItem.mainImageUrl);
            intent.putExtra("slug", showItem.slug);
            intent.putExtra("timeslot", showItem.timeslot);
            startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("ShowName", showItem.name);
            bundle.putInt("Index", position);
            FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIBRARY, EventName.LIBRARY_TAP_SHOWS, bundle);
        } else if (object instanceof PodcastItem) {
            // Offline episode taps only set the app's offline flag and show the offline mode.
            if (Utils.isNetworkConnected(metroApp)) {
                // Playback restarts only for a different episode, compared by identifier, and uses
                // a one-item playlist. Tapping the playing episode just reopens the player.
                if (metroApp.podcastItem == null || !metroApp.podcastItem.getIdentifier().equals(((PodcastItem) object).getIdentifier())) {
                    metroApp.podcastItem = (PodcastItem) object;
                    metroApp.playlist = new ArrayList<>();
                    metroApp.playlist.add(metroApp.podcastItem);
                    metroApp.playerBarButtonPressed = false;

                    metroApp.initOnDemand();
                    metroApp.startOnDemand();
                    ((MetroActivity) requireActivity()).updatePlayerInfo();
                }
                ((MetroActivity) requireActivity()).onPlayerOpenClickListener(false);

                Bundle bundle = new Bundle();
                bundle.putInt("Index", position);
                FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LIBRARY, EventName.LIBRARY_TAP_EPISODE, bundle);
            } else {
                metroApp.isOffLine = true;
                ((MetroActivity) requireActivity()).showOffLineMode();
            }
        }
    }

    @Override
    public void onOverflowListener(int position, Object object, View itemView) {
        ((MainActivity) requireActivity()).showOverflowMenu(position, object, itemView);

        Bundle bundle = new Bundle();
        // The object is cast to PodcastItem without a check, so this listener expects episode rows
        // only.
        bundle.putString("Title", MetroModelUtils.getValidEpisodeNameForAnalytics((PodcastItem) object));
        bundle.putInt("Index", position);
        bundle.putString("ScreenName", ScreenName.LIBRARY.toString());

        // Station and ListenMethod are added only when a hero station and an audio mode are known.
        if (metroApp.heroStation != null)
            bundle.putString("Station", metroApp.heroStation.name);

        String audioMode = FirebaseAnalyticsManager.getInstance().getCurrentAudioMode();
        if (audioMode != null)
            bundle.putString("ListenMethod", audioMode);

        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.LIBRARY_TAP_EPISODE_MORE, bundle);
    }

    /**
     * Lookup uses equals; an item not in the list does nothing, and removal is left to the adapter
     * at that index.
     */
    public void deleteDownload(PodcastItem item) {
        if (downloadedAdapter != null && downloadedItems.contains(item)) {
            downloadedAdapter.removeItem(downloadedItems.indexOf(item));
            checkEmptyStates();
        }
    }

    public void openShowAndNewsNotifications() {
        if (Utils.isNetworkConnected(metroApp)) {
            startActivity(new Intent(getActivity(), ShowNewsNotificationsActivity.class));
            FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.LIBRARY, EventName.LIBRARY_TAP_SHOWS_SETTINGS);
        } else {
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }

    /**
     * Can be called off the main thread; the refresh is moved to the UI thread and skipped if the
     * activity is finishing.
     */
    public void updateFavouriteList() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> {
                setFavouritesList();
                checkEmptyStates();
            });
        }
    }

    public void updateProgress() {
        // Only the row of the episode that is playing is refreshed, and only if it is among the
        // downloads.
        if (downloadedAdapter != null && metroApp.podcastItem != null && downloadedItems != null && !downloadedItems.isEmpty() && downloadedItems.contains(metroApp.podcastItem)) {
            Log.d("METRO_APPS", "updateProgress" + downloadedItems.indexOf(metroApp.podcastItem));
            downloadedAdapter.notifyItemChanged(downloadedItems.indexOf(metroApp.podcastItem));

        }
    }
}
