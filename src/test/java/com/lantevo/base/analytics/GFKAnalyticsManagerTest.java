/*
 * Starts a local HTTP server that records each request as "METHOD path body" in a queue. It points
 * the GfK analytics config at that server, sets a hero station with one audio stream, and hands
 * the application a live PLAYING event followed by a STOPPED event. Each event must produce a POST
 * whose path has #REGION# filled from gfkRegion and whose body carries the event name and the
 * stream's call sign as streamId. Each hit is awaited for up to ten seconds, so a request sent off
 * the test thread is still caught.
 */
package com.lantevo.base.analytics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.models.AudioStreamItem;
import com.lantevo.base.models.StationItem;
import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.LocalHttp;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** GfK measurement: the live stream's play and stop events reach the configured tracking URL. */
@RunWith(RobolectricTestRunner.class)
public class GFKAnalyticsManagerTest {

    @Test
    public void livePlayAndStopArePostedToTheTrackingUrl() throws Exception {
        BlockingQueue<String> hits = new LinkedBlockingQueue<>();
        HttpServer server = LocalHttp.start(exchange -> {
            // The body is read in full before responding; hits queue in arrival order, so the play
            // hit must come before the stop hit.
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // With HttpServer, a length of -1 means no response body is sent.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        try {
            MetroMainApplication app = (MetroMainApplication) RuntimeEnvironment.getApplication();
            // The manager keeps the application it was first made with; an earlier test in this JVM may have made it.
            Field instance = GFKAnalyticsManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The receiver is null because the field is static.
            instance.set(null, null);
            // The gfkUrl holds the #REGION# placeholder, so with gfkRegion au the expected path is
            // /gfk/au.
            app.config = Config.parse(new ByteArrayInputStream(("<config><analytics><gfkEnabled>true</gfkEnabled>"
                    + "<gfkMediaId>mmm_android</gfkMediaId><gfkContentId>default</gfkContentId><gfkRegion>au</gfkRegion>"
                    + "<gfkUrl>" + LocalHttp.url(server, "/gfk/#REGION#") + "</gfkUrl></analytics></config>").getBytes(StandardCharsets.UTF_8)));
            StationItem station = new StationItem();
            station.stationCode = "mmm-syd";
            AudioStreamItem stream = new AudioStreamItem();
            stream.callSign = "2MMM";
            station.audioStreams = new ArrayList<>();
            station.audioStreams.add(stream);
            // The single stream's callSign is what the assertions expect as streamId=2MMM;
            // stationCode is not checked.
            app.heroStation = station;

            app.audioEventReceived(new AudioEvent(this, AudioEvent.AudioType.LIVE, PlayerState.PLAYING, null));
            String play = hits.poll(10, TimeUnit.SECONDS);
            assertNotNull(play);
            // The whole hit is the failure message, so a mismatch shows the full request line and
            // body. contentId is only checked on the play hit.
            assertTrue(play, play.startsWith("POST /gfk/au ") && play.contains("event=play") && play.contains("streamId=2MMM")
                    && play.contains("contentId=default"));

            app.audioEventReceived(new AudioEvent(this, AudioEvent.AudioType.LIVE, PlayerState.STOPPED, null));
            String stop = hits.poll(10, TimeUnit.SECONDS);
            assertNotNull(stop);
            assertTrue(stop, stop.startsWith("POST /gfk/au ") && stop.contains("event=stop") && stop.contains("streamId=2MMM"));
        } finally {
            // This is in finally so a failed assertion still releases the port; 0 means stop
            // without waiting for open exchanges.
            server.stop(0);
        }
    }
}
