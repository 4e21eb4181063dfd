/*
 * Builds a StationScheduleAdapter over two events, one with a named show and one with nothing set,
 * and inflates a row for each inside a RecyclerView. It reads every TextView's text in each row,
 * in layout order, and checks it. It then clicks the empty row and checks that the listener
 * received that row's position and the same event object.
 */
package com.lantevo.base.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.models.EventItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The station schedule: one row per event showing its show, and a tapped row reports its event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationScheduleAdapterTest {

  @Test
  public void eachEventIsARowThatReportsItsTap() {
    // The theme wrapper lets row layouts resolve AppTheme attributes when they are inflated
    // outside an activity.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    EventItem breakfast = new EventItem();
    breakfast.show = new ShowItem();
    breakfast.show.name = "Breakfast";
    breakfast.show.timeslot = "6am - 9am";
    // No show is set here, and the test expects both of this row's texts to bind as empty strings.
    EventItem unnamed = new EventItem();
    // Slot 0 receives the position and slot 1 the item. An array is used because the anonymous
    // listener can only capture effectively final locals, but it can still write into them.
    Object[] tapped = new Object[2];
    StationScheduleAdapter adapter = new StationScheduleAdapter(context, new MetroViewUtils.RecyclerAdapterItemSelectedListener() {
      @Override
      public void onItemSelectedListener(int position, Object item) {
        tapped[0] = position;
        tapped[1] = item;
      }

      @Override
      public void onOverflowListener(int position, Object item, View moreView) {
      }
    }, null);
    adapter.setSchedule(new ArrayList<>(Arrays.asList(breakfast, unnamed)));
    assertEquals(2, adapter.getItemCount());

    // A real RecyclerView with a layout manager serves as the parent that each row is inflated
    // against.
    RecyclerView parent = new RecyclerView(context);
    parent.setLayoutManager(new LinearLayoutManager(context));
    StationScheduleAdapter.ScheduleViewHolder first = adapter.createViewHolder(parent, 0);
    adapter.bindViewHolder(first, 0);
    assertEquals(Arrays.asList("Breakfast", "6am - 9am"), texts(first.itemView, new ArrayList<>()));

    StationScheduleAdapter.ScheduleViewHolder second = adapter.createViewHolder(parent, 0);
    adapter.bindViewHolder(second, 1);
    assertEquals(Arrays.asList("", ""), texts(second.itemView, new ArrayList<>()));
    // The click goes through whatever listener the adapter attached to the row, so the expected
    // position 1 is the index passed to bindViewHolder above.
    second.itemView.performClick();
    assertEquals(1, tapped[0]);
    assertSame(unnamed, tapped[1]);
  }

  /**
   * Walks the tree depth first and appends each TextView's text in child order to found, which it
   * returns. Subclasses such as buttons and edit fields count too, and views that are neither
   * TextView nor ViewGroup are skipped.
   */
  private static List<String> texts(View view, List<String> found) {
    if (view instanceof TextView) {
      found.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }
}
