/*
 * Feeds a RecyclerView with latest news episodes, one data-bound row per episode. setEpisodes
 * stores the caller's list in items and forces a full refresh. The item count and the view type
 * use that list, or fall back to ListAdapter's submitted list while it is null or empty. Each
 * LatestNewsEpisodeViewHolder pushes the episode, its position and the shared click listener into
 * the row binding.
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
import com.lantevo.base.databinding.ItemLatestNewsEpisodeBinding;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsEpisodeAdapter extends ListAdapter<PodcastItem, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private static final int VIEW_TYPE_LATEST_NEWS_EPISODE = 0;
    /**
     * Starts empty rather than null; a list passed to setEpisodes is kept by reference.
     */
    private List<PodcastItem> items = new ArrayList<>();


    public LatestNewsEpisodeAdapter(Context context,
                                    MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;

        inflater = LayoutInflater.from(context);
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

    public void setEpisodes(List<PodcastItem> episodes) {
        items = episodes;
        // Every visible row is rebound; no diff is computed, because the list bypasses submitList.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemLatestNewsEpisodeBinding binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_latest_news_episode,
                        parent,
                        false);

        return new LatestNewsEpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LATEST_NEWS_EPISODE:
                ((LatestNewsEpisodeViewHolder) holder).bind(items.get(position), position);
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
        // The base implementation also returns 0, so both branches give
        // VIEW_TYPE_LATEST_NEWS_EPISODE.
        if (items != null && !items.isEmpty())
            return VIEW_TYPE_LATEST_NEWS_EPISODE;
        else
            return super.getItemViewType(position);
    }

    /**
     * Non-static so that bind can read the adapter's itemSelectionListener.
     */
    public class LatestNewsEpisodeViewHolder extends RecyclerView.ViewHolder {

        private final ItemLatestNewsEpisodeBinding binding;

        LatestNewsEpisodeViewHolder(ItemLatestNewsEpisodeBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;
        }


        public void bind(PodcastItem podcastItem, int position) {
            this.binding.setPodcastItem(podcastItem);
            this.binding.setPodcastPosition(position);
            this.binding.setPodcastItemClickListener(itemSelectionListener);
            // Applies the values immediately, so a recycled row never shows the previous episode.
            this.binding.executePendingBindings();
        }
    }
}
