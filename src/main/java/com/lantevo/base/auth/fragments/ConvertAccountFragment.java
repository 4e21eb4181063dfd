/*
 * Drives the account-conversion sign-up screen: it inflates the bound layout, hands view callbacks
 * to a ConvertAccountFragmentVM, and, once the activity exists, opens a Facebook or Google sign-in
 * for a user being converted. It links an email/password credential to the current Firebase user
 * and collects a date of birth through DatePickerFragment. It then finds a nearest station from a
 * device location or a postcode by starting feeds on the application object and observing them in
 * update. The loaded flags, attempt counters and one Handler timeout are shared: starting a feed
 * arms the timeout, a feed outcome clears it, and the timeout task stops any feed whose flag is
 * still false.
 */
package com.lantevo.base.auth.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM;
import com.lantevo.base.databinding.FragmentSignUpConvertAccountBinding;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.Observable;
import java.util.Observer;

public class ConvertAccountFragment extends SignUpSignInFragment implements ConvertAccountFragmentVM.ViewInterface,
        DatePickerDialog.OnDateSetListener, Observer {
    FragmentSignUpConvertAccountBinding binding;

    MetroMainApplication metroApp;

    /**
     * These flags start true so the timeout task ignores feeds that were never started; starting a
     * feed sets its flag false and a usable result sets it back to true.
     */
    boolean preferenceStationLoaded = true;
    boolean competitionsLoaded = true;
    /**
     * Retry counters for empty location and postcode results; update retries while a counter is at
     * most 2 and resets nothing itself, so the check methods zero them.
     */
    private int postcodeAttempt = 0;
    private int locationAttempt = 0;
    /**
     * Kept so update can repeat the same postcode query on a retry; a null value stops retries.
     */
    private String postcodeSelected = null;
    private Handler handler = new Handler();
    boolean userLocationLoaded = true;
    boolean userPostcodeLoaded = true;
    /**
     * Milliseconds for the location timeout, replaced in onCreateView when the remote config has
     * misc/locationTimeoutMS.
     */
    private int locationTimeOut = Constants.LOCATION_TIMEOUT_DEFAULT;
    /**
     * True after checkPostcode and false after checkAPIPostcode; the view model reads it through
     * isPostcodeFromUser.
     */
    private boolean postCodeFromUser = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created here, before onCreateView calls setView on it, so onCreateView
        // relies on onCreate having run.
        viewModel = new ConvertAccountFragmentVM();
        metroApp = MetroMainApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_convert_account, container, false);
        View view = binding.getRoot();
        viewModel.setView(this);
        binding.toolbar.setTitle("");

        // Spinner init
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.gender_tiles, R.layout.gender_spinner);
        binding.spinner.setAdapter(adapter);
        ViewCompat.setBackgroundTintList(binding.spinner, ColorStateList.valueOf(getResources().getColor(R.color.secondary)));

        // Enter on the name field moves input on to the gender spinner; returning true consumes
        // the key so it is not handled further.
        binding.edtFullName.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Open the spinner and close the keyboard
                binding.spinner.performClick();
                MetroViewUtils.hideSoftKeyboard(getActivity());
                return true;
            }
            return false;
        });

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_CREATE_EMAIL);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Convert Account Page");

        handler = new Handler();
        if (metroApp.config != null && metroApp.config.hasValue("misc", "locationTimeoutMS")){
            // Integer.parseInt throws NumberFormatException for a value that is not a whole
            // number, and that exception is not caught here.
            locationTimeOut = Integer.parseInt(metroApp.config.getValue("misc", "locationTimeoutMS"));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ConvertAccountFragmentVM) viewModel).setDefaults();
        ((ConvertAccountFragmentVM) viewModel).init(getActivity(), (LoginSignUpActivity)getActivity());
        // When converting an account, automatically open the facebook/google signIn dialog
        if (getActivity() != null && (getActivity() instanceof LoginSignUpActivity)
                && !getActivity().isFinishing() && ((LoginSignUpActivity)getActivity()).convertAccount && metroApp.getUserItem() != null
                && metroApp.getUserItem().loginMethod != null) {
            // A loginMethod containing "facebook" picks Facebook; any other non-null value goes to
            // Google.
            if (metroApp.getUserItem().loginMethod.contains("facebook"))
                viewModel.signInWithFacebook();
            else
                viewModel.signInWithGoogle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout stops onFeedsTimeOutTask from stopping feeds or posting to
        // the view model after the fragment is gone.
        stopFeedsTimeOut();
        if (viewModel != null)
            viewModel.clearDown();
    }

    @Override
    public void bindData(ConvertAccountFragmentVM viewModel) {
        if (binding != null && viewModel != null)
            binding.setViewModel(viewModel);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives 0-based from the picker. Example: year 1990, month 2, day 5 pads to
        // "05/03/1990", the dd/MM/yyyy form that DatePickerFragment parses back.
        String dayString = dayOfMonth + "";
        String monthString = (month + 1) + "";
        String yearString = year + "";

        if (month >= 0 && month < 9) {
            monthString = "0" + (month + 1);
        }
        if (dayOfMonth > 0 && dayOfMonth < 10) {
            dayString = "0" + dayOfMonth;
        }

        // The date is written only when the view model holds a dob field; the DOB and first-step
        // checks are then run again with the new value.
        if (((ConvertAccountFragmentVM) viewModel).dob != null) {
            ((ConvertAccountFragmentVM) viewModel).dob.set(dayString + "/" + monthString + "/" + yearString);
            ((ConvertAccountFragmentVM) viewModel).validateDOB();
            ((ConvertAccountFragmentVM) viewModel).validateFirstStepButton();
        }
    }

    @Override
    public void openDatePickerDialog() {
        try {
            // The current dob is passed in so the picker opens on it. An IllegalStateException
            // from show, such as one thrown after the activity state is saved, is logged and no
            // dialog appears.
            DatePickerFragment newFragment = DatePickerFragment.newInstance();
            if (((ConvertAccountFragmentVM) viewModel).dob != null)
                newFragment.setUserDOB(((ConvertAccountFragmentVM) viewModel).dob.get());
            newFragment.setListener(this);
            newFragment.show(getActivity().getFragmentManager(), "datepicker");
        } catch (IllegalStateException e) {
            Log.e("ConvertAccountFragment", e.getMessage());
        }
    }

    @Override
    public void signUpToFirebaseWith(FirebaseAuth mAuth, String email, String password) {
        // With no auth instance, no email, no password, no signed-in user or no activity, the
        // method returns before anything is shown or stored.
        if (mAuth == null) return;
        try {
            // Exit unless an email, a password and a signed-in user are present
            if (email == null || email.isEmpty() || password == null || password.isEmpty()
                    || mAuth.getCurrentUser() == null || getActivity() == null)
                return;
            viewModel.showLoading();
            MetroMainApplication app = MetroMainApplication.getInstance();
            // The conversion flag is saved before the link starts. The view model receives the
            // completion as its listener, which is bound to the activity's lifecycle.
            app.settings.set("setting_convert_account", true);
            app.settings.save();
            AuthCredential authCredential = EmailAuthProvider.getCredential(email, password);
            mAuth.getCurrentUser().linkWithCredential(authCredential).addOnCompleteListener(getActivity(), viewModel); // Link credentials to this user
        } catch (Exception e) {
        }
    }

    @Override
    public void writeUser(UserItem item) {
        viewModel.showLoading();
        viewModel.writeUser(item);
    }

    /**
     * Any pending task is removed before the new one is posted, so at most one timeout is pending
     * and each call restarts the countdown.
     */
    private void setFeedsTimeOut(long timeOut) {
        Log.d("METRO_APPS", "setDelayedPlayTimer(" + timeOut + ")");
        try {
            if (handler != null) {
                handler.removeCallbacks(onFeedsTimeOutTask);
                handler.postDelayed(onFeedsTimeOutTask, timeOut);
            }
        } catch (Exception e) {
        }
    }

    private void stopFeedsTimeOut() {
        Log.d("METRO_APPS", "stopDelayedPlayTimer()");
        try {
            if (handler != null)
                handler.removeCallbacks(onFeedsTimeOutTask);
        } catch (Exception e) {
        }
    }

    /**
     * When the timeout fires, each feed whose flag is still false is stopped and an error is
     * posted to the view model after 500 ms. The preference-station and competitions cases also
     * report a postcode error. The flags are left as they are.
     */
    private Runnable onFeedsTimeOutTask = new Runnable() {
        public void run() {
            Log.d("METRO_APPS", "onDelayedPlayTimerTask()");
            if (!userLocationLoaded) {
                if (metroApp.userLocationFeed != null)
                    metroApp.userLocationFeed.stopFeed();
                binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationError(), 500);
            }
            if (!userPostcodeLoaded) {
                if (metroApp.userPostcodeFeed != null)
                    metroApp.userPostcodeFeed.stopFeed();
                binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeError(), 500);
            }
            if (!preferenceStationLoaded) {
                if (metroApp.preferenceStationFeed != null)
                    metroApp.preferenceStationFeed.stopFeed();
                binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeError(), 500);
            }
            if (!competitionsLoaded) {
                if (metroApp.competitionsFeed != null)
                    metroApp.competitionsFeed.stopFeed();
                binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeError(), 500);
            }
        }
    };

    /**
     * Marks the location lookup as pending and arms the timeout before the view model shows its
     * loading state.
     */
    public void showLoadingLocation() {
        userLocationLoaded = false;
        setFeedsTimeOut(locationTimeOut);
        viewModel.showLoadingLocation();
    }

    /**
     * With a known location the timeout is armed again to cover the station query; without one,
     * the timeout is cleared and the postcode error path is used instead.
     */
    public void onLocationSuccess() {
        if (metroApp.currentLocation != null) {
            setFeedsTimeOut(locationTimeOut);
            checkAPILatLong(metroApp.currentLocation.getLatitude(), metroApp.currentLocation.getLongitude());
        } else {
            stopFeedsTimeOut();
            viewModel.onPostcodeError();
        }
    }

    public void onLocationError() {
        stopFeedsTimeOut();
        binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationError(), 500);
    }

    /**
     * With permission granted but Google Play services unavailable, nothing happens; without
     * permission the activity asks for it.
     */
    public void checkPermissions() {
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
                    showLoadingLocation();
                    ((LoginSignUpActivity)getActivity()).setLocationChecked(false);
                    metroApp.checkLocation();
                }
            } else {
                ((LoginSignUpActivity)getActivity()).requestLocationPermission();
            }
        }
    }

    @Override
    public void scrollToSecondStep() {
        // Scroll to second step
        binding.srcMoreDetails.postDelayed(() -> binding.srcMoreDetails.smoothScrollBy(0, binding.lytSecondStep.getTop()), 100);
        // Both are posted with the same 100 ms delay, so the permission check follows the scroll
        // request.
        binding.srcMoreDetails.postDelayed(this::checkPermissions, 100);
    }

    @Override
    public void scrollToThirdStep() {
        binding.srcMoreDetails.scrollTo(0, 0);
    }

    /**
     * This does not arm the timeout itself; onLocationSuccess arms it just before calling. A
     * failure to start the feed clears the timeout and posts a location error.
     */
    public void checkAPILatLong(double lat, double lng) {
        locationAttempt = 0;
        userLocationLoaded = false;
        try {
            metroApp.startUserLocationFeed(this, MetroQueryUtils.getUserLocationQuery(lat, lng));
        } catch (Exception e) {
            stopFeedsTimeOut();
            binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationError(), 500);
        }
    }

    @Override
    public void checkAPIPostcode(String postcode) {
        // Unlike checkPostcode, this path marks the postcode as pending and arms a 5 s timeout, so
        // the timeout task can stop the feed and report an error.
        postCodeFromUser = false;
        userPostcodeLoaded = false;
        postcodeAttempt = 0;
        postcodeSelected = postcode;
        setFeedsTimeOut(5000L);
        metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcode), false);
    }

    @Override
    public void checkPostcode(String postcode) {
        postCodeFromUser = true;
        postcodeAttempt = 0;
        postcodeSelected = postcode;
        metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcode), false);
    }

    @Override
    public void loadStationPreferenceOrGoToMain() {
        // Nothing happens when there is no preference station. One 7 s timeout covers both the
        // preference-station and competitions loads; the live and schedule feeds use the hero
        // station and are not timed.
        if (metroApp.preferenceStation != null) {
            preferenceStationLoaded = false;
            competitionsLoaded = false;
            setFeedsTimeOut(7000);
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        }
    }

    @Override
    public void showConvertAccountCompleted() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((LoginSignUpActivity)getActivity()).showConvertAccountCompleted();
        }
    }

    @Override
    public void update(Observable o, Object data) {
        // Feeds are told apart by identity against the application's feed fields, so only the
        // feeds held there are handled.
        if (o == metroApp.userLocationFeed) {
            if (metroApp.userLocationFeed.nearestStation != null) {
                pickCurrentStationFromUserLocationFeed();
                userLocationLoaded = true;
                stopFeedsTimeOut();
                metroApp.userLocationFeed.deleteObserver(this);
            } else {
                // Worked case: the counter starts at 0, so empty results at counts 0, 1 and 2 each
                // retry and bump it, and the fourth empty result reports an error, giving at most
                // four requests in all.
                if (locationAttempt <= 2 && metroApp.currentLocation != null) {
                    locationAttempt++;
                    userLocationLoaded = false;
                    setFeedsTimeOut(locationTimeOut);
                    metroApp.startUserLocationFeed(this, MetroQueryUtils.getUserLocationQuery(metroApp.currentLocation.getLatitude(), metroApp.currentLocation.getLongitude()));
                } else {
                    userLocationLoaded = true;
                    // The flag is set true so a later timeout does not report this feed again; the
                    // observer is removed so later updates are ignored.
                    binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationError(), 500);
                    stopFeedsTimeOut();
                    metroApp.userLocationFeed.deleteObserver(this);
                }
            }
        } else if (o == metroApp.userPostcodeFeed) {
            if (metroApp.userPostcodeFeed.nearestStation != null) {
                pickCurrentStationFromUserPostcodeFeed();
                userPostcodeLoaded = true;
                metroApp.userPostcodeFeed.deleteObserver(this);
                stopFeedsTimeOut();
            } else {
                // Same retry rule as the location branch, with a 5 s timeout for each retry and
                // the remembered postcode as the query.
                if (postcodeAttempt <= 2 && postcodeSelected != null) {
                    postcodeAttempt++;
                    userPostcodeLoaded = false;
                    setFeedsTimeOut(5000L);
                    metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcodeSelected), false);
                } else {
                    userPostcodeLoaded = true;
                    binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeError(), 500);
                    metroApp.userPostcodeFeed.deleteObserver(this);
                    stopFeedsTimeOut();
                }
            }
        } else if (o == metroApp.preferenceStationFeed) {
            // An empty result restarts the same query with no attempt limit; only the timeout ends
            // a run of empty results.
            if (metroApp.preferenceStationFeed.item == null)
                metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
            else {
                preferenceStationLoaded = true;
                // Competitions are requested only after the preference station loads, because the
                // query uses that feed's station ids.
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
                metroApp.preferenceStationFeed.deleteObserver(this);
                fillListOfShows();
            }
        } else if (o == metroApp.nowLiveFeed) {
            // The live and schedule feeds are observed once and do not change any flag; they only
            // give fillListOfShows another chance to finish.
            metroApp.nowLiveFeed.deleteObserver(this);
            fillListOfShows();
        } else if (o == metroApp.competitionsFeed) {
            if (metroApp.competitionsFeed.items == null)
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            else {
                competitionsLoaded = true;
                metroApp.competitionsFeed.deleteObserver(this);
                fillListOfShows();
            }
        } else if (o == metroApp.stationScheduleFeed) {
            metroApp.stationScheduleFeed.deleteObserver(this);
            fillListOfShows();
        }
    }

    // Store the station nearest to the entered postcode as preference and hero station
    private void pickCurrentStationFromUserPostcodeFeed() {
        // A nearest station is stored only when the station list has loaded; otherwise a postcode
        // error is reported even though a station was found.
        if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
            metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
            metroApp.settings.set("CurrentHeroStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
            metroApp.settings.save();
            metroApp.preferenceStation = metroApp.userPostcodeFeed.nearestStation;
            metroApp.heroStation = metroApp.userPostcodeFeed.nearestStation;
            binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeSuccess(), 500);
        } else {
            binding.srcMoreDetails.postDelayed(() -> viewModel.onPostcodeError(), 500);
        }
    }

    // Store the station nearest to the current location as preference and hero station
    private void pickCurrentStationFromUserLocationFeed() {
        if (metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty()) {
            // Both the preference and hero station codes are saved as the nearest station, and the
            // in-memory fields are set to match.
            metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userLocationFeed.nearestStation.stationCode);
            metroApp.settings.set("CurrentHeroStationCode", metroApp.userLocationFeed.nearestStation.stationCode);
            metroApp.settings.save();
            metroApp.preferenceStation = metroApp.userLocationFeed.nearestStation;
            metroApp.heroStation = metroApp.userLocationFeed.nearestStation;
            // The postcode found for the location is passed on so the view model can use it.
            binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationSuccess(metroApp.userLocationFeed.userPostcode), 500);
        } else {
            binding.srcMoreDetails.postDelayed(() -> viewModel.onLocationError(), 500);
        }
    }

    private void fillListOfShows() {
        // Loading ends only once both the preference station and the competitions have arrived;
        // earlier calls do nothing.
        if (preferenceStationLoaded && competitionsLoaded) {
            stopFeedsTimeOut();
            hideLoading();
        }
    }

    @Override
    public boolean isPostcodeFromUser() {
        return postCodeFromUser;
    }
}
