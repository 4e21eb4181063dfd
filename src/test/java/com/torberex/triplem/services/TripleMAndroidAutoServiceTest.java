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
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.services.MetroOnDemandService;
import com.lantevo.base.services.MetroStreamingService;
import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.LocalHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A head unit browses the flavour's Android Auto service for stations and shows and starts a live station. */
@RunWith(RobolectricTestRunner.class)
public class TripleMAndroidAutoServiceTest {

    private static String station(String base, String code, String name) {
        return "{\"name\":\"" + name + "\",\"stationCode\":\"" + code + "\",\"stationType\":\"digital\",\"appLogoUrl\":\"" + base + "/img/" + code
                + ".png\",\"audioStreams\":[{\"callSign\":\"" + code + "\",\"appHqStream\":\"" + base + "/stream/" + code
                + ".aac\",\"appHqStreamFormat\":\"AAC\",\"appLqStream\":\"" + base + "/stream/" + code + ".aac\",\"appLqStreamFormat\":\"AAC\"}]}";
    }

    /** Stands in for the GraphQL API and the advert feed with the data this head unit's browse needs. */
    private static void answer(HttpExchange exchange) throws IOException {
        String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String base = "http://localhost:" + exchange.getLocalAddress().getPort();
        String body;
        if (exchange.getRequestURI().getPath().startsWith("/ads")) body = "{\"adverts\": []}";
        else if (query.contains("stationSchedules")) body = "{\"data\":{\"station\":{\"stationSchedules\":{\"events\":[]}}}}";
        else if (query.contains("nowlive")) body = "{\"data\":{\"nowlive\":{\"items\":[]}}}";
        else if (query.contains("multiStationsCompetitions")) body = "{\"data\":{\"multiStationsCompetitions\":{\"items\":[]}}}";
        else if (query.contains("digitalStations")) {
            String sydney = station(base, "mmm-syd", "Triple M Sydney");
            body = "{\"data\":{\"station\":" + sydney.substring(0, sydney.length() - 1)
                    + ",\"shows\":[{\"id\":\"42\",\"name\":\"The Rush Hour\",\"showType\":\"show\",\"omnySmallArtworkUrl\":\"" + base + "/img/42.png\"}]"
                    + ",\"digitalStations\":[" + station(base, "mmm-hard", "Triple M Hard n Heavy") + "]}}}";
        } else body = "{\"data\":{\"stations\":[" + station(base, "mmm-syd", "Triple M Sydney") + "]}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Robolectric hands this binder to whoever binds with an intent equal to the given one. */
    private static void bindTo(Application app, Intent intent, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The browse node's children as the head unit receives them. */
    private static List<MediaBrowserCompat.MediaItem> children(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        final List<List<MediaBrowserCompat.MediaItem>> result = new ArrayList<>();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                result.add(children);
            }
        });
        runUntil(() -> !result.isEmpty());
        browser.unsubscribe(parentId);
        return result.get(0);
    }

    @Test
    public void headUnitListsStationsAndShowsAndStartsALiveStation() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        HttpServer api = LocalHttp.start(TripleMAndroidAutoServiceTest::answer);
        try {
            MetroMainApplication app = (MetroMainApplication) RuntimeEnvironment.getApplication();
            app.config = Config.parse(new ByteArrayInputStream(("<config><urls><apiUrl>" + LocalHttp.url(api, "/graphql")
                    + "</apiUrl></urls><ads><aimAdvertsPreRollUrl>" + LocalHttp.url(api, "/ads/preroll")
                    + "</aimAdvertsPreRollUrl></ads></config>").getBytes(StandardCharsets.UTF_8)));
            MetroStreamingService streaming = Robolectric.setupService(MetroStreamingService.class);
            bindTo(app, new Intent(app, MetroStreamingService.class), streaming.onBind(new Intent()));
            MetroOnDemandService onDemand = Robolectric.setupService(MetroOnDemandService.class);
            bindTo(app, new Intent(app, MetroOnDemandService.class), onDemand.onBind(new Intent()));

            TripleMAndroidAutoService service = Robolectric.setupService(TripleMAndroidAutoService.class);
            ComponentName component = new ComponentName(app, TripleMAndroidAutoService.class);
            Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
            bindTo(app, browse, service.onBind(browse));
            MediaBrowserCompat browser = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback(), null);
            browser.connect();
            runUntil(browser::isConnected);
            assertEquals("__ROOT__", browser.getRoot());

            List<MediaBrowserCompat.MediaItem> root = children(browser, "__ROOT__");
            assertEquals("__STATIONS__", root.get(0).getMediaId());
            assertEquals("__SHOWS__", root.get(1).getMediaId());
            assertEquals("__DOWNLOADS__", root.get(2).getMediaId());

            List<MediaBrowserCompat.MediaItem> stations = children(browser, "__STATIONS__");
            assertEquals(2, stations.size());
            assertEquals("Triple M Sydney", String.valueOf(stations.get(0).getDescription().getTitle()));
            assertTrue(stations.get(0).isPlayable());
            List<MediaBrowserCompat.MediaItem> shows = children(browser, "__SHOWS__");
            assertEquals("The Rush Hour", String.valueOf(shows.get(0).getDescription().getTitle()));
            assertTrue(shows.get(0).isBrowsable());

            MediaControllerCompat controller = new MediaControllerCompat(app, browser.getSessionToken());
            controller.getTransportControls().playFromMediaId(stations.get(1).getMediaId(), null);
            runUntil(app::isPlaying);
            assertTrue(app.isPlaying());
            assertEquals("mmm-hard", app.heroStation.stationCode);
            runUntil(() -> controller.getPlaybackState() != null && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING);
            assertNotNull(controller.getPlaybackState());
            assertEquals(PlaybackStateCompat.STATE_BUFFERING, controller.getPlaybackState().getState());
            browser.disconnect();
        } finally {
            api.stop(0);
        }
    }
}
