/*
 * Walks every layout in R.layout by reflection and keeps those that DataBinderMapperImpl knows
 * under the tag layout/<name>_0. It inflates each through DataBindingUtil and checks that the
 * binding class is the CamelCase layout name plus BindingImpl. It also checks that executing
 * pending bindings leaves none behind. The closing count check fails if the filter matches fewer
 * than 68 layouts.
 */
package com.lantevo.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.DataBinderMapperImpl;
import com.lantevo.base.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the app's mapper knows inflates into its BindingImpl and binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsBindingImpl() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    int mapped = 0;
    for (Field field : R.layout.class.getFields()) {
      String name = field.getName();
      // getLayoutId gives 0 for a tag the mapper does not know, so layouts without data binding
      // are skipped.
      if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
      mapped++;
      // A throwaway parent supplies layout params without attaching the inflated views to it.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
      StringBuilder expected = new StringBuilder();
      // For example, item_station_row builds ItemStationRow, so the expected class is
      // ItemStationRowBindingImpl.
      for (String part : name.split("_")) {
        expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      // The layout name is the failure message, so a mismatch names the offending layout.
      assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
      binding.executePendingBindings();
      assertFalse(name, binding.hasPendingBindings());
    }
    assertTrue(mapped >= 68);
  }
}
