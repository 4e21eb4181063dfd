/*
 * Binds schedule events to item_station_schedule rows in a RecyclerView. Each row's binding gets
 * the event, its position, the shared click listener and the background string given at
 * construction. setSchedule swaps the whole list and redraws every row.
 */
package com.lantevo.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ItemStationScheduleBinding;
import com.lantevo.base.models.EventItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per schedule event, each over the same background image (none when the url is null).
 */
public class StationScheduleAdapter extends RecyclerView.Adapter<StationScheduleAdapter.ScheduleViewHolder> {
    /**
     * Starts empty so the adapter can be attached before any schedule arrives.
     */
    private List<EventItem> items = new ArrayList<>();
    private final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    /**
     * The same string is passed unchanged to every row; the row layout decides how to use it.
     */
    private final String showBackground;
    /**
     * Created once from the construction context and reused for every row.
     */
    private final LayoutInflater inflater;

    public StationScheduleAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener, final String showBackground) {
        this.itemSelectionListener = itemSelectionListener;
        this.showBackground = showBackground;
        inflater = LayoutInflater.from(context);
    }

    public void setSchedule(final List<EventItem> schedule) {
        // The list is kept by reference, not copied, and may be null. A caller that later changes
        // it must notify again.
        this.items = schedule;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ScheduleViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final ItemStationScheduleBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_station_schedule, viewGroup, false);
        return new ScheduleViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScheduleViewHolder viewHolder, final int position) {
        // The position goes into the binding so the click listener learns which row was tapped.
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null schedule counts as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private final ItemStationScheduleBinding binding;

        ScheduleViewHolder(ItemStationScheduleBinding scheduleBinding) {
            super(scheduleBinding.getRoot());
            this.binding = scheduleBinding;
        }

        public void bind(EventItem eventItem, int position) {
            binding.setScheduleItem(eventItem);
            binding.setSchedulePosition(position);
            binding.setScheduleItemClickListener(itemSelectionListener);
            binding.setShowBackground(showBackground);
            // Runs the bindings now so a recycled row shows its new event immediately rather than
            // on the next frame.
            binding.executePendingBindings();
        }
    }
}
