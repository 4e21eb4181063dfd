/*
 * Lists downloaded podcast episodes and refreshes a row when its download finishes. setDownloads
 * and removeItem change the items list that counting, view typing and binding read. While the
 * adapter is attached to a RecyclerView it observes the application's file download manager:
 * onAttachedToRecyclerView registers it and keeps the view, and onDetachedFromRecyclerView clears
 * both. Each update is posted to the RecyclerView, where getPodcastItemById and getPosition locate
 * the episode and updateItemStatus rebinds its row after a successful completion.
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
import com.lantevo.base.databinding.ItemDownloadedBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroFileDownloadManager;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DownloadedAdapter extends ListAdapter<PodcastItem, RecyclerView.ViewHolder> implements Observer {

    private static final int VIEW_TYPE_PODCAST = 0;

    private List<PodcastItem> items = new ArrayList<>();

    private LayoutInflater inflater;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    /**
     * Application singleton, read for its metroFileDownloadManager; that manager may be null, so
     * every use checks it first.
     */
    private MetroMainApplication metroApp;

    /**
     * Set only while attached; update uses it both to post work and as the sign that the adapter
     * is on screen.
     */
    private RecyclerView recyclerView;

    public DownloadedAdapter(Context context,
                             MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        inflater = LayoutInflater.from(context);
        this.itemSelectionListener = itemSelectionListener;

        metroApp = MetroMainApplication.getInstance();
    }

    private static final DiffUtil.ItemCallback<PodcastItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<PodcastItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull PodcastItem oldItem, @NonNull PodcastItem newItem) {
            // Two rows count as the same entry when their hashCode values match.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull PodcastItem oldItem, @NonNull PodcastItem newItem) {
            // Contents count as unchanged when the identifiers match ignoring case.
            return oldItem.getIdentifier().equalsIgnoreCase(newItem.getIdentifier());
        }
    };

    /**
     * When a different list is passed, clear() empties the list kept from the previous call, which is that caller's own list
     * object. The new list is then kept by reference. items must not be null here, or clear()
     * throws.
     */
    public void setDownloads(List<PodcastItem> podcastEpisodes) {
        if (items != podcastEpisodes)
            items.clear();
        items = podcastEpisodes;
        this.notifyDataSetChanged();
    }

    /**
     * Overrides ListAdapter's getItem so it reads the local list instead, returning null rather
     * than throwing when that list is null or empty.
     */
    protected PodcastItem getItem(int i) {

        if (items != null && !items.isEmpty())
            return items.get(i);
        else
            return null;
    }

    public void removeItem(int position) {
        try {
            // Removes from the list object that setDownloads kept, which is the caller's own list.
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from position onward so that each row's bound position matches its
            // new index; e.g. removing index 2 of 5 moves the old indexes 3 and 4 to 2 and 3.
            notifyItemRangeChanged(position, getItemCount());

        } catch (Exception e) {
            // Any failure, such as an index outside the list, is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownloadedBinding binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_downloaded,
                        parent,
                        false);

        return new DownloadedEpisodeItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((DownloadedEpisodeItemViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (items != null && !items.isEmpty())
            return items.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls through to the base type, which is also 0, so it still binds as a
        // podcast row.
        if (items != null && !items.isEmpty() && items.get(position) != null)
            return VIEW_TYPE_PODCAST;
        else
            return super.getItemViewType(position);
    }

    public List<PodcastItem> getItems() {
        // Returns the live list, not a copy; changes made to it show only after a notify call.
        return items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Rebinds everything on attach, because no status updates were received while the adapter
        // was detached.
        notifyDataSetChanged();

        if (metroApp.metroFileDownloadManager != null)
            metroApp.metroFileDownloadManager.addObserver(this);

        this.recyclerView = recyclerView;

        Log.d("METRO_APPS", "DOWNLOAD DownloadedAdapter onAttachedToRecyclerView");
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared before deregistering, so an update that still arrives stops at the recyclerView
        // null check.
        this.recyclerView = null;

        if (metroApp.metroFileDownloadManager != null)
            metroApp.metroFileDownloadManager.deleteObserver(this);

        Log.d("METRO_APPS", "DOWNLOAD DownloadedAdapter onDetachedFromRecyclerView");
    }


    @Override
    public void update(Observable observable, Object o) {

        // Notifications from any other Observable are ignored. The payload is cast to
        // DownloadStatus, so the manager must send that type.
        if (observable == metroApp.metroFileDownloadManager) {
            final MetroFileDownloadManager.DownloadStatus status = (MetroFileDownloadManager.DownloadStatus) o;

            if (status != null && recyclerView != null) {

                // post runs the task on the main thread, so the list is read and the row is
                // changed there even if the manager notifies from another thread.
                recyclerView.post(() -> {

                    // The lookup happens inside the posted task, so it sees the list as it stands
                    // when the task runs.
                    final PodcastItem pcItem = getPodcastItemById(status.id);

                    if (pcItem == null) {
                        return;
                    }

                    updateItemStatus(pcItem, status, getPosition(pcItem));
                });
            }
        }
    }

    protected PodcastItem getPodcastItemById(String id) {

        // A probe that carries only the id; contains and indexOf find a real entry only if
        // PodcastItem.equals treats that entry as equal to this probe.
        final PodcastItem itemToContain = new PodcastItem();
        itemToContain.id = id;

        if (id != null && items.contains(itemToContain)) {
            return items.get(items.indexOf(itemToContain));
        } else {
            return null;
        }
    }

    public int getPosition(PodcastItem pcItem) {
        if (items == null || pcItem == null || !items.contains(pcItem)) {

            // -1 marks a missing item, which updateItemStatus treats as nothing to refresh.
            return -1;

        } else {
            return items.indexOf(pcItem);
        }
    }

    protected void updateItemStatus(PodcastItem item, MetroFileDownloadManager.DownloadStatus status, int position) {
        if (item == null || status == null || status.status == null || position < 0) {
            return;
        }

        // Only COMPLETE_SUCCESS rebinds the row; every other status leaves it as it is.
        switch (status.status) {
            case COMPLETE_SUCCESS:
                notifyItemChanged(position);
                break;
        }
    }

    public class DownloadedEpisodeItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemDownloadedBinding binding;

        DownloadedEpisodeItemViewHolder(ItemDownloadedBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;
        }

        public void bind(PodcastItem podcastEpisode, int position) {

            this.binding.setPodcastItem(podcastEpisode);
            this.binding.setPodcastPosition(position);
            this.binding.setPodcastItemClickListener(itemSelectionListener);

            // Hands the row's overflow image view to the layout's viewClicked variable.
            binding.setViewClicked(binding.imgPodcastOverflow);
            // Applies the values immediately, so a recycled row never shows the previous episode.
            this.binding.executePendingBindings();
        }
    }
}
