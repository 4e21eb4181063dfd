/*
 * Starts a StubServer on a free port before each test and stops it after. It also parses the
 * shipped config and stations raw resources, whose URLs local() rewrites from the default port to
 * the running server. Every feed goes through fetch, which observes it, starts it and pumps the
 * main looper until an answer arrives, then stops it and fails on a timeout or an Exception
 * result. The GraphQL feeds go through query, which sets the config's apiUrl, a network header and
 * the query text. The playout, DAB and advert feeds take their URLs straight from the config or
 * stations file.
 */
package com.lantevo.base.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lantevo.base.R;
import com.lantevo.base.models.CompetitionItem;
import com.lantevo.base.models.EventItem;
import com.lantevo.base.models.NowPlayingItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroQueryUtils;
import com.renvolia.framework.model.Config;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.model.Stations;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.PlayoutFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The app's own feeds against the stand-in services (stubs/server), at the URLs the shipped config and stations files give. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class StubServerFeedsTest {

  private StubServer server;
  private Config config;
  private Stations stations;

  @Before
  public void startServer() throws Exception {
    // Port 0 asks for any free port, which is why URLs are rewritten from getBaseUrl rather than
    // the default port.
    server = new StubServer(0);
    server.start();
    // Both files are parsed afresh for each test.
    config = Config.parse(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.triplem_android_config_4_4));
    stations = Stations.parse(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.triplem_metro_stations_4));
  }

  @After
  public void stopServer() {
    // Runs even when a test fails, so the port is always released.
    server.stop();
  }

  // the shipped URLs name the default port; the server under test listens on another one
  private String local(String url) {
    return url.replace("http://localhost:" + StubServer.DEFAULT_PORT, server.getBaseUrl());
  }

  private static Object fetch(Feed feed) throws InterruptedException {
    Object[] result = new Object[1];
    // The done flag separates an answer of null from no answer at all; arrays are used because the
    // observer lambda can only write into captured objects.
    boolean[] done = new boolean[1];
    feed.addObserver((o, arg) -> {
      result[0] = arg;
      done[0] = true;
    });
    feed.startFeed();
    // Up to 500 rounds of 20 ms, about ten seconds. Each round runs main-looper tasks, so a
    // notification posted there reaches the observer.
    for (int i = 0; i < 500 && !done[0]; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Stopped before the assertions, so a failing feed does not keep running.
    feed.stopFeed();
    assertTrue("no answer from " + feed.getUrl(), done[0]);
    // The result is the failure message, so a reported exception shows its text.
    assertFalse(String.valueOf(result[0]), result[0] instanceof Exception);
    return result[0];
  }

  private Object query(GenericGraphQLFeed feed, String query) throws InterruptedException {
    feed.setUrl(local(config.getValue("urls", "apiUrl")));
    feed.addHeader("network", "mmm");
    feed.setQuery(query);
    return fetch(feed);
  }

  @Test
  public void stationFeedsReportStationsScheduleAndNowLive() throws Exception {
    StationFeed stationFeed = new StationFeed();
    query(stationFeed, MetroQueryUtils.getStationsQuery());
    // Each of the four stations must also exist in the stations file under its call sign and
    // report AAC as its high-quality stream format.
    assertEquals(4, stationFeed.items.size());
    for (StationItem station : stationFeed.items) {
      // every station the API names has its playout in the stations file, matched by call sign
      assertTrue(station.getCallSign(), stations.hasStation("scaCallsign", station.getCallSign()));
      assertEquals("AAC", station.getHQStreamFormat());
    }

    PreferenceStationFeed preferenceFeed = new PreferenceStationFeed();
    query(preferenceFeed, MetroQueryUtils.getPreferenceStationQuery("2MMM"));
    assertEquals(List.of("2MMM", "MMMROCK"), preferenceFeed.getStationsIds());
    // of the station's five shows, the one without episodes is dropped
    assertEquals(4, preferenceFeed.item.shows.size());
    assertFalse(preferenceFeed.item.latestNewsEpisodes.isEmpty());
    assertFalse(preferenceFeed.item.videos.items.isEmpty());

    StationScheduleFeed scheduleFeed = new StationScheduleFeed();
    query(scheduleFeed, MetroQueryUtils.getStationScheduleQuery("2MMM"));
    List<EventItem> events = scheduleFeed.item.getCurrentDayEvents();
    assertFalse(events.isEmpty());
    for (EventItem event : events) {
      // Each of today's events must start before it ends; the show name labels a failure.
      assertTrue(event.show.name, event.getStartTime().before(event.getEndTime()));
    }

    NowLiveFeed nowLiveFeed = new NowLiveFeed();
    query(nowLiveFeed, MetroQueryUtils.getNowLiveQuery("3MMM"));
    assertEquals("3MMM", nowLiveFeed.getCurrentShow().stationCode);
    assertNotNull(nowLiveFeed.getCurrentShow().showName);
  }

  @Test
  public void showFeedsReportShowsAndEpisodes() throws Exception {
    ShowFeed showFeed = new ShowFeed();
    query(showFeed, MetroQueryUtils.getShowQuery("sydney-breakfast", true));
    // The declared episode count must equal the episodes actually delivered. The first episode's
    // id then feeds the episode lookup below, which must agree on its title and show name.
    assertEquals(showFeed.item.numberOfEpisodes.intValue(), showFeed.item.episodes.items.size());
    assertFalse(showFeed.item.videos.items.isEmpty());
    String episodeId = showFeed.item.episodes.items.get(0).id;

    ShowsFeed showsFeed = new ShowsFeed();
    // The fetched show's id plus a second id must come back as exactly two shows.
    query(showsFeed, MetroQueryUtils.getShowsByIds(new ArrayList<>(List.of(showFeed.item.id, "drive"))));
    assertEquals(2, showsFeed.items.size());

    EpisodeFeed episodeFeed = new EpisodeFeed();
    query(episodeFeed, MetroQueryUtils.getEpisodeById(episodeId, "2MMM"));
    assertEquals(showFeed.getPodcastById(episodeId).title, episodeFeed.item.title);
    assertEquals(showFeed.item.name, episodeFeed.item.show.name);
    assertNotNull(episodeFeed.item.getTimeInDate());
  }

  @Test
  public void competitionAndLocationFeedsReportTheirData() throws Exception {
    CompetitionsFeed competitionsFeed = new CompetitionsFeed();
    query(competitionsFeed, MetroQueryUtils.getCompetitionsByIds(new ArrayList<>(List.of("3MMM"))));
    List<CompetitionItem> competitions = competitionsFeed.items;
    assertEquals(2, competitions.size());
    // The first competition is later than the second, so the list is expected latest first.
    assertTrue(competitions.get(0).getTimeInDate().after(competitions.get(1).getTimeInDate()));

    UserLocationFeed locationFeed = new UserLocationFeed();
    query(locationFeed, MetroQueryUtils.getUserLocationQuery(-37.9, 145.0));
    assertEquals("3MMM", locationFeed.nearestStation.stationCode);
    assertEquals("3000", locationFeed.userPostcode);
    Locale locale = Locale.getDefault();
    // German formatting writes decimals with a comma, as in -37,9. Repeating the lookup under
    // GERMANY checks that the coordinates still reach the server in a form that finds 3MMM, and
    // the finally block restores the default for later tests.
    Locale.setDefault(Locale.GERMANY);
    try {
      UserLocationFeed commaDecimalFeed = new UserLocationFeed();
      query(commaDecimalFeed, MetroQueryUtils.getUserLocationQuery(-37.9, 145.0));
      assertEquals("3MMM", commaDecimalFeed.nearestStation.stationCode);
    } finally {
      Locale.setDefault(locale);
    }

    UserLocationFeed postcodeFeed = new UserLocationFeed();
    // A lookup by postcode alone should resolve to a different station than the coordinate lookup.
    query(postcodeFeed, MetroQueryUtils.getUserPostcodeQuery("4217"));
    assertEquals("4MMM", postcodeFeed.nearestStation.stationCode);
  }

  @Test
  public void playoutDabAndAdvertFeedsReportTheirData() throws Exception {
    // The handler runs on the main looper, which fetch drains on each round.
    PlayoutFeed playoutFeed = new PlayoutFeed(new Handler(Looper.getMainLooper()), 0);
    playoutFeed.setUrl(local(stations.getStation("scaCallsign", "2mmm").getValue("playoutFeedUrl")));
    fetch(playoutFeed);
    PlayoutItem song = playoutFeed.getCurrentPlayoutItem();
    assertEquals("playing", song.status);
    long now = System.currentTimeMillis();
    // The current song's window [time, time + duration) must contain the present moment.
    assertTrue(song.time <= now && now < song.time + song.duration);

    DABNowPlayingFeed dabFeed = new DABNowPlayingFeed();
    dabFeed.setUrl(local(config.getValue("urls", "dabIndexOnAirUrl")));
    fetch(dabFeed);
    // The DAB feed is looked up by a lower-case station code and the first now-playing entry is
    // checked.
    NowPlayingItem dabSong = dabFeed.getCurrentSongByStationCode("mmmrock").nowplaying.get(0);
    assertTrue(dabSong.title, dabSong.isCurrentSongPlaying());

    // Two slot names are passed, comma separated; the feed fills the singleton manager, which is
    // then asked for each slot.
    AimAdvertManager.getInstance().setAdvertFeedUrl(local(config.getValue("ads", "aimAdvertsUrl")), "sca_1_splash,sca_1_preroll");
    fetch(new AimAdvertFeed());
    assertFalse(AimAdvertManager.getInstance().getAdvert("sca_1_splash").getImageUrl().isEmpty());
    assertFalse(AimAdvertManager.getInstance().getAdvert("sca_1_preroll").getAudioUrl().isEmpty());
  }
}
