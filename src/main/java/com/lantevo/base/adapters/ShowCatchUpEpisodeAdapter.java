/*
 * Lists a show's catch-up episodes in a RecyclerView, showing either the first four or all of them
 * depending on an expanded flag. setEpisodes stores the full list and rebuilds a four-item
 * preview. Count, view type and binding all read the full list or the preview according to
 * isExpanded. While attached to a RecyclerView, the adapter observes the application's download
 * manager. When a download of one of its episodes completes, it records the new download state in
 * the database and rebinds that episode's row. Attaching registers the observer and keeps the
 * RecyclerView reference; detaching clears both.
 */
package com.lantevo.base.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.databinding.ItemShowCatchUpEpisodeBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ShowCatchUpEpisodeAdapter extends ListAdapter<PodcastItem, RecyclerView.ViewHolder> implements Observer {

    private static final int VIEW_TYPE_CATCH_UP_EPISODE = 0;
    /**
     * Set while attached. When it is null, update ignores download notifications.
     */
    private RecyclerView recyclerView;

    private List<PodcastItem> items = new ArrayList<>();
    /**
     * Holds at most the first four entries of items and is rebuilt on each setEpisodes call.
     */
    private List<PodcastItem> shortenedList = new ArrayList<>();
    private static final DiffUtil.ItemCallback<PodcastItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<PodcastItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull PodcastItem oldItem, @NonNull PodcastItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }
        @Override
        public boolean areContentsTheSame(@NonNull PodcastItem oldItem, @NonNull PodcastItem newItem) {
            return oldItem.getIdentifier().equalsIgnoreCase(newItem.getIdentifier());
        }
    };
    /**
     * False means collapsed: count, view type and binding all read shortenedList instead of items.
     */
    private boolean isExpanded = false;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private MetroMainApplication metroApp;
    private LayoutInflater inflater;

    public ShowCatchUpEpisodeAdapter(Context context, MetroViewUtils.RecyclerAdapterItemSelectedListener listener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = listener;
        this.metroApp = MetroMainApplication.getInstance();
        this.inflater = LayoutInflater.from(context);
    }

    public void setEpisodes(List<PodcastItem> items) {
        // Empties the previously held list object, then keeps the new list by reference without
        // copying it. The argument must not be null, because setShortenedItems reads its size.
        this.items.clear();
        this.items = items;
        setShortenedItems(this.items);
        notifyDataSetChanged();
    }

    private void setShortenedItems(List<PodcastItem> items) {
        this.shortenedList.clear();
        // Stops at four or at the list's end, whichever comes first. For example, 10 episodes give
        // entries 0 to 3, and 2 episodes give both.
        for (int i = 0; i < 4 && i < items.size(); i++) {
            this.shortenedList.add(items.get(i));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShowCatchUpEpisodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_show_catch_up_episode,
                parent,
                false);
        return new ShowCatchUpEpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // In the collapsed state, position is at most 3, because getItemCount then reports
        // shortenedList's size.
        PodcastItem item = this.isExpanded ? items.get(position) : shortenedList.get(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_CATCH_UP_EPISODE:
                ((ShowCatchUpEpisodeViewHolder) holder).bind(item, position);
                break;
        }
    }

    public class ShowCatchUpEpisodeViewHolder extends RecyclerView.ViewHolder {

        private final ItemShowCatchUpEpisodeBinding binding;

        ShowCatchUpEpisodeViewHolder(ItemShowCatchUpEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PodcastItem podcastItem, int position) {
            this.binding.setPodcastItem(podcastItem);
            this.binding.setPodcastPosition(position);
            this.binding.setPodcastItemClickListener(itemSelectionListener);
            // Hands the binding the overflow image view itself, so binding expressions can refer
            // to that view.
            this.binding.setViewClicked(this.binding.imgOverflow);
            this.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Expanded with 10 episodes gives 10, and collapsed gives 4. If the list for the current
        // state is null or empty, the count comes from the ListAdapter's own list.
        if (this.isExpanded && (this.items != null && !this.items.isEmpty())) {
            return this.items.size();
        } else if(!this.isExpanded && (this.shortenedList != null && !this.shortenedList.isEmpty())) {
            return this.shortenedList.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        PodcastItem item;
        // Reads the same list that getItemCount uses, so a position within the count always finds
        // a non-null entry.
        if (this.isExpanded && (this.items != null && !this.items.isEmpty())) {
            item = this.items.get(position);
        } else if(!this.isExpanded && (this.shortenedList != null && !this.shortenedList.isEmpty())){
            item = this.shortenedList.get(position);
        } else {
            item = null;
        }
        if (item != null) {
            return VIEW_TYPE_CATCH_UP_EPISODE;
        } else {
            return super.getItemViewType(position);
        }
    }

    // Switch between the full list and the first four episodes.
    public void isExpanded(boolean isExpaned) {
        this.isExpanded = isExpaned;
        notifyDataSetChanged();
    }

    // Listen for download progress changes.
    @Override
    public void update(Observable observable, Object arg) {
        // Notifications from any other Observable are ignored.
        if (observable == metroApp.metroFileDownloadManager) {
            MetroFileDownloadManager.DownloadStatus status = (MetroFileDownloadManager.DownloadStatus) arg;
            if (status == null || recyclerView == null) {
                return;
            }
            // This update causes adapter changes, so post to our RecyclerView.
            recyclerView.post(() -> {
                // Get the affected Episode item.
                PodcastItem item = getPodcastItemById(status.id);
                if (item == null) {
                    return;   // Has been deleted, etc.
                }
                // Found the Episode item, get its position in the list.
                int position = getPosition(item);
                // updateItemStatus itself drops the update when the item is no longer in the list
                // and its position is -1.
                updateItemStatus(item, status, position);
            });
        }
    }

    // Get position of the item within the Episodes list.
    public int getPosition(PodcastItem item) {
        // The index is into the full episode list, found through PodcastItem.equals. It is -1 for
        // a null item, a null list, or an item not in the list.
        if (this.items != null && item != null) {
            return items.indexOf(item);
        } else {
            return -1;
        }
    }

    // Get Episode item, using its download status notification id.
    protected PodcastItem getPodcastItemById(String id) {
        // Builds a probe carrying only the id. It finds a stored episode only if
        // PodcastItem.equals treats the probe as equal to that episode.
        PodcastItem itemForIdComparison = new PodcastItem();
        itemForIdComparison.id = id;
        // A null id returns null without searching the list.
        if (id != null && items.contains(itemForIdComparison)) {
            return items.get(items.indexOf(itemForIdComparison));
        } else {
            return null;
        }
    }

    // Update download status on Episode item.
    protected void updateItemStatus(PodcastItem item, MetroFileDownloadManager.DownloadStatus status, int position) {
        if (item == null || status == null || status.status == null || position < 0) {
            return;   // Has been deleted, etc.
        }
        // COMPLETE_SUCCESS is the only status acted on; every other status leaves the row
        // unchanged.
        switch (status.status) {
            case COMPLETE_SUCCESS:
                // Update the data, then notify so the item is rebound.
                DatabaseManager.getInstance(metroApp).updateDownloadState(item.id);
                // Rebinds only this row, so it reflects the download state just written.
                notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebinds all rows, so they reflect the current episodes and expanded state once attached.
        notifyDataSetChanged();
        if (metroApp.metroFileDownloadManager != null) {
            // Register the Observer to listen for download status changes.
            metroApp.metroFileDownloadManager.addObserver(this);
        }
        this.recyclerView = recyclerView;
        Log.d("METRO_APPS", "DOWNLOAD ShowCatchUpEpisodeAdapter onAttachedToRecyclerView");
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clearing the reference first makes any later update call return early. Work already
        // posted to the RecyclerView still runs.
        this.recyclerView = null;
        if (metroApp.metroFileDownloadManager != null) {
            metroApp.metroFileDownloadManager.deleteObserver(this);
        }
        Log.d("METRO_APPS", "DOWNLOAD ShowCatchUpEpisodeAdapter onDetachedFromRecyclerView");
    }
}
