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

/** The show, station, download, notification, web, video and debug layouts inflate into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreensLayoutsTest {

  private static final String[] LAYOUTS = {
      "activity_show", "bottom_sheet_show", "fragment_page_catch_up_episodes",
      "item_show_catch_up_episode", "item_show_video", "item_show_title", "item_show",
      "activity_all_shows", "activity_all_stations", "item_local_station",
      "activity_station_preference", "item_station_preference", "item_station_preference_title",
      "activity_offline", "activity_show_news_notifications", "item_news_notification",
      "item_show_notification", "activity_web", "activity_video", "activity_debug_settings",
      "dialog_obleno_companion_banner"};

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
