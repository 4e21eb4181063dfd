/*
 * Supplies the two pages of an on-demand player pager: position 1 is an about-episode page and
 * position 0 a playing-next page, each with an upper-cased title from string resources. Fragments
 * are cached by position in a SparseArray. getItem fills the cache on demand, instantiateItem
 * overwrites the entry with the fragment the base adapter actually attached, and destroyItem
 * removes it. setPrimaryItem asks the CustomViewPager to measure the newly shown page.
 */
package com.lantevo.base.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.fragments.PageAboutEpisodeFragment;
import com.lantevo.base.fragments.PagePlayingNextFragment;
import com.lantevo.base.views.CustomViewPager;

public class PlayerOnDemandPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Lets callers reach a live page through getRegisteredFragment. It yields null for positions
     * that are not currently instantiated.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    /**
     * Starts at -1, so the first primary page is always measured.
     */
    private int mCurrentPosition = -1;
    MetroMainApplication metroApp;

    public PlayerOnDemandPagerAdapter(FragmentManager fm) {
        super(fm);
        metroApp = MetroMainApplication.getInstance();
    }

    @Override
    public Fragment getItem(int position) {
        if (getRegisteredFragment(position) == null) {
            // Every position other than 1, including 0, gets the playing-next page.
            if (position != 1) {
                registeredFragments.put(position, PagePlayingNextFragment.create());
            } else {
                registeredFragments.put(position, PageAboutEpisodeFragment.create());
            }
        }
        return registeredFragments.get(position);
    }


    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may hand back a fragment restored from saved state instead of one built
        // by getItem, so the cache stores whatever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        // An IllegalStateException from the base removal is printed and swallowed; the cache entry
        // has already been dropped either way.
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
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE == to tell the ViewPager always to recreate the Fragments after a call to notifyDataSetChanged()
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        if (position != 1) {
            title = metroApp.getString(R.string.player_page_playing_next_tab).toUpperCase();
        } else {
            title = metroApp.getString(R.string.player_page_about_episode_tab).toUpperCase();
        }
        return title;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // The container must be a CustomViewPager, or this cast throws.
            CustomViewPager pager = (CustomViewPager) container;
            // The position is recorded as current only once the fragment has a view. Until then,
            // each later call for the same position tries the measurement again.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }
}
