/*
 * Binds video items to item_video rows in a RecyclerView. Each row's binding gets the video, its
 * position and the shared click listener. setVideos replaces the list and redraws all rows.
 */
package com.lantevo.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ItemVideoBinding;
import com.lantevo.base.models.VideoItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the station's videos, each with its thumbnail, title and description.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    /**
     * Starts empty so the adapter works before videos are set. A later null from setVideos is also
     * allowed.
     */
    private List<VideoItem> items = new ArrayList<>();
    private final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    /**
     * Inflater created once from the given context and reused for every row.
     */
    private final LayoutInflater inflater;

    public VideoAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Held by reference; a sub-list stays backed by the caller's list.
     */
    public void setVideos(final List<VideoItem> videos) {
        this.items = videos;
        // The whole data set is reported changed, because the new list has no known relation to
        // the old one.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public VideoViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final ItemVideoBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_video, viewGroup, false);
        return new VideoViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder viewHolder, final int position) {
        // Passing the position lets the click listener report which row was tapped.
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items == null ? 0 : items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoBinding binding;

        VideoViewHolder(ItemVideoBinding videoBinding) {
            super(videoBinding.getRoot());
            this.binding = videoBinding;
        }

        public void bind(VideoItem videoItem, int position) {
            binding.setVideoItem(videoItem);
            binding.setVideoPosition(position);
            binding.setVideoItemClickListener(itemSelectionListener);
            // Applies the new values at once so a recycled row does not flash the old video.
            binding.executePendingBindings();
        }
    }
}
