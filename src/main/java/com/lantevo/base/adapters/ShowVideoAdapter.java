/*
 * Lists a show's videos in a RecyclerView, either collapsed to the first four or expanded to all
 * of them. setVideos stores a copy of the full list and rebuilds the shortened list. The
 * isExpanded flag then decides which of the two lists getItemCount, getItemViewType and
 * onBindViewHolder read, and calling isExpanded redraws every row. When the chosen list is empty,
 * count and view type come from the ListAdapter's own list. Each row's binding gets its video,
 * position and the click listener.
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
import com.lantevo.base.databinding.ItemShowVideoBinding;
import com.lantevo.base.models.VideoItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowVideoAdapter extends ListAdapter<VideoItem, RecyclerView.ViewHolder> {
    /**
     * Single row type, returned whenever the chosen list has an entry at the position.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    /**
     * Entries are the same item when their hash codes match and unchanged when their ids match
     * ignoring case; id must be non-null on both or the comparison throws.
     */
    private static final DiffUtil.ItemCallback<VideoItem> ITEM_CALLBACK =
            new DiffUtil.ItemCallback<VideoItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull final VideoItem oldItem, @NonNull final VideoItem newItem) {
                    return oldItem.hashCode() == newItem.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull final VideoItem oldItem, @NonNull final VideoItem newItem) {
                    return oldItem.id.equalsIgnoreCase(newItem.id);
                }
            };
    private List<VideoItem> items = new ArrayList<>();
    /**
     * Holds at most the first four entries of the list last given to setVideos, shown while
     * collapsed.
     */
    private List<VideoItem> shortenedList = new ArrayList<>();
    /**
     * Starts collapsed, so only the shortened list is shown until isExpanded(true).
     */
    private boolean isExpanded = false;
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private LayoutInflater inflater;
    private MetroMainApplication metroApp;

    public ShowVideoAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;
        metroApp = MetroMainApplication.getInstance();
        inflater = LayoutInflater.from(context);
    }

    public void setVideos(final List<VideoItem> videos) {
        // items holds a copy of the caller's list, so a caller may pass the same list again.
        // videos must be non-null, since setShortenedItems reads its size.
        this.items = new ArrayList<>(videos);
        setShortenedItems(videos);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills with the first min(4, size) entries: 10 videos give 4, 2 give 2, and an
     * empty list gives none.
     */
    private void setShortenedItems(final List<VideoItem> videoItemList) {
        shortenedList.clear();

        for (int i = 0; i < 4; i++) {
            if (i < videoItemList.size())
                shortenedList.add(videoItemList.get(i));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final ItemShowVideoBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_show_video, viewGroup, false);

        return new ShowVideoViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Reads the same list getItemCount counted for the current expanded state, so the position
        // stays in range.
        VideoItem item = (isExpanded) ? items.get(position) : shortenedList.get(position);
        final int viewType = viewHolder.getItemViewType();

        if (viewType == VIEW_TYPE_VIDEO) {
            ((ShowVideoViewHolder) viewHolder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example 10 videos report 4 rows while collapsed and 10 once expanded.
        if (isExpanded) {
            if (items == null || items.isEmpty()) {
                return super.getItemCount();
            } else {
                return items.size();
            }
        } else {
            if (shortenedList == null || shortenedList.isEmpty()) {
                return super.getItemCount();
            } else {
                return shortenedList.size();
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        VideoItem item = null;

        if (isExpanded) {
            if (items != null && !items.isEmpty()) {
                item = items.get(position);
            }
        } else {
            if (shortenedList != null && !shortenedList.isEmpty()) {
                item = shortenedList.get(position);
            }
        }

        // Falls back to the RecyclerView default type when the chosen list is empty.
        return (item != null) ? VIEW_TYPE_VIDEO : super.getItemViewType(position);
    }

    /**
     * Notify the child view
     */
    public void isExpanded(final boolean isExpanded) {
        // Switching state changes which list is read and how many rows exist, so every row is
        // redrawn rather than diffed.
        this.isExpanded = isExpanded;
        notifyDataSetChanged();
    }


    public class ShowVideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowVideoBinding binding;

        ShowVideoViewHolder(ItemShowVideoBinding videoBinding) {
            super(videoBinding.getRoot());
            this.binding = videoBinding;
        }

        /**
         * Position and listener go into the binding so the layout can report which video was
         * tapped.
         */
        public void bind(VideoItem videoItem, int position) {
            binding.setVideoItem(videoItem);
            binding.setVideoPosition(position);
            binding.setVideoItemClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

}
