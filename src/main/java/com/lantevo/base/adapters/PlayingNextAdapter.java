/*
 * Shows the queue of podcast episodes to play next in a RecyclerView, one data-bound row per
 * PodcastItem. setEpisodes stores a private copy of the given list. getItemCount, getItemViewType
 * and onBindViewHolder read that copy directly, and fall back to the ListAdapter's own list only
 * when it is empty. Each row also receives the show of the podcast item the application currently
 * holds, plus the click listener given at construction.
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
import com.lantevo.base.databinding.ItemPlayingNextBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayingNextAdapter extends ListAdapter<PodcastItem, RecyclerView.ViewHolder> {

    private static final int VIEW_PLAYING_NEXT_EPISODE = 0;

    private List<PodcastItem> items = new ArrayList<>();
    /**
     * Items count as the same when their hashCode values match, and as having the same contents
     * when their identifiers match ignoring case. Only lists submitted to the ListAdapter itself
     * are diffed this way.
     */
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
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private MetroMainApplication metroApp;
    private LayoutInflater inflater;

    public PlayingNextAdapter(Context context, MetroViewUtils.RecyclerAdapterItemSelectedListener listener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = listener;
        this.metroApp = MetroMainApplication.getInstance();
        this.inflater = LayoutInflater.from(context);
    }

    public void setEpisodes(List<PodcastItem> items) {
        // A copy of the new list is stored, so a caller may pass the same list again. It must not
        // be null.
        this.items = new ArrayList<>(items);
        // The copy is not diffed against the old one, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlayingNextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_playing_next, parent,
                false);
        return new PlayingNextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_PLAYING_NEXT_EPISODE:
                ((PlayingNextViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The default view type is 0, equal to VIEW_PLAYING_NEXT_EPISODE, so both branches give
        // the single row type.
        if (this.items != null && !this.items.isEmpty()) {
            viewType = VIEW_PLAYING_NEXT_EPISODE;
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // With a copied list of, for example, 5 episodes, the count is 5. With an empty list, the
        // count comes from the ListAdapter's own list.
        if (this.items != null && !this.items.isEmpty()) {
            return this.items.size();
        } else {
            return super.getItemCount();
        }
    }

    public class PlayingNextViewHolder extends RecyclerView.ViewHolder {

        private final ItemPlayingNextBinding binding;

        PlayingNextViewHolder(ItemPlayingNextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PodcastItem podcastItem, int position) {
            this.binding.setPodcastItem(podcastItem);
            this.binding.setPodcastPosition(position);
            this.binding.setPodcastItemClickListener(itemSelectionListener);
            // Every row gets the same show value, taken from the app's current podcast item
            // regardless of the row's episode, or null when no current item is set.
            this.binding.setShowItem(metroApp.podcastItem != null ? metroApp.podcastItem.show : null);
            // Forces the bindings to apply now, so a recycled row does not briefly show the
            // previous episode.
            this.binding.executePendingBindings();
        }
    }
}
