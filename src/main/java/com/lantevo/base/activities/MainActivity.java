/*
 * Hosts the app's main screen: a bottom navigation bar that swaps four fragments, a toolbar and a
 * condensed player bar that follows the shared playback state held in metroApp. onCreate starts
 * the live stream when online and routes any pending deep link; onNewIntent later routes Firebase
 * dynamic links, forwarded links and push notification extras into show, episode or video screens.
 * Live playout and now-live feeds notify the activity as an Observer only while it is resumed and
 * no podcast is loaded, and each notification rebuilds the player bar through updatePlayerInfo and
 * setState. An episode feed notification starts on-demand playback of the fetched episode.
 */
package com.lantevo.base.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.GFKAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.databinding.ActivityMainBinding;
import com.lantevo.base.dialogs.ConvertToEmailAccountDialog;
import com.lantevo.base.dialogs.NotRegisteredUserDialog;
import com.lantevo.base.fragments.LibraryFragment;
import com.lantevo.base.fragments.ListenFragment;
import com.lantevo.base.fragments.WatchFragment;
import com.lantevo.base.fragments.WinFragment;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

public class MainActivity extends MetroActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Data binding for activity_main; assigned in onCreate, and every later method that touches
     * views relies on it being set.
     */
    private ActivityMainBinding binding;
    /**
     * Podcast chosen in the most recent showOverflowMenu call; the delete action in that menu's
     * click listener reads this field rather than a captured local.
     */
    private PodcastItem podcastItem = null;

    @Override
    public void onResume() {
        super.onResume();
        // A stored CurrentPreferenceReload key refreshes the player bar and returns to the Listen
        // tab; failing that, a CurrentPreferenceLoad key refreshes the network logo and returns to
        // Listen.
        if (metroApp.settings.contains("CurrentPreferenceReload")) {
            updatePlayerInfo();
            selectListenFragment();
        } else if (metroApp.settings.contains("CurrentPreferenceLoad")) {
            if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.networkSettingItem != null) {
                binding.includedToolbar.setNetworkLogoUrl(metroApp.networkSettingsFeed.networkSettingItem.networkLogoUrl);
            }
            selectListenFragment();
        }
        // Feed observers are attached only when no podcast is loaded; onPause makes the same
        // check, so the podcast state at pause time decides whether they are removed.
        if (metroApp.podcastItem == null) {
            if (metroApp.monitor != null) {
                metroApp.monitor.addObserver(this);
            }
            if (metroApp.nowLiveFeed != null) {
                metroApp.nowLiveFeed.addObserver(this);
            }
            if (metroApp.playoutFeed != null) {
                metroApp.playoutFeed.addObserver(this);
            }
        }
        // The player icon follows the on-demand state while a podcast is loaded and the live
        // stream state otherwise.
        setState(metroApp.podcastItem != null ? metroApp.getOnDemandState() : metroApp.getPlayerState());
        metroApp.setAudioEventListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (metroApp.podcastItem == null) {
            if (metroApp.monitor != null) {
                metroApp.monitor.deleteObserver(this);
            }
            if (metroApp.nowLiveFeed != null) {
                metroApp.nowLiveFeed.deleteObserver(this);
            }
            if (metroApp.playoutFeed != null) {
                metroApp.playoutFeed.deleteObserver(this);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intent clearStackIntent = new Intent();
        // Broadcasts the clear-stack action built from the package name, as onCreate does, before
        // the new intent is routed.
        clearStackIntent.setAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        sendBroadcast(clearStackIntent);
        super.onNewIntent(intent);
        // Posting to the content frame runs the routing after work already queued on the main
        // thread, so views and the current fragment are in place before a deep link switches tabs
        // or starts activities.
        binding.lytContentFrame.post(() -> {
            if (intent != null) {
                handleNewIntent(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before the toolbar and player bar are set up, and before any
        // deep link handling below, which selects fragments through the bottom navigation view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        binding.includedToolbar.setActivity(this);
        binding.includedToolbar.setShowBackBtn(false);
        binding.includedToolbar.tlbMain.setTitle("");
        binding.includedPlayerBar.setActivity(this);
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        sendBroadcast(intent);
        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close);
        // Tints the close icon with a colour derived from the secondary colour; requireNonNull
        // fails fast if the drawable resource cannot be loaded.
        Objects.requireNonNull(closeIcon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.includedPlayerBar.setCloseButton(closeIcon);
        // Picks the menu resource held by the base class, which supplies the settings item handled
        // in onOptionsItemSelected.
        menuResourceId = R.menu.main_menu;
        if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.networkSettingItem != null) {
            binding.includedToolbar.setNetworkLogoUrl(metroApp.networkSettingsFeed.networkSettingItem.networkLogoUrl);
        }
        setSupportActionBar(binding.includedToolbar.tlbMain);
        // When online, the stream is initialised, feeds are marked loaded, the preference station
        // is subscribed and a deep link kept on metroApp is routed; even with no link,
        // handleDynamicLink falls back to the Listen tab and the launch intent's notification
        // extras.
        if (Utils.isNetworkConnected(this.app)) {
            metroApp.firstInitStream();
            metroApp.feedsLoaded = true;
            metroApp.subscribeToPreferenceStation();
            handleDynamicLink(metroApp.deepLink);
        } else {
            // When offline, no feeds are loaded and no tab is selected here, so the offline view
            // from showOffLineMode is what the user sees.
            metroApp.isOffLine = true;
            metroApp.feedsLoaded = false;
            showOffLineMode();
        }
        pageName = null;
        KruxAnalyticsManager.getInstance().sendRequests();
        startConversionAccountProcess();
    }

    /**
     * Offers a move to an email account to logged-in users whose login method contains facebook or
     * google; the boolean tells the dialog whether the facebook case applies, so a value holding
     * both words is treated as facebook.
     */
    private void startConversionAccountProcess() {
        if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && metroApp.getUserItem().loginMethod != null &&
                (metroApp.getUserItem().loginMethod.contains("facebook") || metroApp.getUserItem().loginMethod.contains("google"))) {
            ConvertToEmailAccountDialog dialog = new ConvertToEmailAccountDialog(this, metroApp.getUserItem().loginMethod.contains("facebook"));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.show();
        }
    }

    @Override
    public void audioEventReceived(final AudioEvent streamingEvent) {
        super.audioEventReceived(streamingEvent);
    }

    /**
     * Selects the first bottom navigation item, which onNavigationItemSelected treats as Listen
     * when its id is nav_listen; any exception is logged and swallowed.
     */
    private void selectListenFragment() {
        try {
            onNavigationItemSelected(binding.navView.getMenu().getItem(0));
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    /**
     * Same as selectListenFragment but for the second item, used by video deep links.
     */
    private void selectWatchFragment() {
        try {
            onNavigationItemSelected(binding.navView.getMenu().getItem(1));
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    public void loadListenFragment() {
        new AIMFragmentTransaction.Builder(ListenFragment.class, this).build().execute();
    }

    public void loadWatchFragment() {
        new AIMFragmentTransaction.Builder(WatchFragment.class, this).build().execute();
    }

    public void loadWinFragment() {
        new AIMFragmentTransaction.Builder(WinFragment.class, this).build().execute();
    }

    public void loadLibraryFragment() {
        new AIMFragmentTransaction.Builder(LibraryFragment.class, this).build().execute();
    }

    /**
     * Every branch loads a fragment only when the current fragment is of a different type, so
     * tapping the active tab sends no analytics event and does not reload it; true is returned for
     * all items, so the tapped item stays shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(true);
        int menuId = item.getItemId();
        if (menuId == R.id.nav_listen) {
            if (!(mCurrentFragment instanceof ListenFragment)) {
                FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.NAV_TAP_LISTEN);
                loadListenFragment();
            }
        } else if (menuId == R.id.nav_watch) {
            if (!(mCurrentFragment instanceof WatchFragment)) {
                FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.NAV_TAP_WATCH);
                loadWatchFragment();
            }
        } else if (menuId == R.id.nav_win) {
            if (!(mCurrentFragment instanceof WinFragment)) {
                FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.NAV_TAP_WIN);
                loadWinFragment();
            }
        } else if (menuId == R.id.nav_library) {
            if (!(mCurrentFragment instanceof LibraryFragment)) {
                FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.NAV_TAP_LIBRARY);
                loadLibraryFragment();
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The settings item opens the profile screen; any other item is left to the base class.
        if (item.getItemId() == R.id.menSettings) {
            FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.PROFILE_TAP);
            final Intent profileActivityIntent = new Intent(this, ProfileActivity.class);
            startActivity(profileActivityIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void applyDataUserFavoriteShowsChanges() {
        // Only the Library tab shows favourites, so other fragments are not told about changes.
        if (mCurrentFragment != null && mCurrentFragment instanceof LibraryFragment) {
            ((LibraryFragment) mCurrentFragment).updateFavouriteList();
        }
    }

    @Override
    public void updatePlayerInfo() {
        // Three cases: a loaded podcast shows the bar in on-demand mode; a hero station with no
        // pending player-bar press shows live show and song details; otherwise any pre-roll and
        // live stream are stopped and the bar is hidden.
        if (metroApp.podcastItem != null) {
            binding.includedPlayerBar.setPlayerVisible(true);
            binding.includedPlayerBar.setPodcastItem(metroApp.podcastItem);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setNowLiveItem(null);
            binding.includedPlayerBar.setShowBackground(null);
            setState(metroApp.getOnDemandState());
        } else if (metroApp.heroStation != null && !metroApp.playerBarButtonPressed) {
            // The branded background is a random pick from the network settings feed, so each
            // refresh may show a different image.
            if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.hasTalentBrandedSmallImage()) {
                binding.includedPlayerBar.setShowBackground(metroApp.networkSettingsFeed.getTalentBrandedSmallImageRandom());
            }
            if (mCurrentFragment instanceof ListenFragment) {
                ((ListenFragment) mCurrentFragment).updateNowLive();
                ((ListenFragment) mCurrentFragment).updateNowPlaying();
            }
            // Clearing the podcast item first keeps the bar from mixing on-demand details into
            // live mode.
            binding.includedPlayerBar.setPodcastItem(null);
            binding.includedPlayerBar.setPlayerVisible(true);
            if (metroApp.nowLiveFeed != null && metroApp.nowLiveFeed.getCurrentShow() != null) {
                binding.includedPlayerBar.setNowLiveItem(metroApp
                        .nowLiveFeed.getCurrentShow());
            }
            // With no playout feed the now-playing item is cleared to null rather than left at its
            // last value.
            binding.includedPlayerBar.setNowPlayingItem(metroApp.playoutFeed != null ?
                    MetroModelUtils.getCurrentSong(metroApp.playoutFeed.getCurrentPlayoutItem()) : null);
            setState(metroApp.getPlayerState());
        } else {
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
        // An activity that is finishing skips the update so no views are changed while it is torn
        // down.
        if (isFinishing()) {
            return;
        }
        Log.d("METRO_APPS", "setState(" + state + ")");
        // runOnUiThread runs the switch at once on the main thread, or posts it when setState is
        // called from another thread.
        runOnUiThread(() -> {
            switch (state) {
                // IDLE and PAUSED fall through into STOPPED, so all three show the play icon and
                // hide the buffering indicator.
                case IDLE:
                case PAUSED:
                    binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_condensed_play));
                    binding.includedPlayerBar.setPlayerIconVisible(true);
                    binding.includedPlayerBar.setBufferingVisible(false);
                case STOPPED:
                    binding.includedPlayerBar.setPlayerIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_condensed_play));
                    binding.includedPlayerBar.setPlayerIconVisible(true);
                    binding.includedPlayerBar.setBufferingVisible(false);
                    break;
                // While buffering the icon is hidden and the spinner shown; for states not listed
                // the bar is left unchanged.
                case BUFFERING:
                    binding.includedPlayerBar.setPlayerIconVisible(false);
                    binding.includedPlayerBar.setBufferingVisible(true);
                    break;
                case PROGRESS:
                case PRE_ROLL_STARTED:
                case PLAYING:
                    // An active on-demand podcast shows pause, while a live stream shows stop.
                    binding.includedPlayerBar.setPlayerIcon(
                            ContextCompat.getDrawable(MainActivity.this,
                                    metroApp.podcastItem != null ? R.drawable.ic_condensed_pause : R.drawable.ic_condensed_stop));
                    binding.includedPlayerBar.setPlayerIconVisible(true);
                    binding.includedPlayerBar.setBufferingVisible(false);
                    break;
            }
        });
    }

    @Override
    public void showErrorMessage(String message, String textAction) {
        // The action listener does nothing itself; tapping the action only dismisses the snackbar.
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG)
                .setAction(textAction, view -> {
                })
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    @Override
    public void showNoConnectionMessage() {
        super.showNoConnectionMessage();
        // Shows a short offline snackbar after the base class behaviour; its OK action uses the
        // base class listener.
        Snackbar.make(binding.getRoot(), getString(R.string.offline_error), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.dialog_ok), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }

    /**
     * The menu opens only while the Library tab is showing, since its delete action updates that
     * fragment.
     */
    public void showOverflowMenu(final int episodeIndex, final Object item, final View anchorView) {
        if (mCurrentFragment instanceof LibraryFragment) {
            final PopupMenu overflowMenu = new PopupMenu(this, anchorView);
            overflowMenu.inflate(R.menu.show_item_menu);
            MenuItem
                    downloadItem = overflowMenu.getMenu().findItem(R.id.menDownload),
                    cancelItem = overflowMenu.getMenu().findItem(R.id.menCancelDownload),
                    deleteItem = overflowMenu.getMenu().findItem(R.id.menDeleteDownload),
                    shareItem = overflowMenu.getMenu().findItem(R.id.menShare);
            // For a podcast only Delete is shown; a missing show is replaced with an empty
            // ShowItem so later code reading show id or name has an object to read.
            if (item instanceof PodcastItem) {
                podcastItem = (PodcastItem) item;
                if (podcastItem.show == null) {
                    ShowItem noShowItem = new ShowItem();
                    noShowItem.id = "";
                    noShowItem.name = "";
                    podcastItem.show = noShowItem;
                }
                downloadItem.setVisible(false);
                cancelItem.setVisible(false);
                deleteItem.setVisible(true);
                shareItem.setVisible(false);
            }
            overflowMenu.setOnMenuItemClickListener(menuItem -> {
                final int itemId = menuItem.getItemId();
                if (itemId == R.id.menDeleteDownload) {
                    // File and database records are checked and removed separately, so a download
                    // existing in only one place is still cleaned up; fileDeleted runs only when a
                    // file was removed.
                    if (MetroFileDownloadManager.getInstance(metroApp).downloadExists(podcastItem.getIdentifier())) {
                        MetroFileDownloadManager.getInstance(metroApp).deleteDownload(podcastItem.getAudioUrl(), podcastItem.getIdentifier());
                        fileDeleted();
                    }
                    if (DatabaseManager.getInstance(metroApp).containsDownload(podcastItem.getIdentifier())) {
                        DatabaseManager.getInstance(metroApp).deleteDownload(podcastItem.getIdentifier());
                    }
                    ((LibraryFragment) mCurrentFragment).deleteDownload(podcastItem);
                    // The analytics event carries the episode title, its list index, the Library
                    // screen name and, when known, the hero station and current listening mode.
                    final Bundle bundle = new Bundle();
                    bundle.putString("Title", MetroModelUtils.getValidEpisodeNameForAnalytics(podcastItem));
                    bundle.putInt("Index", episodeIndex);
                    bundle.putString("ScreenName", ScreenName.LIBRARY.toString());
                    if (metroApp.heroStation != null) {
                        bundle.putString("Station", metroApp.heroStation.name);
                    }
                    final String audioMode = FirebaseAnalyticsManager.getInstance().getCurrentAudioMode();
                    if (audioMode != null) {
                        bundle.putString("ListenMethod", audioMode);
                    }
                    FirebaseAnalyticsManager.getInstance().sendEvent(EventName.LIBRARY_TAP_EPISODE_MORE_DELETE, bundle);
                    return true;
                }
                // Returning false leaves other menu items unhandled here.
                return false;
            });
            overflowMenu.show();
        }
    }

    @Override
    public void showNotLoggedInDialog(final boolean twoButtons) {
        // The comingFromInApp flag is saved before the dialog appears so it is stored regardless
        // of how the dialog closes.
        metroApp.settings.set("comingFromInApp", true);
        metroApp.settings.save();
        final NotRegisteredUserDialog notRegisteredUserDialog = new NotRegisteredUserDialog(this, twoButtons);
        if (notRegisteredUserDialog.getWindow() != null) {
            notRegisteredUserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        notRegisteredUserDialog.show();
    }

    /**
     * Runs in the Firebase success callback, so routing happens asynchronously once the dynamic
     * link lookup completes.
     */
    private void handleNewIntent(Intent intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).
                addOnSuccessListener(pendingDynamicLinkData -> {
                    // With no dynamic link data, a link handed on in the "dynamicLink" extra is
                    // handled; other intents that carry extras are handled as push notifications.
                    if (pendingDynamicLinkData != null) {
                        // The link is stored on metroApp before routing; handleDynamicLink clears
                        // it again afterwards.
                        metroApp.deepLink = pendingDynamicLinkData.getLink();
                        Log.d("METRO_APPS", "dynamicLink received: handleNewIntent " + metroApp.deepLink);
                        handleDynamicLink(metroApp.deepLink);
                    } else if (intent.getParcelableExtra("dynamicLink") != null) {
                        handleDynamicLink(intent.getParcelableExtra("dynamicLink"));
                    } else {
                        if (intent.getExtras() != null) {
                            handleNotification(intent);
                        }
                    }
                });
    }

    /**
     * Routes a link only when its lower-cased host contains the default or test dynamic link value
     * and the path has at least one segment; for example a path of shows/abc/123 gives page shows,
     * show id abc and episode id 123. Links that do not match, and null links, fall back to the
     * Listen tab plus the activity's current intent extras as a notification.
     */
    private void handleDynamicLink(Uri deepLink) {
        boolean deepLinkProcess = false;
        if (deepLink != null) {
            String host = deepLink.getHost();
            List<String> pathSegments = deepLink.getPathSegments();
            if (host != null && pathSegments != null && !pathSegments.isEmpty() && (
                    ((MetroStartupInfo.getDynamicLinkDefaultUrl() != null &&
                            host.toLowerCase().contains(MetroStartupInfo.getDynamicLinkDefaultUrl())) ||
                            (MetroStartupInfo.getDynamicLinkTestUrl() != null &&
                                    host.toLowerCase().contains(MetroStartupInfo.getDynamicLinkTestUrl()))))) {

                String page = pathSegments.get(0),
                        showId = pathSegments.size() > 1 ? pathSegments.get(1) : null,
                        episodeId = pathSegments.size() > 2 ? pathSegments.get(2) : null;
                ShowItem showItem = null;
                if (page != null) {
                    if (page.equalsIgnoreCase("shows")) {
                        selectListenFragment();
                        if (showId != null) {
                            showId = showId.trim();
                            if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) {
                                // A show matches if the path segment equals its playlist id, id or
                                // slug; with no station feed, or no match, showItem stays null and
                                // only the episode id can still be used.
                                for (ShowItem si : metroApp.preferenceStationFeed.item.getShows(false)) {
                                    if (showId.equals(si.omnyPlaylistId) || showId.equals(si.id) ||
                                            showId.equals(si.slug)) {
                                        showItem = si;
                                        break;
                                    }
                                }
                            }
                        }
                        deepLinkingToShow(showItem, episodeId);
                        deepLinkProcess = true;
                    } else if (page.equalsIgnoreCase("videos")) {
                        deepLinkingToVideos();
                        deepLinkProcess = true;
                    }
                }
            }
            // Clearing the stored link stops it being routed twice, for example by a later
            // onCreate.
            metroApp.deepLink = null;
        }
        if (!deepLinkProcess) {
            selectListenFragment();
            handleNotification(getIntent());
        }
    }

    /**
     * Reads push notification extras; launchPage selects a show, episode or news target, launchUrl
     * opens a web page, and an analytics id is collected for a single open event.
     */
    private void handleNotification(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras(), bundleAnalytics = new Bundle();
            if (bundle != null) {
                // An explicit analyticsId wins; otherwise the first fallback found is used, for
                // example launchPage episode with showId 42 gives "episode | 42", and a later
                // episodeId no longer changes it.
                String analyticsId = bundle.containsKey("analyticsId") ? bundle.getString("analyticsId") : null;
                if (bundle.containsKey("launchPage")) {
                    String launchPage = bundle.getString("launchPage");
                    if (launchPage != null) {
                        if (launchPage.equalsIgnoreCase("showDetail") || launchPage.equalsIgnoreCase("episode")) {
                            ShowItem showItem = null;
                            String showId = null, episodeId = null;
                            // showId, omnyPlaylistId and showSlug are checked in that order and
                            // only the first present is used.
                            if (bundle.containsKey("showId")) {
                                showId = bundle.getString("showId");
                                if (analyticsId == null) {
                                    analyticsId = launchPage + " | " + showId;
                                }
                            } else if (bundle.containsKey("omnyPlaylistId")) {
                                showId = bundle.getString("omnyPlaylistId");
                                if (analyticsId == null) {
                                    analyticsId = launchPage + " | " + showId;
                                }
                            } else if (bundle.containsKey("showSlug")) {
                                showId = bundle.getString("showSlug");
                                if (analyticsId == null) {
                                    analyticsId = launchPage + " | " + showId;
                                }
                            }
                            if (bundle.containsKey("episodeId")) {
                                episodeId = bundle.getString("episodeId");
                                if (analyticsId == null) {
                                    analyticsId = launchPage + " | " + episodeId;
                                }
                            }
                            if (showId != null) {
                                showId = showId.trim();
                                if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null) {
                                    for (ShowItem si : metroApp.preferenceStationFeed.item.getShows(false)) {
                                        // Unlike dynamic links, a notification show is matched by
                                        // id or playlist id only, not slug; a match also records
                                        // the show name for analytics.
                                        if (showId.equals(si.id) || showId.equals(si.omnyPlaylistId)) {
                                            showItem = si;
                                            bundleAnalytics.putString("ShowName", si.name);
                                            break;
                                        }
                                    }
                                }
                            }
                            deepLinkingToShow(showItem, episodeId);
                        }
                        // This check follows the show block, so launch pages other than news,
                        // showDetail and episode included, also bring MainActivity to the top with
                        // CLEAR_TOP.
                        if (launchPage.equalsIgnoreCase("news")) {
                            if (bundle.containsKey("showId") && analyticsId == null) {
                                analyticsId = launchPage;
                            }
                            ShowItem showItem = null;
                            String episodeId = null;
                            if (bundle.containsKey("episodeId")) {
                                episodeId = bundle.getString("episodeId");
                                if (analyticsId == null) {
                                    analyticsId = launchPage + " | " + episodeId;
                                }
                            }
                            // showItem is always null here, so the news case can only start an
                            // episode feed through episodeId.
                            deepLinkingToShow(showItem, episodeId);
                        } else {
                            Intent intentToMain = new Intent(this, MainActivity.class);
                            intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentToMain);
                        }
                    }
                }
                // launchUrl is handled independently of launchPage, so one notification can open
                // both a show and a web page.
                if (bundle.getString("launchUrl") != null) {
                    Intent webIntent = new Intent(this, WebActivity.class);
                    Bundle bundleWebIntent = new Bundle();
                    String url = bundle.getString("launchUrl");
                    bundleWebIntent.putString("extra_web_url", url);
                    bundleWebIntent.putString("extra_web_title", MetroStartupInfo.getAppName());
                    webIntent.putExtras(bundleWebIntent);
                    // The 300 ms post delay lets the main screen settle before the web screen
                    // opens.
                    binding.includedPlayerBar.txtEpisodeTitle.postDelayed(() -> {
                        startActivity(webIntent);
                    }, 300L);
                }
                // The notification text is the last fallback for the analytics id.
                if (analyticsId == null && bundle.containsKey("textBody")) {
                    analyticsId = bundle.getString("textBody");
                }
                if (analyticsId != null) {
                    bundleAnalytics.putString("AnalyticsId", analyticsId);
                }
                // The open event is sent only when there is a show name or an analytics id to
                // report.
                if (!bundleAnalytics.isEmpty()) {
                    FirebaseAnalyticsManager.getInstance().sendEvent(EventName.PUSH_NOTIFICATION_OPEN, bundleAnalytics);
                }
            }
        }
    }

    /**
     * A found show opens its detail screen with its fields as extras; without a show, an episode
     * id starts an episode feed query for the preference station, whose result reaches update.
     */
    private void deepLinkingToShow(ShowItem showItem, String episodeId) {
        if (showItem != null) {
            Intent showIntent = new Intent(this, ShowActivity.class);
            showIntent.putExtra("slug", showItem.slug);
            showIntent.putExtra("omnyPlaylistId", showItem.omnyPlaylistId);
            showIntent.putExtra("deepLining", true);
            if (episodeId != null) {
                showIntent.putExtra("deepLining", true);
                showIntent.putExtra("episodeId", episodeId);
            }
            showIntent.putExtra("id", showItem.id);
            showIntent.putExtra("name", showItem.name);
            showIntent.putExtra("imageUrl", showItem.omnyArtworkUrl);
            showIntent.putExtra("mainImageUrl", showItem.mainImageUrl);
            showIntent.putExtra("timeslot", showItem.timeslot);
            // Starting the show screen 300 ms later gives tab changes made just before this call
            // time to complete.
            binding.includedPlayerBar.txtEpisodeTitle.postDelayed(() -> {
                startActivity(showIntent);
            }, 300L);
        } else if (episodeId != null && metroApp.preferenceStation != null) {
            metroApp.startEpisodeFeed(this,
                    MetroQueryUtils.getEpisodeById(episodeId, metroApp.preferenceStation.stationCode));
        }
    }

    private void deepLinkingToVideos() {
        selectWatchFragment();
    }

    @Override
    public void setProgressPercent(int percentProgress) {
        if (mCurrentFragment instanceof LibraryFragment) {
            ((LibraryFragment) mCurrentFragment).updateProgress();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping order is pre-roll, live stream, then on-demand, followed by finishProcess; any
        // exception is logged so teardown does not crash.
        super.onDestroy();
        try {
            if (metroApp.episodeFeed != null) {
                metroApp.episodeFeed.deleteObserver(this);
            }
            // GFK analytics are flushed before playback is stopped.
            final GFKAnalyticsManager analyticsManager = GFKAnalyticsManager.getInstance();
            analyticsManager.destroyAndFlush();
            Log.d("METRO_APPS", "onDestroy isPlaying = " + metroApp.isPlaying());
            if (metroApp.isPreRollPlaying()) {
                metroApp.stopPreRoll();
            }
            if (metroApp.isPlaying()) {
                metroApp.stopStreaming();
            }
            if (metroApp.isOnDemandPlaying()) {
                metroApp.stopOnDemand();
            }
            finishProcess();
        } catch (Exception e) {
            Log.e("METRO_APPS", "onDestroy  " + e.getMessage());
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // The episode feed observer removes itself on the first notification, so each episode
        // request triggers playback at most once.
        if (observable == metroApp.episodeFeed) {
            metroApp.episodeFeed.deleteObserver(this);
            if (Utils.isNetworkConnected(metroApp)) {
                if (metroApp.episodeFeed.item != null) {
                    // The fetched episode becomes a one-item playlist with autoplay, on-demand
                    // playback is initialised and started, and the full player is opened.
                    metroApp.podcastItem = metroApp.episodeFeed.item;
                    ArrayList<PodcastItem> list = new ArrayList<>();
                    list.add(metroApp.podcastItem);
                    metroApp.playlist = list;
                    metroApp.autoPlay = true;
                    metroApp.initOnDemand();
                    metroApp.startOnDemand();
                    updatePlayerInfo();
                    onPlayerOpenClickListener(false);
                }
            }
        } else if ((observable == metroApp.playoutFeed) || (observable == metroApp.nowLiveFeed)) {
            // Live feed changes refresh the bar when no podcast is loaded or when the bar is
            // showing; runOnUiThread is used because notifications may arrive off the main thread.
            if (metroApp.podcastItem == null || binding.includedPlayerBar.getPlayerVisible()) {
                if (!isFinishing()) {
                    runOnUiThread(this::updatePlayerInfo);
                }
            }
        }
    }

    @Override
    public void showFeedsError() {
        // The feeds error stays until dismissed, and its retry action uses the base class
        // listener.
        Snackbar.make(binding.getRoot(), getString(R.string.dialog_feeds_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.dialog_retry), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error))
                .show();
    }
}
