package com.lantevo.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, main-tab and player layouts inflate through the app's mapper into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutsTest {

  private static final String[] LAYOUTS = {
      "activity_intro", "activity_splash", "activity_on_boarding_intro", "activity_main", "toolbar",
      "condensed_player", "now_playing", "tooltip_listen_more_stations", "fragment_listen",
      "fragment_watch", "fragment_win", "fragment_library", "activity_player",
      "fragment_page_songs_played", "fragment_page_station_schedule", "fragment_page_other_stations",
      "fragment_page_playing_next", "fragment_page_about_episode", "fragment_page_videos",
      "item_hero_station", "item_latest_news_episode", "item_station_show", "item_other_station",
      "item_song_played", "item_station_schedule", "item_playing_next", "item_competition",
      "item_video", "item_downloaded"};

  @Test
  public void everyLayoutInflatesIntoItsBindingImpl() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (String name : LAYOUTS) {
      int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
      StringBuilder expected = new StringBuilder();
      for (String part : name.split("_")) {
        expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
      binding.executePendingBindings();
      assertFalse(name, binding.hasPendingBindings());
    }
  }
}
