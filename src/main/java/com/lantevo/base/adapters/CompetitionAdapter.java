/*
 * Feeds a RecyclerView of competitions, one data-bound row layout per entry. setCompetitions
 * stores the caller's list in items and forces a full refresh. getItemCount, getItemViewType and
 * onBindViewHolder all read that list. Each CompetitionViewHolder pushes its item, its position
 * and the shared click listener into the row binding. The DiffUtil callback is handed to
 * ListAdapter, but it only acts on lists given through submitList, not on lists given through
 * setCompetitions.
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
import com.lantevo.base.databinding.ItemCompetitionBinding;
import com.lantevo.base.models.CompetitionItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitionAdapter extends ListAdapter<CompetitionItem, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The only view type. It equals RecyclerView.Adapter's default of 0, so every row gets the
     * same type whichever branch getItemViewType takes.
     */
    private static final int VIEW_COMPETITION = 0;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    /**
     * Starts empty rather than null; a list passed to setCompetitions replaces it by reference, so
     * later changes made by the caller show up after the next notify.
     */
    private List<CompetitionItem> items = new ArrayList<>();


    public CompetitionAdapter(Context context,
                              MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;

        inflater = LayoutInflater.from(context);
    }

    private static final DiffUtil.ItemCallback<CompetitionItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<CompetitionItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull CompetitionItem oldItem, @NonNull CompetitionItem newItem) {
            // Two rows count as the same entry when their hashCode values match; what feeds
            // hashCode is defined in CompetitionItem.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CompetitionItem oldItem, @NonNull CompetitionItem newItem) {
            // Contents count as unchanged when the slugs match ignoring case, e.g. "Cup" and
            // "cup".
            return oldItem.slug.equalsIgnoreCase(newItem.slug);
        }
    };

    public void setCompetitions(List<CompetitionItem> competitions) {
        items = competitions;
        // Every visible row is rebound; no diff is computed, because the list bypasses submitList.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCompetitionBinding binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_competition,
                        parent,
                        false);

        return new CompetitionAdapter.CompetitionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_COMPETITION:
                ((CompetitionAdapter.CompetitionViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With a non-empty local list its size wins; otherwise the count comes from ListAdapter's
        // submitted list, which is 0 if nothing was submitted.
        if (items != null && !items.isEmpty())
            return items.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && !items.isEmpty())
            return VIEW_COMPETITION;
        else
            return super.getItemViewType(position);
    }

    /**
     * Non-static so that bind can read the adapter's itemSelectionListener.
     */
    public class CompetitionViewHolder extends RecyclerView.ViewHolder {

        private final ItemCompetitionBinding binding;

        CompetitionViewHolder(ItemCompetitionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }


        public void bind(CompetitionItem competitionItem, int position) {

            this.binding.setCompetitionItem(competitionItem);
            this.binding.setCompetitionPosition(position);
            this.binding.setCompetitionItemClickListener(itemSelectionListener);
            // Applies the new values now instead of on the next frame, so a recycled row never
            // shows the previous entry's data.
            this.binding.executePendingBindings();
        }
    }
}
