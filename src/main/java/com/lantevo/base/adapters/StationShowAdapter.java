/*
 * Binds show items to item_station_show tiles in a RecyclerView. Each tile's binding gets the
 * show, its position, the shared click listener and the new-episodes flag fixed at construction.
 * setShows replaces the list and redraws every tile.
 */
package com.lantevo.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ItemStationShowBinding;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of show tiles. With showNewEpisodesIndicator, each tile also marks a followed show that has new
 * episodes.
 */
public class StationShowAdapter extends RecyclerView.Adapter<StationShowAdapter.StationShowViewHolder> {
    /**
     * Starts empty so the adapter can be attached before shows arrive. setShows may later set it
     * to null.
     */
    private List<ShowItem> items = new ArrayList<>();
    private final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    /**
     * Fixed for the adapter's lifetime, so every tile in the row gets the same value. Changing it
     * requires a new adapter.
     */
    private final boolean showNewEpisodesIndicator;
    /**
     * Built once from the construction context and shared by all tiles.
     */
    private final LayoutInflater inflater;

    public StationShowAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener, final boolean showNewEpisodesIndicator) {
        this.itemSelectionListener = itemSelectionListener;
        this.showNewEpisodesIndicator = showNewEpisodesIndicator;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Held by reference, so a caller that changes the list afterwards calls notifyDataSetChanged.
     */
    public void setShows(final List<ShowItem> shows) {
        this.items = shows;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public StationShowViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final ItemStationShowBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_station_show, viewGroup, false);
        return new StationShowViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final StationShowViewHolder viewHolder, final int position) {
        // The position is bound along with the show so the click listener can tell which tile was
        // tapped.
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles rather than an exception.
        return items == null ? 0 : items.size();
    }

    public class StationShowViewHolder extends RecyclerView.ViewHolder {
        private final ItemStationShowBinding binding;

        StationShowViewHolder(ItemStationShowBinding showBinding) {
            super(showBinding.getRoot());
            this.binding = showBinding;
        }

        public void bind(ShowItem showItem, int position) {
            binding.setShowItem(showItem);
            binding.setShowPosition(position);
            binding.setShowNewEpisodesIndicator(showNewEpisodesIndicator);
            binding.setShowItemClickListener(itemSelectionListener);
            // Flushes the bindings at once so a recycled tile never briefly shows the previous
            // show.
            binding.executePendingBindings();
        }
    }
}
