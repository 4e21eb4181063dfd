/*
 * Drives the full-screen audio player in one of two modes, chosen throughout by whether
 * metroApp.podcastItem is null: a live station stream or an on-demand episode. onCreate fills a
 * data-binding layout from metroApp state and picks a pager adapter for the mode. onResume
 * registers the activity as an Observer on the feeds for that mode, and onPause removes it again.
 * Feed notifications, audio events and seek-bar progress arrive through update, audioEventReceived
 * and setProgressPercent, which rebind the views and refresh the pager pages. Button handlers
 * forward to metroApp play and seek calls, send analytics, and run a call-the-studio flow of
 * permission, confirmation dialog and dialer.
 */
package com.lantevo.base.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lantevo.base.Constants;
import com.lantevo.base.R;
import com.lantevo.base.adapters.PlayerOnDemandPagerAdapter;
import com.lantevo.base.adapters.PlayerStationPagerAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.databinding.ActivityPlayerBinding;
import com.lantevo.base.fragments.PageOtherStationsFragment;
import com.lantevo.base.fragments.PagePlayingNextFragment;
import com.lantevo.base.fragments.PageSongsPlayedFragment;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.ConnectivityUtils;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroRatingManager;
import com.lantevo.base.utils.MetroUtils;
import com.lantevo.base.views.CustomViewPager;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.fragment.OKCancelDialogFragment;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements the seek-bar, audio-event, Observer, dialog and tab listener interfaces itself, so
 * every callback arrives at this one object and shares the same binding and metroApp state.
 */
public class PlayerActivity extends MetroActivity implements SeekBarBindingAdapter.OnStopTrackingTouch, SeekBarBindingAdapter.OnStartTrackingTouch, AudioEventListener, Observer, OKCancelDialogFragment.OKCancelDialogListener, TabLayout.OnTabSelectedListener {

    // Request code for the CALL_PHONE permission request
    private static final int CALL_REQUEST = 30060;
    // Id of the "call the studio" confirmation dialog
    private static final int DIALOG_CALL = 1234;

    /**
     * Set in onCreate before any fill method runs; every view update in this class goes through
     * it.
     */
    private ActivityPlayerBinding binding;
    /**
     * True only between the start and the stop of a touch on prgSeekbar; while it is set,
     * setProgressPercent drops playback progress so the thumb the user is dragging is not moved
     * under their finger.
     */
    private boolean isSeeking = false;
    /**
     * Always the inverse of the last value passed to setShowLoadingIndicator; it is public and
     * nothing in this class reads it.
     */
    public boolean nowPlayingLoaded = true;
    /**
     * Read once from the "expandingPlayer" intent extra and false when there is no intent or no
     * extras; it only gates the playlist branch of loadItems.
     */
    private boolean isExpanding = false;

    /**
     * Only one of the two adapters is created for a given instance, matching the mode, and the
     * other stays null; both are nulled in onDestroy, so the null checks before each getItem call
     * skip page refreshes that arrive later.
     */
    private PlayerOnDemandPagerAdapter onDemandPagerAdapter;
    private PlayerStationPagerAdapter stationPagerAdapter;

    /**
     * Never set to true in this class; when it is true, playOnDemandPlayer clears it and
     * re-initialises the on-demand player once before starting.
     */
    public boolean disconnectingFromCast = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the fill methods run, because each of them writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        binding.setActivity(this);

        // Inherited field that selects player_menu as this screen's options menu.
        menuResourceId = R.menu.player_menu;

        // Each step guards the next, so a missing intent or missing extras yields false instead of
        // throwing.
        isExpanding = getIntent() != null && getIntent().getExtras() != null && getIntent()
                .getExtras()
                .getBoolean("expandingPlayer");
        // The pager is filled first so the binding has its viewPager and tab listener;
        // fillTopSection runs last and installs the toolbar as the action bar.
        fillViewPager();
        fillGeneralInfo();
        fillTopSection();

        // Posted rather than run directly, so the scroll happens after the first layout pass has
        // sized the content.
        scrollPageToTop();

        // A null podcastItem means live mode; the pageName and landing event are chosen the same
        // way.
        if (metroApp.podcastItem == null) {
            pageName = "Live Player";

            FirebaseAnalyticsManager.getInstance()
                    .sendEvent(ScreenName.LIVE_PLAYER, EventName.LIVE_PLAYER_LAND);
        } else {
            pageName = "Catch Up Player";

            FirebaseAnalyticsManager.getInstance()
                    .sendEvent(ScreenName.CATCH_UP_PLAYER, EventName.CATCHUP_PLAYER_LAND);
        }
    }

    /**
     * Pushes the station, episode, current show and current song into the binding; a null feed
     * gives a null show or song rather than an exception. audioEventReceived calls it again after
     * a NEXT event, so the header follows the new episode.
     */
    public void fillGeneralInfo() {
        binding.setStation(metroApp.heroStation);
        binding.setPodcast(metroApp.podcastItem);
        binding.setShow(metroApp.nowLiveFeed != null ? metroApp.nowLiveFeed.getCurrentShow() : null);
        binding.setSong(metroApp.playoutFeed != null ? MetroModelUtils.getCurrentSong(
                metroApp.playoutFeed.getCurrentPlayoutItem()) : null);
    }

    private void fillTopSection() {
        // Refreshes call-button visibility from the current station data before the rest of the
        // header is bound.
        checkCallButton();

        binding.tlbPlayer.setTitle("");
        binding.setOnStopTrackingTouch(this);
        binding.setOnStartTrackingTouch(this);
        binding.setDuration(metroApp.getOnDemandDuration());
        binding.setPosition(metroApp.getOnDemandPosition());
        // Computed in float to avoid integer truncation: a position of 150000 and a duration of
        // 600000 give 0.25 * 100 = 25 percent.
        binding.setProgressPercent((int) (((float) metroApp.getOnDemandPosition() /
                metroApp.getOnDemandDuration()) * 100));
        binding.lytStationPics.setClipToOutline(true);

        // In on-demand mode the icon follows the Chromecast session's state while one is
        // connected, and the local player's state otherwise; live mode always uses the stream
        // state.
        if (metroApp.podcastItem != null) {
            updatePlayerButton(AimChromecast
                    .getInstance()
                    .isConnected() ? AimChromecast
                    .getInstance()
                    .getOnDemandState() : metroApp.getOnDemandState());
        } else {
            updatePlayerButton(metroApp.getPlayerState());
        }

        setSupportActionBar(binding.tlbPlayer);
    }

    private void fillViewPager() {
        CustomViewPager viewPager = findViewById(R.id.playerViewpager);

        // Live mode needs no initial load, so the indicator is cleared right away.
        if (metroApp.podcastItem == null) {
            binding.setShowLoadingIndicator(false);
            stationPagerAdapter = new PlayerStationPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(stationPagerAdapter);
        } else {
            onDemandPagerAdapter = new PlayerOnDemandPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(onDemandPagerAdapter);
            binding.setShowLoadingIndicator(false);

            final PlayerActivity playerActivity = this;
            // loadItems is queued on the tab layout's message queue, so it runs after onCreate has
            // returned rather than in the middle of it.
            binding.tabLayout.post(playerActivity::loadItems);
        }

        // Giving the binding both the pager and this listener lets the layout link the tab layout
        // to the pager and route tab taps to onTabSelected.
        binding.setViewPager(viewPager);
        binding.setOnTabSelectedListener(this);
    }

    /**
     * Maps a player state onto the play button: IDLE, PAUSED and STOPPED show the play icon,
     * BUFFERING swaps the icon for the spinner, and PROGRESS and PLAYING show pause for an episode
     * or stop for a live stream. NEXT leaves the button untouched and only reloads the
     * playing-next list. Callers from other threads reach it through setState, which posts it to
     * the UI thread.
     */
    private void updatePlayerButton(final StreamingApplication.PlayerState state) {
        switch (state) {
            case IDLE:
            case PAUSED:
                binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                R.drawable.ic_player_play));
                binding.setPlayerIconVisible(true);
                binding.setBufferingVisible(false);
                break;
            case STOPPED:
                binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                R.drawable.ic_player_play));
                binding.setPlayerIconVisible(true);
                binding.setBufferingVisible(false);
                break;
            case BUFFERING:
                binding.setPlayerIconVisible(false);
                binding.setBufferingVisible(true);
                break;
            case PROGRESS:
                binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                metroApp.podcastItem != null ? R.drawable.ic_player_pause : R.drawable.ic_player_stop));
                binding.setPlayerIconVisible(true);
                binding.setBufferingVisible(false);
                break;
            case PLAYING:
                binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                metroApp.podcastItem != null ? R.drawable.ic_player_pause : R.drawable.ic_player_stop));
                binding.setPlayerIconVisible(true);
                binding.setBufferingVisible(false);
                break;
            case NEXT:
                // The cast to PagePlayingNextFragment assumes page 0 of the on-demand adapter is
                // that fragment.
                if (metroApp.podcastItem != null && onDemandPagerAdapter != null) {
                    ((PagePlayingNextFragment) onDemandPagerAdapter.getItem(0)).refreshItems();
                }
                break;
        }
    }

    /**
     * Sends a full down-then-up pair, so the synthetic press goes through the activity's normal
     * back-key handling, just like a hardware back press.
     */
    public void onBackClickListener() {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Skips back by Constants.SKIP_BACK, clamping at the start: when the position is no larger
     * than the skip, newPosition is zero or negative and the else branch seeks to 0 and reports 0.
     * The seek bar, time labels, analytics and episode list all get the clamped value.
     */
    public void onRewindButtonListener() {
        long newPosition = metroApp.getOnDemandPosition() - Constants.SKIP_BACK;

        if (newPosition > 0) {
            metroApp.seekOnDemand((int) newPosition);
            setTimeOnDemandSeekBar((int) newPosition, metroApp.getOnDemandDuration());
            setTimeOnDemandTimeInfo((int) newPosition, metroApp.getOnDemandDuration());
        } else {
            metroApp.seekOnDemand(0);
            setTimeOnDemandSeekBar(0, metroApp.getOnDemandDuration());
            setTimeOnDemandTimeInfo(0, metroApp.getOnDemandDuration());
            newPosition = 0;
        }

        Bundle params = new Bundle();

        // Expects on-demand mode, because podcastItem is read here without a null check.
        if (metroApp.podcastItem.show != null) {
            params.putString("ShowName", metroApp.podcastItem.show.name);
        }

        params.putString("AutoStreamingFlag", "N");
        params.putLong("PlayHeadPosition", newPosition);

        FirebaseAnalyticsManager.getInstance()
                .sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER,
                                              EventName.CATCHUP_PLAYER_TAP_RW,
                                              params);

        updateEpisodesProgress();
    }

    /**
     * Skips forward by Constants.SKIP_FORWARD only when the target lies before the end; otherwise
     * nothing happens at all, with no seek, no view change and no analytics event.
     */
    public void onFastForwardButtonListener() {
        long newPosition = metroApp.getOnDemandPosition() + Constants.SKIP_FORWARD;

        if (newPosition < metroApp.getOnDemandDuration()) {
            metroApp.seekOnDemand((int) newPosition);

            setTimeOnDemandSeekBar((int) newPosition, metroApp.getOnDemandDuration());
            setTimeOnDemandTimeInfo((int) newPosition, metroApp.getOnDemandDuration());

            updateEpisodesProgress();

            Bundle params = new Bundle();

            if (metroApp.podcastItem.show != null) {
                params.putString("ShowName", metroApp.podcastItem.show.name);
            }

            params.putString("AutoStreamingFlag", "N");
            params.putLong("PlayHeadPosition", newPosition);

            FirebaseAnalyticsManager.getInstance()
                    .sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER,
                                                  EventName.CATCHUP_PLAYER_TAP_FF,
                                                  params);
        }
    }

    /**
     * Toggles playback for the current mode. On-demand mode needs connectivity or a downloaded
     * copy of the episode, and goes to the Chromecast session when one is connected. Live mode
     * needs network and either starts or stops the stream. Every path ends by refreshing the
     * episode progress list.
     */
    public void onPlayerButtonClickListener() {
        if (metroApp.podcastItem != null) {
            // The condition reduces to "not connected and the episode is not among the downloads";
            // an offline episode that is downloaded falls through to playback.
            if (!ConnectivityUtils.isConnected(getApplicationContext()) && (
                    ConnectivityUtils.isConnected(getApplicationContext()) ||
                            !DatabaseManager
                                    .getInstance(getApplicationContext())
                                    .containsDownloaded(metroApp.podcastItem.getIdentifier()))) {

                metroApp.isOffLine = true;
                showOffLineModeDialog(true);
            } else {
                // The icon is swapped before playback is told to change, so the tap shows at once;
                // starting from paused or stopped also sends the podcast-start analytics.
                if (metroApp.isOnDemandPaused() || metroApp.isOnDemandStopped()) {
                    sendFirebaseAnalyticsForPodcastStart();

                    binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                    R.drawable.ic_player_pause));
                } else {
                    binding.setPlayerIcon(ContextCompat.getDrawable(this,
                                                                    R.drawable.ic_player_play));
                }

                if (AimChromecast.getInstance().isConnected()) {
                    // When the cast session is playing, paused or in progress, the tap pauses or
                    // resumes it; any other cast state means nothing is loaded there yet, so the
                    // episode is initialised and started on the cast device.
                    if (AimChromecast.getInstance().getOnDemandState() != StreamingApplication.PlayerState.PLAYING &&
                            AimChromecast.getInstance().getOnDemandState() != StreamingApplication.PlayerState.PAUSED &&
                            AimChromecast.getInstance().getOnDemandState() != StreamingApplication.PlayerState.PROGRESS) {
                        metroApp.initOnDemand();
                        metroApp.startOnDemand();
                    } else {
                        playResumeOnDemandPlayer();
                    }
                } else {
                    // A stopped local player needs a full start; otherwise the tap counts toward
                    // the rating prompt's launch stats and pauses or resumes.
                    if (metroApp.isOnDemandStopped()) {
                        playOnDemandPlayer();
                    } else {
                        MetroRatingManager.getInstance(metroApp).updatedLaunchStats(this);
                        playResumeOnDemandPlayer();
                    }

                    // Corrects the optimistic icon with the state the local player reports after
                    // the call.
                    updatePlayerButton(metroApp.getOnDemandState());
                }
            }
        } else {
            if (Utils.isNetworkConnected(metroApp)) {
                // A pre-roll that is still playing is stopped first, so the tap acts on the stream
                // itself.
                if (metroApp.isPreRollPlaying()) {
                    metroApp.stopPreRoll();
                }

                if (!metroApp.isPlaying()) {
                    Bundle params = new Bundle();

                    params.putString("AutoStreamingFlag", "N");

                    FirebaseAnalyticsManager.getInstance()
                            .sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER,
                                                          EventName.LIVE_PLAYER_TAP_PLAY,
                                                          params);

                    // Clears autoPlay, marking this as a user-started stream, and shows the
                    // spinner before startStreaming; later state changes arrive through setState
                    // and the monitor observer.
                    metroApp.autoPlay = false;
                    setState(StreamingApplication.PlayerState.BUFFERING);
                    metroApp.startStreaming();
                } else {
                    metroApp.stopStreaming();

                    MetroRatingManager.getInstance(metroApp).updatedLaunchStats(this);

                    if (AimChromecast.getInstance().isConnected()) {
                        final PlayerActivity playerActivity = this;

                        // With a cast session the stop is not reflected in the local state right
                        // away, so after 300 ms the play icon is forced and the spinner hidden.
                        binding.playerViewpager.postDelayed(() -> {
                            playerActivity.binding.setPlayerIcon(ContextCompat.getDrawable(playerActivity,
                                                                                           R.drawable.ic_player_play));
                            playerActivity.binding.setPlayerIconVisible(true);
                            playerActivity.binding.setBufferingVisible(false);
                        }, 300);
                    }
                }
            } else {
                metroApp.isOffLine = true;
                showOffLineModeDialog(true);
            }
        }

        // Runs after every branch, including the offline ones.
        updateEpisodesProgress();
    }

    /**
     * Calls need telephony support and the CALL_PHONE permission. If the permission is missing,
     * the request's answer arrives in onRequestPermissionsResult, which continues into call().
     */
    public void onCallButtonListener() {
        if (MetroUtils.isTelephonyEnabled()) {
            if (ActivityCompat.checkSelfPermission(PlayerActivity.this,
                                                   Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                ActivityCompat.requestPermissions(PlayerActivity.this,
                                                  new String[]{Manifest.permission.CALL_PHONE},
                                                  CALL_REQUEST);
            }
        } else {
            // The action has an empty handler, so tapping it only dismisses the bar.
            Snackbar.make(binding.getRoot(),
                          getString(R.string.player_no_sim_error),
                          Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.player_call_dialog_ok_text), view -> {
                    })
                    .setActionTextColor(getColor(R.color.validation_error))
                    .show();
        }
    }

    public void onInfoButtonListener() {
        // Jumps to the third tab; requireNonNull throws if the layout has fewer than three tabs.
        Objects.requireNonNull(binding.tabLayout.getTabAt(2)).select();

        Bundle params = new Bundle();

        params.putString("AutoStreamingFlag", "N");

        FirebaseAnalyticsManager.getInstance()
                .sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER,
                                              EventName.LIVE_PLAYER_TAP_INFO,
                                              params);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Only prgSeekbar counts as a scrub; touches on other seek bars wired to this listener are
        // ignored.
        if (seekBar.getId() == binding.prgSeekbar.getId()) {
            isSeeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        if (seekBar.getId() == binding.prgSeekbar.getId()) {
            // The seek bar runs from 0 to 100 percent, so the target in the player's units is
            // duration / 100 * progress: a duration of 600000 and progress 25 give 6000 * 25 =
            // 150000.
            int playBackTo = (int) (((float) metroApp.getOnDemandDuration() / 100) * seekBar
                    .getProgress());
            metroApp.seekOnDemand(playBackTo);
            // Cleared after the seek is issued, so later progress callbacks report the new
            // position.
            isSeeking = false;

            Bundle params = new Bundle();

            if (metroApp.podcastItem != null && metroApp.podcastItem.show != null) {
                params.putString("ShowName", metroApp.podcastItem.show.name);
            }

            params.putString("AutoStreamingFlag", "N");
            params.putLong("PlayHeadPosition", playBackTo);

            FirebaseAnalyticsManager.getInstance()
                    .sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER,
                                                  EventName.CATCHUP_PLAYER_TAP_SCRUB,
                                                  params);

        }
    }

    /**
     * Integer percent of position over duration: 150000 of 600000 gives 15000000 / 600000 = 25. A
     * zero position or zero duration yields 0, which also avoids dividing by zero.
     */
    protected void setTimeOnDemandSeekBar(final int position, final int duration) {
        int percent = position > 0 && duration > 0 ? (position * 100) / duration : 0;

        binding.setProgressPercent(percent);
    }

    private void setTimeOnDemandTimeInfo(final int position, final int duration) {
        binding.setPosition(position);
        binding.setDuration(duration);
    }

    /**
     * Only acts while the pager shows page 0 and the activity is in on-demand mode, because only
     * then is the playing-next list on screen. Failures inside the fragment are logged and do not
     * interrupt playback handling.
     */
    private void updateEpisodesProgress() {
        if (binding.playerViewpager.getCurrentItem() == 0) {
            if (onDemandPagerAdapter != null && onDemandPagerAdapter.getItem(0) instanceof PagePlayingNextFragment) {
                try {
                    ((PagePlayingNextFragment) onDemandPagerAdapter.getItem(0)).updateProgress();
                } catch (Exception e) {
                    Log.e("METRO_APPS", "updateEpisodesProgress: " + e.getMessage());
                }
            }
        }
    }

    /**
     * The spinner is shown at once, both through setState's posted update and directly here,
     * before startOnDemand returns.
     */
    private void playOnDemandPlayer() {
        setState(StreamingApplication.PlayerState.BUFFERING);
        binding.setPlayerIconVisible(false);
        binding.setBufferingVisible(true);

        // The flag is consumed here, so re-initialisation happens at most once for each time it is
        // set.
        if (disconnectingFromCast) {
            disconnectingFromCast = false;
            metroApp.initOnDemand();
        }

        metroApp.startOnDemand();
    }

    private void playResumeOnDemandPlayer() {
        // A finished episode on a stopped player restarts instead of resuming: it moves to the
        // next playlist entry when one exists (an index of -1 means none), then seeks to 0 and
        // empties the seek bar.
        if (MetroModelUtils.isCompleted(metroApp.podcastItem) && metroApp.isOnDemandStopped()) {
            if (metroApp.getOnDemandNextPlaylistIdx() > -1) {
                metroApp.nextOnDemand();
            }

            metroApp.seekOnDemand(0);

            binding.prgSeekbar.setProgress(0);
        } else {
            binding.setPlayerIconVisible(true);
            binding.setBufferingVisible(false);

            // Otherwise the tap toggles pause and resume, with the play button shown and the
            // spinner hidden.
            metroApp.playerBarButtonPressed = false;
            metroApp.pauseResumeOnDemand();
        }
    }

    /**
     * May be called from a background thread: the flag is set at once, and the view change is
     * posted to the UI thread.
     */
    public void setShowLoadingIndicator(final boolean showLoadingIndicator) {
        nowPlayingLoaded = !showLoadingIndicator;

        final PlayerActivity playerActivity = this;
        runOnUiThread(() -> playerActivity.binding.setShowLoadingIndicator(showLoadingIndicator));
    }

    /**
     * Dispatches on which observed object changed, comparing by identity. Each branch checks the
     * mode first, so live-only feeds are ignored while an episode is loaded and the reverse. View
     * work is posted through runOnUiThread, and branches that touch the views skip that work once
     * the activity is finishing.
     */
    @Override
    public void update(final Observable observable, final Object o) {
        if (observable == metroApp.nowLiveFeed) {
            if (metroApp.podcastItem == null) {
                updatePlayerInfo();
            }
        } else if (observable == metroApp.monitor) {
            // The stream monitor only drives the play button.
            updatePlayerButton(metroApp.getPlayerState());
        } else if (observable == metroApp.playoutFeed) {
            if (metroApp.podcastItem == null) {
                // A playout update counts as the now-playing data having arrived, so the loading
                // indicator is cleared before the song and the live pages are refreshed.
                setShowLoadingIndicator(false);

                if (!this.isFinishing()) {
                    final PlayerActivity playerActivity = this;
                    runOnUiThread(() -> {
                        playerActivity.binding.setSong(playerActivity.metroApp.playoutFeed != null ? MetroModelUtils
                                .getCurrentSong(playerActivity.metroApp.playoutFeed.getCurrentPlayoutItem()) : null);

                        // In live mode, page 0 is the other-stations list and page 1 the
                        // songs-played list; the instanceof checks skip pages of any other type.
                        if (playerActivity.stationPagerAdapter != null) {
                            if (playerActivity.stationPagerAdapter.getItem(0) instanceof PageOtherStationsFragment) {
                                ((PageOtherStationsFragment) playerActivity.stationPagerAdapter
                                        .getItem(0)).refreshItems();
                            }

                            if (playerActivity.stationPagerAdapter.getItem(1) instanceof PageSongsPlayedFragment) {
                                ((PageSongsPlayedFragment) playerActivity.stationPagerAdapter
                                        .getItem(1)).refreshItems();
                            }
                        }
                    });
                }
            }
        } else if (observable == metroApp.showFeed) {
            if (metroApp.podcastItem != null) {
                // This is where a show feed started by loadItems ends: the episodes replace the
                // playing-next list, and an empty list is used when the feed has no item or no
                // episodes.
                setShowLoadingIndicator(false);

                if (!this.isFinishing()) {
                    final PlayerActivity playerActivity = this;
                    runOnUiThread(() -> {
                        if (playerActivity.onDemandPagerAdapter != null && playerActivity.onDemandPagerAdapter
                                .getItem(0) instanceof PagePlayingNextFragment) {
                            ((PagePlayingNextFragment) playerActivity.onDemandPagerAdapter.getItem(0))
                                    .setItems(playerActivity.metroApp.showFeed.item != null && playerActivity.metroApp.showFeed.item.episodes != null ? playerActivity.metroApp.showFeed.item.episodes.items : new ArrayList<>());
                        }
                    });
                }
            }
        } else if (observable == metroApp.dabNowPlayingFeed) {
            // Other-stations data depends on this feed, so only page 0 is refreshed; any failure
            // is logged and reported to Crashlytics instead of being thrown on the UI thread.
            if (metroApp.podcastItem == null) {
                if (!this.isFinishing()) {
                    final PlayerActivity playerActivity = this;
                    runOnUiThread(() -> {
                        try {
                            if (playerActivity.stationPagerAdapter != null && playerActivity.stationPagerAdapter
                                    .getItem(0) instanceof PageOtherStationsFragment) {
                                ((PageOtherStationsFragment) playerActivity.stationPagerAdapter
                                        .getItem(0)).refreshItems();
                            }
                        } catch (Exception e) {
                            Log.e("METRO_APPS", "observable == metroApp.dabNowPlayingFeed: " + e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    });
                }
            }
        } else if (observable == AimChromecast.getInstance()) {
            // A new cast connection re-initialises whatever is loaded, the current on-demand item
            // if there is one and the live stream otherwise, so playback moves onto the cast
            // device.
            if (o == AimChromecast.ConnectionState.CONNECTED) {
                Log.d("Chromecast", "connected");

                if (metroApp.currentOnDemand != null) {
                    metroApp.initOnDemand();
                } else {
                    metroApp.initStream();
                }
            } else if (o == AimChromecast.ConnectionState.DISCONNECTED) {
                final PlayerActivity playerActivity = this;

                // After a disconnect the live stream is re-initialised locally, 300 ms later.
                binding.playerViewpager.postDelayed(() -> playerActivity.metroApp.initStream(), 300);
            }
        }

        // Always passed on to MetroActivity after local handling, whichever branch ran.
        super.update(observable, o);
    }

    /**
     * Rebinds the current song and show, refreshes the songs-played page and then hides the
     * loading indicator; MetroActivity's version runs afterwards in every case.
     */
    @Override public void updatePlayerInfo() {
        if (!this.isFinishing()) {
            final PlayerActivity playerActivity = this;
            runOnUiThread(() -> {
                playerActivity.binding.setSong(playerActivity.metroApp.playoutFeed != null ? MetroModelUtils
                        .getCurrentSong(playerActivity.metroApp.playoutFeed.getCurrentPlayoutItem()) : null);

                try {
                    if (playerActivity.stationPagerAdapter != null && playerActivity.stationPagerAdapter
                            .getItem(1) instanceof PageSongsPlayedFragment) {
                        ((PageSongsPlayedFragment) playerActivity.stationPagerAdapter
                                .getItem(1)).refreshItems();
                    }
                } catch (Exception e) {
                    Log.e("METRO_APPS", "updatePlayerInfo: " + e.getMessage());
                }

                playerActivity.binding.setShow(playerActivity.metroApp.nowLiveFeed != null ? playerActivity.metroApp.nowLiveFeed
                        .getCurrentShow() : null);

                playerActivity.setShowLoadingIndicator(false);
            });
        }

        super.updatePlayerInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so returning to the screen also slides it up.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);

        // Registers only for the feeds of the current mode; onPause removes the same set using the
        // same test, so notifications stop while the screen is hidden.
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
        } else {
            if (metroApp.showFeed != null) {
                metroApp.showFeed.addObserver(this);
            }
        }

        // Syncs the button with whatever happened while the activity was paused.
        setState(metroApp.podcastItem != null ? metroApp.getOnDemandState() : metroApp.getPlayerState());

        // Makes this activity the receiver of audio events, delivered to audioEventReceived.
        metroApp.setAudioEventListener(this);
    }

    /**
     * Fills the on-demand playing-next list from one of three sources, tried in order: the
     * station's latest news episodes for a news item, the current playlist when the player was
     * opened expanded and the playlist is not empty, and otherwise the show's feed. The show feed
     * loads asynchronously, so it turns the loading indicator on; update clears it when showFeed
     * notifies.
     */
    private void loadItems() {
        if (metroApp.podcastItem != null) {
            if (metroApp.podcastItem.news) {
                if (onDemandPagerAdapter != null && onDemandPagerAdapter.getItem(0) instanceof PagePlayingNextFragment) {
                    ((PagePlayingNextFragment) onDemandPagerAdapter.getItem(0)).setItems(metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.latestNewsEpisodes != null ? metroApp.preferenceStationFeed.item.latestNewsEpisodes : new ArrayList<>());
                }
            } else if (metroApp.playlist != null &&
                    !metroApp.playlist.isEmpty()
                    && isExpanding) {

                if (onDemandPagerAdapter != null && onDemandPagerAdapter.getItem(0) instanceof PagePlayingNextFragment) {
                    ((PagePlayingNextFragment) onDemandPagerAdapter.getItem(0))
                            .setItems(metroApp.playlist != null ? metroApp.playlist : new ArrayList<>());
                }
            } else if (metroApp.podcastItem.show != null) {
                binding.setShowLoadingIndicator(true);

                if (metroApp.podcastItem.show.id != null) {
                    // Without a show id no feed is requested, and the loading indicator set just
                    // above stays on.
                    metroApp.startShowFeed(this,
                                           MetroQueryUtils
                                                   .getShowQuery(metroApp.podcastItem.show.id, true));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling the adapters makes later posted callbacks skip their page refreshes through the
        // existing null checks.
        onDemandPagerAdapter = null;
        stationPagerAdapter = null;

        try {
            // Any failure while removing the pager's views is logged and reported to Crashlytics,
            // so it cannot interrupt destruction.
            binding.playerViewpager.removeAllViews();
        } catch (Exception e) {
            Log.e("METRO_APPS", "onDestroy: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Plays the slide-down exit animation.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);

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
        } else {
            if (metroApp.showFeed != null) {
                metroApp.showFeed.deleteObserver(this);
            }
        }
    }

    /**
     * Shows the call confirmation dialog, posted through the inherited handler; nothing happens
     * when that handler is null. The user's choice comes back to onOK or onCancel with DIALOG_CALL
     * as the id.
     */
    private void call() {
        try {
            if (handler != null) {
                final PlayerActivity playerActivity = this;
                handler.post(() -> {
                    OKCancelDialogFragment callDialog = new OKCancelDialogFragment();

                    callDialog.init(DIALOG_CALL,
                                    playerActivity.getString(R.string.player_call_dialog_title_text),
                                    playerActivity.getString(R.string.player_call_dialog_message_text),
                                    playerActivity.getString(R.string.player_call_dialog_ok_text),
                                    playerActivity.getString(R.string.player_call_dialog_cancel_text));
                    callDialog.show(playerActivity.getSupportFragmentManager().beginTransaction(),
                                    "OKCancelDialogFragment");
                });
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "call: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCancel(final DialogFragment dialogFragment, final int i) {

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        if (requestCode == CALL_REQUEST) {
            // An empty result array, as can happen when the request is interrupted, is treated
            // like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                Snackbar.make(binding.getRoot(),
                              getString(R.string.player_make_call_permission_error),
                              Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.player_call_dialog_ok_text), view -> {})
                        .setActionTextColor(getColor(R.color.validation_error))
                        .show();
            }
        }
    }

    /**
     * Handles the OK button; only the call dialog's id is acted on.
     */
    @Override
    public void onOK(final DialogFragment dialogFragment, final int i) {
        if (i == DIALOG_CALL) {
            try {
                // Each link of the preference-station chain is checked, so a missing feed, item or
                // number, or an empty number, shows the no-phone snackbar instead of dialling.
                if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed
                        .item != null && metroApp.preferenceStationFeed.item.studioNumber != null &&
                        !metroApp.preferenceStationFeed.item.studioNumber.isEmpty()) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + metroApp.preferenceStationFeed.item.studioNumber));
                    startActivity(intent);

                    Bundle analytics = new Bundle();
                    analytics.putString("AutoStreamingFlag", "N");
                    FirebaseAnalyticsManager.getInstance()
                            .sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER,
                                                          EventName.LIVE_PLAYER_TAP_CALL,
                                                          analytics);
                } else {
                    Snackbar.make(binding.getRoot(),
                                  getString(R.string.player_no_phone_error),
                                  Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.player_call_dialog_ok_text),
                                       view -> {
                                       })
                            .setActionTextColor(getColor(R.color.validation_error))
                            .show();
                }
            } catch (Exception e) {
                // Any exception while dialling, for example when no activity can handle the
                // intent, is reported to the user as the no-SIM error.
                Snackbar.make(binding.getRoot(),
                              getString(R.string.player_no_sim_error),
                              Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.player_call_dialog_ok_text), view -> {})
                        .setActionTextColor(getColor(R.color.validation_error))
                        .show();
            }
        }
    }

    /**
     * Changes only the station shown in the binding; metroApp's station is left as it is.
     */
    public void changeStation(StationItem stationItem) {
        binding.setStation(stationItem);
    }

    /**
     * Refreshes the songs-played page on the UI thread; the cast assumes page 1 of the station
     * adapter is PageSongsPlayedFragment.
     */
    public void clearNowPlayingFeed() {
        final PlayerActivity playerActivity = this;

        runOnUiThread(() -> {
            if (playerActivity.stationPagerAdapter != null) {
                ((PageSongsPlayedFragment) playerActivity.stationPagerAdapter
                        .getItem(1)).refreshItems();
            }
        });
    }

    /**
     * The call button is shown only in live mode, only when the preference station has a non-empty
     * studio number, and only when that station's code matches the hero station's code, compared
     * without regard to case.
     */
    public void checkCallButton() {
        binding.setCallVisible(metroApp.podcastItem == null && metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed
                .item != null &&
                metroApp.preferenceStationFeed.item.studioNumber != null &&
                !metroApp.preferenceStationFeed.item.studioNumber.isEmpty() &&
                metroApp.heroStation.stationCode.equalsIgnoreCase(metroApp.preferenceStationFeed
                        .item.stationCode));
    }

    /**
     * Progress callback from the player; while the user drags the seek bar it is ignored entirely,
     * and the time labels are not updated either.
     */
    @Override
    public void setProgressPercent(final int onDemandPercent) {
        if (!isSeeking) {
            binding.setProgressPercent(onDemandPercent);
            binding.setDuration(metroApp.getOnDemandDuration());
            binding.setPosition(metroApp.getOnDemandPosition());

            updateEpisodesProgress();
        }
    }

    /**
     * Entry point for state changes from any thread: the button update is posted to the UI thread
     * and skipped once the activity is finishing.
     */
    @Override public void setState(final StreamingApplication.PlayerState playerState) {
        if (!isFinishing()) {
            final PlayerActivity playerActivity = this;
            runOnUiThread(() -> playerActivity.updatePlayerButton(playerState));
        }
    }

    /**
     * Handles only ON_DEMAND events; live events go straight to MetroActivity. Exceptions are
     * caught and reported to Crashlytics, so the base class is always called after the log line.
     */
    @Override public void audioEventReceived(final AudioEvent event) {
        try {
            if (event.type == AudioEvent.AudioType.ON_DEMAND) {
                switch (event.state) {
                    case PLAYING:
                        updateEpisodesProgress();

                        break;
                    case NEXT:
                        // An index of -1 means the playlist has no next entry, so nothing is
                        // refreshed. Otherwise the list, its progress and the header are rebound
                        // for the new episode on the UI thread.
                        if (metroApp.getOnDemandNextPlaylistIdx() > -1) {
                            final PlayerActivity playerActivity = this;
                            runOnUiThread(() -> {
                                if (playerActivity.metroApp.podcastItem != null) {
                                    playerActivity.updateEpisodesProgress();

                                    if (playerActivity.onDemandPagerAdapter != null) {
                                        ((PagePlayingNextFragment) playerActivity.onDemandPagerAdapter
                                                .getItem(0)).refreshItems();
                                    }

                                    playerActivity.fillGeneralInfo();
                                }
                            });
                        }
                        break;
                }

                // Runs for every on-demand event, so a NEXT event also reloads the playing-next
                // list through updatePlayerButton.
                updatePlayerButton(event.state);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Log.d("PlayerActivity", "audioEventReceived: " + event.state);

        super.audioEventReceived(event);
    }

    private void scrollPageToTop() {
        final PlayerActivity playerActivity = this;
        // Posted, so the scroll is applied after the pending layout pass.
        binding.baseScrollView.post(() -> playerActivity.binding.baseScrollView.scrollTo(0, 0));
    }

    /**
     * Sends a tab-tap analytics event that depends on the mode and the tab position; on the
     * songs-played tab it also refreshes that list.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (metroApp.podcastItem == null) {
            // Tab 0 in live mode keeps this default; positions other than 1 and 2 also fall back
            // to it.
            EventName event = EventName.LIVE_PLAYER_TAP_OTHER_STATIONS;

            switch (tab.getPosition()) {
                case 1:
                    event = EventName.LIVE_PLAYER_TAP_SONGS_PLAYED;

                    try {
                        final PlayerActivity playerActivity = this;
                        runOnUiThread(() -> {
                            if (playerActivity.stationPagerAdapter != null) {
                                ((PageSongsPlayedFragment) playerActivity.stationPagerAdapter
                                        .getItem(1)).refreshItems();
                            }
                        });
                    } catch (Exception e) {
                        Log.e("METRO_APPS", "onTabSelected: " + e.getMessage());
                    }

                    break;
                case 2:
                    event = EventName.LIVE_PLAYER_TAP_STATIONS_SCHEDULE;

                    break;
            }

            Bundle params = new Bundle();

            params.putString("AutoStreamingFlag", "N");

            FirebaseAnalyticsManager.getInstance()
                    .sendAnalyticsWithBasicParams(ScreenName.LIVE_PLAYER, event, params);
        } else {
            // In on-demand mode only tab 1 has its own event; every other position reports the
            // playing-next tab.
            EventName event = EventName.CATCHUP_PLAYER_TAP_PLAYING_NEXT;

            if (tab.getPosition() == 1) {
                event = EventName.CATCHUP_PLAYER_TAP_ABOUT_THIS_EPISODE;
            }

            Bundle params = new Bundle();

            if (metroApp.podcastItem.show != null) {
                params.putString("ShowName", metroApp.podcastItem.show.name);
            }

            params.putString("AutoStreamingFlag", "N");
            // The playhead comes from the episode model rather than the live player position.
            params.putLong("PlayHeadPosition", MetroModelUtils.getPlayHeadPosition(metroApp.podcastItem));

            FirebaseAnalyticsManager.getInstance()
                    .sendAnalyticsWithBasicParams(ScreenName.CATCH_UP_PLAYER, event, params);
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    /**
     * Returns the song last bound, which is null when there was no playout feed at the time of
     * binding.
     */
    public PlayoutItem getSong() {
        return binding.getSong();
    }
}
