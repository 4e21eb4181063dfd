/*
 * Plays the part of a head unit against the flavour's Android Auto browser service, starting from
 * a bare app. A StubServer runs on a free port, and the app's shipped config is rewritten to reach
 * it. The two player services are bound by hand, and then a MediaBrowserCompat connects, browses
 * the root, stations and shows, and plays a station and an episode. bindTo registers a binder only
 * after checking that the manifest declares the service. Playback commands go straight to the
 * service's session callback, which is read by reflection. The test checks the browse tree, which
 * stream is requested and the custom actions offered during an episode.
 */
package com.torberex.triplem.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.services.MetroOnDemandService;
import com.lantevo.base.services.MetroStreamingService;
import com.renvolia.framework.androidauto.AimAndroidAutoService;
import com.renvolia.framework.model.Config;
import com.torberex.triplem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * A head unit, with nothing of the phone app started before, browses the flavour's Android Auto service for
 * stations and shows and plays a live station and an episode.
 */
@RunWith(RobolectricTestRunner.class)
public class TripleMAndroidAutoServiceTest {

    /** Robolectric hands this binder to whoever binds with an intent equal to the given one; Android binds only declared services. */
    private static void bindTo(Application app, Intent intent, IBinder binder) {
        // resolveService gives null for a service that the manifest does not declare. The
        // assertion then fails with the intent's text, where Robolectric would otherwise bind
        // anything it was given.
        assertNotNull(intent.toString(), app.getPackageManager().resolveService(intent, 0));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms sleep, about 10 s. idle() runs only the tasks
        // already due on the main looper. The method returns quietly if the condition never holds,
        // so callers check the outcome themselves.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The browse node's children as the head unit receives them. */
    private static List<MediaBrowserCompat.MediaItem> children(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        // A list of lists keeps the callback's result reachable from the lambda. Only the first
        // load is returned.
        final List<List<MediaBrowserCompat.MediaItem>> result = new ArrayList<>();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                result.add(children);
            }
        });
        // If the children never load, result stays empty and result.get(0) throws.
        runUntil(() -> !result.isEmpty());
        // Unsubscribing drops this callback, so later loads of the same node add nothing to a list
        // that is no longer read.
        browser.unsubscribe(parentId);
        return result.get(0);
    }

    @Test
    public void headUnitListsStationsAndShowsAndPlaysAStationAndAnEpisode() throws Exception {
        // Port 0 lets the server take any free port; getBaseUrl then carries the port it got.
        StubServer api = new StubServer(0);
        api.start();
        try {
            MetroMainApplication app = (MetroMainApplication) RuntimeEnvironment.getApplication();
            // The shipped config, pointed at the stand-in services on their free port.
            String config = new String(app.getResources().openRawResource(R.raw.triplem_android_config_4_4).readAllBytes(), StandardCharsets.UTF_8);
            // Every localhost address on the default port in the config is replaced by this
            // server's base URL before parsing. The result is assigned to app.config directly.
            app.config = Config.parse(new ByteArrayInputStream(config.replace("http://localhost:" + StubServer.DEFAULT_PORT, api.getBaseUrl())
                    .getBytes(StandardCharsets.UTF_8)));
            // The players that the Android Auto service binds (MetroAndroidAutoService.initialiseFramework).
            MetroStreamingService streaming = Robolectric.setupService(MetroStreamingService.class);
            // The binder is taken with a plain intent but registered for the explicit component
            // intent that a bind names.
            bindTo(app, new Intent(app, MetroStreamingService.class), streaming.onBind(new Intent()));
            MetroOnDemandService onDemand = Robolectric.setupService(MetroOnDemandService.class);
            bindTo(app, new Intent(app, MetroOnDemandService.class), onDemand.onBind(new Intent()));

            TripleMAndroidAutoService service = Robolectric.setupService(TripleMAndroidAutoService.class);
            ComponentName component = new ComponentName(app, TripleMAndroidAutoService.class);
            // The intent carries MediaBrowserServiceCompat's action and the component, as
            // MediaBrowserCompat binds. bindTo therefore also checks that the manifest declares
            // this service for that action.
            Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
            bindTo(app, browse, service.onBind(browse));
            MediaBrowserCompat browser = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback(), null);
            browser.connect();
            // connect() completes asynchronously, so the test waits for isConnected before it
            // reads the root id.
            runUntil(browser::isConnected);
            assertEquals("__ROOT__", browser.getRoot());

            List<MediaBrowserCompat.MediaItem> root = children(browser, "__ROOT__");
            // The root's children are checked by position: stations, then shows, then downloads.
            assertEquals("__STATIONS__", root.get(0).getMediaId());
            assertEquals("__SHOWS__", root.get(1).getMediaId());
            assertEquals("__DOWNLOADS__", root.get(2).getMediaId());

            List<MediaBrowserCompat.MediaItem> stations = children(browser, "__STATIONS__");
            // The config's station list yields exactly two stations in this order, and the first
            // is playable.
            assertEquals(2, stations.size());
            assertEquals("MMM Sydney", String.valueOf(stations.get(0).getDescription().getTitle()));
            assertEquals("MMM Rock", String.valueOf(stations.get(1).getDescription().getTitle()));
            assertTrue(stations.get(0).isPlayable());
            List<MediaBrowserCompat.MediaItem> shows = children(browser, "__SHOWS__");
            assertEquals("Sydney Breakfast", String.valueOf(shows.get(0).getDescription().getTitle()));
            // A show is browsable, not playable; its children, fetched below, are its episodes.
            assertTrue(shows.get(0).isBrowsable());

            // Robolectric has no media session service to carry the head unit's command to the app's session,
            // so the command is handed to the session's callback.
            Field callback = AimAndroidAutoService.class.getDeclaredField("sessionCallback");
            // sessionCallback is a private field of AimAndroidAutoService and is looked up by
            // name, so renaming it breaks this test.
            callback.setAccessible(true);
            MediaSessionCompat.Callback session = (MediaSessionCompat.Callback) callback.get(service);
            // The second station is MMM Rock; after the play command, the app's hero station must
            // become MMMROCK.
            session.onPlayFromMediaId(stations.get(1).getMediaId(), null);
            // The wait ends when the server has seen the request for the low-quality AAC stream.
            // The assertions that follow repeat the check, because the wait can time out.
            runUntil(() -> api.requests.contains("/stream/mmmrock-lq.aac"));
            assertEquals("MMMROCK", app.heroStation.stationCode);
            assertTrue(app.isPlaying());
            // The phone has no Wi-Fi here, so the station's low-quality stream plays.
            assertTrue(api.requests.toString(), api.requests.contains("/stream/mmmrock-lq.aac"));

            // An episode of the show: while it plays, the session offers the head unit's skip buttons.
            session.onPlayFromMediaId(children(browser, shows.get(0).getMediaId()).get(0).getMediaId(), null);
            // The command plays the first episode listed under the first show.
            runUntil(app::isOnDemandPlaying);
            assertTrue(app.isOnDemandPlaying());
            List<String> actions = new ArrayList<>();
            // The custom actions are read through a controller built from the browser's session
            // token, as a head unit sees them.
            for (PlaybackStateCompat.CustomAction action : new MediaControllerCompat(app, browser.getSessionToken()).getPlaybackState().getCustomActions()) {
                actions.add(action.getAction());
            }
            // The actions are relative names and must come in this order: rewind, then forward.
            assertEquals(List.of(".action.REWIND", ".action.FORWARD"), actions);
            browser.disconnect();
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave its port
            // open.
            api.stop();
        }
    }
}
