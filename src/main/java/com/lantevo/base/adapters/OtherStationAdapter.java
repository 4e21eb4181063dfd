/*
 * Shows a list of stations in a RecyclerView, one data-bound row per StationItem, and marks as
 * selected the row whose station code matches the application's current hero station. The station
 * list comes in through setStations and is read directly by getItemCount and onBindViewHolder. The
 * ListAdapter's own list is only consulted when the held list is null or empty. Every row uses the
 * same layout and view type, and the data binding forwards clicks to the listener given at
 * construction.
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

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.databinding.ItemOtherStationBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherStationAdapter extends ListAdapter<StationItem, RecyclerView.ViewHolder> {
    private static final int VIEW_OTHER_STATION = 0;
    private List<StationItem> items = new ArrayList<>();
    /**
     * Items count as the same when their hashCode values match, and as having equal contents when
     * their names match ignoring case. Only the ListAdapter's own diffing of submitted lists uses
     * this, not setStations.
     */
    private static final DiffUtil.ItemCallback<StationItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<StationItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull StationItem oldItem, @NonNull StationItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }
        @Override
        public boolean areContentsTheSame(@NonNull StationItem oldItem, @NonNull StationItem newItem) {
            return oldItem.name.equalsIgnoreCase(newItem.name);
        }
    };
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private LayoutInflater inflater;
    private MetroMainApplication metroApp;


    public OtherStationAdapter(Context context, MetroViewUtils.RecyclerAdapterItemSelectedListener listener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = listener;
        this.inflater = LayoutInflater.from(context);
        this.metroApp = MetroMainApplication.getInstance();
    }

    /**
     * The list is kept by reference, not copied, so later changes made by the caller appear on the
     * next rebind. No diff is computed, so notifyDataSetChanged rebinds every row.
     */
    public void setStations(List<StationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOtherStationBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_other_station, parent, false);
        return new OtherStationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_OTHER_STATION:
                ((OtherStationItemViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    public class OtherStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemOtherStationBinding binding;

        OtherStationItemViewHolder(ItemOtherStationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(StationItem stationItem, int stationPosition) {
            this.binding.setStationItem(stationItem);
            this.binding.setStationPosition(stationPosition);
            this.binding.setStationItemClickListener(itemSelectionListener);
            // Clips the image container to its outline, so its content follows the background's
            // shape.
            this.binding.lytImgEpisode.setClipToOutline(true);
            // Requires metroApp.heroStation to be set. The match is by station code, so a
            // different StationItem instance with the same code is still shown as selected.
            this.binding.setIsSelected(metroApp.heroStation.stationCode.equals(stationItem.stationCode));
            // Applies the pending bindings now, so a recycled row shows this station's values
            // before it is drawn.
            this.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Falls back to the ListAdapter's own count when setStations has supplied a null or empty
        // list.
        if (this.items != null && !this.items.isEmpty()) {
            return this.items.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (this.items != null && !this.items.isEmpty()) {
            viewType = VIEW_OTHER_STATION;
        } else {
            // The adapter's default view type is 0, the same value as VIEW_OTHER_STATION, so both
            // branches yield the one row type.
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

}
