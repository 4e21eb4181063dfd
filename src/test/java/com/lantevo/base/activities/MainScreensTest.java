/*
 * Robolectric tests drive real activities and check navigation through their data-binding objects.
 * bindingOf first drains the main looper so that pending fragment transactions and bindings have
 * run, then takes the binding of the content view's first child. The tests cover the bottom
 * navigation's fragment swaps, the player's pages with and without a podcast item, the on-boarding
 * start button, and the splash screen given an advert with nothing to show.
 */
package com.lantevo.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.databinding.ActivityMainBinding;
import com.lantevo.base.databinding.ActivityPlayerBinding;
import com.lantevo.base.fragments.LibraryFragment;
import com.lantevo.base.fragments.ListenFragment;
import com.lantevo.base.fragments.PageAboutEpisodeFragment;
import com.lantevo.base.fragments.PageOtherStationsFragment;
import com.lantevo.base.fragments.PagePlayingNextFragment;
import com.lantevo.base.fragments.PageSongsPlayedFragment;
import com.lantevo.base.fragments.PageStationScheduleFragment;
import com.lantevo.base.fragments.WatchFragment;
import com.lantevo.base.fragments.WinFragment;
import com.lantevo.base.models.PodcastItem;
import com.renvolia.framework.model.okhttp3.AimAdvert;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs, the player's pages, and the splash and on-boarding screens' ways on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

  private static <T extends ViewDataBinding> T bindingOf(Activity activity) {
    // Without this idle, fragments committed during setup may not be attached yet when the binding
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
  }

  @Test
  public void bottomNavigationSwitchesTheTabs() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ActivityMainBinding binding = bindingOf(activity);
    // tabs and fragments are parallel arrays: selecting the i-th menu item must put the i-th
    // fragment class in the content frame.
    int[] tabs = {R.id.nav_watch, R.id.nav_win, R.id.nav_library, R.id.nav_listen};
    Class<?>[] fragments = {WatchFragment.class, WinFragment.class, LibraryFragment.class, ListenFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      binding.navView.setSelectedItemId(tabs[i]);
      // The fragment swap becomes visible only after the main looper runs it.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(fragments[i], activity.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame).getClass());
    }
  }

  @Test
  public void playerShowsLivePagesOrCatchUpPages() {
    MetroMainApplication app = MetroMainApplication.getInstance();
    // The first row lists the pages expected before app.podcastItem is set, the second the pages
    // expected after; the assignment at the end of each pass prepares the next pass.
    Class<?>[][] pages = {
        {PageOtherStationsFragment.class, PageSongsPlayedFragment.class, PageStationScheduleFragment.class},
        {PagePlayingNextFragment.class, PageAboutEpisodeFragment.class}};
    for (Class<?>[] expected : pages) {
      ActivityPlayerBinding binding = bindingOf(Robolectric.buildActivity(PlayerActivity.class).setup().get());
      PagerAdapter adapter = binding.playerViewpager.getAdapter();
      assertEquals(expected.length, binding.tabLayout.getTabCount());
      for (int i = 0; i < expected.length; i++) {
        // instantiateItem builds the page for position i without scrolling the pager, so every
        // position can be checked.
        Object page = adapter.instantiateItem(binding.playerViewpager, i);
        assertEquals(expected[i], page.getClass());
      }
      app.podcastItem = new PodcastItem();
    }
  }

  @Test
  public void onBoardingStartButtonOpensTheMainScreen() {
    OnBoardingIntroActivity activity = Robolectric.buildActivity(OnBoardingIntroActivity.class).setup().get();
    ViewDataBinding binding = bindingOf(activity);
    ViewGroup root = (ViewGroup) binding.getRoot();
    // The start button is taken to be the root's second child, so reordering the layout's children
    // breaks this click.
    root.getChildAt(1).performClick();

    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
    // Only the key's presence is checked, not its value.
    assertTrue(MetroMainApplication.getInstance().settings.contains("on_boarding_intro_shown"));
  }

  @Test
  public void splashAdvertWithNothingToShowMovesOnToTheLogin() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
        .putExtra("goToMain", false).putExtra("ad", new AimAdvert());
    SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();

    List<String> started = new ArrayList<>();
    // Collects every recorded start, because the splash may start more than one activity; the list
    // doubles as the assertion message.
    for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
      started.add(next.getComponent().getClassName());
    }
    assertTrue(started.toString(), started.contains(LoginSignUpActivity.class.getName()));
    assertTrue(activity.isFinishing());
  }
}
