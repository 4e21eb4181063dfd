/*
 * Supplies the three pages of a station player pager: position 0 lists other stations, 1 shows
 * songs played and 2 shows the station schedule. Each page has an upper-cased title from string
 * resources. A SparseArray caches the fragment per position. getItem creates a fragment when the
 * slot is empty, instantiateItem replaces the slot with the fragment the base adapter attached,
 * and destroyItem clears it. When the primary page changes, setPrimaryItem has the CustomViewPager
 * measure that page's view.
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
import com.lantevo.base.fragments.PageOtherStationsFragment;
import com.lantevo.base.fragments.PageSongsPlayedFragment;
import com.lantevo.base.fragments.PageStationScheduleFragment;
import com.lantevo.base.views.CustomViewPager;

public class PlayerStationPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Keyed by pager position. An entry is present only while that page is instantiated, so
     * getRegisteredFragment returns null otherwise.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    /**
     * The -1 start matches no page, so the first page made primary is measured.
     */
    private int mCurrentPosition = -1;
    MetroMainApplication metroApp;

    public PlayerStationPagerAdapter(FragmentManager fm) {
        super(fm);
        metroApp = MetroMainApplication.getInstance();
    }

    @Override
    public Fragment getItem(int position) {
        if (getRegisteredFragment(position) == null) {
            // Positions 1 and 2 have their own pages. Position 0, and any other value, falls to
            // the default and gets the other-stations page.
            switch (position) {
                case 1:
                    registeredFragments.put(position, PageSongsPlayedFragment.create());
                    break;

                case 2:
                    registeredFragments.put(position, PageStationScheduleFragment.create());
                    break;

                default:
                    registeredFragments.put(position, PageOtherStationsFragment.create());
                    break;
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
        // Stores the fragment the base class actually placed, which may be restored from saved
        // state rather than created by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        // Any IllegalStateException raised while the base class removes the fragment is printed
        // and not rethrown.
        try {
            super.destroyItem(container, position, object);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE == to tell the ViewPager always to recreate the Fragments after a call to notifyDataSetChanged()
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        // Uses the same position mapping as getItem, so each tab label names the page shown under
        // it.
        switch (position) {
            case 1:
                title = metroApp.getString(R.string.player_page_songs_played_tab).toUpperCase();
                break;
            case 2:
                title = metroApp.getString(R.string.player_page_station_schedule_tab).toUpperCase();
                break;
            default:
                title = metroApp.getString(R.string.player_page_other_stations_tab).toUpperCase();
                break;
        }
        return title;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // The cast requires the pager's container to be a CustomViewPager.
            CustomViewPager pager = (CustomViewPager) container;
            // If the fragment has no view yet, mCurrentPosition stays unchanged, so the next call
            // for this position measures again.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }
}
