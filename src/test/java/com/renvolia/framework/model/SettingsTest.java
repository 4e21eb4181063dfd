/*
 * Checks that string, boolean and long values survive a save and a fresh load under the same name.
 * It also checks that a delete followed by a save removes a key, and that a value set without a
 * later save is not seen by a new instance.
 */
package com.renvolia.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings saved by one instance are what a later instance loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

  @Test
  public void savedSettingsAreKeptAcrossInstances() {
    Context context = RuntimeEnvironment.getApplication();
    Settings first = new Settings();
    first.load(context, "Radio");
    first.set("CurrentHeroStationCode", "2MMM");
    first.set("settingsLocalNews", true);
    first.set("complete_profile_shown_at", 1234567890123L);
    first.set("CurrentStationID", "1");
    first.save();
    // Deleting after a save and then saving again must drop the key from storage, not only from
    // memory.
    first.delete("CurrentStationID");
    first.save();
    // Set after the last save: the second instance must not see it, so values persist only when
    // saved.
    first.set("exit", true);

    Settings second = new Settings();
    second.load(context, "Radio");
    assertEquals("2MMM", second.getString("CurrentHeroStationCode"));
    assertTrue(second.getBoolean("settingsLocalNews"));
    assertEquals(1234567890123L, second.getLong("complete_profile_shown_at"));
    assertFalse(second.contains("CurrentStationID"));
    assertFalse(second.contains("exit"));
  }
}
