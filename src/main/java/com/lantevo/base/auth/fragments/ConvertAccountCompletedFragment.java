/*
 * Runs the screen shown after an account conversion: it can send a verification email, then loads
 * the startup feeds before it opens the next activity. startHomeActivity starts the stations and
 * network settings feeds. Each feed answers through update, which sets a loaded flag, removes this
 * observer and may start further feeds. Stations lead to a preference station, which leads to
 * competitions and a hero station, which leads to the now-live and schedule feeds. Each step ends
 * by calling go, which navigates only when all six flags are true. A 40 second timer stops any
 * unfinished feeds and dismisses the dialog, but it does not navigate.
 */
package com.lantevo.base.auth.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.OnBoardingIntroActivity;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.fragment.ConvertAccountCompletedFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.LoginSignUpListener;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentSignUpConvertAccountCompletedBinding;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

/**
 * Implementing Observer lets the application feeds deliver results to update. The ViewInterface
 * overrides give the view model set by setView a way to call back into this fragment.
 */
public class ConvertAccountCompletedFragment extends AuthFragment implements ConvertAccountCompletedFragmentVM.ViewInterface, Observer {

    private MetroMainApplication metroApp;
    private ConvertAccountCompletedFragmentVM viewModel;
    private FragmentSignUpConvertAccountCompletedBinding binding;
    /**
     * Each flag becomes true when its feed delivers usable data, or when that feed is skipped
     * because there is no station to query. No code here sets a flag back to false.
     */
    private boolean networkSettingsLoaded = false;
    private boolean preferenceStationLoaded = false;
    private boolean nowPlayingLoaded = false;
    private boolean stationsLoaded = false;
    private boolean scheduleLoaded = false;
    private boolean competitionsLoaded = false;
    /**
     * Holds the dialog from the most recent showLoadingMessage call. It stays null until the first
     * call, so every dismissal checks it first.
     */
    private ProgressDialog progressDialog;
    /**
     * Created without a Looper argument, so it is bound to the creating thread's looper, and the
     * timeout task runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created once per fragment instance, so it is kept when the view is
        // recreated.
        viewModel = new ConvertAccountCompletedFragmentVM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_convert_account_completed, container, false);
        metroApp = MetroMainApplication.getInstance();

        View view = binding.getRoot();
        viewModel.setView(this);


        FirebaseUser user = metroApp.mAuth.getCurrentUser();
        // Shows the validation banner only for a signed-in user whose email is unverified. A null
        // user hides it.
        binding.setValidateEmail(user != null && !user.isEmailVerified());


        // Sent on every view creation, so a recreated view logs the event again.
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SOCIAL_ACCOUNT_CONVERTED);



        return view;
    }

    /**
     * The dialog cannot be cancelled, so the user cannot back out while work is pending. go, the
     * timeout task or the verify-email callback dismisses it.
     */
    private void showLoadingMessage() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.station_preference_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // The cast requires the host activity to implement LoginSignUpListener. Any other host
            // throws ClassCastException here.
            viewModel.init((LoginSignUpListener) getActivity());
        }
    }

    @Override
    public void bindData(ConvertAccountCompletedFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }


    @Override
    public void sendVerifyEmail(FirebaseAuth mAuth) {
        // With no auth instance nothing happens, and no dialog is shown.
        if (mAuth == null) {
            return;
        }
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            showLoadingMessage();
            // The check below runs 500 ms after reload() completes, so it reads the refreshed
            // verification state.
            currentUser.reload().addOnCompleteListener(reloadTask ->
        binding.txtSignUpCompleteTitle.postDelayed(() -> {
            // If the user is still unverified after the reload, this step turns the banner on. It
            // lets this session go on unverified and passes the send result to the view model as
            // its completion listener.
            if (currentUser != null && !currentUser.isEmailVerified()) {
                // Show Email Send Success Sentence
                binding.setValidateEmail(true);
                metroApp.allowUnverifiedEmailForThisSession = true;
                currentUser.sendEmailVerification().addOnCompleteListener(viewModel);
            }
            try {
                if (currentUser != null) {
                    // The refreshed flag is written whether it is true or false, so the stored
                    // record follows the reloaded user.
                    UserItem u = new UserItem();
                    u.uid = currentUser.getUid();
                    u.emailVerificationFlag = currentUser.isEmailVerified();
                    FirebaseDatabaseManager.getInstance().writeUserVerificationFlagUpdate(u);
                }

                // The dialog is dismissed only while the activity is alive. Any exception from the
                // write or the dismiss is swallowed, so this delayed callback cannot crash.
                if (getActivity() !=null && !getActivity().isFinishing() && progressDialog != null)
                    progressDialog.dismiss();
            } catch (Exception e) {
            }
        }, 500));
        }
    }

    @Override
    public void startHomeActivity() {
        if (getActivity() == null) {
            return;
        }


        startFeeds();
        showLoadingMessage();
        // 40000 ms is 40 seconds. After that, feeds still unloaded are stopped and the dialog
        // closes, and the user stays on this screen.
        setFeedsTimeOut(40000L);

    }

    private void startFeeds() {
        metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), false);
        metroApp.startNetworkSettingsFeed(this, MetroStartupInfo.getNetworkQuery());
        // At this point go usually finds the flags false. It navigates at once only if an earlier
        // run on this fragment has already set every flag.
        go();

    }

    protected void setFeedsTimeOut(long feedsTimeout) {
        Log.d("METRO_APPS", "setDelayedPlayTimer(" + feedsTimeout + ")");
        try {
            if (handler != null) {
                // Removing before posting restarts the countdown instead of queuing a second
                // timeout.
                handler.removeCallbacks(onFeedsTimeOutTask);
                handler.postDelayed(onFeedsTimeOutTask, feedsTimeout);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending timeout so the task cannot touch feeds or the dialog after the view is
        // gone.
        stopFeedsTimeOut();
    }

    protected void stopFeedsTimeOut() {
        Log.d("METRO_APPS", "stopDelayedPlayTimer()");
        try {
            if (handler != null) {
                handler.removeCallbacks(onFeedsTimeOutTask);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only feeds whose flag is still false are stopped. Feeds that have loaded have already had
     * this observer removed in update.
     */
    private Runnable onFeedsTimeOutTask = new Runnable() {
        @Override
        public void run() {
            Log.d("METRO_APPS", "onDelayedPlayTimerTask()");
            if (!networkSettingsLoaded && metroApp.networkSettingsFeed != null)
                metroApp.networkSettingsFeed.stopFeed();
            if (!stationsLoaded && metroApp.stationFeed != null)
                metroApp.stationFeed.stopFeed();
            if (!preferenceStationLoaded && metroApp.preferenceStationFeed != null)
                metroApp.preferenceStationFeed.stopFeed();
            if (!scheduleLoaded && metroApp.stationScheduleFeed != null)
                metroApp.stationScheduleFeed.stopFeed();
            if (!competitionsLoaded && metroApp.competitionsFeed != null)
                metroApp.competitionsFeed.stopFeed();


            try {
                if (getActivity() !=null && !getActivity().isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();

                }
            } catch (Exception e) {
            }

            Log.d("METRO_APPS", "go == onFeedsTimeOutTask " +stationsLoaded+" preferenceStationLoaded " +preferenceStationLoaded+" networkSettingsLoaded "+networkSettingsLoaded + " scheduleLoaded "+scheduleLoaded + " competitionsLoaded " + competitionsLoaded);
        }
    };

    private void go() {
        Log.d("METRO_APPS", "go " +stationsLoaded+" preferenceStationLoaded " +preferenceStationLoaded+" networkSettingsLoaded "+networkSettingsLoaded + " scheduleLoaded "+scheduleLoaded + " competitionsLoaded " + competitionsLoaded + " nowPlayingLoaded " +nowPlayingLoaded );
        // All six flags are required. For example, with no preference station,
        // startFeedsWithPreferenceStation sets four of them, so only stations and network settings
        // still have to arrive.
        if (networkSettingsLoaded && preferenceStationLoaded && nowPlayingLoaded && stationsLoaded && scheduleLoaded && competitionsLoaded) {

            // A saved comingFromInApp value of true marks CurrentUserReload in the persisted
            // settings before this screen is left.
            if (metroApp.settings.contains("comingFromInApp") && metroApp.settings.getBoolean("comingFromInApp")) {
                metroApp.settings.set("CurrentUserReload", true);
                metroApp.settings.save();
            }

            // Cancels the timer so it cannot stop feeds after navigation.
            stopFeedsTimeOut();
            if (progressDialog != null)
                progressDialog.dismiss();


            Intent homeIntent;

            // Only the presence of the key is checked, so any stored value sends the user to
            // MainActivity, and a missing key sends them to the intro.
            if (metroApp.settings.contains("on_boarding_intro_shown")) {
                homeIntent = new Intent(getActivity(), MainActivity.class);
            } else {
                homeIntent = new Intent(getActivity(), OnBoardingIntroActivity.class);
            }

            // Forwards the launching intent's data URI and extras, so the next activity receives
            // the same deep link and arguments.
            if (getActivity() != null && getActivity().getIntent() != null) {
                if (getActivity().getIntent().getData() != null) {
                    homeIntent.setData(getActivity().getIntent().getData());
                }
                if (getActivity().getIntent().getExtras() != null) {
                    homeIntent.putExtras(getActivity().getIntent().getExtras());
                }
            }

            startActivity(homeIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (viewModel != null)
            viewModel.clearDown();
        // The feeds live on the application, so a destroyed fragment stops observing them here and
        // a late answer cannot navigate from a detached fragment.
        MetroMainApplication.getInstance().stopObservingFeeds(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable == metroApp.stationFeed) {
            // An empty or null station list restarts the feed rather than counting as loaded.
            // Retries go on until data arrives or the timeout stops the feed.
            if (metroApp.stationFeed.items == null || metroApp.stationFeed.items.isEmpty()) {
                metroApp.startStationsFeed(this, MetroQueryUtils.getStationsQuery(), false);
            } else {
                stationsLoaded = true;
                metroApp.stationFeed.deleteObserver(this);
                pickCurrentPreferenceStation();
            }
        } else if (observable == metroApp.networkSettingsFeed) {

            // Network settings count as loaded only when an item exists and it has a station
            // mobile image. Otherwise the feed is restarted.
            if (metroApp.networkSettingsFeed.networkSettingItem == null || !metroApp.networkSettingsFeed.hasStationMobileImage()) {
                Log.d("METRO_APPS", "Loading image... networkSettingItem update intro restarting ");
                metroApp.startNetworkSettingsFeed(this, MetroStartupInfo.getNetworkQuery());
            } else {
                networkSettingsLoaded = true;
                metroApp.networkSettingsFeed.deleteObserver(this);
            }
        } else if (observable == metroApp.preferenceStationFeed) {
            // A null item goes back through startFeedsWithPreferenceStation. That restarts this
            // feed when a preference station is known, or marks the dependent flags loaded when
            // none is.
            if (metroApp.preferenceStationFeed.item == null) {
                startFeedsWithPreferenceStation();
            } else {
                preferenceStationLoaded = true;
                metroApp.preferenceStationFeed.deleteObserver(this);
                // The competitions query uses the station ids from the loaded preference feed, and
                // the hero station is chosen afterwards.
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
                pickCurrentHeroStation();
            }
        } else if (observable == metroApp.competitionsFeed) {
            if (metroApp.competitionsFeed.items == null) {
                metroApp.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(metroApp.preferenceStationFeed.getStationsIds()));
            } else {
                competitionsLoaded = true;
                metroApp.competitionsFeed.deleteObserver(this);
            }
        } else if (observable == metroApp.nowLiveFeed) {

            // The now-live feed and the schedule feed count as loaded on their first update,
            // whatever they contain.
            nowPlayingLoaded = true;
            metroApp.nowLiveFeed.deleteObserver(this);

        } else if (observable == metroApp.stationScheduleFeed) {
            scheduleLoaded = true;
            metroApp.stationScheduleFeed.deleteObserver(this);
        }

        // Every update, matched or not, ends with a navigation check.
        go();


    }


    private void startFeedsWithPreferenceStation() {
        if (metroApp.preferenceStation != null) {
            metroApp.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(metroApp.preferenceStation.stationCode), false);
        } else {
            // With no preference station, competitions, now-live and schedule are not waited for.
            // pickCurrentHeroStation can still start the hero feeds if a hero was found earlier.
            preferenceStationLoaded = true;
            nowPlayingLoaded = true;
            scheduleLoaded = true;
            competitionsLoaded = true;
            pickCurrentHeroStation();

        }

        go();
    }

    private void pickCurrentHeroStation() {
        // The hero station is chosen only when the application has none yet.
        if (metroApp.heroStation == null) {
            metroApp.checkHeroStationFromPreviousBuild();
            boolean setHeroStationCode = true;
            if (metroApp.preferenceStationFeed != null && metroApp.preferenceStationFeed.item != null && metroApp.preferenceStationFeed.item.digitalStations != null && !metroApp.preferenceStationFeed.item.digitalStations.isEmpty()) {
                // A saved hero code is looked up among the preference station's digital stations.
                // For example, a saved code that matches none of them leaves setHeroStationCode
                // true, so the preference station becomes the hero.
                if (metroApp.settings.contains("CurrentHeroStationCode")) {
                    for (StationItem item : metroApp.preferenceStationFeed.item.digitalStations) {
                        if (item.stationCode.equals(metroApp.settings.getString("CurrentHeroStationCode"))) {
                            metroApp.heroStation = item;
                            setHeroStationCode = false;
                            break;
                        }
                    }

                } else {
                    // With no saved code, the preference station's code is persisted as the hero
                    // code.
                    metroApp.settings.set("CurrentHeroStationCode", metroApp.preferenceStation.stationCode);
                    metroApp.settings.save();
                }
            }
            if (metroApp.preferenceStation != null && setHeroStationCode) {
                metroApp.heroStation = metroApp.preferenceStation;
            }
        }
        startFeedsWithHeroStation();
    }

    private void pickCurrentPreferenceStation() {
        if (metroApp.preferenceStation == null) {
            metroApp.checkPreferenceStationFromPreviousBuild();

            // The lookup runs only when no CurrentStationID is saved, a preference code is saved
            // and the station list is non-empty. The first station with a matching code wins, and
            // no match leaves the preference station null.
            if (!metroApp.settings.contains("CurrentStationID") && metroApp.stationFeed != null && metroApp.stationFeed.items != null && !metroApp.stationFeed.items.isEmpty() && metroApp.settings.contains("CurrentPreferenceStationCode")) {
                for (StationItem item : metroApp.stationFeed.items) {
                    if (item.stationCode.equals(metroApp.settings.getString("CurrentPreferenceStationCode"))) {
                        metroApp.preferenceStation = item;
                        break;
                    }
                }
            }
        }
        startFeedsWithPreferenceStation();

    }

    private void startFeedsWithHeroStation() {
        // A hero station starts the now-live and schedule feeds for its code. Without one, both
        // flags are set so that go does not wait for them.
        if (metroApp.heroStation != null) {
            metroApp.startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(metroApp.heroStation.stationCode), false);
            metroApp.startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(metroApp.heroStation.stationCode), false);
        } else {
            nowPlayingLoaded = true;
            scheduleLoaded = true;
        }
        go();
    }
}
