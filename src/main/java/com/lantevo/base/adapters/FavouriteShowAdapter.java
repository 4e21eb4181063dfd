/*
 * Supplies favourite show rows to a RecyclerView. The item count, the view type and the bound item
 * all come from the same source: the list given to setShows when it holds entries, otherwise
 * ListAdapter's submitted list through getItem. onCreateViewHolder inflates the show title layout
 * for the single view type. ShowItemViewHolder then pushes the show, its position and the shared
 * click listener into that binding.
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
import com.lantevo.base.databinding.ItemShowTitleBinding;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows favourite shows in a RecyclerView using one row layout. Rows are read from the local items
 * list set by setShows, or from ListAdapter's submitted list while items is null or empty.
 */
public class FavouriteShowAdapter extends ListAdapter<ShowItem, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private static final int VIEW_TYPE_SHOW = 0;
    /**
     * Starts empty rather than null; a list passed to setShows is kept by reference.
     */
    private List<ShowItem> items = new ArrayList<>();


    public FavouriteShowAdapter(Context context,
                                MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;

        inflater = LayoutInflater.from(context);
    }

    private static final DiffUtil.ItemCallback<ShowItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<ShowItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull ShowItem oldItem, @NonNull ShowItem newItem) {
            // Two rows count as the same entry when their hashCode values match.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShowItem oldItem, @NonNull ShowItem newItem) {
            // Contents count as unchanged when the ids match ignoring case.
            return oldItem.id.equalsIgnoreCase(newItem.id);
        }
    };

    public void setShows(List<ShowItem> shows) {
        items = shows;
        // Every visible row is rebound; the DiffUtil callback is not used for this list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_SHOW:
                ItemShowTitleBinding itemShowTitleBinding =
                        DataBindingUtil.inflate(
                                inflater,
                                R.layout.item_show_title,
                                parent,
                                false);

                return new ShowItemViewHolder(itemShowTitleBinding);
        }

        // Reached only for a view type other than VIEW_TYPE_SHOW. getItemViewType yields 0 in both
        // of its branches, so getItemViewType would have to change before this could happen.
        throw new RuntimeException("There are invalid view types in FavouriteShowAdapter!");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {

            case VIEW_TYPE_SHOW:
                ((ShowItemViewHolder) holder).bind(items != null && !items.isEmpty() ? items.get(position) : getItem(position), position);
                break;
        }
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
        // The base implementation also returns 0, so both branches give VIEW_TYPE_SHOW.
        if (items != null && !items.isEmpty())
            return VIEW_TYPE_SHOW;
        else
            return super.getItemViewType(position);
    }

    /**
     * Non-static so that bind can read the adapter's itemSelectionListener.
     */
    public class ShowItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemShowTitleBinding binding;

        ShowItemViewHolder(ItemShowTitleBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }


        public void bind(ShowItem showItem, int position) {
            this.binding.setShowItem(showItem);
            this.binding.setShowPosition(position);
            this.binding.setShowItemClickListener(itemSelectionListener);
            // Applies the new values now instead of on the next frame, so a recycled row never
            // shows the previous show.
            this.binding.executePendingBindings();
        }
    }
}
