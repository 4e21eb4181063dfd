/*
 * Shows a station's list of shows, one data-bound row per ShowItem that reports taps through the
 * given listener. setShows keeps the caller's list and redraws every row. Count and view type read
 * that list and fall back to the ListAdapter's own list when it is null or empty. Rows are bound
 * from items only.
 */
package com.lantevo.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ItemShowBinding;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends ListAdapter<ShowItem, RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SHOW = 0;
    private static final DiffUtil.ItemCallback<ShowItem> ITEM_CALLBACK
            = new DiffUtil.ItemCallback<ShowItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShowItem oldItem,
                                       @NonNull ShowItem newItem) {
            // Entries are the same item when their hash codes match, and unchanged when ids match
            // ignoring case; id must be non-null on the old item or the comparison throws.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShowItem oldItem,
                                          @NonNull ShowItem newItem) {
            return oldItem.id.equalsIgnoreCase(newItem.id);
        }
    };
    /**
     * Rows set through setShows; starts empty, so the ListAdapter fallback applies until shows are
     * given.
     */
    private List<ShowItem> items = new ArrayList<>();
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private LayoutInflater inflater;

    public StationAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and redraws every row; null or an empty list sends
     * counting back to the ListAdapter's list.
     */
    public void setShows(final List<ShowItem> shows) {
        this.items = shows;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {

        final ItemShowBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_show, viewGroup, false);

        // Every row uses the same show layout, whatever viewType is passed.
        return new StationAdapter.ShowItemViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final int viewType = viewHolder.getItemViewType();

        // Only the show type is bound; the row comes straight from items at this position.
        if (viewType == VIEW_TYPE_SHOW) {
            ((ShowItemViewHolder) viewHolder).bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // For example three shows give three rows; with no shows the count is the ListAdapter
        // list's size.
        if (items == null || items.isEmpty()) {
            return super.getItemCount();
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        if (items == null || items.isEmpty()) {
            return super.getItemViewType(position);
        } else {
            return VIEW_TYPE_SHOW;
        }
    }

    public class ShowItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowBinding binding;

        ShowItemViewHolder(ItemShowBinding showItemBinding) {
            super(showItemBinding.getRoot());
            this.binding = showItemBinding;
        }

        public void bind(ShowItem showItem, int position) {
            binding.setShowItem(showItem);
            // The position goes into the binding so the click listener can tell which show was
            // tapped.
            binding.setShowPosition(position);
            binding.setShowItemClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }
}
