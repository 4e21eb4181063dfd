/*
 * Builds the Listen screen from state held on the shared metroApp object: a hero now-playing card,
 * a carousel of stations, a row of catch-up shows, a vertical list of latest news and a banner ad.
 * onCreateView runs loadInfo once. Each onResume then chooses reLoadInfo, loadInfo or only a hero
 * background refresh, based on one-shot flags in metroApp.settings. From its first resume until
 * onDestroy the fragment observes metroApp.monitor, so update can refresh the play state. Taps
 * from the three adapters arrive in onItemSelectedListener, which switches the live station,
 * starts a news episode or opens a show page.
 */
package com.lantevo.base.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lantevo.base.R;
import com.lantevo.base.activities.AllShowsActivity;
import com.lantevo.base.activities.AllStationsActivity;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.activities.ShowNewsNotificationsActivity;
import com.lantevo.base.adapters.HeroStationAdapter;
import com.lantevo.base.adapters.LatestNewsEpisodeAdapter;
import com.lantevo.base.adapters.StationShowAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentListenBinding;
import com.lantevo.base.databinding.TooltipListenMoreStationsBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class ListenFragment extends MetroFragment implements Observer {

    private FragmentListenBinding binding;
    /**
     * Backing list for the station carousel: metroApp.preferenceStation comes first, followed by
     * the feed's digital stations. loadInfo and reLoadInfo clear and refill this same instance
     * rather than replacing it.
     */
    private ArrayList<StationItem> heroStations = new ArrayList<>();
    /**
     * These adapters are created anew each time loadInfo runs. reLoadInfo reuses them and skips
     * any section whose adapter is still null.
     */
    public HeroStationAdapter heroStationAdapter;
    public StationShowAdapter stationShowAdapter;
    public LatestNewsEpisodeAdapter latestNewsEpisodeAdapter;

    /**
     * Gives this fragment to the root binding and to the now-playing include so layout bindings
     * can call its public methods. Keeps the ad slot hidden until adLoaded shows it, then fills
     * every section through loadInfo.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_listen, container, false);
        binding.setFragment(this);
        binding.includedNowPlaying.setFragment(this);
        // Clips the hero image view's drawing to its outline, so the image follows the view's
        // outline shape.
        binding.lytImageHero.setClipToOutline(true);
        binding.setAdsVisible(false);
        rootView = binding.getRoot();
        // Must run after binding is assigned, because loadInfo and the methods it calls write
        // straight into binding.
        loadInfo();
        return rootView;
    }

    /**
     * The hero station's own mobile header image wins; otherwise a random image from the network
     * settings feed is used. If neither exists, the binding keeps the image it already had.
     */
    private void loadHeroImageBackground() {
        if(metroApp.heroStation !=null && metroApp.heroStation.hasHeaderBackgroundMobileImageUrl()) {
            binding.setStationMobileImages(metroApp.heroStation.headerBackgroundMobileImageUrl);
        } else if(metroApp.networkSettingsFeed !=null && metroApp.networkSettingsFeed.hasStationMobileImage()) {
            binding.setStationMobileImages(metroApp.networkSettingsFeed.getStationMobileImageRandom());
        }
    }

    private void loadHeroComponent() {
        // This guard lets updateNowLive be called before the view exists; in that case it does
        // nothing.
        if (binding != null) {
            TooltipListenMoreStationsBinding tooltipMoreStationsBinding = binding.includedTooltipMoreStations;
            // Only the key's presence is checked, not its value. onCloseTooltip writes the key,
            // and from then on the tooltip stays hidden.
            boolean hasTooltipMoreStationsBeenShown = (metroApp.settings.contains("tooltip_more_stations_shown"));
            tooltipMoreStationsBinding.setTooltipVisible(!hasTooltipMoreStationsBeenShown);

            binding.includedTooltipMoreStations.setFragment(this);
            binding.includedTooltipMoreStations.setAppName(MetroStartupInfo.getAppName());
            // The now-live show is replaced only when the feed has a current show; otherwise the
            // previous one stays on the card.
            if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
                binding.includedNowPlaying.setNowLiveItem(metroApp.nowLiveFeed.getCurrentShow());
            }
            // Shows the card as playing only while the live stream or its pre-roll plays and no
            // podcast is selected. For example, if a news episode is playing, podcastItem is
            // non-null, so the card shows not playing.
            binding.includedNowPlaying.setIsPlaying((metroApp.isPlaying() || metroApp.isPreRollPlaying()) && metroApp.podcastItem == null);
            // Passes null when there is no playout feed, which clears the song line.
            binding.includedNowPlaying.setNowPlayingItem(metroApp.playoutFeed != null ? MetroModelUtils.getCurrentSong(metroApp.playoutFeed.getCurrentPlayoutItem()) : null);
        }
    }

    /**
     * This is the full fill path. It logs the landing, starts the three feeds and fills each
     * section only when its data is present. When preferenceStationFeed or its item is null, no
     * list gets an adapter.
     */
    private void loadInfo() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.LISTEN, EventName.LISTEN_LAND);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Listen");

        // The host must be a MetroActivity; otherwise these casts throw.
        metroApp.startPlayoutFeed((MetroActivity) getActivity());
        metroApp.startDABNowPlayingFeed((MetroActivity) getActivity());
        metroApp.startOtherStationNowPlayingFeed((MetroActivity) getActivity());
        loadHeroImageBackground();
        loadHeroComponent();
        showAds();
        heroStationAdapter = new HeroStationAdapter(getActivity(), this);
        stationShowAdapter = new StationShowAdapter(getActivity(), this, false);
        latestNewsEpisodeAdapter = new LatestNewsEpisodeAdapter(getActivity(), this);
        if(metroApp.networkSettingsFeed!=null && metroApp.networkSettingsFeed.hasTalentBrandedSmallImage()) {
            binding.includedNowPlaying.setShowBackground(metroApp.networkSettingsFeed.getTalentBrandedSmallImageRandom());
        }

        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) {
            if (metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
                // Example: preference station P and digital stations [D1, D2] give a carousel [P,
                // D1, D2]. If the digital list is empty, the carousel gets no adapter, not even
                // one showing P alone.
                heroStations.clear();
                heroStations.add(metroApp.preferenceStation);
                heroStations.addAll(metroApp.preferenceStationFeed.item.digitalStations);
                // reLoadInfo() later refills this same list and, once the carousel holds this
                // adapter, only calls notifyDataSetChanged(), without passing it in again.
                heroStationAdapter.setStations(heroStations);
                CenterLayoutManager moreLiveLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.rcyMoreLive.setLayoutManager(moreLiveLayoutManager );
                binding.rcyMoreLive.setAdapter(heroStationAdapter);
            }
            // An empty show list hides the row and its divider. This method never makes them
            // visible again; reLoadInfo does.
            if (!metroApp.preferenceStationFeed.item.getShows(false).isEmpty()) {
                stationShowAdapter.setShows(metroApp.preferenceStationFeed.item.getShows(false));
                CenterLayoutManager moreCatchUpManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.rcyStationShows.setLayoutManager(moreCatchUpManager);
                binding.rcyStationShows.setAdapter(stationShowAdapter);
            } else {
                binding.lytCatchUpShows.setVisibility(View.GONE);
                binding.dividerCatchUp.setVisibility(View.GONE);
            }
            // A null or empty news list hides both the list and its container.
            if (metroApp.preferenceStationFeed.item.latestNewsEpisodes != null && !metroApp.preferenceStationFeed.item.latestNewsEpisodes.isEmpty()) {
                latestNewsEpisodeAdapter.setEpisodes(metroApp.preferenceStationFeed.item.latestNewsEpisodes);
                LinearLayoutManager latestNewsEpisodeLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                binding.rcyLatestNewsEpisodes.setLayoutManager(latestNewsEpisodeLayoutManager);
                binding.rcyLatestNewsEpisodes.setAdapter(latestNewsEpisodeAdapter);
            } else {
                binding.rcyLatestNewsEpisodes.setVisibility(View.GONE);
                binding.lytLatestNewsEpisodes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This refresh path runs when the CurrentPreferenceReload flag is set, and it keeps the
     * adapters loadInfo built. Each section is refilled and notified, and unlike loadInfo, a
     * section that was hidden becomes visible again once its data returns. The carousel branch has
     * no else, so an empty station list leaves the previous carousel in place.
     */
    private void reLoadInfo() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.LISTEN, EventName.LISTEN_LAND);

        KruxAnalyticsManager.getInstance().sendKruxPageView("Listen");
        showAds();
        loadHeroImageBackground();
        loadHeroComponent();
        metroApp.startPlayoutFeed((MetroActivity) getActivity());
        metroApp.startDABNowPlayingFeed((MetroActivity) getActivity());
        metroApp.startOtherStationNowPlayingFeed((MetroActivity) getActivity());
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) {
            if (heroStationAdapter != null) {
                if (metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
                    heroStations.clear();
                    heroStations.add(metroApp.preferenceStation);
                    heroStations.addAll(metroApp.preferenceStationFeed.item.digitalStations);
                    // The carousel holds a different adapter, or none, when loadInfo found no
                    // digital stations earlier. In that case the list and layout manager are
                    // attached here for the first time.
                    if (binding.rcyMoreLive.getAdapter() != heroStationAdapter) {
                        heroStationAdapter.setStations(heroStations);
                        binding.rcyMoreLive.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.rcyMoreLive.setAdapter(heroStationAdapter);
                    }
                    heroStationAdapter.notifyDataSetChanged();
                }
            }
            if (stationShowAdapter != null) {
                if (!metroApp.preferenceStationFeed.item.getShows(false).isEmpty()) {
                    binding.lytCatchUpShows.setVisibility(View.VISIBLE);
                    binding.dividerCatchUp.setVisibility(View.VISIBLE);
                    stationShowAdapter.setShows(metroApp.preferenceStationFeed.item.getShows(false));
                    stationShowAdapter.notifyDataSetChanged();
                    // The adapter is notified before this check. It is attached only if the list
                    // does not already hold it, so a repeat reload keeps the existing layout
                    // manager.
                    if (binding.rcyStationShows.getAdapter() != stationShowAdapter) {
                        binding.rcyStationShows.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.rcyStationShows.setAdapter(stationShowAdapter);
                    }
                } else {
                    binding.lytCatchUpShows.setVisibility(View.GONE);
                    binding.dividerCatchUp.setVisibility(View.GONE);
                }
            }
            if (latestNewsEpisodeAdapter != null) {
                if (metroApp.preferenceStationFeed.item.latestNewsEpisodes != null && !metroApp.preferenceStationFeed.item.latestNewsEpisodes.isEmpty()) {
                    binding.rcyLatestNewsEpisodes.setVisibility(View.VISIBLE);
                    binding.lytLatestNewsEpisodes.setVisibility(View.VISIBLE);
                    latestNewsEpisodeAdapter.setEpisodes(metroApp.preferenceStationFeed.item.latestNewsEpisodes);
                    latestNewsEpisodeAdapter.notifyDataSetChanged();
                    if (binding.rcyLatestNewsEpisodes.getAdapter() != latestNewsEpisodeAdapter) {
                        binding.rcyLatestNewsEpisodes.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        binding.rcyLatestNewsEpisodes.setAdapter(latestNewsEpisodeAdapter);
                    }
                } else {
                    binding.rcyLatestNewsEpisodes.setVisibility(View.GONE);
                    binding.lytLatestNewsEpisodes.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reacts only to metroApp.monitor and applies the same playing rule as loadHeroComponent. It
     * skips the update while the activity is missing or finishing, and any exception falls back to
     * showing not playing.
     */
    public void update(Observable observable, Object o) {
        if (observable == metroApp.monitor) {
            try {
                if(getActivity() != null && !getActivity().isFinishing()){
                    binding.includedNowPlaying.setIsPlaying((metroApp.isPlaying() || metroApp.isPreRollPlaying()) && metroApp.podcastItem == null);
                }
            } catch (Exception e){
                binding.includedNowPlaying.setIsPlaying(false);
            }
        }
    }

    /**
     * Public hook that re-runs loadHeroComponent, so the tooltip, the now-live show, the play
     * state and the song refresh together.
     */
    public void updateNowLive() {
        loadHeroComponent();
    }

    /**
     * Refreshes only the song line, using the same null rule as loadHeroComponent. It has no
     * binding check, so it needs the view to exist.
     */
    public void updateNowPlaying() {
        binding.includedNowPlaying.setNowPlayingItem(metroApp.playoutFeed != null ? MetroModelUtils.getCurrentSong(metroApp.playoutFeed.getCurrentPlayoutItem()) : null);
    }


    /**
     * Removes the observer added in onResume. Because this happens in onDestroy rather than
     * onPause, the fragment keeps observing while it is paused or stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metroApp.monitor != null) {
            metroApp.monitor.deleteObserver(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (metroApp.monitor != null) {
            // java.util.Observable.addObserver ignores an observer it already holds, so repeated
            // resumes do not register this fragment twice.
            metroApp.monitor.addObserver(this);
        }
        // Each flag is deleted and saved before the reload, so it fires once. Reload wins when
        // both flags are set; the Load flag is left in place and triggers loadInfo on the next
        // resume.
        if (metroApp.settings.contains("CurrentPreferenceReload")) {
            metroApp.settings.delete("CurrentPreferenceReload");
            metroApp.settings.save();
            reLoadInfo();
        } else if (metroApp.settings.contains("CurrentPreferenceLoad")) {
            metroApp.settings.delete("CurrentPreferenceLoad");
            metroApp.settings.save();
            loadInfo();
        } else {
            loadHeroImageBackground();
        }
        // The song line is refreshed on every resume, whichever branch ran.
        updateNowPlaying();
    }

    public void openLatestNews() {
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithParams(ScreenName.LISTEN, EventName.LISTEN_TAP_SHORTCUT_NEWS);
        scrollLatestNews();
    }

    public void openAllStations() {
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithParams(ScreenName.LISTEN, EventName.LISTEN_TAP_SHORTCUT_STATIONS);
        startActivity(new Intent(getActivity(), AllStationsActivity.class));
    }

    public void openAllShows() {
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithParams(ScreenName.LISTEN, EventName.LISTEN_TAP_SHORTCUT_SHOWS);
        startActivity(new Intent(getActivity(), AllShowsActivity.class));
    }

    /**
     * Opens the same screen as openAllShows but logs a different event, so the two entry points
     * can be told apart.
     */
    public void openAllShowsFromCatchUp() {
        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithParams(ScreenName.LISTEN, EventName.LISTEN_TAP_CATCH_UP_VIEW_ALL);
        startActivity(new Intent(getActivity(), AllShowsActivity.class));
    }

    /**
     * Delayed 100 ms so layout is settled. Scrolls to the news section's top offset, whatever the
     * current scroll position.
     */
    public void scrollLatestNews() {
        final ListenFragment fragment = this;
        // lytLatestNewsEpisodes.getTop() is read when the runnable runs, after the delay, not when
        // it is posted.
        binding.srcListen.postDelayed(() -> fragment.binding.srcListen.smoothScrollTo(0, fragment.binding.lytLatestNewsEpisodes.getTop()), 100);
    }

    /**
     * Starts the live stream from the hero card. Without a network connection it only sets
     * isOffLine and shows the offline dialog.
     */
    public void startSelectedStation() {
        if (Utils.isNetworkConnected(metroApp)) {
            if (!metroApp.isPlaying() || metroApp != null) {
                if (metroApp.isOnDemandPlaying()) {
                    // Any on-demand playback is stopped before the live stream starts.
                    metroApp.stopOnDemand();
                }
                metroApp.startStreaming();
                metroApp.playerBarButtonPressed = false;
                // Clearing podcastItem and playlist makes the live card count as playing under the
                // rule used in loadHeroComponent and update.
                metroApp.podcastItem = null;
                metroApp.playlist = null;
                ((MetroActivity) requireActivity()).updatePlayerInfo();
                ((MetroActivity) requireActivity()).onPlayerOpenClickListener(false);
                Bundle bundle = new Bundle();
                // The tap event carries AutoStreamingFlag set to N.
                bundle.putString("AutoStreamingFlag", "N");
                FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LISTEN, EventName.LISTEN_TAP_HERO_LIVE, bundle);
                metroApp.autoPlay = false;
            }
        } else {
            metroApp.isOffLine = true;
            ((MetroActivity)requireActivity()).showOffLineModeDialog(true);
        }
    }

    /**
     * Dispatches on the type of the tapped item. Items that are not a StationItem, PodcastItem or
     * ShowItem are ignored.
     */
    @Override
    public void onItemSelectedListener(int index, Object item) {
        if (item instanceof StationItem) {
            StationItem station = (StationItem) item;
            if (Utils.isNetworkConnected(metroApp)) {
                // Switches only when the station code differs or a podcast is active, and it needs
                // metroApp.heroStation to be set. Example: with hero station A live, tapping A
                // skips straight to opening the player.
                if (!metroApp.heroStation.stationCode.equals(station.stationCode) || metroApp.podcastItem != null) {
                    metroApp.heroStation = station;
                    metroApp.podcastItem = null;
                    metroApp.playlist = null;
                    // Stores and saves the new hero station's code under CurrentHeroStationCode.
                    metroApp.settings.set("CurrentHeroStationCode", metroApp.heroStation.stationCode);
                    metroApp.settings.save();
                    // Restarts the now-live, playout, other-station and schedule feeds for the new
                    // station before playback is switched.
                    metroApp.startNowLiveFeed((MetroActivity) getActivity(), MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
                    metroApp.startPlayoutFeed((MetroActivity) getActivity());
                    metroApp.startOtherStationNowPlayingFeed((MetroActivity) getActivity());
                    metroApp.startStationScheduleFeed((MetroActivity) getActivity(), MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
                    // Stops whatever is playing before initStream and startStreaming. podcastItem
                    // was cleared just above, so the second test amounts to isPlaying().
                    if (metroApp.isPreRollPlaying()) {
                        metroApp.stopPreRoll();
                    }
                    if (metroApp.isPlaying() && metroApp.podcastItem == null) {
                        metroApp.stopStreaming();
                    }
                    if (metroApp.isOnDemandPlaying()) {
                        metroApp.stopOnDemand();
                    }
                    metroApp.playerBarButtonPressed = false;
                    metroApp.initStream();
                    metroApp.startStreaming();
                    if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
                        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(metroApp.getUserItem());
                    }
                    // Refreshes the background, because the new hero station's header image takes
                    // priority.
                    loadHeroImageBackground();
                }
                ((MetroActivity) requireActivity()).onPlayerOpenClickListener(false);
            } else {
                metroApp.isOffLine = true;
                ((MetroActivity) requireActivity()).showOffLineMode();
            }
        } else if (item instanceof PodcastItem) {
            // Without a network connection it only sets isOffLine and shows offline mode, and the
            // tapped episode is not started.
            if (Utils.isNetworkConnected(metroApp)) {
                try{
                    // A new episode starts only when no podcast is set or the identifiers differ;
                    // tapping the current episode again just opens the player.
                    if (metroApp.podcastItem == null || !metroApp.podcastItem.getIdentifier().equals(((PodcastItem) item).getIdentifier())) {
                        metroApp.podcastItem = (PodcastItem) item;
                        metroApp.podcastItem.news = true;
                        metroApp.playlist = new ArrayList<>();
                        // The playlist is a new list holding the feed's latest news episodes, or
                        // an empty list when the feed or its item is missing.
                        metroApp.playlist.addAll((metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) ? metroApp.preferenceStationFeed.item.latestNewsEpisodes : new ArrayList<>());
                        metroApp.playerBarButtonPressed = false;
                        metroApp.initOnDemand();
                        metroApp.startOnDemand();
                        ((MetroActivity) requireActivity()).updatePlayerInfo();
                        Bundle bundle = new Bundle();
                        bundle.putInt("Index", index);
                        if (metroApp.podcastItem.show != null) {
                            bundle.putString("ShowName", metroApp.podcastItem.show.name);
                        }
                        bundle.putString("AutoStreamingFlag", "N");
                        // The analytics bundle carries the list index, the show name when one
                        // exists, AutoStreamingFlag N and the episode's play-head position.
                        bundle.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(metroApp.podcastItem));
                        FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LISTEN, EventName.LISTEN_TAP_NEWS_ARTICLE, bundle);
                    }
                }catch (Exception e){
                    Log.d("METRO_APPS", "onDestroy "+e.getMessage());

                }
                ((MetroActivity) requireActivity()).onPlayerOpenClickListener(false);
            } else {
                metroApp.isOffLine = true;
                ((MetroActivity) requireActivity()).showOffLineMode();
            }
        } else if (item instanceof ShowItem) {
            // Passes the show's fields as extras to ShowActivity. This path has no connectivity
            // check.
            ShowItem show = (ShowItem) item;
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("id", show.id);
            intent.putExtra("name", show.name);
            intent.putExtra("omnyPlaylistId", show.omnyPlaylistId);
            intent.putExtra("imageUrl", show.omnyArtworkUrl);
            intent.putExtra("mainImageUrl", show.mainImageUrl);
            intent.putExtra("slug", show.slug);
            intent.putExtra("timeslot", show.timeslot);
            startActivity(intent);
            Bundle bundle = new Bundle();
            bundle.putString("ShowName", show.name);
            bundle.putInt("Index", index);
            FirebaseAnalyticsManager.getInstance().sendAnalyticsWithBasicParams(ScreenName.LISTEN, EventName.LISTEN_TAP_CATCH_UP_SHOWS, bundle);
        }
    }

    /**
     * The tooltip hides after a 100 ms delay, but the flag is saved at once, so later calls to
     * loadHeroComponent keep it hidden.
     */
    public void onCloseTooltip() {
        final ListenFragment fragment = this;
        binding.srcListen.postDelayed(() -> fragment.binding.includedTooltipMoreStations.setTooltipVisible(false), 100);

        metroApp.settings.set("tooltip_more_stations_shown", true);
        metroApp.settings.save();
    }

    public void onTapTooltip() {
    }

    /**
     * Opens the notification settings only when online; otherwise it marks the app offline and
     * shows offline mode.
     */
    public void openShowAndNewsNotifications() {
        if (Utils.isNetworkConnected(metroApp)) {
            startActivity(new Intent(getActivity(), ShowNewsNotificationsActivity.class));
            FirebaseAnalyticsManager.getInstance().sendAnalyticsWithParams(ScreenName.LISTEN, EventName.LISTEN_TAP_NEWS_SETTINGS);
        } else {
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }

    /**
     * This will show ads
     */
    private void showAds() {
        Log.d("METRO_APPS", "showAds");
        // Clears the container first, so repeated calls from loadInfo and reLoadInfo leave at most
        // one banner.
        binding.lytAds.removeAllViews();
        String adUnitId = getAdUnitIdForActivity();
        // The slot becomes visible only through adLoaded. A null ad unit id or an exception during
        // loading hides it.
        if (adUnitId != null) {
            Log.d("METRO_APPS", "adUnitId: " + adUnitId);
            PublisherAdView adView = new PublisherAdView(getActivity());
            adView.setAdUnitId(adUnitId);
            adView.setAdSizes(AdSize.BANNER);
            binding.lytAds.addView(adView);
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            // The kuid key always carries the configured id. The ksg key is added only when
            // segments are present and not empty.
            builder.addCustomTargeting("kuid", getString(R.string.krux_config_id));
            if (KruxAnalyticsManager.getInstance().segments != null && !KruxAnalyticsManager.getInstance().segments.isEmpty()) {
                builder.addCustomTargeting("ksg", KruxAnalyticsManager.getInstance().segments);
            }
            try {
                adView.loadAd(builder.build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adLoaded();
                    }
                });
            } catch (Exception e) {
                Log.d("METRO_APPS", "showAds error : " + e.getMessage());
                binding.setAdsVisible(false);
            }
        } else {
            binding.setAdsVisible(false);
        }
    }

    /**
     * On screens whose layout size is SMALL it returns early, so the slot keeps its current
     * visibility.
     */
    public void adLoaded() {
        try {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                return;
            }
            binding.setAdsVisible(true);
            // Asks the container to lay itself out again now that the banner has content.
            binding.lytAds.requestLayout();
        } catch (Exception e) {
            binding.setAdsVisible(false);
        }
    }

    /**
     * This will return ad unit id for ads
     * @return ad unit id
     */
    private String getAdUnitIdForActivity() {
        // Returns the preference station's appAdTag, or null when there is no preference station;
        // showAds then hides the ad slot.
        return (metroApp.preferenceStation != null) ? metroApp.preferenceStation.appAdTag : null;
    }
}
