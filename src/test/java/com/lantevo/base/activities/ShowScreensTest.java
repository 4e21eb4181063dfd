/*
 * Robolectric tests open the app's screens and check them through their data-binding objects and
 * app-level singletons. Instead of using the network, the tests feed JSON directly into the
 * application's show feed and drain the main looper so observers and adapters can update. The
 * cases cover each screen's generated binding class, the episode list and show title after one
 * feed result, and counts and empty states after a repeated answer following an episode selection.
 * The last case checks that a failed download stops producing status updates.
 */
package com.lantevo.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.adapters.ShowPagerAdapter;
import com.lantevo.base.databinding.ActivityOfflineBinding;
import com.lantevo.base.databinding.ActivityShowBinding;
import com.lantevo.base.databinding.FragmentPageCatchUpEpisodesBinding;
import com.lantevo.base.databinding.FragmentPageVideosBinding;
import com.lantevo.base.databinding.ItemShowCatchUpEpisodeBinding;
import com.lantevo.base.feeds.ShowFeed;
import com.lantevo.base.fragments.PageCatchUpEpisodesFragment;
import com.lantevo.base.fragments.PageVideosFragment;
import com.lantevo.base.utils.MetroFileDownloadManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The show, station, download, notification, web, video and debug screens open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreensTest {

  private static ViewDataBinding open(Class<? extends Activity> type, Intent intent) {
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    // Unlike MainScreensTest.bindingOf, this helper does not drain the looper; the binding is read
    // right after setup.
    return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
  }

  @Test
  public void eachScreenOpensWithItsLayout() {
    List<Class<? extends Activity>> screens = Arrays.asList(AllShowsActivity.class, AllStationsActivity.class,
        StationPreferenceActivity.class, OfflineActivity.class, ShowNewsNotificationsActivity.class, WebActivity.class,
        VideoActivity.class, DebugSettingsActivity.class);
    for (Class<? extends Activity> type : screens) {
      ViewDataBinding binding = open(type, new Intent(RuntimeEnvironment.getApplication(), type));
      // Generated binding classes are named after the layout file plus BindingImpl, so each
      // activity's layout must follow its class name: OfflineActivity needs activity_offline,
      // which gives ActivityOfflineBindingImpl.
      String layout = "Activity" + type.getSimpleName().replace("Activity", "") + "BindingImpl";
      assertEquals(layout, binding.getClass().getSimpleName());
      if (binding instanceof ActivityOfflineBinding) {
        // Only the offline screen also checks that its downloads list already has an adapter after
        // setup.
        assertNotNull(((ActivityOfflineBinding) binding).rcyDownloads.getAdapter());
      }
    }
  }

  @Test
  public void showListsTheEpisodesOfItsFeedResult() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
        .putExtra("id", "s1").putExtra("name", "Breakfast");
    Activity activity = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
    // The feed is replaced after setup and the activity is registered as an observer by hand, so
    // the parsed JSON goes straight to the activity.
    ActivityShowBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    MetroMainApplication app = MetroMainApplication.getInstance();
    app.showFeed = new ShowFeed();
    app.showFeed.addObserver((ShowActivity) activity);
    // Two episodes give the expected count of 2, with Tuesday at position 1.
    app.showFeed.parseData(new JSONObject("{\"data\":{\"show\":{\"id\":\"s1\",\"name\":\"Breakfast\",\"episodes\":{\"items\":["
        + "{\"id\":\"e1\",\"title\":\"Monday\",\"publishedUtc\":\"2024-05-06T06:00:00Z\"},"
        + "{\"id\":\"e2\",\"title\":\"Tuesday\",\"publishedUtc\":\"2024-05-07T06:00:00Z\"}]}}}}"));
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(binding.getLoadingVisible());
    ShowPagerAdapter pages = (ShowPagerAdapter) binding.showViewpager.getAdapter();
    // Page 0 is the catch-up episodes page and page 1 the videos page; both are fetched through
    // the adapter's registered fragments.
    assertEquals(PageVideosFragment.class, pages.getRegisteredFragment(1).getClass());
    RecyclerView list = ((PageCatchUpEpisodesFragment) pages.getRegisteredFragment(0)).requireView()
        .findViewById(R.id.recCatchUpEpisodes);
    @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> episodes = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    assertEquals(2, episodes.getItemCount());
    // Creating and binding a holder by hand tests the adapter at position 1 without any
    // RecyclerView layout pass; executePendingBindings then forces the text to be written.
    RecyclerView.ViewHolder row = episodes.createViewHolder(list, episodes.getItemViewType(1));
    episodes.bindViewHolder(row, 1);
    ItemShowCatchUpEpisodeBinding item = DataBindingUtil.getBinding(row.itemView);
    item.executePendingBindings();
    assertEquals("Tuesday", item.txtEpisodeTitle.getText().toString());
    // The activity's own bindings are flushed as well before the bottom sheet's title is read.
    binding.executePendingBindings();
    assertTrue(binding.includedBottomSheet.txtShowTitle.getText().toString().contains("Breakfast"));
  }

  @Test
  public void showKeepsItsEpisodesVideosAndPlaylistWhenItsFeedAnswersAgain() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
        .putExtra("id", "s1").putExtra("name", "Breakfast");
    ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
    ActivityShowBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    MetroMainApplication app = MetroMainApplication.getInstance();
    app.showFeed = new ShowFeed();
    app.showFeed.addObserver(activity);
    // A first result with no episodes or videos comes before the full answer, so both pages go
    // from empty to filled.
    app.showFeed.parseData(new JSONObject("{\"data\":{\"show\":{\"id\":\"s1\",\"name\":\"Breakfast\"}}}"));
    shadowOf(Looper.getMainLooper()).idle();
    JSONObject answer = new JSONObject("{\"data\":{\"show\":{\"id\":\"s1\",\"name\":\"Breakfast\",\"episodes\":{\"items\":["
        + "{\"id\":\"e1\",\"title\":\"Monday\"},{\"id\":\"e2\",\"title\":\"Tuesday\"}]},"
        + "\"videos\":{\"items\":[{\"id\":\"v1\",\"title\":\"One\"},{\"id\":\"v2\",\"title\":\"Two\"}]}}}}");
    app.showFeed.parseData(answer);
    shadowOf(Looper.getMainLooper()).idle();
    ShowPagerAdapter pages = (ShowPagerAdapter) binding.showViewpager.getAdapter();
    PageCatchUpEpisodesFragment episodes = (PageCatchUpEpisodesFragment) pages.getRegisteredFragment(0);
    // An episode is selected before the same answer is parsed a second time. The checks then
    // confirm two episodes, two videos, no empty state and a playlist of two.
    episodes.onItemSelectedListener(0, app.showFeed.item.episodes.items.get(0));
    app.showFeed.parseData(answer);
    shadowOf(Looper.getMainLooper()).idle();

    FragmentPageCatchUpEpisodesBinding episodesPage = DataBindingUtil.getBinding(episodes.requireView());
    assertEquals(2, episodesPage.recCatchUpEpisodes.getAdapter().getItemCount());
    assertFalse(episodesPage.getShowEmptyState());
    FragmentPageVideosBinding videosPage = DataBindingUtil.getBinding(pages.getRegisteredFragment(1).requireView());
    assertEquals(2, videosPage.recVideos.getAdapter().getItemCount());
    assertFalse(videosPage.getShowEmptyState());
    assertEquals(2, app.playlist.size());
  }

  @Test
  public void failedDownloadStopsReportingProgress() throws Exception {
    MetroFileDownloadManager downloads = MetroFileDownloadManager.getInstance(RuntimeEnvironment.getApplication());
    List<Object> statuses = new CopyOnWriteArrayList<>();
    // A copy-on-write list lets statuses be added from another thread while the test thread reads
    // the size.
    downloads.addObserver((observable, status) -> statuses.add(status));
    long enqueue = downloads.addDownload("http://localhost/episode.mp3", "episode.mp3", true);
    DownloadManager system = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    // The shadow DownloadManager marks the queued request as failed, so no real download takes
    // place.
    shadowOf(shadowOf(system).getRequest(enqueue)).setStatus(DownloadManager.STATUS_FAILED);

    // The count after the first second is the baseline; if no statuses arrive in the next 1.6
    // seconds, reporting has stopped.
    Thread.sleep(1000);
    int reported = statuses.size();
    Thread.sleep(1600);
    assertEquals(reported, statuses.size());
  }
}
