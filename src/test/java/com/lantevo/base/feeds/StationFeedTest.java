package com.lantevo.base.feeds;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lantevo.base.models.StationItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The station preference list: local stations grouped under their state, digital stations left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationFeedTest {

  @Test
  public void localStationsFollowTheirStateInFeedOrder() throws Exception {
    StationFeed feed = new StationFeed();
    feed.parseData(new JSONObject("{\"data\":{\"stations\":["
        + "{\"name\":\"A\",\"state\":\"NSW\",\"stationType\":\"Local\"},"
        + "{\"name\":\"B\",\"state\":\"VIC\",\"stationType\":\"Local\"},"
        + "{\"name\":\"D\",\"state\":\"NSW\",\"stationType\":\"DIGITAL\"},"
        + "{\"name\":\"C\",\"state\":\"NSW\",\"stationType\":\"Local\"}]}}"));

    List<Object> list = feed.getListWithTitle();
    // The state groups may come in either order.
    assertEquals(5, list.size());
    int nsw = list.indexOf("NSW");
    int vic = list.indexOf("VIC");
    assertEquals("A", ((StationItem) list.get(nsw + 1)).name);
    assertEquals("C", ((StationItem) list.get(nsw + 2)).name);
    assertEquals("B", ((StationItem) list.get(vic + 1)).name);
  }
}
