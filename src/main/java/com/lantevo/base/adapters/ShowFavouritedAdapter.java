/*
 * Shows a RecyclerView list of favourited shows, where a row flagged localNews is drawn as a
 * single local-news switch row instead of a show row. setShows replaces the items list and redraws
 * every row. While that list is null or empty, the count, view type and bound item come from the
 * ListAdapter's own current list instead. onCreateViewHolder picks a layout by the type from
 * getItemViewType, and each holder pushes its data and the shared listeners into data binding. The
 * local-news row reads its checked state from the application's settings each time it is bound.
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
import com.lantevo.base.databinding.ItemNewsNotificationBinding;
import com.lantevo.base.databinding.ItemShowNotificationBinding;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists favourited shows plus an optional local-news toggle row. Rows are read from the adapter's
 * own items list, or from the ListAdapter's list when items is null or empty.
 */
public class ShowFavouritedAdapter extends ListAdapter<ShowFavouritedItem, RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType; 0 is also the RecyclerView default view type, so rows
     * taken from the ListAdapter fallback are drawn as show rows.
     */
    private static final int VIEW_TYPE_SHOW_FAVOURITED = 0;
    private static final int VIEW_TYPE_LOCAL_NEWS = 1;
    /**
     * Used by the ListAdapter's diffing: entries are the same item when their hash codes match,
     * and unchanged only when both have a showId and the ids match ignoring case, so an entry with
     * a null showId is always reported as changed.
     */
    private static final DiffUtil.ItemCallback<ShowFavouritedItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<ShowFavouritedItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShowFavouritedItem oldItem, @NonNull ShowFavouritedItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShowFavouritedItem oldItem, @NonNull ShowFavouritedItem newItem) {
            return oldItem.showId != null && newItem.showId != null && oldItem.showId.equalsIgnoreCase(newItem.showId);
        }
    };
    /**
     * Rows set through setShows; the caller's list reference is kept, so later changes to that
     * list appear on the next redraw. It starts empty, so the ListAdapter fallback applies until
     * setShows is given entries.
     */
    private List<ShowFavouritedItem> items = new ArrayList<>();
    private MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private MetroViewUtils.SwitchAdapterItemSelectedListener switchSelectionListener;
    private LayoutInflater inflater;
    /**
     * Image URL handed to every show row's binding.
     */
    private String background;
    private MetroMainApplication metroApp;

    public ShowFavouritedAdapter(final Context context, final MetroViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener, final MetroViewUtils.SwitchAdapterItemSelectedListener switchSelectionListener, final String background) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;
        this.switchSelectionListener = switchSelectionListener;
        this.background = background;
        inflater = LayoutInflater.from(context);
        // Application instance whose settings the local-news row reads on each bind.
        metroApp = MetroMainApplication.getInstance();
    }

    /**
     * Replaces the rows and redraws all of them; passing null or an empty list switches counting
     * and binding back to the ListAdapter's list.
     */
    public void setShows(final List<ShowFavouritedItem> shows) {
        this.items = shows;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // viewType comes from getItemViewType; any value other than the two row types throws, so a
        // new row type needs its own case here.
        switch (viewType) {
            case VIEW_TYPE_SHOW_FAVOURITED: {
                ItemShowNotificationBinding bindingChild = DataBindingUtil.inflate(inflater, R.layout.item_show_notification, viewGroup, false);
                return new ShowFavouritedViewHolder(bindingChild);
            }
            case VIEW_TYPE_LOCAL_NEWS: {
                ItemNewsNotificationBinding bindingParent = DataBindingUtil.inflate(inflater, R.layout.item_news_notification, viewGroup, false);
                return new LocalNewsViewHolder(bindingParent);
            }
            default: {
                throw new RuntimeException("There are invalid view types in ShowFavouritedAdapter!");
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_SHOW_FAVOURITED:
                ((ShowFavouritedViewHolder) viewHolder).bind(items == null || items.isEmpty() ? getItem(position) : items.get(position), position);
                break;

            case VIEW_TYPE_LOCAL_NEWS:
                ((LocalNewsViewHolder) viewHolder).bind();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with the source onBindViewHolder and getItemViewType read, or positions would
        // index past the end of the list.
        if (items == null || items.isEmpty()) {
            return super.getItemCount();
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // With items set, a row flagged localNews becomes the toggle row; for example items [show
        // A, local-news entry, show B] give types 0, 1, 0.
        if (items == null || items.isEmpty()) {
            return super.getItemViewType(position);
        } else {
            final ShowFavouritedItem item = items.get(position);
            return (item.localNews) ? VIEW_TYPE_LOCAL_NEWS : VIEW_TYPE_SHOW_FAVOURITED;
        }
    }

    public class ShowFavouritedViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowNotificationBinding binding;

        ShowFavouritedViewHolder(ItemShowNotificationBinding showFavouritedBinding) {
            super(showFavouritedBinding.getRoot());
            this.binding = showFavouritedBinding;
        }

        public void bind(ShowFavouritedItem showFavouritedItem, int position) {
            binding.setShowFavouritedItem(showFavouritedItem);
            binding.setImageBackgroundUrl(background);
            // Position and both listeners go into the binding so the layout can report which row
            // was tapped or switched.
            binding.setShowFavouritedPosition(position);
            binding.setShowFavouritedItemClickListener(itemSelectionListener);
            binding.setShowFavouritedListener(switchSelectionListener);
            binding.executePendingBindings();
        }
    }

    public class LocalNewsViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewsNotificationBinding binding;

        LocalNewsViewHolder(ItemNewsNotificationBinding localNewsBinding) {
            super(localNewsBinding.getRoot());
            this.binding = localNewsBinding;
        }

        public void bind() {
            // Checked only when settings exist, contain the settingsLocalNews key and that value
            // is true; missing settings or a missing key leave the switch off.
            binding.setIsChecked((metroApp.settings != null
                    && metroApp.settings.contains("settingsLocalNews")
                    && metroApp.settings.getBoolean("settingsLocalNews")));
            binding.setShowFavouritedListener(switchSelectionListener);
            binding.executePendingBindings();
        }
    }
}
