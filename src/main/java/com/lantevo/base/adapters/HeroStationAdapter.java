/*
 * Supplies hero station rows to a RecyclerView. The item count, the view type and the bound item
 * all come from the same source: the list given to setStations when it holds entries, otherwise
 * ListAdapter's submitted list through getItem. Each HeroStationItemViewHolder pushes its station,
 * its position and the shared click listener into the hero station layout's binding.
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
import com.lantevo.base.databinding.ItemHeroStationBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows hero stations in a RecyclerView using one row layout. Rows are read from the local items
 * list set by setStations, or from ListAdapter's submitted list while items is null or empty.
 */
public class HeroStationAdapter extends ListAdapter<StationItem, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private static final int VIEW_TYPE_HERO_STATION = 0;
    /**
     * Starts empty rather than null; a list passed to setStations is kept by reference.
     */
    private List<StationItem> items = new ArrayList<>();


    public HeroStationAdapter(Context context,
                              MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;

        inflater = LayoutInflater.from(context);
    }

    private static final DiffUtil.ItemCallback<StationItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<StationItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull StationItem oldItem, @NonNull StationItem newItem) {
            // Two rows count as the same entry when their hashCode values match.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StationItem oldItem, @NonNull StationItem newItem) {
            // Contents count as unchanged when the station names match ignoring case.
            return oldItem.name.equalsIgnoreCase(newItem.name);
        }
    };

    public void setStations(List<StationItem> heroStations) {
        items = heroStations;
        // Every visible row is rebound; no diff is computed, because the list bypasses submitList.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemHeroStationBinding binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_hero_station,
                        parent,
                        false);

        return new HeroStationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HERO_STATION:
                ((HeroStationItemViewHolder) holder).bind(items != null && !items.isEmpty() ? items.get(position) : getItem(position), position);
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
        // The base implementation also returns 0, so both branches give VIEW_TYPE_HERO_STATION.
        if (items != null && !items.isEmpty())
            return VIEW_TYPE_HERO_STATION;
        else
            return super.getItemViewType(position);
    }

    /**
     * Non-static so that bind can read the adapter's itemSelectionListener.
     */
    public class HeroStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeroStationBinding binding;

        HeroStationItemViewHolder(ItemHeroStationBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;
        }

        public void bind(StationItem heroStationItem, int position) {

            this.binding.setHeroStationItem(heroStationItem);
            this.binding.setHeroStationPosition(position);
            this.binding.setHeroStationItemClickListener(itemSelectionListener);
            // Applies the values immediately, so a recycled row never shows the previous station.
            this.binding.executePendingBindings();
        }
    }
}
