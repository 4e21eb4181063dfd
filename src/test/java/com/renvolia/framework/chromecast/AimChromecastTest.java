/*
 * Drives a cast session end to end under Robolectric. A local stub server provides the ad and
 * stream URLs, and the app's streaming service is bound. A hand-built session, whose media client
 * only records loads and holds a player state, is then handed to the cast singleton. While the
 * session is connected, starting the stream must load the station's cast URL on the receiver
 * rather than in the phone player, and a status callback then makes the app report playing. After
 * the session ends, starting again must play through the phone's own service from the low-quality
 * URL, and the cast URL must never be requested.
 */
package com.renvolia.framework.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;


import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.models.AudioStreamItem;
import com.lantevo.base.models.StationItem;
import com.renvolia.framework.model.Config;
import com.torberex.triplem.services.TripleMStreamingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import sun.misc.Unsafe;

/** A cast session takes the live station to the cast receiver, and playback comes back to the phone when it ends. */
@RunWith(RobolectricTestRunner.class)
public class AimChromecastTest {

    /** Stands in for the cast receiver: takes what it is asked to load and reports the state it is given. */
    public static class Receiver extends RemoteMediaClient {
        /**
         * Media info from the last load request; it is null until the app sends something to the
         * receiver, and the test polls for that.
         */
        MediaInfo loaded;
        /**
         * Returned by getPlayerState. The test sets it to playing, and stop resets it to idle.
         */
        int playerState;
        /**
         * The callback last registered by the code under test, kept so the test can fire status
         * updates into it. Unregistering clears it whatever callback is passed.
         */
        Callback callback;

        Receiver() {
            // Not run by the test: instances come from allocate, which skips constructors, so
            // every field starts at its default (null or zero).
            super(null);
        }

        @Override
        public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
            loaded = request.getMediaInfo();
            return null;
        }

        @Override
        public PendingResult<MediaChannelResult> stop() {
            playerState = MediaStatus.PLAYER_STATE_IDLE;
            return null;
        }

        @Override
        public int getPlayerState() {
            return playerState;
        }

        @Override
        public void registerCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void unregisterCallback(Callback callback) {
            this.callback = null;
        }

        @Override
        public boolean addProgressListener(ProgressListener listener, long periodMs) {
            // Reports the listener as added but never calls it, so no progress updates reach the
            // app.
            return true;
        }

        @Override
        public void removeProgressListener(ProgressListener listener) {
        }
    }

    /** A cast session connected to the stand-in receiver. */
    public static class Session extends CastSession {
        Receiver receiver;

        Session() {
            // Not run either, because allocate builds the session without calling any constructor.
            super(null, null, null, null, null, null);
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            // Returns the receiver the test assigns after allocation, or null if none was
            // assigned.
            return receiver;
        }
    }

    /** Cast's session and media client can only be built against Google Play services; the stand-ins skip their constructors. */
    private static <T> T allocate(Class<T> type) throws Exception {
        // Reads the platform's singleton Unsafe from its private static field. Its
        // allocateInstance creates an object without running any constructor, so every field holds
        // its default value.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return type.cast(((Unsafe) field.get(null)).allocateInstance(type));
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep each time, about ten seconds in all, and
        // idles the paused main looper each round so posted work can run. On timeout it returns
        // silently and leaves the check to the assertion that follows.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void liveStationGoesToTheReceiverWhileASessionRunsAndBackWhenItEnds() throws Exception {
        // Port 0 lets the stub server pick a free port. The finally block stops the server even
        // when an assertion fails.
        StubServer server = new StubServer(0);
        server.start();
        try {
            MetroMainApplication app = (MetroMainApplication) RuntimeEnvironment.getApplication();
            // The config sets only the pre-roll ad URL, and points it at the stub server.
            app.config = Config.parse(new ByteArrayInputStream(("<config><ads><aimAdvertsPreRollUrl>" + server.getBaseUrl()
                    + "/ads/preroll</aimAdvertsPreRollUrl></ads></config>").getBytes(StandardCharsets.UTF_8)));
            StationItem station = new StationItem();
            station.name = "MMM Sydney";
            station.stationCode = "2MMM";
            AudioStreamItem stream = new AudioStreamItem();
            // The high-quality, low-quality and cast URLs use distinct paths, so the server's
            // request log shows which one was fetched.
            stream.appHqStream = server.getBaseUrl() + "/stream/2mmm.aac";
            stream.appLqStream = server.getBaseUrl() + "/stream/2mmm-lq.aac";
            stream.appHqStreamFormat = "AAC";
            stream.appLqStreamFormat = "AAC";
            stream.chromecastStream = server.getBaseUrl() + "/stream/2mmm-cast.aac";
            stream.chromecastStreamFormat = "AAC";
            station.audioStreams = new ArrayList<>();
            station.audioStreams.add(stream);
            // The same station is set as both hero and preference station, so either lookup finds
            // it.
            app.heroStation = station;
            app.preferenceStation = station;
            TripleMStreamingService service = Robolectric.setupService(TripleMStreamingService.class);
            // Robolectric hands this service's binder to the app when it binds that component, so
            // setStreamingService connects to it. Idling the main looper delivers the connection.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TripleMStreamingService.class), service.onBind(new Intent()));
            app.setStreamingService(TripleMStreamingService.class);
            shadowOf(Looper.getMainLooper()).idle();

            Session session = allocate(Session.class);
            session.receiver = allocate(Receiver.class);
            // The session goes straight into the singleton's session-started callback, with an
            // arbitrary session id.
            AimChromecast.getInstance().onSessionStarted(session, "session-1");
            assertTrue(AimChromecast.getInstance().isConnected());
            // What the player screen does on CONNECTED, then the listener's play.
            app.initStream();
            app.startStreaming();
            // Waits until the receiver has recorded a load, idling the main looper meanwhile.
            runUntil(() -> session.receiver.loaded != null);
            assertNotNull(session.receiver.loaded);
            assertEquals(stream.chromecastStream, session.receiver.loaded.getContentId());
            // The stream format AAC becomes the MIME type audio/aac.
            assertEquals("audio/aac", session.receiver.loaded.getContentType());
            // Setting playing and firing the registered callback imitates the receiver's status
            // report. The app then counts as playing while its phone service does not.
            session.receiver.playerState = MediaStatus.PLAYER_STATE_PLAYING;
            session.receiver.callback.onStatusUpdated();
            assertTrue(app.isPlaying());
            assertFalse(app.streamingServiceBinder.isPlaying());

            // Ending the session with error code 0 disconnects it and also leaves the app not
            // playing.
            AimChromecast.getInstance().onSessionEnded(session, 0);
            assertFalse(AimChromecast.getInstance().isConnected());
            assertFalse(app.isPlaying());
            app.initStream();
            app.startStreaming();
            // The phone has no Wi-Fi here, so its player takes the station's low-quality stream.
            runUntil(() -> server.requests.contains("/stream/2mmm-lq.aac"));
            assertTrue(app.streamingServiceBinder.isPlaying());
            // The request list is the failure message, so a failure shows what was fetched. The
            // cast URL must never have been requested at all.
            assertTrue(server.requests.toString(), server.requests.contains("/stream/2mmm-lq.aac"));
            assertFalse(server.requests.contains("/stream/2mmm-cast.aac"));
        } finally {
            server.stop();
        }
    }
}
