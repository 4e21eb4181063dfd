/*
 * Checks parsing and model logic without any network. It runs StationFeed.parseData on inline
 * station JSON and PreferenceStationItem.getShows and StationScheduleItem.getCurrentDayEvents on
 * items with fields left null. It also runs OmnyEventFeed on an empty JSON object.
 */
package com.lantevo.base.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lantevo.base.models.EventItem;
import com.lantevo.base.models.PreferenceStationItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.StationScheduleItem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The station preference list: local stations grouped under their state, digital stations left out; a
 * station's shows and schedule with fields missing; the Omny events switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationFeedTest {

  @Test
  public void localStationsFollowTheirStateInFeedOrder() throws Exception {
    StationFeed feed = new StationFeed();
    // Four stations, one of them DIGITAL, give five entries: two state headers and the three local
    // stations, with A and C under NSW and B under VIC.
    feed.parseData(new JSONObject("{\"data\":{\"stations\":["
        + "{\"name\":\"A\",\"state\":\"NSW\",\"stationType\":\"Local\"},"
        + "{\"name\":\"B\",\"state\":\"VIC\",\"stationType\":\"Local\"},"
        + "{\"name\":\"D\",\"state\":\"NSW\",\"stationType\":\"DIGITAL\"},"
        + "{\"name\":\"C\",\"state\":\"NSW\",\"stationType\":\"Local\"}]}}"));

    List<Object> list = feed.getListWithTitle();
    // The state groups may come in either order.
    assertEquals(5, list.size());
    // Each header is the state string itself, and its stations follow it in feed order, so A sits
    // before C.
    int nsw = list.indexOf("NSW");
    int vic = list.indexOf("VIC");
    assertEquals("A", ((StationItem) list.get(nsw + 1)).name);
    assertEquals("C", ((StationItem) list.get(nsw + 2)).name);
    assertEquals("B", ((StationItem) list.get(vic + 1)).name);
  }

  @Test
  public void showsAndEventsWithMissingFieldsAreKept() {
    PreferenceStationItem station = new PreferenceStationItem();
    station.shows = new ArrayList<>(Arrays.asList(show("news"), show(null), show("music")));
    // Of three shows, one with a null type, getShows(false) must not fail and is expected to
    // return two.
    assertEquals(2, station.getShows(false).size());

    StationScheduleItem schedule = new StationScheduleItem();
    // One event has no start time; the result is expected latest first, 12:00 before 10:00, and
    // only the first two positions are checked.
    schedule.events = new ArrayList<>(Arrays.asList(event("2024-05-06T10:00:00.000Z"), event(null), event("2024-05-06T12:00:00.000Z")));
    List<EventItem> events = schedule.getCurrentDayEvents();
    assertEquals("2024-05-06T12:00:00.000Z", events.get(0).startTime);
    assertEquals("2024-05-06T10:00:00.000Z", events.get(1).startTime);
  }

  @Test
  public void omnyEventsStayOnUnlessTheFeedTurnsThemOff() {
    OmnyEventFeed feed = new OmnyEventFeed();
    // The empty object carries no switch at all, and the feed must still report itself enabled.
    feed.parseData(new ByteArrayInputStream("{}".getBytes()));
    assertTrue(feed.isEnabled());
  }

  /**
   * Builds a show with only its type set, leaving every other field at its default.
   */
  private static ShowItem show(String type) {
    ShowItem show = new ShowItem();
    show.showType = type;
    return show;
  }

  private static EventItem event(String startTime) {
    EventItem event = new EventItem();
    event.startTime = startTime;
    return event;
  }
}
