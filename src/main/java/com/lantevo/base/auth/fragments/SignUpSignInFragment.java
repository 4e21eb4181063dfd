/*
 * Base fragment for the sign-up and sign-in screens. It sends navigation requests to a hosting
 * LoginSignUpActivity, and it runs Google sign-in through onActivityResult into the view model and
 * then on to Firebase. After login it loads the user's station data before it opens the home
 * screen. That loading is a chain of feeds held on the application object: an optional postcode
 * lookup gives a nearest station, which becomes the preference station; the preference station's
 * feed then starts the competitions feed and the choice of a hero station, and the hero station's
 * now-live and schedule feeds follow. Each callback lands in update, sets a readiness flag and
 * calls go, which moves on only once all four flags are true.
 */
package com.lantevo.base.auth.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.OnBoardingIntroActivity;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.SignUpSignInVM;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.utils.MetroQueryUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * The type bound ties each subclass to a SignUpSignInVM view model, which serves both as the
 * Firebase completion listener and as the receiver of Google sign-in results.
 */
public abstract class SignUpSignInFragment<U extends SignUpSignInVM> extends AuthFragment implements Observer {

    /**
     * Readiness flags for the four post-login feeds. go acts only when all are true, and a branch
     * with nothing to load sets its flags directly so that the check is not blocked.
     */
    private boolean nowPlayingLoaded = false;
    private boolean scheduleLoaded = false;
    private boolean competitionsLoaded = false;
    private boolean preferenceStationLoaded = false;
    /**
     * Retry counters for the postcode and preference station lookups. Each allows three
     * re-requests, because values 0, 1 and 2 pass the <= 2 test, before loading is hidden. Only
     * the preference counter is reset, when its feed is started afresh.
     */
    private int postcodeAttempt = 0;
    private int preferenceStationAttempt = 0;

    /**
     * Receives the Google sign-in result and the Firebase sign-in completion; onDestroy clears it
     * down when it is present.
     */
    U viewModel;

    @Override
    public void onDestroy() {
        if(viewModel != null) {
            viewModel.clearDown();
        }
        // The feeds live on the application, so a destroyed fragment stops observing them here,
        // including the location and postcode lookups of the sign-up steps.
        MetroMainApplication.getInstance().stopObservingFeeds(this);
        super.onDestroy();
    }

    /**
     * Chooses the next screen from stored settings. It forwards the launching intent's data URI
     * and extras so that a link or payload that opened the auth flow reaches the next activity,
     * then finishes the host activity so that Back does not return to sign-in. Without an attached
     * activity it does nothing.
     */
    public void startHomeActivity() {
        if(getActivity() == null) {
            return;
        }
        MetroMainApplication app = MetroMainApplication.getInstance();

        Intent intent = null;
        // A stored preference reload marker goes straight to MainActivity and skips the onboarding
        // check below; only the key's presence is tested.
        if (app.settings.contains("CurrentPreferenceReload")) {
            intent = new Intent(getActivity(), MainActivity.class);
            if(getActivity().getIntent() != null) {
                if(getActivity().getIntent().getData() != null) {
                    intent.setData(getActivity().getIntent().getData());
                }
                if(getActivity().getIntent().getExtras() != null) {
                    intent.putExtras(getActivity().getIntent().getExtras());
                }
            }

            startActivity(intent);
        } else {
            // Only a stored true value sets the user reload marker; a missing key or a false value
            // leaves settings unchanged.
            if (app.settings.contains("comingFromInApp") && app.settings.getBoolean("comingFromInApp")) {
                app.settings.set("CurrentUserReload", true);
                app.settings.save();
            }

            // The onboarding intro is shown until its marker key exists in settings, whatever
            // value the key holds.
            if (app.settings.contains("on_boarding_intro_shown")) {
                intent = new Intent(getActivity(), MainActivity.class);
            }
            else {
                intent = new Intent(getActivity(), OnBoardingIntroActivity.class);
            }

            if(getActivity().getIntent() != null) {
                if(getActivity().getIntent().getData() != null) {
                    intent.setData(getActivity().getIntent().getData());
                }
                if(getActivity().getIntent().getExtras() != null) {
                    intent.putExtras(getActivity().getIntent().getExtras());
                }
            }
            startActivity(intent);
        }

        getActivity().finish();
    }

    /**
     * This and the following show helpers forward to the host only when it is a
     * LoginSignUpActivity. With any other host, a detached fragment or an exception thrown by the
     * host, the screen stays unchanged and no error is reported.
     */
    public void showActivateAccount() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showActivateAccount();
            }
        } catch(Exception e) {

        }
    }

    public void showForgottenPassword(String userEmail) {
        try {
            if (getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showForgottenPassword(userEmail);
            }
        } catch(Exception e) {

        }
    }

    public void showLogin() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showLogin();
            }
        } catch(Exception e) {

        }
    }

    public void showWelcome() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showWelcome();
            }
        } catch(Exception e) {

        }
    }

    public void showCompleteSignUp() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showCompleteSignUp();
            }
        } catch(Exception e) {

        }
    }

    public void showConvertAccount() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showConvertAccount();
            }
        } catch(Exception e) {

        }
    }

    public void showConvertAccountCompleted() {
        try {
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showConvertAccountCompleted();
            }
        } catch(Exception e) {

        }
    }

    public void checkEmail() {

    }

    /**
     * Loading is hidden before the host check, so the spinner goes away even when no dialog can be
     * shown.
     */
    public void showAccountNotFoundDialog(boolean isFacebook) {
        try {
            hideLoading();
            if(getActivity() instanceof LoginSignUpActivity) {
                ((LoginSignUpActivity) getActivity()).showAccountNotFoundDialog(isFacebook);
            }
        } catch(Exception e) {

        }
    }

    public void startGoogleSignInActivity(GoogleApiClient googleApiClient) {
        // Without an attached activity the sign-in screen is not launched, so no result will
        // arrive in onActivityResult.
        if(getActivity() == null) {
            return;
        }

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // The request code RC_SIGN_IN must match the check in onActivityResult.
        startActivityForResult(signInIntent, Constants.RC_SIGN_IN);
    }

    public void logoutFromGoogle(GoogleApiClient googleApiClient) {
        // A null client is ignored, so calling this before a client exists does nothing.
        if(googleApiClient == null) {
            return;
        }
        Auth.GoogleSignInApi.signOut(googleApiClient);

    }

    /**
     * The view model is registered as the completion listener, so success or failure is handled
     * there and not here. A null FirebaseAuth returns silently; an exception thrown while starting
     * the call shows a toast and is recorded in Crashlytics.
     */
    public void signInToFirebaseWith(FirebaseAuth firebaseAuth, AuthCredential authCredential) {
        if(firebaseAuth == null) {
            return;
        }

        try {
            firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(viewModel);
        } catch (Exception e) {
            Toast.makeText(getContext(), "There was a problem, try again later", Toast.LENGTH_LONG).show();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a Firebase credential from the Google account's ID token, passing null as the access
     * token. A null account or a null token stops here with no feedback.
     */
    public void signInToFirebaseWith(FirebaseAuth firebaseAuth, GoogleSignInAccount acct) {
        if(acct == null) {
            return;
        }

        String idToken = acct.getIdToken();
        if(idToken == null) {
            return;
        }

        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        signInToFirebaseWith(firebaseAuth, credential);
    }

    /**
     * Called after every feed callback; while any flag is still false it only logs. Once all four
     * are true it hides loading and re-enters loadStationPreferenceOrGoToMain, which opens the
     * home screen when a preference station is set.
     */
    private void go() {
        Log.d("METRO_APPS", "go()");

        if(preferenceStationLoaded && nowPlayingLoaded && scheduleLoaded && competitionsLoaded) {
            Log.d("METRO_APPS", "Ready...");

            try {

                hideLoading();
                loadStationPreferenceOrGoToMain();

                Log.d("METRO_APPS", "...done.");
            } catch (Exception e) {
                // A failure here is logged and recorded only, so loading stays hidden and no
                // navigation happens.
                Log.e("METRO_APPS", "Exception: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Entry point of the station loading, with three cases. If a preference station is already
     * held, home opens at once. If the user has a postcode, the postcode lookup starts and its
     * result continues in update. Otherwise the first station of the station feed, if there is
     * one, is stored as the preference code and home opens.
     */
    public void loadStationPreferenceOrGoToMain() {
        if(MetroMainApplication.getInstance().preferenceStation != null) {
            startHomeActivity();
        } else if(MetroMainApplication.getInstance().getUserItem() != null && MetroMainApplication.getInstance().getUserItem().getPostcode() != null) {
            showLoading();
            MetroMainApplication.getInstance().startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(MetroMainApplication.getInstance().getUserItem().postcode), false);
        } else {
            if(MetroMainApplication.getInstance().stationFeed != null && MetroMainApplication.getInstance().stationFeed.items != null && !MetroMainApplication.getInstance().stationFeed.items.isEmpty()) {
                // Only the code is stored in settings here; the application's preferenceStation
                // field stays unset.
                MetroMainApplication.getInstance().settings.set("CurrentPreferenceStationCode", MetroMainApplication.getInstance().stationFeed.items.get(0).stationCode);
                MetroMainApplication.getInstance().settings.save();
            }

            startHomeActivity();
        }
    }

    private void startFeedsWithHeroStation() {
        // With no hero station there is nothing to fetch, so both flags are set to let go proceed.
        // Otherwise the now-live and schedule feeds report back through update.
        if (MetroMainApplication.getInstance().heroStation != null) {
            MetroMainApplication.getInstance().startNowLiveFeed(this, MetroQueryUtils.getNowLiveQuery(MetroMainApplication.getInstance().heroStation.stationCode), false);
            MetroMainApplication.getInstance().startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(MetroMainApplication.getInstance().heroStation.stationCode), false);
        } else {
            nowPlayingLoaded = true;
            scheduleLoaded = true;
        }
        go();
    }

    private void pickCurrentHeroStation() {
        // A stored hero code is matched against the preference station's digital stations. With no
        // stored code, the preference station's code is stored instead. For example, a stored code
        // that is absent from the list leaves heroStationFound false, so the fallback below takes
        // the preference station while the stored code stays as it was.
        boolean heroStationFound = false;
        if (MetroMainApplication.getInstance().preferenceStationFeed != null && MetroMainApplication.getInstance().preferenceStationFeed.item != null && MetroMainApplication.getInstance().preferenceStationFeed.item.digitalStations != null && !MetroMainApplication.getInstance().preferenceStationFeed.item.digitalStations.isEmpty()) {
            if (MetroMainApplication.getInstance().settings.contains("CurrentHeroStationCode")) {
                for (StationItem i : MetroMainApplication.getInstance().preferenceStationFeed.item.digitalStations) {
                    if (i.stationCode.equals(MetroMainApplication.getInstance().settings.getString("CurrentHeroStationCode"))) {
                        heroStationFound = true;
                        MetroMainApplication.getInstance().heroStation = i;
                        break;
                    }
                }
            } else {
                MetroMainApplication.getInstance().settings.set("CurrentHeroStationCode", MetroMainApplication.getInstance().preferenceStation.stationCode);
                MetroMainApplication.getInstance().settings.save();
            }
        }

        // Fall back to the preference station when no stored hero station matched
        if (MetroMainApplication.getInstance().preferenceStation != null && !heroStationFound) {
            MetroMainApplication.getInstance().heroStation = MetroMainApplication.getInstance().preferenceStation;
        }

        startFeedsWithHeroStation();
    }

    private void startFeedsWithPreferenceStation() {
        // A set preference station starts its feed with a fresh retry count, and go then waits on
        // that feed. With none, all four flags are set and hero selection runs, which ends in go
        // itself; the early return avoids a second go call.
        if(MetroMainApplication.getInstance().preferenceStation != null) {
            preferenceStationAttempt = 0;
            MetroMainApplication.getInstance().startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(MetroMainApplication.getInstance().preferenceStation.stationCode), false);
        } else {
            preferenceStationLoaded = true;
            nowPlayingLoaded = true;
            scheduleLoaded = true;
            competitionsLoaded = true;
            pickCurrentHeroStation();
            return;
        }
        go();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on which application feed fired, compared by identity. Each branch detaches
        // this observer once its feed has given a usable result, and every path except the early
        // returns falls through to go.
        MetroMainApplication app = MetroMainApplication.getInstance();
        if (o == app.userPostcodeFeed) {
            // A nearest station becomes the new preference station only when the station list is
            // non-empty; with an empty list loading ends and home opens instead. Clearing three
            // flags makes go wait for the feeds that the new station is about to start.
            if (app.userPostcodeFeed.nearestStation != null) {
                app.userPostcodeFeed.deleteObserver(this);

                if (app.stationFeed != null && app.stationFeed.items != null && !app.stationFeed.items.isEmpty()) {
                    app.settings.set("CurrentPreferenceStationCode", app.userPostcodeFeed.nearestStation.stationCode);

                    app.preferenceStation = app.userPostcodeFeed.nearestStation;

                    app.settings.save();

                    nowPlayingLoaded = false;
                    scheduleLoaded = false;
                    competitionsLoaded = false;
                } else {
                    hideLoading();
                    startHomeActivity();
                    return;
                }
                startFeedsWithPreferenceStation();
                return;
            } else if(postcodeAttempt <= 2) {
                postcodeAttempt++;
                app.startUserPostcodeFeed(this, MetroQueryUtils.getUserPostcodeQuery(app.getUserItem().postcode), false);
            } else {
                hideLoading();
            }
        } else if (o == app.preferenceStationFeed) {
            // A null item re-requests the same station code and waits for the next callback, three
            // times at most as for the postcode; then loading is hidden and the flow stops.
            if (app.preferenceStationFeed.item == null && preferenceStationAttempt <= 2) {
                preferenceStationAttempt++;
                app.startPreferenceStationFeed(this, MetroQueryUtils.getPreferenceStationQuery(app.preferenceStation.stationCode), false);
            } else if (app.preferenceStationFeed.item == null) {
                hideLoading();
            } else {
                // A loaded preference station starts the competitions feed for its station IDs and
                // then picks the hero station, which starts the remaining two feeds.
                preferenceStationLoaded = true;
                app.preferenceStationFeed.deleteObserver(this);
                app.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(app.preferenceStationFeed.getStationsIds()));
                pickCurrentHeroStation();
            }
        } else if (o == app.nowLiveFeed) {
            // Any now-live callback counts as loaded, whatever its contents.
            nowPlayingLoaded = true;
            app.nowLiveFeed.deleteObserver(this);
        } else if (o == app.stationScheduleFeed) {
            // A null schedule item re-requests the hero station's schedule each time, with no
            // counter; the flag is set only once an item arrives.
            if (app.stationScheduleFeed.item == null) {
                MetroMainApplication.getInstance().startStationScheduleFeed(this, MetroQueryUtils.getStationScheduleQuery(MetroMainApplication.getInstance().heroStation.stationCode), false);
            } else {
                scheduleLoaded = true;
                app.stationScheduleFeed.deleteObserver(this);
            }
        } else if (o == app.competitionsFeed) {
            // A null competitions list is re-requested each time with the preference station's
            // IDs, with no counter; the flag is set only once a list arrives.
            if (app.competitionsFeed.items == null) {
                app.startCompetitionsFeed(this, MetroQueryUtils.getCompetitionsByIds(app.preferenceStationFeed.getStationsIds()));
            } else {
                competitionsLoaded = true;
                app.competitionsFeed.deleteObserver(this);
            }
        }

        go();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result from the intent counts as a failure with no account, and the view model
        // decides what follows.
        if (requestCode == Constants.RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            boolean success = result != null && result.isSuccess();
            GoogleSignInAccount acct = null;
            if(result != null) {
                acct = result.getSignInAccount();
            }

            viewModel.onGoogleSignInResult(success, acct);
        }
    }

    /**
     * Shown when the account already exists. OK moves to the login screen; Cancel or dismissing
     * the dialog keeps the current screen.
     */
    public void showLoginScreen() {
        new AlertDialog.Builder(getActivity()).setCancelable(true)
                .setTitle(getActivity().getString(R.string.sign_up_page_error_account_exist_title))
                .setMessage(getActivity().getString(R.string.sign_up_page_error_account_exist))
                .setNegativeButton(getActivity().getString(R.string.dialog_cancel), null)
                .setPositiveButton(getActivity().getString(R.string.dialog_ok), (dialog, which) -> {
                    try {
                        if (getActivity() instanceof LoginSignUpActivity) {
                            ((LoginSignUpActivity) getActivity()).showLogin();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                })
                .show();
    }

    public void showGenericError() {
        // The user is logged out before the error is shown, and OK returns to the welcome screen,
        // so the flow starts again from the beginning.
        MetroMainApplication.getInstance().logOut();
        hideLoading();
        new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(getActivity().getString(R.string.error))
                .setMessage(getActivity().getString(R.string.error_user_generic_msg))
                .setNegativeButton(getActivity().getString(R.string.dialog_ok), (dialog, which) -> showWelcome())
                .show();
    }
}
