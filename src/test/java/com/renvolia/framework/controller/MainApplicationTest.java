/*
 * Runs the framework's start-up under Robolectric with the app's raw config and stations
 * resources, varying only the network state and the config URL. The callback given to
 * initFramework reports a status. The tests check four outcomes: offline start-up succeeds from
 * the raw files when the network is optional, it reports no network when the network is required,
 * it falls back to the raw file when the URL refuses connections, and it stops with a forced
 * update when a served config demands one. The last test binds a streaming service and follows a
 * live stream from buffering to stopped through the app's audio events.
 */
package com.renvolia.framework.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.player.StreamingService;
import com.torberex.triplem.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Start-up of the framework from the config and stations files, and live control through the streaming service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplicationTest.TestApp.class)
public class MainApplicationTest {

    /**
     * Overrides startOnDemand to return false. The Config annotation above makes Robolectric use
     * this class as the application.
     */
    public static class TestApp extends MainApplication {
        @Override
        public boolean startOnDemand() {
            return false;
        }
    }

    private TestApp app;

    @Before
    public void setUp() {
        app = (TestApp) RuntimeEnvironment.getApplication();
        // A null URL makes each loader read only its raw resource, unless a test sets a URL.
        app.setConfigLocation(null, R.raw.triplem_android_config_4_4);
        app.setStationsLocation(null, R.raw.triplem_metro_stations_4);
    }

    private MainApplication.InitStatus initFramework() throws InterruptedException {
        // A one-element array lets the lambda store the status. It stays null if the callback
        // never runs, and the method then returns null.
        final MainApplication.InitStatus[] result = new MainApplication.InitStatus[1];
        app.initFramework((status, obj) -> result[0] = status);
        // Waits up to about ten seconds (500 rounds of 20 ms), idling the main looper so work
        // posted to it, including the callback, can run.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private void goOffline() {
        // Clearing the active network info makes the connectivity check see no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void withoutNetworkStartsOfflineFromTheRawFiles() throws Exception {
        app.setNetworkRequired(false);
        goOffline();
        // With the network optional, start-up still initialises while offline, and the raw files
        // supply the config and the stations.
        assertEquals(MainApplication.InitStatus.STATUS_INITIALISED, initFramework());
        assertTrue(app.frameworkInitialised);
        assertTrue(app.isOfflineMode());
        assertNotNull(app.config.getValue("urls", "apiUrl"));
        assertFalse(app.stations.getStations().isEmpty());
    }

    @Test
    public void requiredNetworkMissingIsReported() throws Exception {
        app.setNetworkRequired(true);
        goOffline();
        assertEquals(MainApplication.InitStatus.STATUS_NO_NETWORK, initFramework());
        assertFalse(app.frameworkInitialised);
    }

    @Test
    public void aFailingUrlFallsBackToTheRawFile() throws Exception {
        // Binding a socket to port 0 and then closing it gives a port with nothing listening, so
        // the config request is refused and the loader falls back to the raw file.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app.setConfigLocation("http://localhost:" + closedPort + "/config.xml", R.raw.triplem_android_config_4_4);
        assertEquals(MainApplication.InitStatus.STATUS_INITIALISED, initFramework());
        // The network is present here, so the app is not in offline mode even though its config
        // came from the raw file.
        assertFalse(app.isOfflineMode());
        assertNotNull(app.config.getValue("urls", "apiUrl"));
    }

    @Test
    public void aServedConfigComesFirstAndCanForceAnUpdate() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The served config's forceUpdateVersionCode of 99999 makes start-up report a forced
        // update, and initialisation does not finish.
        byte[] body = "<config><app><forceUpdateVersionCode>99999</forceUpdateVersionCode></app></config>".getBytes(StandardCharsets.UTF_8);
        server.createContext("/config.xml", exchange -> {
            // The response declares the exact body length, so the client reads the whole body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            app.setConfigLocation("http://localhost:" + server.getAddress().getPort() + "/config.xml", R.raw.triplem_android_config_4_4);
            assertEquals(MainApplication.InitStatus.STATUS_FORCE_UPDATE, initFramework());
            assertFalse(app.frameworkInitialised);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void liveStreamStartsAndStopsThroughTheStreamingService() throws Exception {
        StreamingService service = Robolectric.setupService(StreamingService.class);
        // Binding is wired the same way as in the cast test: Robolectric returns this service's
        // binder, and idling the looper completes the connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StreamingService.class), service.onBind(new Intent()));
        app.setStreamingService(StreamingService.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.streamingServiceBinder);

        final ArrayList<PlayerState> states = new ArrayList<>();
        app.addAudioEventListener(event -> states.add(event.state));
        // Another closed port: the stream can never connect, so playback stays in buffering until
        // it is stopped.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://localhost:" + closedPort + "/live.aac";
        // Both quality URLs point at the closed port, so the assertions below see the state before
        // any data could arrive.
        app.initStream("Station", "State", url, url, true, true, null, "AAC", "AAC");
        app.startStreaming();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerState.BUFFERING, app.getPlayerState());
        assertTrue(app.isPlaying());

        app.stopStreaming();
        // The ExoPlayer binder (the library an earlier test may have chosen) reports the stop
        // from its player thread.
        for (int i = 0; i < 100 && app.getPlayerState() != PlayerState.STOPPED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PlayerState.STOPPED, app.getPlayerState());
        assertFalse(app.isPlaying());
        assertTrue(states.contains(PlayerState.BUFFERING));
        // The listener must have seen buffering at some point, and stopped must be its last event.
        assertEquals(PlayerState.STOPPED, states.get(states.size() - 1));
    }
}
