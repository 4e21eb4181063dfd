/*
 * Shows one programme's detail screen: it reads the show's identity from the launching intent,
 * requests the full show feed by slug, and fills an episodes page and a videos page when the feed
 * notifies this activity through update. A horizontal strip lists the station's other shows, and
 * picking one restarts this screen for that show. A bottom sheet collects notification and
 * auto-download choices before a show is saved as a favourite. Player callbacks keep the embedded
 * player bar in step with on-demand or live playback. The field podcastItem is shared between the
 * overflow menu and permission handling, deciding which class handles a permission result.
 */
package com.lantevo.base.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.lantevo.base.Constants;
import com.lantevo.base.R;
import com.lantevo.base.adapters.ShowPagerAdapter;
import com.lantevo.base.adapters.StationShowAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityShowBinding;
import com.lantevo.base.dialogs.NotRegisteredUserDialog;
import com.lantevo.base.fragments.PageCatchUpEpisodesFragment;
import com.lantevo.base.fragments.PageVideosFragment;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.lantevo.base.views.MetroBottomSheetView;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

/**
 * Pager position 0 must hold a PageCatchUpEpisodesFragment and position 1 a PageVideosFragment,
 * because every access below casts pagerAdapter.getItem by those indices.
 */
public class ShowActivity extends MetroActivity implements TabLayout.OnTabSelectedListener, MetroBottomSheetView.BottomSheetViewListener {

    private ActivityShowBinding binding;
    /**
     * Set by showOverflowMenu or setPodcastItem; while non-null, permission results are passed to
     * the superclass instead of the auto-download handling here.
     */
    private PodcastItem podcastItem = null;
    /**
     * Filled only when the intent asks for deep linking; once the show feed arrives, the matching
     * episode starts playing.
     */
    private String episodeId = null;
    public ShowPagerAdapter pagerAdapter;
    public StationShowAdapter stationShowAdapter;

    /**
     * True when the episodes list is already fully shown, either because the user pressed view
     * more or because the feed had four or fewer episodes.
     */
    private boolean expandedEpisodesPressed = false;
    /**
     * Same rule as expandedEpisodesPressed, applied to the videos page.
     */
    private boolean expandedVideosPressed   = false;

    private String timeSlot;
    private String showId;
    private String slug;
    private String omnyPlaylistId;
    public String showName;
    private String imageUrl;
    private String mainImageUrl;

    /**
     * These three fields hold the bottom-sheet switch values; they stay null until a switch
     * changes, and updateSubscription falls back to defaults for null.
     */
    public ObservableField<Boolean> newEpisodes = new ObservableField<>();
    public ObservableField<Boolean> news = new ObservableField<>();
    public ObservableField<Boolean> autoDownload = new ObservableField<>();

    private MetroBottomSheetView bottomSheetView;

    /**
     * Implemented methods
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must exist before any bound value is set, and the pager
        // adapter must be attached before the feed query whose result fills its fragments.
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show);
        binding.setActivity(this);
        //background
        if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.hasShowBackgroundImage()) {
            binding.includedBottomSheet.setImageBackgroundUrl(metroApp.networkSettingsFeed.getShowBackgroundImageRandom());
            binding.setImageBackgroundUrl(metroApp.networkSettingsFeed.getShowBackgroundImageRandom());
        }
        //data from intent extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            timeSlot = getIntent().getExtras().getString("timeslot");
            mainImageUrl = getIntent().getExtras().getString("mainImageUrl");
            imageUrl = getIntent().getExtras().getString("imageUrl");
            slug = getIntent().getExtras().getString("slug");
            omnyPlaylistId = getIntent().getExtras().getString("omnyPlaylistId");
            showName = getIntent().getExtras().getString("name");
            showId = getIntent().getExtras().getString("id");
            // episodeId is read only when "deepLining" is present and true, so a plain launch
            // never auto-plays an episode.
            if (getIntent().getExtras().containsKey("deepLining")) {
                if (getIntent().getExtras().getBoolean("deepLining")) {
                    episodeId = getIntent().getExtras().getString("episodeId");
                }
            }
        }
        //reset new episodes indicator
        if (MetroModelUtils.showNewEpisodesIndicator(showId)) {
            DatabaseManager.getInstance(metroApp).updateSubscriptionHasNewEpisodes(showId, false);
        }
        //station shows
        stationShowAdapter = new StationShowAdapter(this, this, false);
        // The strip is filled only when the station has shows and this show's id is known, since
        // the id is needed to leave the current show out of the list.
        if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && !metroApp.preferenceStationFeed.item.getShows(false).isEmpty() && showId != null) {
            binding.setAppName(MetroStartupInfo.getAppName());
            ArrayList<ShowItem> mShows = new ArrayList<>();
            for (ShowItem showItem : metroApp.preferenceStationFeed.item.getShows(false)) {
                // Ids are compared ignoring case; a station with shows A, B and C opened on B
                // gives a strip of A and C.
                if (!(showItem.id).equalsIgnoreCase(showId)) {
                    mShows.add(showItem);
                }
            }
            stationShowAdapter.setShows(mShows);
            CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), CenterLayoutManager.HORIZONTAL, false);
            binding.rcyStationShows.setLayoutManager(layoutManager);
            binding.rcyStationShows.setAdapter(stationShowAdapter);
        }
        //values
        binding.setTimeslot(timeSlot);
        binding.setImageUrl(imageUrl);
        binding.setName(showName);
        binding.setMainImageUrl(mainImageUrl);
        // Loading starts visible; onTabSelected does nothing while it is, and update hides it once
        // the feed responds.
        binding.setLoadingVisible(true);
        binding.setShowViewMore(true);
        binding.setIsExpanded(false);
        binding.setShowNetworkError(false);
        //check favourite button
        checkFavouriteButton();
        //player close button
        Drawable closeDrawable = ContextCompat.getDrawable(ShowActivity.this, R.drawable.ic_close);
        Objects.requireNonNull(closeDrawable).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        binding.includedPlayerBar.setCloseButton(closeDrawable);
        binding.includedPlayerBar.setActivity(this);
        //toolbar
        binding.tlbShow.setTitle("");
        setSupportActionBar(binding.tlbShow);
        //viewpager
        pagerAdapter = new ShowPagerAdapter(getSupportFragmentManager());
        binding.showViewpager.setAdapter(pagerAdapter);
        binding.setViewPager(binding.showViewpager);
        binding.setOnTabSelectedListener(this);
        //query for details
        try {
            if (slug != null) {
                metroApp.startShowFeed(this, MetroQueryUtils.getShowQuery(slug, false));
            }
        } catch (Exception e) {
            finish();
        }
        //bottom sheet
        bottomSheetView = new MetroBottomSheetView(this, binding.includedBottomSheet.lytBottomSheet, binding.lytBottomSheetBackground);
        bottomSheetView.setListener(this);
        binding.includedBottomSheet.setActivity(this);
        binding.includedBottomSheet.setImageUrl(mainImageUrl);
        binding.includedBottomSheet.setShowName(showName);
        //analytics
        this.pageName = "Show";
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SHOW_SCREEN, EventName.SHOW_LAND);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        if (metroApp.monitor != null) {
            // java.util.Observable ignores an observer that is already registered, so adding again
            // on every resume does not duplicate notifications.
            metroApp.monitor.addObserver(this);
        }
        Drawable navDrawable = ContextCompat.getDrawable(ShowActivity.this, R.drawable.ic_arrow_back);
        binding.tlbShow.setNavigationIcon(navDrawable);
        // When an episode is loaded in the app and the episodes page is showing, its list is
        // refreshed so download and playing states reflect changes made while this screen was
        // hidden.
        if (metroApp.podcastItem != null && binding.showViewpager.getCurrentItem() == 0) {
            ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).updateList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    @Override
    public void update(Observable o, final Object arg) {
        if (o == metroApp.showFeed) {
            final ShowActivity activity = this;
            runOnUiThread(() -> {
                if (activity.metroApp.showFeed.item != null) {
                    binding.setShowItem(activity.metroApp.showFeed.item);
                    if (activity.metroApp.showFeed.item.episodes != null && activity.metroApp.showFeed.item.episodes.items != null && !activity.metroApp.showFeed.item.episodes.items.isEmpty()) {
                        // Lists of four or fewer are treated as already expanded: 3 episodes gives
                        // true and no view-more need, while 10 gives false until the user presses
                        // view more.
                        expandedEpisodesPressed = activity.metroApp.showFeed.item.episodes.items.size() <= 4;
                        // The view-more and expanded flags are shared by both pages, so they are
                        // set here only for the page currently showing; onTabSelected sets them
                        // for the other page later.
                        if (binding.showViewpager.getCurrentItem() == 0) {
                            binding.setShowViewMore(true);
                            binding.setIsExpanded(expandedEpisodesPressed);
                        }
                        if (episodeId != null && !episodeId.isEmpty()) {
                            PodcastItem episodeItemSelected = null;
                            // The first episode whose identifier equals episodeId is used; if none
                            // matches, nothing plays.
                            for (PodcastItem podcastItem : activity.metroApp.showFeed.item.episodes.items) {
                                if ((podcastItem.getIdentifier()).equals(episodeId)) {
                                    episodeItemSelected = podcastItem;
                                    break;
                                }
                            }
                            // Auto-play needs a connection. The episode gets the feed's show when
                            // it has none, then the whole episode list becomes the playlist before
                            // on-demand playback starts and the player opens.
                            if (Utils.isNetworkConnected(metroApp) && episodeItemSelected != null) {
                                if (episodeItemSelected.show == null) {
                                    episodeItemSelected.show = activity.metroApp.showFeed.item;
                                }
                                activity.metroApp.podcastItem = episodeItemSelected;
                                activity.metroApp.playlist = activity.metroApp.showFeed.item.episodes.items;
                                activity.metroApp.autoPlay = true;
                                activity.metroApp.initOnDemand();
                                activity.metroApp.startOnDemand();
                                updatePlayerInfo();
                                onPlayerOpenClickListener(false);
                            }
                        }
                        ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).setItems(activity.metroApp.showFeed.item.episodes.items, activity.metroApp.showFeed.item);
                    } else {
                        ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).setItems(new ArrayList<>(), activity.metroApp.showFeed.item);
                        if (binding.showViewpager.getCurrentItem() == 0) {
                            binding.setShowViewMore(false);
                        }
                    }
                    // Mirrors the episodes branch for the videos page at pager position 1, using
                    // the same four-item threshold.
                    if (activity.metroApp.showFeed.item.videos != null && activity.metroApp.showFeed.item.videos.items != null && !activity.metroApp.showFeed.item.videos.items.isEmpty()) {
                        expandedVideosPressed = activity.metroApp.showFeed.item.videos.items.size() <= 4;
                        if (binding.showViewpager.getCurrentItem() == 1) {
                            binding.setShowViewMore(true);
                            binding.setIsExpanded(expandedVideosPressed);
                        }
                        ((PageVideosFragment) pagerAdapter.getItem(1)).setItems(activity.metroApp.showFeed.item.videos.items);
                    } else {
                        ((PageVideosFragment) pagerAdapter.getItem(1)).setItems(new ArrayList<>());
                        if (binding.showViewpager.getCurrentItem() == 1) {
                            binding.setShowViewMore(false);
                        }
                    }
                } else {
                    binding.setShowViewMore(false);
                    binding.setShowNetworkError(true);
                }
                // Reached on success, empty lists and failure alike, so loading always ends once
                // the feed responds.
                binding.setLoadingVisible(false);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from each feed this activity may observe, so a finished screen stops receiving
        // updates; each call is guarded because any of these feeds may be null.
        if (metroApp.showFeed != null)
            metroApp.showFeed.deleteObserver(this);
        if (metroApp.monitor != null)
            metroApp.monitor.deleteObserver(this);
        if (metroApp.playoutFeed != null)
            metroApp.playoutFeed.deleteObserver(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab changes during loading are ignored; the state for the current page is applied by
        // update when the feed arrives.
        if (binding.getLoadingVisible()) {
            return;
        }
        if (metroApp.showFeed.item != null && tab.isSelected()) {
            if (binding.showViewpager.getCurrentItem() == 0) {
                if (metroApp.showFeed.item.episodes != null && metroApp.showFeed.item.episodes.items != null && !metroApp.showFeed.item.episodes.items.isEmpty()) {
                    // View more is shown only when the list is longer than four and not yet
                    // expanded: 10 episodes unpressed gives true, after pressing it gives false,
                    // and 3 episodes always gives false.
                    binding.setShowViewMore(expandedEpisodesPressed || metroApp.showFeed.item.episodes.items.size() <= 4 ? false : true);
                    binding.setIsExpanded(expandedEpisodesPressed);
                } else {
                    binding.setShowViewMore(false);
                }
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
                if (metroApp.preferenceStation != null)
                    firebaseBundle.putString("Station", metroApp.preferenceStation.name);
                if (showName != null)
                    firebaseBundle.putString("ShowName", showName);
                // Each tab selection also sends an analytics event naming the screen and, when
                // known, the station and show.
                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_CATCHUP, firebaseBundle);
            } else {
                if (metroApp.showFeed.item.videos != null && metroApp.showFeed.item.videos.items != null && !metroApp.showFeed.item.videos.items.isEmpty()) {
                    binding.setShowViewMore(expandedVideosPressed || metroApp.showFeed.item.videos.items.size() <= 4 ? false : true);
                    binding.setIsExpanded(expandedVideosPressed);
                } else {
                    binding.setShowViewMore(false);
                }
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
                if (metroApp.preferenceStation != null)
                    firebaseBundle.putString("Station", metroApp.preferenceStation.name);
                if (showName != null)
                    firebaseBundle.putString("ShowName", showName);
                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_VIDEOS, firebaseBundle);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * XML's methods
     */
    public void onViewMoreClickListener() {
        pagerAdapter.isExpanded(true, binding.showViewpager.getCurrentItem());
        binding.setIsExpanded(true);
        if (binding.showViewpager.getCurrentItem() == 0) {
            expandedEpisodesPressed = true;
        } else {
            expandedVideosPressed = true;
        }
    }

    public void setPodcastItem(PodcastItem podcastItem) {
        this.podcastItem = podcastItem;
    }

    /**
     * Builds the item menu for an episode row and decides which download action to show from the
     * download manager and local database. The chosen episode is stored in podcastItem and given a
     * minimal show holding only this screen's name and id. Items that are not episodes get only
     * the generic menu with share hidden.
     */
    public void showOverflowMenu(final int position, final Object item, View v) {
        final PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.show_item_menu);
        MenuItem menuDownload = popupMenu.getMenu().findItem(R.id.menDownload);
        MenuItem menuCancelDownload = popupMenu.getMenu().findItem(R.id.menCancelDownload);
        MenuItem menuDeleteDownload = popupMenu.getMenu().findItem(R.id.menDeleteDownload);
        MenuItem menuShare = popupMenu.getMenu().findItem(R.id.menShare);
        if (item instanceof PodcastItem) {
            podcastItem = (PodcastItem) item;
            try {
                ShowItem si = new ShowItem();
                si.name = showName;
                si.id = showId;
                podcastItem.show = si;
            } catch (Exception e) {
                Log.e("METRO_APPS", "showOverflowMenu: " + e.getMessage());
            }
            // Cancel is offered when the manager reports the download in progress or not started,
            // or the database still lists it as downloading; delete when the file exists;
            // otherwise download. Exactly one of the three is made visible.
            if ((metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()) != null && (metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()).status == MetroFileDownloadManager.DownloadStatus.StatusType.IN_PROGRESS || metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()).status == MetroFileDownloadManager.DownloadStatus.StatusType.NOT_STARTED)) || DatabaseManager.getInstance(metroApp).containsDownloading(podcastItem.getIdentifier())) {
                menuDownload.setVisible(false);
                menuCancelDownload.setVisible(true);
                menuDeleteDownload.setVisible(false);
            } else if (metroApp.metroFileDownloadManager.downloadExists(podcastItem.getIdentifier())) {
                menuDownload.setVisible(false);
                menuCancelDownload.setVisible(false);
                menuDeleteDownload.setVisible(true);
            } else {
                menuDownload.setVisible(true);
                menuCancelDownload.setVisible(false);
                menuDeleteDownload.setVisible(false);
            }
            //analytics
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
            if (metroApp.preferenceStation != null)
                firebaseBundle.putString("Station", metroApp.preferenceStation.name);
            if (podcastItem != null)
                firebaseBundle.putString("Title", podcastItem.title);
            if (showName != null)
                firebaseBundle.putString("ShowName", showName);
            FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_EPI_3DOTS, firebaseBundle);
        }
        menuShare.setVisible(false);
        final ShowActivity activity = this;
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menDownload) {
                //analytics
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
                if (metroApp.preferenceStation != null)
                    firebaseBundle.putString("Station", metroApp.preferenceStation.name);
                if (podcastItem != null)
                    firebaseBundle.putString("Title", podcastItem.title);
                if (showName != null)
                    firebaseBundle.putString("ShowName", showName);
                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_EPI_3DOTS_DOWNLOAD, firebaseBundle);
                // The download call is handed the stored episode, which also makes later
                // permission results go to the superclass.
                download(podcastItem);
                return true;
            }
            if (itemId == R.id.menCancelDownload) {
                // The transfer is cancelled only if the manager still reports it active, but the
                // database record is removed whenever it exists, so a stale downloading entry is
                // cleared as well.
                if ((metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()) != null && (metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()).status == MetroFileDownloadManager.DownloadStatus.StatusType.IN_PROGRESS || metroApp.metroFileDownloadManager.getStatus(podcastItem.getIdentifier()).status == MetroFileDownloadManager.DownloadStatus.StatusType.NOT_STARTED))) {
                    metroApp.metroFileDownloadManager.cancelDownload(podcastItem.getAudioUrl(), podcastItem.getIdentifier());
                    fileDeleted();
                }
                if (DatabaseManager.getInstance(metroApp).containsDownload(podcastItem.getIdentifier())) {
                    DatabaseManager.getInstance(metroApp).deleteDownload(podcastItem.getIdentifier());
                }
                // Only the episodes page lists downloadable rows, so the row at the clicked
                // position is refreshed only when that page is showing.
                if (binding.showViewpager.getCurrentItem() == 0) {
                    ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).updateItemByPosition(position);
                }
                return true;
            }
            if (itemId == R.id.menDeleteDownload) {
                // Deletes the stored file when present and, independently, the database record,
                // then refreshes the row as above.
                if (metroApp.metroFileDownloadManager.downloadExists(podcastItem.getIdentifier())) {
                    metroApp.metroFileDownloadManager.deleteDownload(podcastItem.getAudioUrl(), podcastItem.getIdentifier());
                    fileDeleted();
                }
                if (DatabaseManager.getInstance(metroApp).containsDownload(podcastItem.getIdentifier())) {
                    DatabaseManager.getInstance(metroApp).deleteDownload(podcastItem.getIdentifier());
                }
                if (binding.showViewpager.getCurrentItem() == 0) {
                    ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).updateItemByPosition(position);
                }
                return true;
            }
            if (itemId == R.id.menShare) {
                // Builds a shareable link for the episode using this show's playlist id.
                activity.generateDynamicLinksForEpisode(podcastItem, omnyPlaylistId);
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    /**
     * Player's Methods
     */
    @Override
    public void updatePlayerInfo() {
        if (metroApp.podcastItem != null) {
            binding.includedPlayerBar.setPlayerVisible(true);
            binding.includedPlayerBar.setPodcastItem(metroApp.podcastItem);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setShowBackground(null);
            setState(metroApp.getOnDemandState());
        } else if (metroApp.heroStation != null && !metroApp.playerBarButtonPressed) {
            if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.hasTalentBrandedSmallImage()) {
                binding.includedPlayerBar.setShowBackground(metroApp.networkSettingsFeed.getTalentBrandedSmallImageRandom());
            }
            binding.includedPlayerBar.setPodcastItem(null);
            binding.includedPlayerBar.setPlayerVisible(true);
            if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
                binding.includedPlayerBar.setNowLiveItem(metroApp.nowLiveFeed.getCurrentShow());
            }
            binding.includedPlayerBar.setNowPlayingItem(metroApp.playoutFeed != null ? metroApp.playoutFeed.getCurrentPlayoutItem() : null);
            setState(metroApp.getPlayerState());
        } else {
            // With nothing eligible to show in the bar, playback is stopped so audio cannot
            // continue with no visible control.
            if (metroApp.isPreRollPlaying()) {
                metroApp.stopPreRoll();
            }
            if (metroApp.isPlaying()) {
                metroApp.stopStreaming();
            }
            binding.includedPlayerBar.setPlayerVisible(false);
        }
        super.updatePlayerInfo();
    }

    @Override
    public void setState(final StreamingApplication.PlayerState state) {
        if (isFinishing()) {
            return;
        }
        Log.d("METRO_APPS", "setState(" + state + ")");
        final ShowActivity activity = this;
        runOnUiThread(() -> {
            switch (state) {
                // IDLE and PAUSED fall through into STOPPED, so all three end with the play icon
                // visible and buffering hidden.
                case IDLE:
                case PAUSED:
                    activity.binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(activity, R.drawable.ic_condensed_play));
                    activity.binding.includedPlayerBar.setPlayerIconVisible(true);
                    activity.binding.includedPlayerBar.setBufferingVisible(false);
                case STOPPED:
                    activity.binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(activity, R.drawable.ic_condensed_play));
                    activity.binding.includedPlayerBar.setPlayerIconVisible(true);
                    activity.binding.includedPlayerBar.setBufferingVisible(false);
                    break;
                case BUFFERING:
                    activity.binding.includedPlayerBar.setPlayerIconVisible(false);
                    activity.binding.includedPlayerBar.setBufferingVisible(true);
                    break;
                case PROGRESS:
                case PLAYING:
                    // A playing episode can be paused, while live playback shows a stop icon
                    // instead.
                    activity.binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(activity, activity.metroApp.podcastItem != null ? R.drawable.ic_condensed_pause : R.drawable.ic_condensed_stop));
                    activity.binding.includedPlayerBar.setPlayerIconVisible(true);
                    activity.binding.includedPlayerBar.setBufferingVisible(false);
                    break;
            }
        });
    }

    @Override
    public void setProgressPercent(int percent) {
        if (binding.showViewpager.getCurrentItem() == 0) {
            ((PageCatchUpEpisodesFragment) pagerAdapter.getItem(0)).updateProgress();
        }
    }

    /**
     * Data related methods
     */
    public void onRetryQuery() {
        binding.setLoadingVisible(true);
        binding.setShowNetworkError(false);
        binding.setShowViewMore(true);
        if (slug != null) {
            metroApp.startShowFeed(this, MetroQueryUtils.getShowQuery(slug, false));
        }
    }

    /**
     * Requires a connection and a signed-in user. An existing favourite is removed at once;
     * otherwise the sheet opens with defaults of new-episode and news notifications on and
     * auto-download off, and saving happens later in updateSubscription.
     */
    public void onFavouriteClickListener() {
        if (Utils.isNetworkConnected(metroApp)) {
            if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
                ShowFavouritedItem item = metroApp.getUserItem().getFavouritedShow(showId);
                if (item != null) {
                    FirebaseDatabaseManager.getInstance().deleteUserFavouriteShow(metroApp.getUserItem(), showId);
                    checkFavouriteButton();
                } else {
                    binding.includedBottomSheet.swcAutoDownload.setChecked(false);
                    binding.includedBottomSheet.swcNews.setChecked(true);
                    binding.includedBottomSheet.swcNewEpisodes.setChecked(true);
                    openBottomSheet();
                }
            } else {
                ShowActivity.this.showNotLoggedInDialog(false);
            }
        } else {
            showNoConnectionMessage();
        }
    }

    /**
     * The favourite state comes from the local subscription database; when no show id is known or
     * no user is signed in, the bound value is left unchanged.
     */
    private void checkFavouriteButton() {
        if (showId != null) {
            if (metroApp.isLoggedIn() && metroApp.getUserItem() != null) {
                binding.setIsFavourited(DatabaseManager.getInstance(metroApp).containsSubscription(showId));
            }
        }
    }

    /* station shows */
    @Override
    public void onItemSelectedListener(int position, Object item) {
        if (Utils.isNetworkConnected(metroApp)) {
            if (item instanceof ShowItem) {
                ShowItem selectedShow = (ShowItem) item;
                Intent toProgramIntent = new Intent(this, ShowActivity.class);
                toProgramIntent.putExtra("id", selectedShow.id);
                toProgramIntent.putExtra("name", selectedShow.name);
                toProgramIntent.putExtra("omnyPlaylistId", selectedShow.omnyPlaylistId);
                toProgramIntent.putExtra("imageUrl", selectedShow.omnyArtworkUrl);
                toProgramIntent.putExtra("mainImageUrl", selectedShow.mainImageUrl);
                toProgramIntent.putExtra("slug", selectedShow.slug);
                toProgramIntent.putExtra("timeslot", selectedShow.timeslot);
                startActivity(toProgramIntent);
                finish();
            }
        } else {
            // Without a connection nothing opens; the app is marked offline and the offline mode
            // is shown.
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }

    /* messages and download notifications */
    @Override
    public void showErrorMessage(String message, String action) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG)
                .setAction(action, view -> {})
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    @Override
    public void showNoConnectionMessage() {
        super.showNoConnectionMessage();
        Snackbar.make(binding.getRoot(), getString(R.string.offline_error), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.dialog_ok), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    @Override
    public void fileAdded() {
        Snackbar.make(binding.getRoot(), getString(R.string.dialog_download_added), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.dialog_ok), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    @Override
    public void fileDeleted() {
        Snackbar.make(binding.getRoot(), getString(R.string.dialog_download_removed), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.dialog_ok), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    @Override
    public void applyDataUserFavoriteShowsChanges(ShowFavouritedItem item) {
        if (item != null && item.showId.equals(showId)) {
            checkFavouriteButton();
        }
    }

    /* bottom sheet */
    public void updateSubscription() {
        ShowFavouritedItem item = new ShowFavouritedItem();
        item.showId = showId;
        item.autoDownloadsEnabled = autoDownload != null && autoDownload.get() != null ?
                autoDownload.get() : false;
        item.catchupNotificationsEnabled = newEpisodes != null && newEpisodes.get() != null ?
                newEpisodes.get() : true;
        item.newsNotificationsEnabled = news != null && news.get() != null ?
                news.get() : true;
        FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), item);
        // The button is marked favourited right away instead of waiting for a data-change
        // callback.
        binding.setIsFavourited(true);
        bottomSheetView.collapse();
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
        if (metroApp.preferenceStation != null)
            firebaseBundle.putString("Station", metroApp.preferenceStation.name);
        if (showName != null)
            firebaseBundle.putString("ShowName", showName);
        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_ADD_FAV, firebaseBundle);
    }

    @Override
    public void onDismiss() {
    }

    public void onCheckedNewEpisodesChanged(boolean checked) {
        newEpisodes.set(checked);
    }

    public void onCheckedNewsChanged(boolean checked) {
        news.set(checked);
    }

    public void onCheckedAutoDownloadChanged(boolean checked) {
        // Turning auto-download on stores whatever checkAndRequestPermissions returns; if a
        // permission request follows, onRequestPermissionsResult sets the final value.
        autoDownload.set(checked);
        if (autoDownload.get()) {
            autoDownload.set(checkAndRequestPermissions());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // When an episode is stored in podcastItem the result goes to the superclass. Only request
        // ASK_MULTIPLE_PERMISSION_REQUEST_CODE is handled here, and only when no episode is stored.
        if (podcastItem == null) {
            switch (requestCode) {
                case Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE:
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Only the first result is checked; a cancelled request gives empty arrays
                        // and takes the error branch.
                        autoDownload.set(true);
                    } else {
                        showErrorMessage(getString(R.string.dialog_download_permission), getString(R.string.dialog_ok));
                    }
                    break;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void closeBottomSheet() {
        bottomSheetView.collapse();
    }

    public void openBottomSheet() {
        // Each opening records a page view for the favourite settings pop-over before expanding.
        KruxAnalyticsManager.getInstance().sendKruxPageView("Favourite Settings Pop Over");
        bottomSheetView.expand();
    }

    /* keyboard's methods */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an open bottom sheet and consumes the key; only when the sheet is
        // closed does back reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && bottomSheetView.isExpanded()) {
            bottomSheetView.collapse();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showNotLoggedInDialog(boolean inApp) {
        // The "comingFromInApp" flag is saved before the dialog shows, whatever value inApp has.
        metroApp.settings.set("comingFromInApp", true);
        metroApp.settings.save();
        NotRegisteredUserDialog dialog = new NotRegisteredUserDialog(this, inApp);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the dialog's own layout show instead of
            // the default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
