/*
 * Lists the shows of the user's preferred station in a two-column grid and opens a show's detail
 * screen when one is tapped. onCreate copies the shows from the preferred station feed into the
 * adapter and logs a landing event. onItemSelectedListener passes the show's fields to
 * ShowActivity as extras and logs the tap with its position. Both events carry the station name
 * when a preferred station is set.
 */
package com.lantevo.base.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lantevo.base.R;
import com.lantevo.base.adapters.StationAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.ActivityAllShowsBinding;
import com.lantevo.base.models.ShowItem;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class AllShowsActivity extends MetroActivity {
    private ActivityAllShowsBinding binding;
    private StationAdapter adapter;
    /**
     * Holds this screen's own copy of the feed's show list, which the adapter displays.
     */
    private ArrayList<ShowItem> shows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_shows);
        binding.setActivity(this);

        binding.tlbShows.setTitle("");
        setSupportActionBar(binding.tlbShows);

        if (metroApp.preferenceStation != null) {
            binding.setStationName(metroApp.preferenceStation.name.trim());
        }

        adapter = new StationAdapter(this, this);
        // The adapter and layout manager are attached only when the feed has at least one show, so
        // an empty or missing feed leaves the list without an adapter.
        if (metroApp.preferenceStationFeed != null
                && metroApp.preferenceStationFeed.item != null
                && !metroApp.preferenceStationFeed.item.getShows(false).isEmpty()) {
            shows.clear();
            shows.addAll(metroApp.preferenceStationFeed.item.getShows(false));
            adapter.setShows(shows);
            // Two spans.
            binding.rcyShows.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rcyShows.setAdapter(adapter);
        }

        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", ScreenName.ALL_SHOWS.toString());
        if (metroApp.preferenceStation != null) {
            // The station is added only when one is set, so the event may carry just the screen
            // name.
            bundle.putString("Station", metroApp.preferenceStation.name);
        }

        pageName = "All Shows";
        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_LIST_LAND, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        // The back icon is tinted again on every resume; the 0x01000000 subtraction lowers the
        // colour's alpha byte by one.
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        Objects.requireNonNull(icon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.tlbShows.setNavigationIcon(icon);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    @Override
    public void onItemSelectedListener(int index, Object item) {
        // The offline check comes first, so no screen opens and no event is sent while
        // disconnected.
        if (Utils.isNetworkConnected(metroApp)){
            if (item instanceof ShowItem) {
                ShowItem show = (ShowItem) item;
                Intent intent = new Intent(this, ShowActivity.class);
                // ShowActivity reads these extras by the same string keys, so renaming one here
                // needs the same change there.
                intent.putExtra("id", show.id);
                intent.putExtra("name", show.name);
                intent.putExtra("omnyPlaylistId", show.omnyPlaylistId);
                intent.putExtra("imageUrl", show.omnyArtworkUrl);
                intent.putExtra("mainImageUrl", show.mainImageUrl);
                intent.putExtra("slug", show.slug);
                intent.putExtra("timeslot", show.timeslot);
                startActivity(intent);

                Bundle bundle = new Bundle();
                bundle.putString("ShowName", show.name);
                // The index is the tapped item's position in the grid as reported by the adapter.
                bundle.putInt("Index", index);
                bundle.putString("ScreenName", ScreenName.ALL_SHOWS.toString());
                if (metroApp.preferenceStation != null) {
                    bundle.putString("Station", metroApp.preferenceStation.name);
                }

                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_LIST_TAP_SHOW, bundle);
            }
        }else {
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }
}
