/*
 * Supplies the two tabs of a show pager, catch-up episodes at position 0 and videos at position 1,
 * keeping each page's fragment in a SparseArray by position. getItem creates and stores a fragment
 * when none is stored, and instantiateItem overwrites the entry with the fragment the pager
 * actually attaches. isExpanded forwards an expand flag to whichever fragment is stored for a
 * position, so it needs that page to have been created first. setPrimaryItem asks the
 * CustomViewPager container to measure the newly shown page's view.
 */
package com.lantevo.base.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.fragments.PageCatchUpEpisodesFragment;
import com.lantevo.base.fragments.PageVideosFragment;
import com.lantevo.base.views.CustomViewPager;

public class ShowPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Last position measured in setPrimaryItem; -1 means none yet, so the first page that has a
     * view gets measured.
     */
    private int mCurrentPosition = -1;
    MetroMainApplication metroApp;

    /**
     * Fragments by position, written by getItem and instantiateItem; destroyItem does not remove
     * entries.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();


    public ShowPagerAdapter(final FragmentManager fm) {
        super(fm);

        metroApp = MetroMainApplication.getInstance();
    }

    @Override
    public Fragment getItem(final int position) {

        // A fragment is created only when none is stored for this position; any position other
        // than 1 gets a catch-up episodes fragment.
        if (getRegisteredFragment(position) == null) {
            switch (position) {
                case 0:
                default:
                    registeredFragments.put(position, PageCatchUpEpisodesFragment.create());
                    break;

                case 1:
                    registeredFragments.put(position, PageVideosFragment.create());
                    break;
            }
        }
        return registeredFragments.get(position);
    }

    public Fragment getRegisteredFragment(final int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The superclass may hand back an existing or restored fragment without calling getItem,
        // so the map is refreshed with whichever instance is attached.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // An IllegalStateException thrown while the superclass removes the page is printed and not
        // rethrown, so paging continues.
        try {
            super.destroyItem(container, position, object);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so each
        // page is rebuilt rather than kept.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        switch (position) {
            case 0:
            default:
                // Titles are the string resources upper-cased; like getItem, any position other
                // than 1 maps to catch-up episodes.
                return metroApp.getString(R.string.show_page_catch_up_episodes).toUpperCase();
            case 1:
                return metroApp.getString(R.string.show_page_videos).toUpperCase();
        }
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {

        super.setPrimaryItem(container, position, object);

        // Call measure for each layout
        if (position != mCurrentPosition) {
            final Fragment fragment = (Fragment) object;
            // The container must be a CustomViewPager or this cast throws.
            final CustomViewPager pager = (CustomViewPager) container;
            // mCurrentPosition advances only once the fragment has a view, so a page whose view is
            // not created yet is measured on a later call.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    /**
     * Notify the child view.
     */
    public void isExpanded(final boolean update, final int position) {
        // Position 0 is cast to the catch-up fragment and any other position to the videos
        // fragment; a fragment must already be stored at that position.
        if (position == 0)
            ((PageCatchUpEpisodesFragment) registeredFragments.get(position)).isExpanded(update);
        else
            ((PageVideosFragment) registeredFragments.get(position)).isExpanded(update);
    }

}
