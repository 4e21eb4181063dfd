/*
 * Runs the extra-details steps of sign-up: it binds a view model to the layout, takes date of
 * birth and gender, creates or links the Firebase email account, and finds a nearest station from
 * either the device location or a typed postcode. Station lookups are feeds held on the
 * application object. The fragment observes them in update, retries empty replies, and guards
 * every request in flight with one shared handler timeout driven by four loaded flags. Once a
 * station is picked, that station's shows and competitions are fetched, and the list of selectable
 * shows is built only after both have arrived. Chosen shows go into a set that registerFavourites
 * writes to the user record and to subscriptions.
 */
package com.lantevo.base.auth.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.adapters.FavouriteShowAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentSignUpMoreDetailsBinding;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.Set;

/**
 * Acts as the view for MoreDetailsFragmentVM, the date picker's callback, the observer of the
 * application's data feeds, and the click listener for the show list.
 */
public class MoreDetailsFragment extends SignUpSignInFragment implements MoreDetailsFragmentVM.ViewInterface,
        DatePickerDialog.OnDateSetListener, Observer, MetroViewUtils.RecyclerAdapterItemSelectedListener {

    FragmentSignUpMoreDetailsBinding binding;
    public FavouriteShowAdapter favouritesAdapter;
    MetroMainApplication metroApp;
    /**
     * Each loaded flag is true while nothing is pending for its feed, and false while a request is
     * in flight. The timeout task acts only on feeds whose flag is still false.
     */
    boolean preferenceStationLoaded = true;
    boolean competitionsLoaded = true;
    /**
     * Holds the ids of selected shows. Every news-type show is stored under the single key "news",
     * so the set counts them once.
     */
    private Set<String> favourites = new HashSet<>();
    /**
     * Retry counters for empty location and postcode replies. Each is reset to 0 when a fresh
     * lookup starts and is checked against 2 in update.
     */
    private int postcodeAttempt = 0;
    private int locationAttempt = 0;
    /**
     * Kept so that postcode retries in update can repeat the same query without the view model
     * supplying it again.
     */
    private String postcodeSelected = null;
    /**
     * One handler carries the single pending timeout task that is shared by all feeds.
     */
    private Handler handler = new Handler();
    boolean userLocationLoaded = true;
    boolean userPostcodeLoaded = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewModel field comes from the superclass, so every use in this class casts it to
        // MoreDetailsFragmentVM.
        viewModel = new MoreDetailsFragmentVM();
         metroApp = MetroMainApplication.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field because the feed callbacks, timeout task and scroll
        // helpers all reach views through it long after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_more_details, container, false);
        View view = binding.getRoot();
        ((MoreDetailsFragmentVM) viewModel).setView(this);

        // toolbar
        binding.toolbar.setTitle("");
        if (getActivity() != null && !getActivity().isFinishing()) {
            Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_back);
            if (icon != null) {
                // Subtracting 0x01000000 lowers the alpha byte by one and leaves RGB unchanged.
                // For example, an opaque 0xFF alpha becomes 0xFE, which gives a barely muted back
                // arrow.
                int mutedColor = ContextCompat.getColor(getActivity(), R.color.secondary) -
                        0x01000000;

                icon.setColorFilter(mutedColor, PorterDuff.Mode.SRC_ATOP);
                binding.toolbar.setNavigationIcon(icon);
            }
            binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

            // The gender choices come from a string-array resource shown with a custom spinner
            // item layout. This is set up only while the host activity is present and not
            // finishing.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.gender_tiles, R.layout.gender_spinner);
            binding.spinner.setAdapter(adapter);
        }
        ViewCompat.setBackgroundTintList(binding.spinner,
                ColorStateList.valueOf(getResources().getColor(R.color.secondary)));

        // Pressing Enter on the last-name field moves straight to the gender spinner and dismisses
        // the keyboard. Returning true consumes the key so the field does not handle it too.
        binding.edtLastName.setOnKeyListener((v, keyCode, keyEvent) -> {
            if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.spinner.performClick();
                MetroViewUtils.hideSoftKeyboard(getActivity());
                return true;
            }
            return false;
        });
        KruxAnalyticsManager.getInstance().sendKruxPageView("Create Account Page");
        // The handler is recreated on each view creation. Any callback posted to the earlier
        // handler is no longer reachable by the timeout helpers.
        handler = new Handler();
        return view;
    }

    /**
     * setDefaults runs before init so the view model starts from default field values. The host
     * activity is passed both as context and as LoginSignUpActivity, so any other host would throw
     * a ClassCastException here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MoreDetailsFragmentVM) viewModel).setDefaults();
        ((MoreDetailsFragmentVM) viewModel).init(getActivity(), (LoginSignUpActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The pending timeout is cancelled first so the task cannot fire against a fragment that is
     * going away. The view model is then cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopFeedsTimeOut();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }

    /**
     * Called back by the view model. It does nothing until both the binding and the view model
     * exist.
     */
    @Override
    public void bindData(MoreDetailsFragmentVM viewModel) {

        if (binding == null || viewModel == null)
            return;
        binding.setViewModel(viewModel);
    }

    /**
     * Builds a dd/MM/yyyy string from the picker's zero-based month. For example, year 1990, month
     * 2 and day 5 become "05/03/1990". Months 0 to 8 and days 1 to 9 get a leading zero. The
     * stored date is then validated along with the first step's button state.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        String yearString = "" + year;
        String monthString = "" + (month + 1);
        String dayString = "" + day;

        if ((month >= 0) && (month < 9)) {
            monthString = "0" + (month + 1);
        }
        if ((day > 0) && (day < 10)) {
            dayString = "0" + day;
        }

        if (((MoreDetailsFragmentVM) viewModel).dob != null) {
            ((MoreDetailsFragmentVM) viewModel).dob.set(dayString + "/" + monthString + "/" + yearString);
            ((MoreDetailsFragmentVM) viewModel).validateDOB();
            ((MoreDetailsFragmentVM) viewModel).validateFirstStepButton();
        }
    }

    /**
     * Seeds the picker with any date of birth already entered and registers this fragment as its
     * listener. An IllegalStateException thrown by show, for example when the fragment manager
     * cannot commit, is logged rather than allowed to crash.
     */
    @Override
    public void openDatePickerDialog() {
        try {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance();
            if (((MoreDetailsFragmentVM) viewModel).dob != null) {
                datePickerFragment.setUserDOB(((MoreDetailsFragmentVM) viewModel).dob.get());
            }
            datePickerFragment.setListener(this);
            datePickerFragment.show(getActivity().getFragmentManager(), "datepicker");
        } catch (IllegalStateException e) {
            Log.e("MoreDetailsFragment", e.getMessage());
        }
    }

    /**
     * Does nothing if either field is empty or null, and in that case no loading indicator is
     * shown. With no current uid a new account is created. Otherwise the email credential is
     * linked to the signed-in user. Both paths report completion to the view model through an
     * activity-scoped listener.
     */
    @Override
    public void signUpToFirebaseWith(FirebaseAuth mAuth, String email, String password) {
        if (mAuth == null)
            return;

        try {
            if ((email != null) && !email.isEmpty() && (password != null) && !password.isEmpty()) {
                viewModel.showLoading();
                if (mAuth.getUid() == null) {
                    mAuth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(getActivity(), viewModel);
                } else {
                    AuthCredential credential = EmailAuthProvider.getCredential(email, password);
                    mAuth.getCurrentUser().linkWithCredential(credential)
                            .addOnCompleteListener(getActivity(), viewModel);
                }
            }
        }
        catch (Exception e)
        {
            hideLoading();
            Log.e("MoreDetailsFragment", "Sign up request failed", e);
            return;
        }
    }

    /**
     * Shows loading before handing the user record to the view model, which performs the write.
     */
    @Override
    public void writeUser(UserItem user) {
        viewModel.showLoading();
        ((MoreDetailsFragmentVM)viewModel).writeUser(user);
    }

    /**
     * Removing the earlier callback before posting keeps at most one timeout pending. Each call
     * therefore restarts the countdown, for example from 5000 ms after each retry.
     */
    private void setFeedsTimeOut(long timeoutInMillis) {
        Log.d("METRO_APPS", "setDelayedPlayTimer(" + timeoutInMillis + ")");
        try {
            if (handler != null)
            {
                handler.removeCallbacks(onFeedsTimeOutTask);
                handler.postDelayed(onFeedsTimeOutTask, timeoutInMillis);
            }
        }
        catch (Exception e)
        {
            return;
        }
    }

    /**
     * Cancels the shared timeout. It is called whenever a lookup settles, whether it succeeded or
     * finally failed.
     */
    private void stopFeedsTimeOut() {
        Log.d("METRO_APPS", "stopDelayedPlayTimer()");
        try {
            if (handler != null)
            {
                handler.removeCallbacks(onFeedsTimeOutTask);
            }
        }
        catch (Exception e)
        {
            return;
        }
    }

    /**
     * Runs when a lookup outlives its timeout. For every feed whose loaded flag is still false, it
     * stops that feed and reports an error to the view model 500 ms later. The location feed
     * reports a location error, and the other three report a postcode error.
     */
    private Runnable onFeedsTimeOutTask = new Runnable() {
        @Override
        public void run() {
            Log.d("METRO_APPS", "onDelayedPlayTimerTask()");

            if (!userLocationLoaded) {
                if (metroApp.userLocationFeed != null) {
                    metroApp.userLocationFeed.stopFeed();
                }
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onLocationError();
                }, 500);
            }

            if (!userPostcodeLoaded) {
                if (metroApp.userPostcodeFeed != null) {
                    metroApp.userPostcodeFeed.stopFeed();
                }
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onPostcodeError();
                }, 500);
            }

            if (!preferenceStationLoaded) {
                if (metroApp.preferenceStationFeed != null) {
                    metroApp.preferenceStationFeed.stopFeed();
                }
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onPostcodeError();
                }, 500);
            }

            if (!competitionsLoaded) {
                if (metroApp.competitionsFeed != null) {
                    metroApp.competitionsFeed.stopFeed();
                }
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onPostcodeError();
                }, 500);
            }
        }
    };

    /**
     * Marks the location lookup as pending and starts a 5-second timeout before the view model
     * shows its location-loading state.
     */
    public void showLoadingLocation() {
        userLocationLoaded = false;
        setFeedsTimeOut(5000L);
        viewModel.showLoadingLocation();
    }

    /**
     * With a known location, the 5-second timeout restarts and the nearest-station query begins.
     * With no location, the timer is cancelled and the postcode error path is taken instead.
     */
    public void  onLocationSuccess()
    {
        if (metroApp.currentLocation != null)
        {
            setFeedsTimeOut(5000L);
            checkAPILatLong(metroApp.currentLocation.getLatitude(), metroApp.currentLocation.getLongitude());
        }
        else
        {
            stopFeedsTimeOut();
            viewModel.onPostcodeError();
        }
    }

    /**
     * The error reaches the view model after a 500 ms delay, posted through the scroll view like
     * the other results.
     */
    public void onLocationError()
    {
        stopFeedsTimeOut();
        binding.srcMoreDetails.postDelayed(() -> {
            viewModel.onLocationError();
        }, 500);
    }

    public void checkPermissions() {

        // starts a location lookup when permission is granted, otherwise asks for it
        if (getActivity() != null) {
            // When Play services is unavailable nothing is started, and the screen stays as it
            // was.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int status = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
                if (status == ConnectionResult.SUCCESS) {
                    showLoadingLocation();
                    ((LoginSignUpActivity)getActivity()).setLocationChecked(false);
                    metroApp.checkLocation();
                }
            } else {
                ((LoginSignUpActivity) getActivity()).requestLocationPermission();
            }
        }
    }

    /**
     * Both actions are posted 100 ms later so that layout has given lytSecondStep its position.
     * The scroll distance is that step's top offset, and the permission check follows right after.
     */
    @Override
    public void scrollToSecondStep() {
        binding.srcMoreDetails.postDelayed(() -> {
            binding.srcMoreDetails.smoothScrollBy(0, binding.lytSecondStep.getTop());
        }, 100);
        binding.srcMoreDetails.postDelayed(this::checkPermissions, 100);
    }

    /**
     * Returns the scroll view to the top for the third step.
     */
    @Override
    public void scrollToThirdStep() {
        binding.srcMoreDetails.scrollTo(0, 0);
    }

    /**
     * Starts a fresh lookup, so the retry counter goes back to 0. This method sets no timeout of
     * its own, and relies on callers such as onLocationSuccess to have set one. If building or
     * starting the query throws, the timer is cancelled and a location error is reported.
     */
    public void checkAPILatLong(double latitude, double longitude) {
        locationAttempt = 0;
        userLocationLoaded = false;
        try {
            metroApp.startUserLocationFeed(this, MetroQueryUtils.getUserLocationQuery(latitude, longitude));
        }
        catch (Exception e)
        {
            stopFeedsTimeOut();
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onLocationError();
            }, 500);
        }
    }

    /**
     * Stores the postcode for retries, marks the postcode lookup as pending, and starts the feed
     * under a 5-second timeout.
     */
    @Override
    public void checkAPIPostcode(String postcode) {
        postcodeAttempt = 0;
        userPostcodeLoaded = false;
        postcodeSelected = postcode;
        setFeedsTimeOut(5000L);
        metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcode), false);
    }

    /**
     * Does nothing when no preference station is set. The preference station's shows are fetched
     * under a 7-second timeout, while the now-live and schedule feeds are queried for the hero
     * station.
     */
    @Override
    public void loadStationPreferenceOrGoToMain() {
        if (metroApp.preferenceStation != null) {
            // Both are cleared before the request so fillListOfShows waits for this station's replies.
            preferenceStationLoaded = false;
            competitionsLoaded = false;
            setFeedsTimeOut(7000L);
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startStationScheduleFeed(this,
                    MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Location replies: a nearest station ends the lookup. An empty reply is retried while
        // locationAttempt is at most 2, which allows up to four requests in all, each with a fresh
        // 5-second timeout. After that a location error is reported and the observer is removed.
        if (observable == metroApp.userLocationFeed) {
            if (metroApp.userLocationFeed.nearestStation != null) {
                pickCurrentStationFromUserLocationFeed();
                userLocationLoaded = true;
                stopFeedsTimeOut();
                metroApp.userLocationFeed.deleteObserver(this);
            } else if ((locationAttempt <= 2) && (metroApp.currentLocation != null)) {
                locationAttempt++;
                userLocationLoaded = false;
                setFeedsTimeOut(5000L);
                metroApp.startUserLocationFeed(this,
                        MetroQueryUtils.getUserLocationQuery(metroApp.currentLocation.getLatitude(),
                                metroApp.currentLocation.getLongitude()));
            } else {
                userLocationLoaded = true;
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onLocationError();
                }, 500);
                stopFeedsTimeOut();
                metroApp.userLocationFeed.deleteObserver(this);
            }
        } else if (observable == metroApp.userPostcodeFeed) {
            if (metroApp.userPostcodeFeed.nearestStation != null) {
                pickCurrentStationFromUserPostcodeFeed();
                userPostcodeLoaded = true;
                metroApp.userPostcodeFeed.deleteObserver(this);
                stopFeedsTimeOut();
            } else if ((postcodeAttempt <= 2) && (postcodeSelected != null)) {
                postcodeAttempt++;
                userPostcodeLoaded = false;
                setFeedsTimeOut(5000L);
                metroApp.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(postcodeSelected), false);
            } else {
                userPostcodeLoaded = true;
                binding.srcMoreDetails.postDelayed(() -> {
                    viewModel.onPostcodeError();
                }, 500);
                metroApp.userPostcodeFeed.deleteObserver(this);
                stopFeedsTimeOut();
            }
        } else if (observable == metroApp.preferenceStationFeed) {
            if (metroApp.preferenceStationFeed.item == null) {
                metroApp.startPreferenceStationFeed(this,
                        MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
            } else {
                preferenceStationLoaded = true;
                metroApp.startCompetitionsFeed(this,
                        MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
                metroApp.preferenceStationFeed.deleteObserver(this);
                fillListOfShows();
            }
        } else if (observable == metroApp.nowLiveFeed) {
            metroApp.nowLiveFeed.deleteObserver(this);
            fillListOfShows();
        } else if (observable == metroApp.competitionsFeed) {
            if (metroApp.competitionsFeed.items == null) {
                metroApp.startCompetitionsFeed(this,
                        MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            } else {
                competitionsLoaded = true;
                metroApp.competitionsFeed.deleteObserver(this);
                fillListOfShows();
            }
        } else if (observable == metroApp.stationScheduleFeed) {
            metroApp.stationScheduleFeed.deleteObserver(this);
            fillListOfShows();
        }
    }

    /**
     * Needs a non-empty station list on the application. Otherwise a postcode error is reported.
     * The nearest station's code is saved as both the preference and hero station code, the
     * in-memory stations are set to match, and success is reported 500 ms later.
     */
    private void pickCurrentStationFromUserPostcodeFeed() {
        if ((metroApp.stationFeed == null) || (metroApp.stationFeed.items == null) || metroApp.stationFeed.items.isEmpty()) {
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onPostcodeError();
            }, 500);
        } else {
            metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
            metroApp.settings.set("CurrentHeroStationCode", metroApp.userPostcodeFeed.nearestStation.stationCode);
            metroApp.settings.save();
            metroApp.preferenceStation = metroApp.userPostcodeFeed.nearestStation;
            metroApp.heroStation = metroApp.userPostcodeFeed.nearestStation;
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onPostcodeSuccess();
            }, 500);
        }
    }

    /**
     * Mirrors the postcode version but reports location outcomes. On success it also passes the
     * postcode that the location feed returned, so the view model can show it.
     */
    private void pickCurrentStationFromUserLocationFeed() {
        if ((metroApp.stationFeed == null) || (metroApp.stationFeed.items == null) || metroApp.stationFeed.items.isEmpty()) {
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onLocationError();
            }, 500);
        } else {
            metroApp.settings.set("CurrentPreferenceStationCode", metroApp.userLocationFeed.nearestStation.stationCode);
            metroApp.settings.set("CurrentHeroStationCode", metroApp.userLocationFeed.nearestStation.stationCode);
            metroApp.settings.save();
            metroApp.preferenceStation = metroApp.userLocationFeed.nearestStation;
            metroApp.heroStation = metroApp.userLocationFeed.nearestStation;
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onLocationSuccess(metroApp.userLocationFeed.userPostcode);
            }, 500);
        }
    }

    /**
     * Proceeds only when both the preference station and its competitions have loaded. It may run
     * more than once, because the other feeds also call it, and each run rebuilds the list.
     */
    private void fillListOfShows()
    {
        if (preferenceStationLoaded &&
                competitionsLoaded) {
            stopFeedsTimeOut();
            setUpShowList();
            hideLoading();
            binding.srcMoreDetails.postDelayed(() -> {
                viewModel.onPreferenceStationLoaded();
            }, 500);
        }
    }

    /**
     * The work is moved onto the UI thread and skipped if the activity is gone or finishing. A new
     * adapter is bound to the preference station's shows, and the favourites count is refreshed
     * from the rebuilt set.
     */
    private void setUpShowList() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> {
                favouritesAdapter = new FavouriteShowAdapter(getActivity(), this);
                if ((metroApp.preferenceStationFeed != null) && (metroApp.preferenceStationFeed.item != null)) {
                    favouritesAdapter.setShows(metroApp.preferenceStationFeed.item.shows);
                }
                // The adapter is rebuilt from the feed, so the chosen set is rebuilt from the shows'
                // selected flags each time.
                favourites.clear();
                if ((metroApp.preferenceStationFeed != null) && (metroApp.preferenceStationFeed.item != null)
                        && (metroApp.preferenceStationFeed.item.shows != null)) {
                    for (ShowItem show : metroApp.preferenceStationFeed.item.shows) {
                        if (show.selected) {
                            favourites.add("news".equalsIgnoreCase(show.showType) ? "news" : show.id);
                        }
                    }
                }
                viewModel.setNumberOfFavourites(favourites.size());
                // The flexbox manager wraps show tiles into centred rows. With nested scrolling
                // off, the list moves with the enclosing scroll view instead of scrolling by
                // itself.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                binding.rcyShows.setLayoutManager(flexboxLayoutManager);
                binding.rcyShows.setHasFixedSize(true);
                binding.rcyShows.setAdapter(favouritesAdapter);
                binding.rcyShows.setNestedScrollingEnabled(false);
            });
        }
    }

    @Override
    public void onOverflowListener(int adapterPosition, Object object, View view) {

    }

    /**
     * Toggles the tapped show. When it is being selected, it gets a random colour index from 0 to
     * 2 and its id, or "news", is added. When it is deselected, that key is removed. Because all
     * news shows share one key, deselecting any of them drops "news" from the set. The selected
     * flag flips only after the set is updated, and then the tile and the count are refreshed.
     */
    @Override
    public void onItemSelectedListener(int position, Object object) {
        if (object instanceof ShowItem) {
            if (!metroApp.preferenceStationFeed.item.shows.get(position).selected) {
                Random r = new Random();
                int randomColour = r.nextInt(3);
                metroApp.preferenceStationFeed.item.shows.get(position).colourPosition = randomColour;
                if("news".equalsIgnoreCase(metroApp.preferenceStationFeed.item.shows.get(position).showType)) {
                    favourites.add("news");
                }
                else {
                    favourites.add(metroApp.preferenceStationFeed.item.shows.get(position).id);
                }
            } else {
                if("news".equalsIgnoreCase(metroApp.preferenceStationFeed.item.shows.get(position).showType)) {
                    favourites.remove("news");
                }
                else {
                    favourites.remove(metroApp.preferenceStationFeed.item.shows.get(position).id);
                }
            }
            metroApp.preferenceStationFeed.item.shows.get(position).selected = !metroApp.preferenceStationFeed.item.shows.get(position).selected;
            favouritesAdapter.notifyItemChanged(position);
            viewModel.setNumberOfFavourites(favourites.size());
        }
    }

    /**
     * Does nothing with the favourites when the set is empty or there is no user item. The "news"
     * key turns on the saved local-news setting and subscribes to local news.
     */
    @Override
    public void registerFavourites() {
        if (!favourites.isEmpty() && (metroApp.getUserItem() != null)) {
            ArrayList<ShowFavouritedItem> favouriteList = new ArrayList<>();
            for (String id : favourites) {
                if(id.equalsIgnoreCase("news")) {
                    metroApp.settings.set("settingsLocalNews", true);
                    metroApp.settings.save();
                    metroApp.subscribeToLocalNews();
                }
                else {
                    // Every other id becomes a favourite with catch-up and news notifications on
                    // and auto-download off. It is subscribed and written to the user's favourites
                    // in the database.
                    ShowFavouritedItem item = new ShowFavouritedItem();
                    item.showId = id;
                    item.catchupNotificationsEnabled = true;
                    item.newsNotificationsEnabled = true;
                    item.autoDownloadsEnabled = false;
                    FirebaseDatabaseManager.getInstance().subscribeToShow(item);
                    FirebaseDatabaseManager.getInstance().addUserFavouriteShow(metroApp.getUserItem(), item);
                    favouriteList.add(item);
                }
            }
            // The user's favourite list is replaced with the non-news items built above.
            metroApp.getUserItem().setFavouriteShows(favouriteList);
        }
        // The create-account event is sent only for users with a login method that contains
        // neither of the two provider strings checked.
        if((metroApp.getUserItem() != null) &&
                (metroApp.getUserItem().loginMethod != null) &&
                !metroApp.getUserItem().loginMethod.contains("google") &&
                !metroApp.getUserItem().loginMethod.contains("facebook")) {
            FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_CREATE_ACCOUNT,
                    EventName.LOGIN_LAND_CREATE_ACCOUNT_CONT);
        }
    }

    /**
     * The third step counts as final only while its layout is visible.
     */
    public boolean isFinalStep() {
        return binding.lytThirdStep.getVisibility() == View.VISIBLE;
    }
}
