/*
 * Finds a nearby station for a user who has not signed in, from either the device location or a
 * typed postcode, and then loads that station's feeds before reporting success. onCreate checks
 * the location permission. When it is granted and Google Play services are available, the app is
 * asked for a location, and onLocationSuccess then starts a user-location feed. Results arrive
 * through update(), the Observer callback: a location result picks a station and starts a postcode
 * lookup, and a postcode result picks a station and starts the preference, now-live and schedule
 * feeds. Each step restarts one shared timeout task, which reads this fragment's loaded flags.
 */
package com.lantevo.base.auth.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM;
import com.lantevo.base.databinding.FragmentAnonymousDetailsBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroQueryUtils;

import java.util.Observable;
import java.util.Observer;

public class AnonymousDetailsFragment extends SignUpSignInFragment implements AnonymousDetailsFragmentVM.ViewInterface, Observer {

    // Views
    FragmentAnonymousDetailsBinding binding;

    /**
     * Holds the shared feeds, settings and chosen stations. These fields are package-private
     * because FeedsTimeOutTask reads them directly.
     */
    MetroMainApplication metroApp;
    /**
     * These loaded flags tell FeedsTimeOutTask which feeds have not answered yet.
     */
    boolean preferenceStationLoaded = false;
    private boolean nowPlayingLoaded = false;
    boolean competitionsLoaded = false;

    private Handler handler = new Handler();
    boolean userLocationLoaded = false;
    boolean userPostcodeLoaded = false;
    /**
     * Retry counters: a lookup is re-sent while its counter is at most 2. That gives one first
     * request plus three retries, four requests in all.
     */
    private int postcodeAttempt = 0;
    private int locationAttempt = 0;

    /**
     * Kept so that postcode retries in update() can rebuild the same query.
     */
    private String postcodeSelected = null;
    /**
     * A single instance is used, so removeCallbacks can always find and cancel the pending
     * timeout.
     */
    private Runnable onFeedsTimeOutTask = new FeedsTimeOutTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new AnonymousDetailsFragmentVM();
        metroApp = MetroMainApplication.getInstance();

        // Must come after the view model assignment, because checkPermissions may call
        // viewModel.showLoadingLocation straight away.
        checkPermissions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_anonymous_details, container, false);
        View view = binding.getRoot();
        viewModel.setView(this);
        if (handler == null) {
            handler = new Handler();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view model is held as the base type, so it is cast to reach
        // AnonymousDetailsFragmentVM's init.
        super.onActivityCreated(savedInstanceState);
        ((AnonymousDetailsFragmentVM) viewModel).init(getActivity(), ((LoginSignUpActivity)getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The posted task holds this fragment, so any pending timeout is cancelled before the
        // fragment goes away.
        stopFeedsTimeOut();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }

    /**
     * Removing before posting keeps at most one timeout pending. For example, a 5000 ms timeout
     * followed by a 7000 ms one leaves only the 7000 ms countdown.
     */
    private void setFeedsTimeOut(final long ticks) {
        Log.d("METRO_APPS", "setDelayedPlayTimer(" + ticks + ")");
        try {
            if (handler != null) {
                handler.removeCallbacks(onFeedsTimeOutTask);
                handler.postDelayed(onFeedsTimeOutTask, ticks);
            }
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    protected void stopFeedsTimeOut() {
        Log.d("METRO_APPS", "stopDelayedPlayTimer()");
        try {
            if (handler != null) {
                handler.removeCallbacks(onFeedsTimeOutTask);
            }
        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }


    @Override
    public void bindData(AnonymousDetailsFragmentVM vm) {
        if (binding != null && vm != null) {
            // Update the data binding and notify to refresh the UI automatically
            binding.setViewModel(vm);
        }
    }

    public void showLoadingLocation() {
        setFeedsTimeOut(5000);
        viewModel.showLoadingLocation();
    }
    public void onLocationSuccess() {
        // A missing location is handled as a postcode error rather than a location error.
        if (metroApp.currentLocation != null) {
            setFeedsTimeOut(5000);
            checkAPILatLong(metroApp.currentLocation.getLatitude(), metroApp.currentLocation.getLongitude());
        } else {
            stopFeedsTimeOut();
            viewModel.onPostcodeError();
        }
    }

    public void onLocationError() {
        stopFeedsTimeOut();
        if (binding != null && viewModel != null) {
            // The model call goes through a view with a 500 ms delay, so it runs on the UI thread
            // shortly afterwards, and only while a binding exists.
            binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onLocationError(), 500);
        }
    }

    /**
     * If the permission is granted but Play services are unavailable, nothing happens. If the
     * permission is not granted, the activity is asked to request it instead.
     */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
            if (resultCode == ConnectionResult.SUCCESS) {
                showLoadingLocation();
                ((LoginSignUpActivity) requireActivity()).setLocationChecked(false);
                metroApp.checkLocation();
            }
        } else {
            ((LoginSignUpActivity) requireActivity()).requestLocationPermission();
        }
    }

    /**
     * Sets no timeout of its own; it relies on the 5000 ms one set in onLocationSuccess. If
     * building the query or starting the feed throws, it falls back to the location error path.
     */
    public void checkAPILatLong(double latitude, double longitude) {
        locationAttempt = 0;

        try {
            metroApp.startUserLocationFeed(this, MetroQueryUtils.getUserLocationQuery(latitude, longitude));
        } catch (Exception e) {
            stopFeedsTimeOut();
            binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onLocationError(), 500);
        }
    }

    @Override
    public void checkAPIPostcode(String postcode) {
        // Called by the view model for a typed postcode and from update() with the postcode found
        // for the location. Either way the retry count starts again at zero.
        postcodeAttempt = 0;
        postcodeSelected = postcode;
        setFeedsTimeOut(5000);
        metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcode), false);
    }

    /**
     * Does nothing without a preference station. Otherwise it clears the three flags and allows
     * 7000 ms for all the feeds. The preference feed is queried by the preference station code and
     * the other two by the hero station code, which pickCurrentStationFromPostcodeFeed sets to the
     * same item.
     */
    public void loadStationPreference() {
        if (metroApp.preferenceStation != null) {
            preferenceStationLoaded = false;
            nowPlayingLoaded = false;
            competitionsLoaded = false;
            setFeedsTimeOut(7000);
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        }
    }

    //Callback
    @Override
    public void update(Observable o, Object arg) {
        // The feeds are matched by identity, so only the app's current feed instances are
        // recognised.
        if (o == metroApp.userLocationFeed) {
            if (metroApp.userLocationFeed.nearestStation != null) {
                userLocationLoaded = true;
                // The station is stored first, then the location timeout is cancelled, and
                // checkAPIPostcode starts a fresh 5000 ms countdown for the postcode step.
                pickCurrentStationFromPostcodeFeed(metroApp.userLocationFeed.nearestStation);
                stopFeedsTimeOut();
                checkAPIPostcode(metroApp.userLocationFeed.userPostcode);
                // Unsubscribing stops later notifications from this feed from re-entering this
                // branch.
                metroApp.userLocationFeed.deleteObserver(this);

                binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onLocationSuccess(AnonymousDetailsFragment.this.metroApp.userLocationFeed.userPostcode), 500);
            } else {
                // Retries call the feed directly instead of checkAPILatLong, so locationAttempt
                // keeps counting and is not reset to zero.
                if (locationAttempt <= 2 && metroApp.currentLocation != null) {
                    locationAttempt++;
                    userLocationLoaded = false;
                    setFeedsTimeOut(5000);
                    metroApp.startUserLocationFeed(this, MetroQueryUtils.getUserLocationQuery(metroApp.currentLocation.getLatitude(), metroApp.currentLocation.getLongitude()));
                } else {
                    // The flag is set even on giving up, so the timeout task will not stop this
                    // feed again.
                    userLocationLoaded = true;
                    stopFeedsTimeOut();
                    binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onLocationError(), 500);
                    metroApp.userLocationFeed.deleteObserver(this);
                }
            }
        } else if (o == metroApp.userPostcodeFeed) {
            if (metroApp.userPostcodeFeed.nearestStation != null) {
                userPostcodeLoaded = true;

                stopFeedsTimeOut();
                pickCurrentStationFromPostcodeFeed(metroApp.userPostcodeFeed.nearestStation);
                loadStationPreference();
                metroApp.userPostcodeFeed.deleteObserver(this);
            } else {
                if (postcodeAttempt <= 2 && postcodeSelected != null) {
                    postcodeAttempt++;
                    userPostcodeLoaded = false;
                    setFeedsTimeOut(5000);
                    metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcodeSelected), false);
                } else {
                    userPostcodeLoaded = true;
                    stopFeedsTimeOut();
                    binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onPostcodeError(), 500);
                    metroApp.userPostcodeFeed.deleteObserver(this);
                }
            }
        } else if (o == metroApp.preferenceStationFeed) {
            preferenceStationLoaded = true;
            // The competitions query is built from the preference feed's station ids, so
            // competitionsLoaded can only become true after the preference feed has answered.
            metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(
                    metroApp.preferenceStationFeed.getStationsIds()
            ));
            metroApp.preferenceStationFeed.deleteObserver(this);

            checkStationLoaded();
        } else if (o == metroApp.nowLiveFeed) {
            nowPlayingLoaded = true;
            metroApp.nowLiveFeed.deleteObserver(this);
            checkStationLoaded();
        } else if (o == metroApp.competitionsFeed) {
            competitionsLoaded = true;
            metroApp.competitionsFeed.deleteObserver(this);

            checkStationLoaded();
        }
    }

    /**
     * Success needs all three flags. When the in-app setting is present and true, a preference
     * reload is saved first.
     */
    private void checkStationLoaded() {
        if (preferenceStationLoaded && nowPlayingLoaded && competitionsLoaded) {
            if (metroApp.settings.contains("comingFromInApp") && metroApp.settings.getBoolean("comingFromInApp")) {
                metroApp.settings.set("CurrentPreferenceReload", true);
                metroApp.settings.save();
            }

            stopFeedsTimeOut();
            binding.srcMoreDetails.postDelayed(() -> AnonymousDetailsFragment.this.viewModel.onPostcodeSuccess(), 500);
        }
    }

    private void pickCurrentStationFromPostcodeFeed(StationItem aStationItem) {

        // With an empty or missing station list, neither the settings nor the chosen stations
        // change. loadStationPreference may then find no preference station and do nothing.
        if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {

            metroApp.settings.set("CurrentPreferenceStationCode", aStationItem.stationCode);
            metroApp.settings.set("CurrentHeroStationCode", aStationItem.stationCode);
            metroApp.settings.save();
            metroApp.preferenceStation = aStationItem;
            metroApp.heroStation = aStationItem;
        }
    }

    /**
     * Defers the parent's startHomeActivity by 300 ms. If no binding exists, it never starts.
     */
    @Override
    public void startHomeActivity() {
        if (binding != null) {
            binding.srcMoreDetails.postDelayed(super::startHomeActivity, 300);
        }
    }

}
