/*
 * Shows local stations in a RecyclerView and marks the row whose station code matches the
 * application's current hero station. setStations stores the caller's list and forces a full
 * refresh. The item count, the view type and binding read that list. Each
 * LocalStationItemViewHolder binds the station, its position and the shared click listener, and
 * works out the selected flag against the application singleton at bind time.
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
import com.lantevo.base.databinding.ItemLocalStationBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalStationAdapter extends ListAdapter<StationItem, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private static final int VIEW_LOCAL_STATION = 0;
    private List<StationItem> items = new ArrayList<>();

    /**
     * Application singleton taken once in the constructor; bind reads its heroStation each time a
     * row binds.
     */
    private MetroMainApplication metroApp;


    public LocalStationAdapter(Context context,
                               MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;
        inflater = LayoutInflater.from(context);
        metroApp = MetroMainApplication.getInstance();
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

    public void setStations(List<StationItem> localStations) {
        items = localStations;
        // Rebinds every row, which also recomputes each row's selected flag against the current
        // hero station.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemLocalStationBinding binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_local_station,
                        parent,
                        false);

        return new LocalStationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case VIEW_LOCAL_STATION:
                ((LocalStationItemViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With a non-empty local list its size wins; otherwise the count comes from ListAdapter's
        // submitted list.
        if (items != null && !items.isEmpty())
            return items.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The base implementation also returns 0, so both branches give VIEW_LOCAL_STATION.
        if (items != null && !items.isEmpty())
            return VIEW_LOCAL_STATION;
        else
            return super.getItemViewType(position);
    }

    /**
     * Non-static so that bind can reach the adapter's listener and metroApp.
     */
    public class LocalStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemLocalStationBinding binding;

        LocalStationItemViewHolder(ItemLocalStationBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(StationItem stationItem, int position) {

            this.binding.setStationItem(stationItem);
            this.binding.setStationPosition(position);
            this.binding.setStationItemClickListener(itemSelectionListener);

            // The flag is computed only when a row binds, so a change of hero station shows after
            // a rebind such as setStations. heroStation and its stationCode must be non-null at
            // this point, or equals is never reached.
            this.binding.setIsSelected(metroApp.heroStation.stationCode.equals(stationItem.stationCode));
            this.binding.executePendingBindings();
        }
    }
}
