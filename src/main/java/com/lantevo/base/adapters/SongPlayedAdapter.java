/*
 * Shows a plain list of played songs, one data-bound row per PlayoutItem. setSongs keeps the
 * caller's list and redraws every row. Count and view type read that list, and fall back to the
 * ListAdapter's own list when it is null or empty. Rows are always bound from items, never from
 * the ListAdapter's list.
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
import com.lantevo.base.databinding.ItemSongPlayedBinding;
import com.renvolia.framework.model.PlayoutItem;

import java.util.ArrayList;
import java.util.List;

public class SongPlayedAdapter extends ListAdapter<PlayoutItem, RecyclerView.ViewHolder> {
    private static final int VIEW_SONG_PLAYED = 0;
    /**
     * Entries are the same item when their hash codes match, and unchanged when both name and
     * artist match ignoring case; name and artist must be non-null on the old item or the
     * comparison throws.
     */
    private static final DiffUtil.ItemCallback<PlayoutItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<PlayoutItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull final PlayoutItem oldItem, @NonNull final PlayoutItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull final PlayoutItem oldItem, @NonNull final PlayoutItem newItem) {
            return oldItem.name.equalsIgnoreCase(newItem.name)
                    && oldItem.artist.equalsIgnoreCase(newItem.artist);
        }
    };
    /**
     * Rows set through setSongs; starts empty, so the ListAdapter fallback applies until songs are
     * given.
     */
    private List<PlayoutItem> items = new ArrayList<>();
    private LayoutInflater inflater;

    public SongPlayedAdapter(final Context context) {
        super(ITEM_CALLBACK);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and redraws everything; null or an empty list sends
     * counting back to the ListAdapter's list.
     */
    public void setSongs(final List<PlayoutItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        ItemSongPlayedBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_song_played, viewGroup, false);

        return new SongsPlayedItemViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final int viewType = viewHolder.getItemViewType();

        // Only the song type is bound; the row comes straight from items at this position.
        if (viewType == VIEW_SONG_PLAYED) {
            ((SongsPlayedItemViewHolder) viewHolder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            return super.getItemCount();
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row is VIEW_SONG_PLAYED while items has entries; otherwise the RecyclerView
        // default type, which is also 0.
        if (items == null || items.isEmpty()) {
            return super.getItemViewType(position);
        } else {
            return VIEW_SONG_PLAYED;
        }
    }

    public class SongsPlayedItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemSongPlayedBinding binding;

        SongsPlayedItemViewHolder(ItemSongPlayedBinding songPlayedBinding) {
            super(songPlayedBinding.getRoot());
            this.binding = songPlayedBinding;
        }

        /**
         * executePendingBindings applies the song to the row at once instead of on the next frame.
         */
        public void bind(PlayoutItem song) {
            binding.setSong(song);
            binding.executePendingBindings();
        }
    }
}
