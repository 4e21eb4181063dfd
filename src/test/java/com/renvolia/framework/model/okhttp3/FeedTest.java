/*
 * Tests feeds against a local server that logs each request's method, network header, content type
 * and body, and answers with a scripted sequence of status codes. The GraphQL feed must POST its
 * query as JSON with the added headers, pass the parsed response to its observers, retry failed
 * fetches up to its error limit and then report the IOException, and report a cached response when
 * a later fetch fails. The playout feed must hold its result back for the stream delay and shift
 * item times by that delay. Reports are collected from observers and waited for by idling the main
 * looper.
 */
package com.renvolia.framework.model.okhttp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lantevo.base.feeds.GenericGraphQLFeed;
import com.renvolia.framework.model.LocalHttp;
import com.renvolia.framework.model.PlayoutItem;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Feeds fetch over HTTP and report the result, or the failure, to their observers on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedTest {

  /**
   * A one-station GraphQL response sent on every 200 answer; stationCode reads the first station's
   * code from it.
   */
  private static final String STATIONS = "{\"data\":{\"stations\":[{\"name\":\"Sydney\",\"stationCode\":\"2MMM\"}]}}";

  private final List<Object> reports = new ArrayList<>();
  /**
   * The server's handler thread fills this list while the test thread reads it, hence a concurrent
   * list.
   */
  private final List<String> requests = new CopyOnWriteArrayList<>();
  private HttpServer server;

  @After
  public void stopServer() {
    server.stop(0);
  }

  /** Answers with the given status codes in turn (the last one repeats), with the stations body on 200. */
  private void serve(int... codes) throws IOException {
    AtomicInteger calls = new AtomicInteger();
    server = LocalHttp.start(exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("network") + " "
          + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
      // Call n gets codes[n], or the last code once the calls run past the end: serve(200, 503)
      // answers 200 and then 503 for every later call.
      int code = codes[Math.min(calls.getAndIncrement(), codes.length - 1)];
      LocalHttp.respond(exchange, code, code == 200 ? STATIONS : "");
    });
  }

  private GenericGraphQLFeed graphQLFeed() {
    GenericGraphQLFeed feed = new GenericGraphQLFeed();
    feed.setUrl(LocalHttp.url(server, "/graphql"));
    feed.setQuery("query { stations { name } }");
    feed.addHeader("network", "mmm");
    // The data of each observer notification, either a JSON object or an exception, goes into
    // reports.
    feed.addObserver((observable, data) -> reports.add(data));
    return feed;
  }

  private static String stationCode(Object report) throws Exception {
    return ((JSONObject) report).getJSONObject("data").getJSONArray("stations").getJSONObject(0).getString("stationCode");
  }

  private void waitForReports(int count) throws InterruptedException {
    // Runs up to 200 rounds, each sleeping 20 ms and advancing the main looper's clock by a second
    // so delayed retries and posts can run. Afterwards there must be exactly count reports, which
    // also catches extra ones.
    for (int i = 0; i < 200 && reports.size() < count; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    assertEquals(count, reports.size());
  }

  @Test
  public void graphQLFeedPostsTheQueryAndReportsTheResponse() throws Exception {
    serve(200);
    graphQLFeed().startFeed();
    waitForReports(1);
    // The network header from addHeader and the JSON content type arrive with the request, and the
    // query is wrapped in a query field.
    assertEquals("POST mmm application/json {\"query\":\"query { stations { name } }\"}", requests.get(0));
    assertEquals("2MMM", stationCode(reports.get(0)));
  }

  @Test
  public void failedFetchIsRetriedThenReportedAsTheException() throws Exception {
    serve(500);
    GenericGraphQLFeed feed = graphQLFeed();
    feed.setMaxLoadErrors(3);
    feed.startFeed();
    waitForReports(1);
    // With a limit of 3 and every answer a 500, the feed makes three requests and then reports one
    // IOException.
    assertEquals(3, requests.size());
    assertTrue(reports.get(0) instanceof IOException);
  }

  @Test
  public void cachedResultIsReportedWhenTheFetchFails() throws Exception {
    serve(200, 503);
    GenericGraphQLFeed feed = graphQLFeed();
    // The first fetch's 200 body is cached. The second fetch gets a 503, so the cached body is
    // reported instead.
    feed.setCache(RuntimeEnvironment.getApplication(), true);
    feed.startFeed();
    waitForReports(1);
    feed.startFeed();
    waitForReports(2);
    assertEquals("2MMM", stationCode(reports.get(1)));
  }

  @Test
  public void playoutIsPublishedAfterTheStreamDelayWithShiftedTimes() throws Exception {
    server = LocalHttp.start(exchange -> LocalHttp.respond(exchange, 200,
        "{\"items\":[{\"status\":\"playing\",\"time\":1000,\"duration\":180000,\"artist\":\"A\",\"name\":\"B\"}]}"));
    PlayoutFeed feed = new PlayoutFeed(new Handler(Looper.getMainLooper()), 0);
    feed.setUrl(LocalHttp.url(server, "/playout/2mmm.json"));
    // With an 8-second stream delay, the item whose time is 1000 is published 8 s later, and its
    // time becomes 9000 (1000 + 8000).
    feed.setStreamDelay(8, null);
    feed.addObserver((observable, data) -> reports.add(data));
    feed.startFeed();
    ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
    // Waits until the fetched result has scheduled its delayed publication on the main looper. A
    // zero next-task time means nothing is scheduled yet.
    for (int i = 0; i < 200 && mainLooper.getNextScheduledTaskTime().isZero(); i++) {
      Thread.sleep(20);
      mainLooper.idle();
    }
    // Nothing is published after 7 s; the eighth second releases the report.
    mainLooper.idleFor(Duration.ofSeconds(7));
    assertEquals(0, reports.size());
    mainLooper.idleFor(Duration.ofSeconds(1));
    assertEquals(1, reports.size());
    PlayoutItem item = feed.getCurrentPlayoutItem();
    assertEquals(9000, item.time);
    assertEquals("A", item.artist);
  }
}
