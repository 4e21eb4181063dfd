/*
 * Plays a media URL through ExoPlayer behind the PlayerRender interface and can show it in a
 * PlayerView inside a caller-supplied ViewGroup. play() tears down any previous player, builds a
 * new SimpleExoPlayer with a track selector, event listener and playback parameters, then picks a
 * media source from the URL's inferred content type and prepares it. View settings and playback
 * parameters are stored on the instance, so configureView and setPlaybackParameters work before or
 * after a player exists, and each player build reapplies them. Most control and query methods
 * rebuild the player on demand when it is null, while release() drops the player, its view and
 * listener and reports onStopped.
 */
package com.obleno.sdk.player.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obleno.sdk.debug.Logger;
import com.obleno.sdk.debug.LoggingBehavior;
import com.obleno.sdk.player.OblenoMediaPlayer;
import com.obleno.sdk.player.PlaybackParameters;
import com.obleno.sdk.player.render.PlayerRender;
import com.obleno.sdk.player.http.PlayerEventListener;
import com.obleno.sdk.player.http.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * Simple {@link PlayerRender} implementation for {@link OblenoMediaPlayer}.
 * This player can play from dash, hls and smoothstreaming protocols: dependencies from exoplayer required:
 * implementation 'com.google.android.exoplayer:exoplayer-core'
 */
public class ExoPlayerRender extends PlayerRender {
	private static final String TAG = "a";
	/**
	 * Static, so every instance shares it; the same meter goes to the player and to every data
	 * source factory built here, so bandwidth estimates carry across players.
	 */
	private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
	private Handler handler = new Handler(Looper.getMainLooper());
	private String userAgent;
	/**
	 * Kept even without a player so initPlayer can apply it to each new player.
	 */
	private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

	//view configuration
	private ViewGroup viewGroup;
	/**
	 * Read only by createPlayerView, so a change takes effect when a PlayerView is next created.
	 */
	private boolean controllerAutoShow;
	private View.OnClickListener clickListener;

	//exoplayer fields
	private SimpleExoPlayer player;
	private PlayerView playerView;
	private DefaultTrackSelector trackSelector;
	private PlayerEventListener eventListener;

	//exoplayer media source args
	private DataSource.Factory dataSourceFactory;
	/**
	 * Overwritten by every createHttpDataSourceFactory call, so after a DASH or smoothstreaming
	 * source is built it holds the manifest's factory rather than the one behind
	 * dataSourceFactory.
	 */
	private DefaultHttpDataSourceFactory httpDataSourceFactory;

	/**
	 * Private so that instances come only through create, which checks the API level first.
	 */
	private ExoPlayerRender(Context context, OblenoMediaPlayer.PlaybackListener listener) {
		super(context, listener);
	}

	/**
	 * Creates an instance; API level 16 is required.
	 * @param context
	 * @param listener
	 * @return the instance, or null below API level 16.
	 */
    public static ExoPlayerRender create(Context context, OblenoMediaPlayer.PlaybackListener listener) {
		// Below API level 16 no instance is made, so callers must handle a null return.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			Logger.log(LoggingBehavior.DEVELOPER_ERRORS , TAG, " API level 16 required to use ExoPlayerRender" );
			return null;
		} else {
			return new ExoPlayerRender(context, listener);
		}
    }

    //chooses the media source by content type; each one is wrapped in catches as its module comes from the gradle file.
	private MediaSource createMediaSource(Uri uri) {
		String fileName = null;
		// fileName is null, so both isEmpty checks are true and the type is always inferred from
		// the uri itself, e.g. a path ending in .m3u8 gives C.TYPE_HLS, .mpd gives C.TYPE_DASH and
		// .mp4 gives C.TYPE_OTHER.
		String overrideExtension = TextUtils.isEmpty(null) ? fileName : "." + fileName;
		int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
		switch (type) {
			case C.TYPE_SS:
				try {
					// Media chunks load through dataSourceFactory, while the manifest loads
					// through a new factory that also replaces httpDataSourceFactory.
					return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory( dataSourceFactory),
							createDataSourceFactory(bandwidthMeter)).createMediaSource(uri);
				} catch (NoClassDefFoundError noClassDefFoundError) {
					// A NoClassDefFoundError means the smoothstreaming classes are absent at
					// runtime; it is logged as a developer error and the method falls through to
					// return null.
					Logger.log(LoggingBehavior.DEVELOPER_ERRORS , TAG, "Error playing smoothstreaming. Missing implementation 'com.google.android.exoplayer:exoplayer-smoothstreaming' from gradle. Exception: " + noClassDefFoundError.getClass().getSimpleName() + " : " + noClassDefFoundError.getLocalizedMessage());
				} catch (Throwable throwable) {
					Logger.log(LoggingBehavior.ERRORS, TAG, " Error playing smoothstreaming with reason: " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
				}
				break;
			case C.TYPE_DASH:
				try {
					// Same split as smoothstreaming: chunks use dataSourceFactory, the manifest a
					// new factory.
					return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
							createDataSourceFactory(bandwidthMeter)).createMediaSource(uri);
				} catch (NoClassDefFoundError noClassDefFoundError) {
					Logger.log(LoggingBehavior.DEVELOPER_ERRORS , TAG, "Error playing dash. Missing implementation 'com.google.android.exoplayer:exoplayer-dash' from gradle. Exception: " + noClassDefFoundError.getClass().getSimpleName() + " : " + noClassDefFoundError.getLocalizedMessage());
				} catch (Throwable throwable) {
					Logger.log(LoggingBehavior.ERRORS, TAG, " Error playing dash with reason: " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
				}
				break;
			case C.TYPE_HLS:
				try {
					return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
				} catch (NoClassDefFoundError noClassDefFoundError) {
					Logger.log(LoggingBehavior.DEVELOPER_ERRORS , TAG, "Error playing hls. Missing implementation 'com.google.android.exoplayer:exoplayer-hls' from gradle. Exception: " + noClassDefFoundError.getClass().getSimpleName() + " : " + noClassDefFoundError.getLocalizedMessage());
				} catch (Throwable throwable) {
					Logger.log(LoggingBehavior.ERRORS, TAG, " Error playing hls with reason: " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
				}
				break;
			// Any other URL is treated as a progressive file read by the default extractors,
			// guarded only by a generic catch.
			case C.TYPE_OTHER :
				try {
					return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(uri);
				} catch (Throwable throwable) {
					Logger.log(LoggingBehavior.ERRORS, TAG, " Error playing media with reason: " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
				}
				break;
			default:
				Logger.log(LoggingBehavior.ERRORS, TAG, "Unsupported type");
		}
		// Reached after any caught failure or unknown type; play turns this null into an
		// onPlayerError callback.
		return null;
	}

	private PlayerView createPlayerView(Context context) {
		PlayerView playerView = new PlayerView(context);
		// A non-positive timeout keeps the controller on screen instead of hiding it after a
		// delay.
		playerView.setControllerShowTimeoutMs(-1);
		playerView.setControllerAutoShow(controllerAutoShow);
		playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		//setting the click
		playerView.getVideoSurfaceView().setOnClickListener(clickListener);
		return playerView;
	}

	/**
	 * DefaultDataSourceFactory serves non-HTTP URIs such as local files itself and hands HTTP(S)
	 * to the wrapped factory; both report transfers to the given meter.
	 */
	private DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter defaultBandwidthMeter) {
		return new DefaultDataSourceFactory(context, defaultBandwidthMeter,
				createHttpDataSourceFactory(defaultBandwidthMeter));
	}

	private HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter defaultBandwidthMeter) {
		// A null or empty agent is replaced by a generated one and stored, so later factories
		// reuse it until setUserAgent changes it.
		if(userAgent == null || userAgent.isEmpty()) {
			userAgent = com.obleno.sdk.player.util.UserAgentUtil.getUserAgent(context, OblenoMediaPlayer.class.getSimpleName(), "ExoPlayerLib/2.9.6");
		}
		httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, defaultBandwidthMeter);
		return httpDataSourceFactory;
	}

	private void attachPlayerView(ViewGroup viewGroup) {
		// The group is cleared before adding, leaving the PlayerView as its only child; if the UI
		// classes are missing the error is logged and playback goes on without a view.
		try {
			this.playerView = createPlayerView(viewGroup.getContext());
			playerView.setPlayer(this.player);
			viewGroup.removeAllViews();
			viewGroup.addView(playerView);
		} catch (NoClassDefFoundError noClassDefFoundError) {
			Logger.log(LoggingBehavior.DEVELOPER_ERRORS , TAG, " Error setting a PlayerView. Missing implementation 'com.google.android.exoplayer:exoplayer-ui' from gradle. Exception: " + noClassDefFoundError.getClass().getSimpleName() + " : " + noClassDefFoundError.getLocalizedMessage());
		} catch (Throwable throwable) {
			Logger.log(LoggingBehavior.ERRORS , TAG, " Error setting a PlayerView with reason: " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
		}
	}


    //private methods
	private void initPlayer() {
		try {
			DefaultBandwidthMeter bandwidthMeter = ExoPlayerRender.bandwidthMeter;
			dataSourceFactory = createDataSourceFactory(bandwidthMeter);
			AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
			trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
			eventListener = new PlayerEventListener(this, trackSelector, playbackListener);
			// The player uses the same track selector as the event listener and the same meter as
			// the data sources built above.
			player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
			//here we set all listeners
			player.addListener(eventListener);

			//set also playback params
			player.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters(playbackParameters.speed, playbackParameters.pitch));

			// Attached here only if configureView ran earlier; otherwise configureView attaches it
			// once a player exists.
			if(viewGroup != null) {
				attachPlayerView(viewGroup);
			}
		} catch (Throwable throwable) {
			// If the failure comes before the player is built, player stays null and each later
			// ensurePlayerInitialized call tries the build again.
			Logger.log(LoggingBehavior.ERRORS , TAG, " Error initializing ExoPlayerRender. Exception: " + throwable.getClass().getSimpleName() + " : " + throwable.getLocalizedMessage());
			playbackListener.onPlayerError(new Exception(throwable));
		}
	}

	private void ensurePlayerInitialized() {
		//if the mediaPlayer was stopped
		synchronized (this) { //only allow one thread at a time
			if (player == null) {
				initPlayer();
			}
		}
	}

	@Override
	public final void release() {
		// onStopped fires only when a player existed, so a second release call only clears fields.
		if (player != null) {
			player.release();
			player = null;
			playbackListener.onStopped();
		}
		if(playerView != null) {
			ViewGroup parent = (ViewGroup) playerView.getParent();
			//remove if already added
			if(parent != null) {
				parent.removeView(playerView);
			}
			playerView = null;
		}
		// dataSourceFactory, userAgent, mediaUrl and the view settings survive release and are
		// reused by the next build.
		trackSelector = null;
		eventListener = null;
	}

	//public methods

	@Override
	public final void seekTo(long position) {
		// If no player exists, a new one with no media is built first, so the seek has nothing
		// loaded to act on.
		ensurePlayerInitialized();
		if (player != null) {
			player.seekTo(position);
		}
	}

	@Override
	public final void switchView(ViewGroup view) {
		// Needs both a view and a player; after detachPlayerView or release this branch is skipped
		// and only an error is logged.
		if(playerView != null && player != null) { // i have a playerView constructed and player instance
			//re-create again without removing the player
			//from the old playerView
			PlayerView playerView2 = createPlayerView(view.getContext());
			view.removeAllViews();
			view.addView(playerView2);
			// switchTargetView binds the player to the new view and unbinds it from the old one;
			// the old view stays in its parent.
			PlayerView.switchTargetView(player, playerView, playerView2); //here the player is cut on the first view
			playerView = playerView2; //we save this to be replaced next time
		} else {
			Logger.log(LoggingBehavior.ERRORS , TAG ," First call setView(ViewGroup view) and have the player loaded");
		}
	}

	@Override
	public final void configureView(ViewGroup viewGroup, boolean controllerAutoShow, View.OnClickListener clickListener) {
		// Stored so that initPlayer can attach the view to players built later.
		this.viewGroup = viewGroup;
		this.controllerAutoShow = controllerAutoShow;
		this.clickListener = clickListener;
		if(player != null) {
			attachPlayerView(viewGroup);
		}
	}

	@Override
	public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
		this.playbackParameters = playbackParameters;
		if(player != null) {
			player.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters(playbackParameters.speed, playbackParameters.pitch)); //applied right away when the player exists
		}
	}

	@Override
	public final void setUserAgent(String userAgent) {
		// Affects only data source factories built after this call; a playing stream keeps its old
		// agent until play runs again.
		this.userAgent = userAgent;
	}

	private String mediaUrl;
	private boolean playWhenReady;

	@Override
	public final void play(String mediaUrl, boolean playWhenReady) {
		// Also returned by getMediaUrl, even after release.
		this.mediaUrl = mediaUrl;
		this.playWhenReady = playWhenReady;
		// Release then init under the lock gives each play call a new player; release fires
		// onStopped if an earlier player existed.
		synchronized (this) {
			release();
			initPlayer();
		}
		// player is null here only if initPlayer failed before building it, and onPlayerError was
		// already sent then.
		if(player != null) {
			// Set before prepare, so with true playback starts as soon as enough media is
			// buffered.
			player.setPlayWhenReady(this.playWhenReady);
			MediaSource mediaSource = createMediaSource(Uri.parse(mediaUrl));
			if(mediaSource != null) {
				player.prepare(mediaSource);
			} else {
				playbackListener.onPlayerError(new Exception("Unable to create a media source for " + mediaUrl));
			}
		}
	}

	@Override
	public final void resume() {
		ensurePlayerInitialized();
		if (player != null) {
			player.setPlayWhenReady(true); //will trigger again the events
		}
	}

	@Override
	public final void stop() {
		release(); //clear all here
		//fire stop event on release
	}

	@Override
	public final void pause() {
		// If no player exists, an empty one is built just to be paused.
		ensurePlayerInitialized();
		if (player != null) {
			player.setPlayWhenReady(false);
		}
	}

	@Override
	public final void start() {
		ensurePlayerInitialized();
		if (player != null) {
			player.setPlayWhenReady(true);		}
	}

	@Override
	public final boolean isLoading() {
		// Returns false when no player could be built.
		ensurePlayerInitialized();
		if (player != null) {
			return player.isLoading();
		}
		return false;
	}

	@Override
	public final long getBufferedPosition() {
		ensurePlayerInitialized();
		if (player != null) {
			long bufferedPosition = player.getBufferedPosition();
			Timeline currentTimeline = player.getCurrentTimeline();
			// An empty timeline means nothing is prepared, so the raw buffered position is
			// returned unchanged.
			if (!currentTimeline.isEmpty()) {
				Timeline.Period period = new Timeline.Period();
				currentTimeline.getPeriod(player.getCurrentPeriodIndex(), period);
				// e.g. 12000 ms buffered in the window with the period starting 2000 ms into it
				// gives 10000 ms, measured from the period start.
				bufferedPosition = bufferedPosition - period.getPositionInWindowMs();
			}
			return bufferedPosition;
		}
		return -1;
	}

	@Override
	public  long getCurrentPosition() {
		ensurePlayerInitialized();
		if (player != null) {
			long currentPosition = player.getCurrentPosition();
			Timeline currentTimeline = player.getCurrentTimeline();
			if (!currentTimeline.isEmpty()) {
				//the position is relative to the window, so subtract the current period's offset in that window
				Timeline.Period period = new Timeline.Period();
				currentTimeline.getPeriod(player.getCurrentPeriodIndex(), period);
				// e.g. a window position of 8000 ms with a period offset of 3000 ms gives 5000 ms.
				currentPosition = currentPosition - period.getPositionInWindowMs();
			}
			return currentPosition;
		}
		// -1 means no player could be built, distinct from a real position.
		return -1;
	}

	@Override
	public final long getDuration() {
		ensurePlayerInitialized();
		if (player != null) {
			// ExoPlayer returns C.TIME_UNSET while the duration is unknown, while -1 below means
			// no player exists.
			return player.getDuration();
		}
		return -1;
	}

	@Override
	public final String getMediaUrl() {
		return mediaUrl;
	}

	@Override
	public final void detachPlayerView() {
		// Removes and unbinds the view but keeps the player playing; a view can be attached again
		// through configureView, which creates a new PlayerView.
		if(playerView != null) {
			ViewGroup parent = (ViewGroup) playerView.getParent();
			if(parent != null) {
				parent.removeView(playerView);
			}
			playerView.setPlayer(null); //detach the player
			playerView = null;
		}
	}
}
