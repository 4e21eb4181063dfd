/*
 * Runs when the fragment's feed timeout expires, posted through setFeedsTimeOut and cancelled by
 * stopFeedsTimeOut. It stops every feed whose loaded flag is still false and, for each of them,
 * schedules the view model's postcode error 500 ms later. The now-live flag is private to the
 * fragment and is not checked here.
 */
package com.lantevo.base.auth.fragments;

import android.util.Log;

class FeedsTimeOutTask implements Runnable {

    /**
     * A strong reference; the fragment cancels this task in onDestroy so that it does not run
     * afterwards.
     */
    private final AnonymousDetailsFragment fragment;

    FeedsTimeOutTask(AnonymousDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Log.d("METRO_APPS", "onDelayedPlayTimerTask()");
        // The four checks are independent. For example, a timeout during a typed-postcode lookup
        // finds all four flags false, so it stops each feed that exists and, with a binding, posts
        // onPostcodeError four times.
        if (!fragment.userLocationLoaded) {
            if (fragment.metroApp.userLocationFeed != null)
                fragment.metroApp.userLocationFeed.stopFeed();
            if (fragment.binding != null)
                fragment.binding.srcMoreDetails.postDelayed(() -> fragment.viewModel.onPostcodeError(), 500);
        }
        if (!fragment.userPostcodeLoaded) {
            if (fragment.metroApp.userPostcodeFeed != null)
                fragment.metroApp.userPostcodeFeed.stopFeed();
            if (fragment.binding != null)
                fragment.binding.srcMoreDetails.postDelayed(() -> fragment.viewModel.onPostcodeError(), 500);
        }
        if (!fragment.preferenceStationLoaded) {
            if (fragment.metroApp.preferenceStationFeed != null)
                fragment.metroApp.preferenceStationFeed.stopFeed();
            if (fragment.binding != null)
                fragment.binding.srcMoreDetails.postDelayed(() -> fragment.viewModel.onPostcodeError(), 500);
        }
        if (!fragment.competitionsLoaded) {
            if (fragment.metroApp.competitionsFeed != null)
                fragment.metroApp.competitionsFeed.stopFeed();
            if (fragment.binding != null)
                fragment.binding.srcMoreDetails.postDelayed(() -> fragment.viewModel.onPostcodeError(), 500);
        }
    }
}
