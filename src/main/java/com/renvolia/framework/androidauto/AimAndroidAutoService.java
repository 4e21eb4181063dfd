/*
 * Serves the head unit's browse tree and keeps one shared media session in step with the app's
 * player. Browse requests are answered by the subclass's getChildren. A request the app cannot
 * answer yet is detached and parked until executePendingOperations runs. nowPlayingQueue holds the
 * queue, and mCurrentIndexOnQueue points into it; mCurrentList maps queue media ids to metadata.
 * Session commands move that index and call playRequestFromQueue, while audio events update a
 * cached player state that is republished as the session's playback state.
 */
package com.renvolia.framework.androidauto;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.media.MediaBrowserServiceCompat;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.MediaSessionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The browse service of a head unit (Android Auto). The subclass loads the app, answers the browse tree through
 * getChildren and turns the chosen items into playback; this class serves the tree, keeps the play queue and the
 * media session's state and metadata, and passes the session's commands on.
 */
public abstract class AimAndroidAutoService extends MediaBrowserServiceCompat implements Observer, AudioEventListener {
    /**
     * Every client gets this root: onGetRoot answers each caller the same way, whatever its
     * package or uid.
     */
    private static final String ROOT_ID = "__ROOT__";

    /**
     * Together with configResId, passed to MainApplication in initialiseFramework, which runs
     * inside onCreate. Both must already hold their values when super.onCreate is called.
     */
    protected String configUrl;
    protected int configResId;
    protected final QueueHelper.QueueWrapper nowPlayingQueue = new QueueHelper.QueueWrapper();
    /**
     * Keyed by the queue item's media id, "<id>|<type>". While it is null, getCurrentMetadata
     * returns null and the session keeps its old metadata.
     */
    protected Map<String, MediaMetadataCompat> mCurrentList;
    /**
     * Every reader range-checks this index, so a negative value or one past the end means there is
     * no current item.
     */
    protected int mCurrentIndexOnQueue;

    /**
     * Browse requests detached in onLoadChildren, each with its parent id, waiting for
     * executePendingOperations.
     */
    private final List<Pair<String, Result<List<MediaBrowserCompat.MediaItem>>>> pendingOperations = new ArrayList<>();
    /**
     * Last player state taken from audio events. It starts as IDLE, which is published as
     * STATE_NONE.
     */
    private StreamingApplication.PlayerState state = StreamingApplication.PlayerState.IDLE;
    /**
     * Obtained in onCreate and used by every later session update, so no other method may run
     * before onCreate.
     */
    private MediaSessionHandler mediaSession;

    //region Hooks of the app
    public abstract Context getContext();

    protected abstract boolean isAppInitialised();

    protected abstract void initialiseApp();

    /**
     * The children of a browse node, and whether they are still loading (the answer then waits for
     * executePendingOperations).
     */
    protected abstract Pair<Boolean, List<MediaBrowserCompat.MediaItem>> getChildren(String parentMediaId);

    protected abstract void playFromMediaId(String mediaId, Bundle extras);

    /**
     * Receives only the part of the queue item's media id before the first '|', along with the
     * queue and the item's title.
     */
    protected abstract void playRequestFromQueue(String mediaId, QueueHelper.QueueWrapper currentQueue, String queueTitle);

    public abstract void addCustomActions(PlaybackStateCompat.Builder stateBuilder);

    /**
     * Live now-playing text. second becomes the artist, and the subtitle reads "second - first";
     * null keeps the station's own text.
     */
    protected abstract Pair<String, String> getNowPlayingText();

    protected abstract String getNowPlayingImage();

    /**
     * On-demand now-playing text. first becomes the title and display title, and second the
     * subtitle; null keeps the item's own text.
     */
    protected abstract Pair<String, String> getODNowPlaying();

    protected abstract String getODNowPlayingImage();
    //endregion

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = MediaSessionHandler.getInstance(getApplicationContext());
        mediaSession.setCallback(sessionCallback);
        setSessionToken(mediaSession.getSessionToken());
        // Registers for player events. onDestroy removes the listener and clears the session
        // callback but leaves the shared session in place.
        MainApplication.getInstance().addAudioEventListener(this);
        initialiseFramework();
    }

    @Override
    public void onDestroy() {
        MainApplication.getInstance().removeAudioEventListener(this);
        mediaSession.setCallback(null);
        super.onDestroy();
    }

    protected void initialiseFramework() {
        MainApplication.getInstance().setConfigLocation(configUrl, configResId);
    }

    /**
     * Called once the app has loaded what the tree needs: answers the waiting browse requests and offers the
     * queue the app restores.
     */
    protected void appInitialised() {
        executePendingOperations();
        // preLoadQueue resets the index to 0, so the first item of the restored queue becomes the
        // current one.
        preLoadQueue(nowPlayingQueue.getPlayingQueue(), nowPlayingQueue.getMediaId());
    }

    //region Browsing
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot(ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Before the app is initialised, getChildren is not called at all and the request waits.
        if (isAppInitialised()) {
            Pair<Boolean, List<MediaBrowserCompat.MediaItem>> children = getChildren(parentId);
            // first is true while the node is still loading. Example: the app is ready but a feed
            // is still loading, so the request is detached and answered later with whatever
            // getChildren returns then.
            if (!children.first) {
                result.sendResult(children.second);
                return;
            }
        }
        // MediaBrowserServiceCompat allows a later sendResult only if detach is called before
        // onLoadChildren returns.
        result.detach();
        pendingOperations.add(new Pair<>(parentId, result));
    }

    /**
     * Answers every waiting browse request with what getChildren gives now, loaded or not.
     */
    protected void executePendingOperations() {
        // Copying and clearing before the loop keeps the iterated list fixed. Requests added while
        // it runs wait for the next call instead of being lost.
        List<Pair<String, Result<List<MediaBrowserCompat.MediaItem>>>> operations = new ArrayList<>(pendingOperations);
        pendingOperations.clear();
        for (Pair<String, Result<List<MediaBrowserCompat.MediaItem>>> operation : operations) {
            operation.second.sendResult(getChildren(operation.first).second);
        }
    }
    //endregion

    //region Queue
    protected void preLoadQueue(ArrayList<MediaSessionCompat.QueueItem> queue, String mediaId) {
        // The state is republished without an error, so any earlier error is cleared.
        mCurrentIndexOnQueue = 0;
        setQueue(queue, mediaId);
        updateMetadata(getCurrentMetadata());
        updatePlaybackState(null);
    }

    protected void setQueue(ArrayList<MediaSessionCompat.QueueItem> queue, String mediaId) {
        nowPlayingQueue.setPlayingQueue(queue);
        nowPlayingQueue.setMediaId(mediaId);
        // The wrapper keeps the given list, and the session receives it too. The index is not
        // reset here, so callers that change the queue must set it themselves.
        mediaSession.setQueue(queue);
    }

    /**
     * Plays the queue item with the given "<id>|<type>" media id.
     */
    protected void startPlayingQueue(String mediaId) {
        int index = QueueHelper.getMusicIndexOnQueue(nowPlayingQueue.getPlayingQueue(), mediaId);
        // A media id missing from the queue is ignored and leaves the index unchanged.
        if (index < 0) return;
        mCurrentIndexOnQueue = index;
        playCurrentQueueItem();
    }

    private void playCurrentQueueItem() {
        ArrayList<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
        if (mCurrentIndexOnQueue < 0 || mCurrentIndexOnQueue >= queue.size()) return;
        MediaDescriptionCompat description = queue.get(mCurrentIndexOnQueue).getDescription();
        // Example: "ABC|live" is passed on as "ABC".
        playRequestFromQueue(description.getMediaId().split("\\|")[0], nowPlayingQueue, String.valueOf(description.getTitle()));
        // Metadata is published right after the request; the playback state only follows when the
        // player sends its events.
        updateMetadata(getCurrentMetadata());
    }
    //endregion

    //region Playback
    protected void handlePlayLiveRequest(Object station) {
        MainApplication.getInstance().startStreaming();
    }

    protected void handlePlayODRequest(Object item) {
        MainApplication.getInstance().startOnDemand();
    }

    /**
     * Pre-roll, live and on-demand playback are each checked and stopped separately, so one call
     * ends whichever of them are running.
     */
    protected void stop() {
        MainApplication app = MainApplication.getInstance();
        if (app.isPreRollPlaying()) app.stopPreRoll();
        if (app.isPlaying()) app.stopStreaming();
        if (app.isOnDemandPlaying()) app.stopOnDemand();
    }

    /**
     * Custom actions of the playback state reach here first; the subclass handles the ones it added.
     */
    protected void customAction(String action, Bundle extras) {
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        // METADATA refreshes the metadata, and ERROR republishes the state with an error.
        // PROGRESS, NEXT and LOAD_COMPLETED change nothing; any other state becomes the cached
        // state.
        switch (event.state) {
            case METADATA:
                updateMetadata(getCurrentMetadata());
                break;
            case ERROR:
                // An ERROR without data still yields STATE_ERROR, with an empty message, because
                // only null means no error.
                updatePlaybackState(event.data != null ? event.data.getString("error") : "");
                break;
            case PROGRESS:
            case NEXT:
            case LOAD_COMPLETED:
                break;
            default:
                setState(event.state);
        }
    }

    public void setState(StreamingApplication.PlayerState state) {
        // The state is republished at once, with any earlier error cleared.
        this.state = state;
        updatePlaybackState(null);
    }

    @Override
    public void update(Observable observable, Object data) {
        // What the app observes for this service (feeds) may change what is shown as now playing.
        updateMetadata(getCurrentMetadata());
    }

    protected void updatePlaybackState(String error) {
        // The same fixed set of actions is offered in every state, plus the subclass's custom
        // ones.
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        addCustomActions(builder);
        int playbackState;
        // PRE_ROLL_STARTED counts as buffering. Any state not named here, such as STOPPED, maps to
        // STATE_STOPPED.
        switch (state) {
            case PLAYING:
                playbackState = PlaybackStateCompat.STATE_PLAYING;
                break;
            case BUFFERING:
            case PRE_ROLL_STARTED:
                playbackState = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case PAUSED:
                playbackState = PlaybackStateCompat.STATE_PAUSED;
                break;
            case IDLE:
                playbackState = PlaybackStateCompat.STATE_NONE;
                break;
            default:
                playbackState = PlaybackStateCompat.STATE_STOPPED;
        }
        // An error overrides the mapped state but leaves the cached state as it is, so the next
        // update without an error shows that state again.
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, error);
            playbackState = PlaybackStateCompat.STATE_ERROR;
        }
        // The position is always reported as unknown and the speed as 1, stamped with
        // elapsedRealtime.
        builder.setState(playbackState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime());
        ArrayList<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
        // The active queue item is marked only while the index is in range.
        if (mCurrentIndexOnQueue >= 0 && mCurrentIndexOnQueue < queue.size())
            builder.setActiveQueueItemId(queue.get(mCurrentIndexOnQueue).getQueueId());
        mediaSession.setPlaybackState(builder.build());
    }

    /**
     * The current queue item's metadata with what plays now: for a station the song on air, for an episode the
     * app's title and description. Null when nothing is queued.
     */
    protected MediaMetadataCompat getCurrentMetadata() {
        ArrayList<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
        // Null when there is no list, no current item, or no entry for the item's id;
        // updateMetadata then changes nothing.
        if (mCurrentList == null || mCurrentIndexOnQueue < 0 || mCurrentIndexOnQueue >= queue.size()) return null;
        String key = queue.get(mCurrentIndexOnQueue).getDescription().getMediaId();
        MediaMetadataCompat item = mCurrentList.get(key);
        if (item == null) return null;
        // Example: "ABC|live" is a station and "42|od" an episode. Any suffix other than the live
        // one counts as on demand.
        boolean live = key.endsWith("|" + MetaDataHelper.MUSIC_TYPE_LIVE);
        Pair<String, String> text = live ? getNowPlayingText() : getODNowPlaying();
        String image = live ? getNowPlayingImage() : getODNowPlayingImage();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder(item);
        // For a station, only the artist and subtitle change; its title stays.
        if (text != null && live) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, text.second)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, text.second + " - " + text.first);
        } else if (text != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, text.first)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, text.first)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, text.second);
        }
        // The app's image, when given, replaces both the album art and the icon.
        if (image != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image);
        }
        return builder.build();
    }

    protected void updateMetadata(MediaMetadataCompat metadata) {
        if (metadata != null) mediaSession.setMetadata(metadata);
    }
    //endregion

    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            MainApplication app = MainApplication.getInstance();
            // A paused on-demand item resumes. Otherwise the current queue item is requested
            // again, which does nothing if there is no valid current item.
            if (app.isOnDemandPaused()) app.pauseResumeOnDemand();
            else playCurrentQueueItem();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            playFromMediaId(mediaId, extras);
        }

        @Override
        public void onSkipToQueueItem(long queueId) {
            // The lookup searches for the queue id instead of using it as an index, so any ids
            // work; an unknown id does nothing.
            ArrayList<MediaSessionCompat.QueueItem> queue = nowPlayingQueue.getPlayingQueue();
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getQueueId() == queueId) {
                    mCurrentIndexOnQueue = i;
                    playCurrentQueueItem();
                    return;
                }
            }
        }

        @Override
        public void onSkipToNext() {
            // At the last item, Next does nothing, since the queue does not wrap around.
            if (mCurrentIndexOnQueue + 1 < nowPlayingQueue.getPlayingQueue().size()) {
                mCurrentIndexOnQueue++;
                playCurrentQueueItem();
            }
        }

        @Override
        public void onSkipToPrevious() {
            // At the first item, or with no current item, Previous does nothing.
            if (mCurrentIndexOnQueue > 0) {
                mCurrentIndexOnQueue--;
                playCurrentQueueItem();
            }
        }

        @Override
        public void onPause() {
            MainApplication app = MainApplication.getInstance();
            // Live radio cannot pause, so it stops.
            if (app.isOnDemandPlaying()) app.pauseResumeOnDemand();
            else stop();
        }

        @Override
        public void onStop() {
            stop();
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            // Custom actions are passed on unchanged; the empty base method ignores them.
            customAction(action, extras);
        }
    };
}
