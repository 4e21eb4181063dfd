/*
 * Checks the config and stations loaders against the bundled raw resources and against a local
 * server. The server returns a small config, a one-station list, an HTML page, or a 404 for any
 * other path. A null URL, a 404 or an HTML page leads the loader to the raw resource. A URL that
 * answers with valid XML is used instead of the raw file.
 */
package com.renvolia.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.torberex.triplem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loading the config and stations files: from the URL when it answers, else from the raw resource. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ConfigStationsTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private HttpServer server;

  @Before
  public void startServer() throws Exception {
    // A fresh server is started before each test and stopped after it. Unknown paths get a 404
    // with an empty body.
    server = LocalHttp.start(exchange -> {
      String path = exchange.getRequestURI().getPath();
      if (path.equals("/config.xml")) {
        LocalHttp.respond(exchange, 200, "<config><urls><apiUrl>http://localhost:1/remote</apiUrl></urls></config>");
      } else if (path.equals("/stations.xml")) {
        LocalHttp.respond(exchange, 200, "<stations><station><id>9</id><scaCallsign>9xyz</scaCallsign></station></stations>");
      } else if (path.equals("/page.html")) {
        LocalHttp.respond(exchange, 200, "<html><body>Not here</body></html>");
      } else {
        LocalHttp.respond(exchange, 404, "");
      }
    });
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  @Test
  public void rawFilesHoldTheAppKeysAndStations() {
    Config config = Config.load(context, null, R.raw.triplem_android_config_4_4);
    // A missing key makes hasValue return false, and a missing section makes getValue return null.
    assertEquals("http://localhost:8480/graphql", config.getValue("urls", "apiUrl"));
    assertTrue(config.getValue("ads", "aimAdvertsUrl").contains("#AD_UNIT_IDS#"));
    assertFalse(config.hasValue("urls", "nothing"));
    assertNull(config.getValue("nothing", "apiUrl"));

    Stations stations = Stations.load(context, null, R.raw.triplem_metro_stations_4);
    // The raw stations file holds four stations, and station 4 has a type while station 1 does
    // not.
    assertEquals(4, stations.getStations().size());
    assertTrue(stations.hasStation("scaCallsign", "2mmm"));
    // the app looks stations up by the call sign as the API spells it
    assertEquals("http://localhost:8480/playout/2mmm.json", stations.getStation("scaCallsign", "2MMM").getValue("playoutFeedUrl"));
    assertEquals("dab", stations.getStation("id", "4").getValue("type"));
    assertFalse(stations.getStation("id", "1").hasValue("type"));
  }

  @Test
  public void urlIsPreferredAndTheRawFileIsTheFallback() {
    assertEquals("http://localhost:1/remote", Config.load(context, LocalHttp.url(server, "/config.xml"), R.raw.triplem_android_config_4_4).getValue("urls", "apiUrl"));
    assertEquals("9xyz", Stations.load(context, LocalHttp.url(server, "/stations.xml"), R.raw.triplem_metro_stations_4).getStation("id", "9").getValue("scaCallsign"));

    // A 404 and an HTML page both fall back to the raw config, and a missing stations URL falls
    // back to the raw stations file.
    assertEquals("http://localhost:8480/graphql", Config.load(context, LocalHttp.url(server, "/missing.xml"), R.raw.triplem_android_config_4_4).getValue("urls", "apiUrl"));
    assertEquals("http://localhost:8480/graphql", Config.load(context, LocalHttp.url(server, "/page.html"), R.raw.triplem_android_config_4_4).getValue("urls", "apiUrl"));
    assertEquals(4, Stations.load(context, LocalHttp.url(server, "/missing.xml"), R.raw.triplem_metro_stations_4).getStations().size());
  }
}
