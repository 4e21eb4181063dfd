/*
 * Lists the signed-in user's favourited shows, with switches for news, new-episode and
 * auto-download notifications, plus a fixed local-news row at the end. onCreate sets up the
 * toolbar, and loadInfo hands the shows list to the adapter. Each onResume calls
 * setFavouritedList, which starts the shows feed for the favourited ids and shows a loading
 * indicator. The feed then reports back through update(), which rebuilds the list on the UI
 * thread. Adapter callbacks change items by position and save them through
 * FirebaseDatabaseManager; the item field carries an auto-download choice across a runtime
 * permission request.
 */
package com.lantevo.base.activities;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lantevo.base.Constants;
import com.lantevo.base.R;
import com.lantevo.base.adapters.ShowFavouritedAdapter;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityShowNewsNotificationsBinding;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

public class ShowNewsNotificationsActivity extends MetroActivity implements MetroViewUtils.SwitchAdapterItemSelectedListener {

    /**
     * Set once in onCreate; the rest of the class reaches views and the loading flag through it.
     */
    private ActivityShowNewsNotificationsBinding binding;
    public ShowFavouritedAdapter adapter;
    /**
     * The list given to the adapter in loadInfo; every later change here is followed by an adapter
     * notify call so the rows stay in step.
     */
    private ArrayList<ShowFavouritedItem> shows = new ArrayList<>();
    /**
     * Favourite whose auto-download switch is waiting on a permission answer; non-null only
     * between onAutoDownloadSelectedListener and onRequestPermissionsResult.
     */
    private ShowFavouritedItem item = null;

    //region Activity Default Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must exist before loadInfo, which reads binding.rcyNotifications.
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        //Set content view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_news_notifications);
        binding.setActivity(this);
        binding.tlbNotifications.setTitle("");

        //Setup toolbar
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        // Subtracting 16777216 (0x01000000) lowers the alpha byte by one, so an opaque 0xFFRRGGBB
        // tint becomes 0xFERRGGBB; SRC_ATOP paints it over the icon's own shape.
        Objects.requireNonNull(backIcon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        binding.tlbNotifications.setNavigationIcon(backIcon);

        //Set toolbar to default actionbar
        setSupportActionBar(binding.tlbNotifications);

        //Set page name
        pageName = "Manage Notifications Page";

        //Load info
        loadInfo();
    }

    /**
     * Runs once from onCreate, before the first onResume, so adapter is non-null by the time
     * setFavouritedList and the listeners use it.
     */
    private void loadInfo() {
        String showImage = null;
        // A background image is picked only when the settings feed is loaded and has one;
        // otherwise the adapter gets null.
        if (metroApp.networkSettingsFeed != null && metroApp.networkSettingsFeed.hasShowBackgroundImage()) {
            showImage = metroApp.networkSettingsFeed.getShowBackgroundImageRandom();
        }

        // create the show adapter
        adapter = new ShowFavouritedAdapter(this, this, this, showImage);
        adapter.setShows(shows);

        // set the adapter to the activity
        binding.rcyNotifications.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rcyNotifications.setAdapter(adapter);
    }

    /**
     * Called on every onResume, so returning to the page asks for fresh show data each time.
     */
    public void setFavouritedList() {
        //Get show information and on return it will set the shows list
        if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && metroApp.getUserItem().getFavouriteShows() != null) {
            ArrayList<String> showIds = new ArrayList<>();
            // Favourites with showIds "a" and "b" give the query list ["a", "b"].
            for (ShowFavouritedItem showFavouritedItem : metroApp.getUserItem().getFavouriteShows()) showIds.add(showFavouritedItem.showId);
            if (!showIds.isEmpty()) {
                //Start observing Shows Feed
                binding.setShowLoadingIndicator(true);
                // Results arrive through update(); onDestroy removes this activity from
                // metroApp.showsFeed's observers.
                metroApp.startShowsFeed(this, MetroQueryUtils.getShowsByIds(showIds));
            } else {
                binding.setShowLoadingIndicator(false);
                shows.clear();
            }
        } else {
            binding.setShowLoadingIndicator(false);
            shows.clear();
        }

        //Add the local news
        ShowFavouritedItem showFavouritedItem = new ShowFavouritedItem();
        showFavouritedItem.localNews = true;
        // Whichever branch ran above, the list is reset to just the local-news row; favourited
        // shows are added only when update() receives the feed.
        shows.clear();
        shows.add(showFavouritedItem);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Overide the page animation
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);

        //Remove Observer
        if (metroApp.showsFeed != null) metroApp.showsFeed.deleteObserver(this);

        //Delete the adapter / listeners
        try {
            binding.rcyNotifications.setAdapter(null);
        } catch (Exception exception) {
            Log.e("METRO_APPS", "onDestroy: " + exception.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        //Overide the page animation
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);

        //Start displaying our show information
        setFavouritedList();
    }

    @Override
    public void onPause() {
        super.onPause();

        //Overide the page animation
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    //endregion

    //region Observer Methods

    @Override
    public void update(Observable o, Object arg) {
        // make sure this update came from the correct source
        if (o == metroApp.showsFeed) {
            // Only reports from metroApp.showsFeed are handled, and only while the activity is not
            // finishing. The rebuild runs on the UI thread because the adapter and binding are
            // touched.
            if (!ShowNewsNotificationsActivity.this.isFinishing()) {
                // update the ui on the ui thread
                runOnUiThread(() -> {

                    //Setup list of favourited content
                    if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && metroApp.getUserItem().getFavouriteShows() != null) {
                        // The list is rebuilt from scratch, so shows dropped from the feed or from
                        // the favourites disappear.
                        shows.clear();
                        for (ShowItem item : metroApp.showsFeed.items) {
                            // Non-news shows are listed only if the user still has them
                            // favourited; the feed's ShowItem is attached so the row can display
                            // it.
                            if (!"news".equalsIgnoreCase(item.showType)) {
                                if (metroApp.getUserItem().getFavouritedShow(item.id) != null) {
                                    ShowFavouritedItem showFavouritedItem = metroApp.getUserItem().getFavouritedShow(item.id);
                                    showFavouritedItem.showItem = item;
                                    shows.add(showFavouritedItem);
                                }
                            } else if (metroApp.getUserItem().getFavouritedShow(item.id) != null) {
                                //A favourited news show is replaced by the local news setting
                                ShowFavouritedItem showFavouritedItem = metroApp.getUserItem().getFavouritedShow(item.id);
                                // A favourited news-type show is not listed. It is unsubscribed
                                // and deleted from the favourites, and local news is switched on
                                // and saved in its place.
                                showFavouritedItem.showItem = item;
                                FirebaseDatabaseManager.getInstance().unsubscribeToShow(showFavouritedItem, false);
                                FirebaseDatabaseManager.getInstance().deleteUserFavouriteShow(metroApp.getUserItem(), item.id);
                                metroApp.settings.set("settingsLocalNews", true);
                                metroApp.settings.save();
                                metroApp.subscribeToLocalNews();
                            }
                        }

                        //Add the local news
                        ShowFavouritedItem showFavouritedItem = new ShowFavouritedItem();
                        // The local-news row is always added last, after the favourited shows.
                        showFavouritedItem.localNews = true;
                        shows.add(showFavouritedItem);

                        // The loading indicator below is turned off even when the user check fails
                        // and the list is left as it was.
                        adapter.notifyDataSetChanged();
                    }

                    //Update screen
                    binding.setShowLoadingIndicator(false);
                });
            }
        }
    }

    //endregion

    //region Adapter Clicks

    @Override
    public void onItemSelectedListener(int itemPos, Object data) {
        // Removing a favourite needs a connection; when offline, the Snackbar is shown instead.
        if (Utils.isNetworkConnected(metroApp)) {
            if (data instanceof ShowFavouritedItem) {
                ShowFavouritedItem selectedItem = (ShowFavouritedItem) data;
                // The favourite is deleted only when the selected row's showId is still among the
                // user's favourites.
                if (metroApp.isLoggedIn() && metroApp.getUserItem() != null && metroApp.getUserItem().getFavouritedShow(selectedItem.showId) != null) {
                    FirebaseDatabaseManager.getInstance().deleteUserFavouriteShow(metroApp.getUserItem(), selectedItem.showId);
                    // The bounds check keeps remove() from throwing when itemPos is past the end
                    // of the list.
                    if (shows != null && !shows.isEmpty() && shows.size() > itemPos) {
                        shows.remove(itemPos);
                    }
                    adapter.notifyItemRemoved(itemPos);
                }
            }
        } else {
            // Overrides the base message to add a Snackbar with an OK action over this page's root
            // view.
            showNoConnectionMessage();
        }
    }

    //endregion

    //region MetroActivity Methods

    @Override
    public void showNoConnectionMessage() {
        //Display no internet message
        super.showNoConnectionMessage();

        //Display no connection message
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.offline_error), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.dialog_ok), mOnClickListener)
                .setActionTextColor(getColor(R.color.validation_error));
        snackbar.show();
    }

    //region Adapter Clicks

    @Override
    public void onNewsSelectedListener(int itemPos, boolean enabled) {
        // Writes the whole favourite back with the new news flag, then updates the news
        // subscription. Any exception is logged rather than thrown.
        if (shows != null && !shows.isEmpty() && shows.size() > itemPos) {
            try {
                ShowFavouritedItem showFavouritedItem = shows.get(itemPos);
                showFavouritedItem.newsNotificationsEnabled = enabled;
                FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), showFavouritedItem);
                FirebaseDatabaseManager.getInstance().updateShowNews(showFavouritedItem);
            } catch (Exception exception) {
                Log.e("METRO_APPS", "onNewsSelectedListener: " + exception.getMessage());
            }
        }
    }

    @Override
    public void onNewEpisodeSelectedListener(int itemPos, boolean enabled) {
        if (shows != null && !shows.isEmpty() && shows.size() > itemPos) {
            ShowFavouritedItem showFavouritedItem = shows.get(itemPos);
            // Same pattern as the news switch, but for the new-episode (catchup) flag and
            // subscription.
            showFavouritedItem.catchupNotificationsEnabled = enabled;
            FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), showFavouritedItem);
            FirebaseDatabaseManager.getInstance().updateShowCatchup(showFavouritedItem);
        }
    }

    @Override
    public void onAutoDownloadSelectedListener(int itemPos, boolean enabled) {
        if (shows != null && !shows.isEmpty() && shows.size() > itemPos) {
            // Stored in the field, not a local, so the permission callback can find it if a
            // request is needed.
            item = shows.get(itemPos);
            if (enabled) {
                // When the check returns false, nothing is saved yet and item stays set;
                // onRequestPermissionsResult applies the user's answer.
                if (checkAndRequestPermissions()) {
                    item.autoDownloadsEnabled = true;
                    FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), item);
                    item = null;
                }
            } else {
                //Disable the option and do it
                item.autoDownloadsEnabled = false;
                FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), item);
                item = null;
            }
        }
    }

    @Override
    public void onLocalNewsSelectedListener(boolean enabled) {
        // The setting is saved before updateSubscriptionForLocalNews runs.
        metroApp.settings.set("settingsLocalNews", enabled);
        metroApp.settings.save();

        //Update the users subscription
        metroApp.updateSubscriptionForLocalNews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Only ASK_MULTIPLE_PERMISSION_REQUEST_CODE is handled, and only while an auto-download
        // choice is pending.
        switch (requestCode) {
            case Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE:
                if (item != null) {
                    // Only the first result decides. For example, grantResults [GRANTED, DENIED]
                    // enables auto-download, and an empty array disables it.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        item.autoDownloadsEnabled = true;
                    } else {
                        item.autoDownloadsEnabled = false;
                        showErrorMessage(getString(R.string.dialog_download_permission), getString(R.string.dialog_ok));
                    }

                    // The favourite is saved whether the answer was yes or no; clearing item then
                    // ends the pending request.
                    FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), item);
                    item = null;
                }
                break;
        }
    }

    //endregion
    //endregion
}
