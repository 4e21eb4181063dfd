/*
 * Hosts the login and sign-up flow as a stack of fragments, picks the first screen in onCreate and
 * routes the fragments' view-model callbacks to the next screen. onCreate checks, in order, a
 * forgot-password request, a pending convert-account prompt for Google or Facebook users, an
 * incomplete profile, and an unverified email account after reloading the Firebase user, and
 * otherwise shows the welcome screen. startHomeActivity signs in anonymously and reads the user
 * record through a Firestore listener held in registration, which stopListener removes on every
 * exit path. Location permission results and location callbacks from the application are passed on
 * to whichever details fragment is current, with locationChecked letting only the first result
 * through.
 */
package com.lantevo.base.auth.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.FirebaseFunctions;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.OnBoardingIntroActivity;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.fragments.ActivateAccountFragment;
import com.lantevo.base.auth.fragments.AnonymousDetailsFragment;
import com.lantevo.base.auth.fragments.ConvertAccountCompletedFragment;
import com.lantevo.base.auth.fragments.ConvertAccountFragment;
import com.lantevo.base.auth.fragments.LoginFragment;
import com.lantevo.base.auth.fragments.MoreDetailsFragment;
import com.lantevo.base.auth.fragments.ReSendEmailFragment;
import com.lantevo.base.auth.fragments.ResetPasswordFragment;
import com.lantevo.base.auth.fragments.SignUpCompleteFragment;
import com.lantevo.base.auth.fragments.WelcomeFragment;
import com.lantevo.base.auth.viewmodel.activity.LoginSignUpActivityVM;
import com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.AnonymousDetailsFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.ConvertAccountFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.MoreDetailsFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM;
import com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityLoginsignupBinding;
import com.lantevo.base.dialogs.TransferNotExistingAccountDialog;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.CheckLocationListener;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.controller.activity.AimFragmentActivity;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginSignUpActivity extends AimFragmentActivity implements LoginSignUpActivityVM.ViewInterface,
        GoogleApiClient.OnConnectionFailedListener, LoginFragmentVM.LoginListener,
        WelcomeFragmentVM.SignUpListener, ReSendEmailFragmentVM.ReSendEmailListener,
        ActivateAccountFragmentVM.ActivateAccountListener, MoreDetailsFragmentVM.LoginListener,
        ConvertAccountFragmentVM.LoginListener, AnonymousDetailsFragmentVM.LoginListener,
        CheckLocationListener {

    // SCA - This registration is used to listen to the user data changes
    private ListenerRegistration registration = null;

    /**
     * Facebook callback manager handed to fragments through getCallbackManager; onActivityResult
     * feeds it every activity result so Facebook login can finish.
     */
    private CallbackManager mCallbackManager;
    /**
     * Auto-managed by this activity, so connection failures arrive in onConnectionFailed and the
     * client follows the activity lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;
    private FirebaseAuth mAuth;
    private FirebaseFunctions mFunctions;
    private LoginSignUpActivityVM viewModel;
    /**
     * Set only when onCreate opens the reset-password screen; showLogin then finishes the activity
     * instead of showing the login form.
     */
    private boolean showForgottenPassword = false;
    private ActivityLoginsignupBinding binding;
    private MetroMainApplication metroApp;
    /**
     * True once a location result has been passed to a fragment; later results are dropped until
     * it is reset to false before a new check.
     */
    private boolean locationChecked = false;
    /**
     * Set when onCreate opens the convert-account screen.
     */
    public boolean convertAccount = false;

    /**
     * Finishes this activity when another instance sends the clear-stack broadcast; it unregisters
     * itself and clears the field first, so onStop and onDestroy skip unregistering it a second
     * time.
     */
    BroadcastReceiver clearActivityStackReceiver = new BroadcastReceiver() {
        public void onReceive(Context c, Intent i) {
            if (clearActivityStackReceiver != null) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Sent before this activity registers its own receiver at the end of onCreate, so it is
        // aimed at other open instances of this screen, which finish when they receive it.
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        sendBroadcast(intent);

        metroApp = MetroMainApplication.getInstance();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loginsignup);

        // Location results from the application come back through onLocationSet and
        // onLocationError; onDestroy clears this listener.
        metroApp.setCheckLocationListener(this);

        // The view model calls back into this activity through ViewInterface, for example
        // bindData.
        viewModel = new LoginSignUpActivityVM();
        viewModel.setView(this);

        // Initialize Facebook Login button
        mCallbackManager = CallbackManager.Factory.create();

        // Initialize Cloud Functions
        mFunctions = FirebaseFunctions.getInstance();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.web_client_id))
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mAuth = FirebaseAuth.getInstance();

        // Only honoured for a logged-in user, because the reset screen is filled with the stored
        // user's email.
        boolean showForgotPassword = getIntent().getBooleanExtra("showForgetPassword", false);

        // The branches are checked in order and the first match wins, so a forgot-password request
        // beats a pending convert prompt, which beats an incomplete profile.
        if(showForgotPassword && metroApp.isLoggedIn()) {

            showForgottenPassword = true;

            showForgottenPassword(metroApp.getUserItem().getEmail());
        }
        else if (metroApp.isLoggedIn() && metroApp.getUserItem() != null
                && metroApp.settings.contains("setting_convert_account_dialog")
                && metroApp.getUserItem().loginMethod != null
                && (metroApp.getUserItem().loginMethod.contains("google")
                ||  metroApp.getUserItem().loginMethod.contains("facebook")))
        {
            // The setting is removed and saved before the screen is shown, so the convert prompt
            // appears at most once per time the setting is added.
            metroApp.settings.delete("setting_convert_account_dialog");
            metroApp.settings.save();

            convertAccount = true;

            showConvertAccount();
        }
        else if (metroApp.isLoggedIn() && metroApp.getUserItem() != null
                && (metroApp.getUserItem().postcode == null
                || metroApp.getUserItem().dob == null
                || metroApp.getUserItem().gender == null)) {

            // Any one of postcode, dob or gender missing is enough; for example a user with a
            // postcode but no dob lands here.
            showMoreDetails();
        }
        else {

            // Checked only when Firebase has a signed-in user and the comingFromInApp setting is
            // absent or false; otherwise the welcome screen is shown.
            if (mAuth != null && mAuth.getUid() != null
                    && mAuth.getCurrentUser() != null
                    && (!metroApp.settings.contains("comingFromInApp")
                    || !metroApp.settings.getBoolean("comingFromInApp"))) {

                // Reloading refreshes the verification state before it is read; binding the
                // listener to this activity means it is dropped if the activity stops first.
                mAuth.getCurrentUser().reload().addOnCompleteListener(this, reloadTask -> {
                // The reload can leave no current user, for example when the account has been
                // removed, so the welcome screen is shown instead.
                if (mAuth.getCurrentUser() == null) { showWelcome(); return; }

                // Providers whose id contains facebook, google or firebase are skipped; if any
                // other provider remains and the user has a non-empty, unverified email, the
                // activate screen is shown. For example, providers [firebase, password] with an
                // unverified email lead to showActivateAccount, while [firebase, google.com] lead
                // to showWelcome.
                boolean emailExists = false;
                for (UserInfo userInfo : mAuth.getCurrentUser().getProviderData()) {
                    String provider = userInfo.getProviderId();

                    if (provider.contains("facebook") || provider.contains("google")
                            || provider.contains("firebase")) {
                        continue;
                    }

                    if (mAuth.getCurrentUser().getEmail() != null
                            && !mAuth.getCurrentUser().getEmail().isEmpty()
                            && !mAuth.getCurrentUser().isEmailVerified()) {
                        emailExists = true;
                        break;
                    }
                }

                if (emailExists) {
                    showActivateAccount();
                } else { showWelcome(); }
                });
            }
            else { showWelcome(); }
        }

        // Registered last, after the outgoing broadcast, and unregistered in onStop, onDestroy or
        // by the receiver itself, whichever comes first.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        registerReceiver(clearActivityStackReceiver, intentFilter);
    }

    @Override
    public void bindData(LoginSignUpActivityVM vm) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showNetworkError() {
        showNetworkErrorDialog();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Log.d("onConnectionFailed:" + connectionResult);
        // Only a plain message is shown; the activity stays open, and Google sign-in cannot work
        // while the client has failed.
        new AlertDialog.Builder(this).setCancelable(true).setMessage("Google Play Services error.")
                .setPositiveButton(getString(R.string.dialog_ok),null).show();
    }

    @Override
    public CallbackManager getCallbackManager() {
        return mCallbackManager;
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        return mAuth;
    }

    @Override
    public void showWelcome() {
        // Every show method adds its fragment to the back stack, so popBack and the system back
        // key can return to the previous screen.
        new AIMFragmentTransaction.Builder(WelcomeFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showAnonymousDetails() {

        // Removes the user-record listener first, so a later snapshot from startHomeActivity
        // cannot navigate again once the details screen is showing.
        stopListener();

        // A failing transaction is only logged, so the current screen stays in place.
        try {

            new AIMFragmentTransaction.Builder(AnonymousDetailsFragment.class, this)
                    .setAddToBackStack(true).build().execute();
        }
        catch(Exception ex){
            android.util.Log.e("METRO_APPS", "showAnonymousDetails: " + ex.getMessage());
        }
    }

    @Override
    public void showConvertAccount(){
        new AIMFragmentTransaction.Builder(ConvertAccountFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showConvertAccountCompleted(){
        new AIMFragmentTransaction.Builder(ConvertAccountCompletedFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    public void showAccountNotFoundDialog(boolean fbLoggedIn){
        // The transparent window background lets the dialog's own layout define its visible shape.
        TransferNotExistingAccountDialog dialog = new TransferNotExistingAccountDialog(this, fbLoggedIn);
        if (dialog.getWindow()!= null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    @Override
    public void showMoreDetails() {

        // record when the complete profile page was shown
        metroApp.settings.set("complete_profile_shown_at", System.currentTimeMillis());
        metroApp.settings.save();

        new AIMFragmentTransaction.Builder(MoreDetailsFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showLogin() {
        if(showForgottenPassword) {
            finish();
        }
        else {
            new AIMFragmentTransaction.Builder(LoginFragment.class, this)
                    .setAddToBackStack(true).build().execute();
        }
    }

    @Override
    public void showCompleteSignUp() {
        new AIMFragmentTransaction.Builder(SignUpCompleteFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showReSendEmail() {
        new AIMFragmentTransaction.Builder(ReSendEmailFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showActivateAccount() {
        new AIMFragmentTransaction.Builder(ActivateAccountFragment.class, this)
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showForgottenPassword(String email) {
        // The reset fragment receives the address under the "email" key.
        Bundle b = new Bundle();
        b.putString("email", email);
        new AIMFragmentTransaction.Builder(ResetPasswordFragment.class, this)
                .setAddToBackStack(true)
                .setArgs(b)
                .build().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result back to the Facebook SDK
        if (mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }

    @Override
    public void reSendEmail() {
        // With no FirebaseAuth instance, nothing is sent and no screen changes.
        if (mAuth == null) {
            return;
        }
        // only send the email when there is a provider other than Facebook or Google
        boolean mustSendEmail = false;
        // With provider entries, an email is sent only if at least one provider id contains
        // neither facebook nor google; here a "firebase" entry counts, so [firebase, google.com]
        // sends. With an empty list the email is sent to any current user.
        if(mAuth.getCurrentUser() != null && mAuth.getCurrentUser().getProviderData() != null && !mAuth.getCurrentUser().getProviderData().isEmpty()){
                for(UserInfo userInfo : mAuth.getCurrentUser().getProviderData()) {
                    String provider = userInfo.getProviderId();

                    if (provider.contains("facebook") || provider.contains("google")) {
                        continue;
                    }
                    mustSendEmail = true;
                    break;
                }
                if(mustSendEmail)
                    sendActivationEmailTask(mAuth.getCurrentUser().getEmail());
        }else {
            if(mAuth.getCurrentUser() != null)
                sendActivationEmailTask(mAuth.getCurrentUser().getEmail());
        }
        // The resend screen is shown in every case past the null check, whether or not an email
        // was sent.
        showReSendEmail();
    }

    public void popBack() {
        // Never pops while no fragment is current or the welcome screen is current, so the welcome
        // screen stays at the bottom of the stack.
        if(mCurrentFragment != null && !(mCurrentFragment instanceof WelcomeFragment)) {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (Exception ex) {
                android.util.Log.e("METRO_APPS", "popBack: " + ex.getMessage());
            }
        }
    }

    @Override
    public void startHomeActivity() {

        // Same application object as the field, read again for use inside the callbacks.
        MetroMainApplication metroApp = MetroMainApplication.getInstance();

        // Captured so the nested callbacks can reach this activity's fields and private methods.
        LoginSignUpActivity context = this;

        // A failed anonymous sign-in still leaves the login flow through skip, at the end of this
        // method.
        metroApp.mAuth.signInAnonymously()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information

                        stopListener();
                        // Any earlier listener is removed first, so only one read is live; the new
                        // registration is removed after the first snapshot is handled.
                        registration = FirebaseDatabaseManager.getInstance().readUser(
                                metroApp.mAuth.getCurrentUser().getUid(),
                                (snapshot, e) -> {

                                    android.util.Log.d("METRO_APPS", "checkNextScreen LoginSignUpActivity");

                                    // A failed read moves on to the next screen, as a failed
                                    // sign-in does, without writing over the stored user.
                                    if (e != null) {
                                        context.stopListener();
                                        context.skip();
                                        return;
                                    }

                                    // If the snapshot cannot be turned into a UserItem, a snackbar
                                    // is shown and userItem stays null, so the code goes on to
                                    // create a new record as if none existed.
                                    UserItem userItem = null;

                                    if (snapshot != null) {
                                        try {
                                            userItem = snapshot.toObject(UserItem.class);
                                        }
                                        catch(Exception ex){
                                            Snackbar.make(context.binding.getRoot(),
                                                    context.getString(R.string.error_user_generic_msg), Snackbar.LENGTH_LONG)
                                                    .setAction(context.getString(R.string.player_call_dialog_ok_text), v -> {})
                                                    .setActionTextColor(context.getColor(R.color.validation_error)).show();
                                        }
                                    }

                                    // An existing record becomes the app's current user and its
                                    // last-update time is stamped; without a postcode the
                                    // anonymous details screen is shown, otherwise the flow leaves
                                    // through skip.
                                    if(userItem != null) {

                                        // set the values for the user data
                                        metroApp.setUser(userItem);

                                        // set the time this was updated to now
                                        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(userItem,
                                                Constants.timeFormat3Input.format(Calendar.getInstance().getTime()));

                                        if (userItem.postcode == null) {
                                            context.showAnonymousDetails();
                                        } else {
                                            context.skip();
                                        }
                                    }
                                    else {

                                        // With no record, a new user keyed by the anonymous uid is
                                        // created and stamped, then the anonymous details screen
                                        // collects the missing data.
                                        UserItem user = new UserItem();
                                        user.setUid(metroApp.mAuth.getUid());

                                        FirebaseDatabaseManager.getInstance().createUser(user,
                                                Constants.timeFormat3Input.format(Calendar.getInstance().getTime()),
                                                null, true, true);

                                        // set the time this was updated to now
                                        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(user,
                                                Constants.timeFormat3Input.format(Calendar.getInstance().getTime()));

                                        context.showAnonymousDetails();
                                    }

                                    // remove the listener
                                    if(context.registration != null) {
                                        context.registration.remove();
                                        context.registration = null;
                                    }
                                });
                    } else {
                        // If sign in fails, move on to the next screen.
                        android.util.Log.w("METRO_APPS", "signInAnonymously:failure", task.getException());

                        context.skip();
                    }
                });
    }

    /**
     * Leaves the login flow: MainActivity if the on-boarding intro has been shown, otherwise
     * OnBoardingIntroActivity, then finishes this activity.
     */
    private void skip(){

        stopListener();

        Intent intent;

        if(metroApp.settings.contains("on_boarding_intro_shown")){
            intent = new Intent(LoginSignUpActivity.this, MainActivity.class);
        }
        else{
            intent = new Intent(LoginSignUpActivity.this, OnBoardingIntroActivity.class);
        }

        if(metroApp.deepLink != null) {
            intent.putExtra("dynamicLink", metroApp.deepLink);
        }

        if (getIntent().getExtras() != null){
            // Copied after the deep link, so a "dynamicLink" extra in this activity's own intent
            // replaces the stored one.
            intent.putExtras(getIntent().getExtras());
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void login() {
        showLogin();
    }

    @Override
    public void onBackPressed() {

        MetroMainApplication metroApp = MetroMainApplication.getInstance();

        // Back is decided in order by the current fragment and the comingFromInApp setting; on the
        // convert-account screen it does nothing.
        if(mCurrentFragment instanceof MoreDetailsFragment) {
            // On the final step, only a login method exactly equal to "facebook" or "google" goes
            // home; any other value, such as "google.com", goes to the sign-up complete screen.
            if(((MoreDetailsFragment) mCurrentFragment).isFinalStep()) {

                if(metroApp.getUserItem() != null && metroApp.getUserItem().loginMethod != null
                        && (metroApp.getUserItem().loginMethod.equals("facebook")
                        || metroApp.getUserItem().loginMethod.equals("google"))) {
                    startHomeActivity();
                }
                else {
                    showCompleteSignUp();
                }
            }
            else {

                // The analytics event is sent only for users whose login method names neither
                // Facebook nor Google.
                if(metroApp.getUserItem() != null && metroApp.getUserItem().loginMethod != null
                        && !metroApp.getUserItem().loginMethod.contains("facebook")
                        && !metroApp.getUserItem().loginMethod.contains("google")) {

                    FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_CREATE_ACCOUNT,
                            EventName.LOGIN_LAND_CREATE_ACCOUNT_BACK);
                }

                // Leaving the first details step logs the user out, so the welcome screen starts
                // from a signed-out state; a failing logout is only logged.
                try {
                    if(metroApp.isLoggedIn()) {
                        metroApp.logOut();
                    }
                }
                catch(Exception ex){
                    android.util.Log.e("METRO_APPS", "onBackPressed: " + ex.getMessage());
                }
                showWelcome();
            }
        }
        else if(mCurrentFragment instanceof ConvertAccountFragment) {
            // do nothing
        }
        else if (metroApp.settings.contains("comingFromInApp") && metroApp.settings.getBoolean("comingFromInApp")) {
            // Clears the pending forgot-password setting before going home, so it does not carry
            // over to the next screen.
            if(metroApp.settings.contains("show_forgot_password")) {
                metroApp.settings.delete("show_forgot_password");
                metroApp.settings.save();
            }
            startHomeActivity();
        }
        else if (mCurrentFragment instanceof LoginFragment) {
            FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_PASSWORD,
                    EventName.LOGIN_LAND_ENTER_PASS_BACK);
            showWelcome();
        }
        else {
            // Any other screen leaves through startHomeActivity, which first signs in anonymously.
            startHomeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through onBackPressed; if that throws, the activity finishes,
        // and either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                onBackPressed();
                return true;
            } catch (Exception e) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Cleared so the application stops sending location results to this destroyed activity.
        metroApp.setCheckLocationListener(null);

        // The receiver may already be gone, unregistered in onStop or by its own onReceive, which
        // the null check covers.
        if(clearActivityStackReceiver != null) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }

        stopListener();

        // The view model releases its own resources once the activity is gone.
        if(viewModel != null) { viewModel.clearDown(); }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Once stopped, the activity no longer listens for the clear-stack broadcast, since no
        // code shown here registers it again.
        if(clearActivityStackReceiver != null) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }

        // Stopping also ends any user-record read started by startHomeActivity, so no navigation
        // happens in the background.
        stopListener();
    }

    /**********************
     *  REQUEST CALLBACKS
     **********************/

    public void requestLocationPermission() {

        // Requests only the missing permissions. If both are already granted, no request is made
        // and onRequestPermissionsResult is not called. The request code must match the case in
        // onRequestPermissionsResult.
        boolean fineLoc = ContextCompat.checkSelfPermission( this, "android.permission.ACCESS_FINE_LOCATION"  ) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLoc = ContextCompat.checkSelfPermission( this, "android.permission.ACCESS_COARSE_LOCATION"  ) == PackageManager.PERMISSION_GRANTED;

        List<String> permissions = new ArrayList<>();
        // Coarse is added before fine, so when both are missing, the first grant result belongs to
        // coarse location.
        if (!coarseLoc)
            permissions.add( "android.permission.ACCESS_COARSE_LOCATION" );
        if (!fineLoc)
            permissions.add( "android.permission.ACCESS_FINE_LOCATION" );

        if (!permissions.isEmpty())
            ActivityCompat.requestPermissions( this, permissions.toArray( new String[permissions.size()] ), Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case Constants.ASK_MULTIPLE_PERMISSION_REQUEST_CODE: {
                // Only the first grant result is checked; for example, if coarse is granted and
                // fine denied, this counts as granted. A cancelled request gives empty arrays and
                // counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The listener is registered again and locationChecked reset before checking,
                    // so the new result reaches the current fragment.
                    metroApp.setCheckLocationListener(this);
                    locationChecked = false;
                    metroApp.checkLocation();
                    if (mCurrentFragment instanceof MoreDetailsFragment) {
                        ((MoreDetailsFragment) mCurrentFragment).showLoadingLocation();
                    }
                    else if (mCurrentFragment instanceof AnonymousDetailsFragment) {
                        ((AnonymousDetailsFragment) mCurrentFragment).showLoadingLocation();
                    }
                    else if (mCurrentFragment instanceof ConvertAccountFragment) {
                        ((ConvertAccountFragment) mCurrentFragment).showLoadingLocation();
                    }
                }
                else {
                    // The keyboard is hidden first so the snackbar is not covered, then the
                    // current details fragment is told the location failed.
                    MetroViewUtils.hideSoftKeyboard(this);
                    showPermissionError();
                    if (mCurrentFragment instanceof MoreDetailsFragment) {
                        ((MoreDetailsFragment) mCurrentFragment).onLocationError();
                    }
                    else if (mCurrentFragment instanceof AnonymousDetailsFragment) {
                        ((AnonymousDetailsFragment) mCurrentFragment).onLocationError();
                    }
                    else if (mCurrentFragment instanceof ConvertAccountFragment) {
                        ((ConvertAccountFragment) mCurrentFragment).onLocationError();
                    }
                }
            }
        }
    }

    private void showPermissionError() {
        // Nothing is shown without a binding; a snackbar that fails to show is only logged.
        if(binding != null) {
            try {
                Snackbar.make(binding.getRoot(), getString(R.string.sign_up_page_locate_permission_error),
                        Snackbar.LENGTH_LONG).setAction(getString(R.string.dialog_ok), v -> {
                }).setActionTextColor(this.getColor(R.color.validation_error)).show();
            }
            catch(Exception ex){
                android.util.Log.e("METRO_APPS", "showPermissionError: " + ex.getMessage());
            }
        }
    }
    //CheckLocationListener
    @Override
    public void onLocationSet(){
        // ignore the result once the activity is finishing or the location was already handled
        android.util.Log.d("METRO_APPS", "onLocationSet()");
        if(!isFinishing()) {
            if (!locationChecked) {
                // The flag is set before forwarding, so a second callback is dropped; for example,
                // onLocationSet then onLocationError passes only the success to the fragment.
                locationChecked = true;
                if (mCurrentFragment instanceof MoreDetailsFragment) {
                    ((MoreDetailsFragment) mCurrentFragment).onLocationSuccess();
                } else if (mCurrentFragment instanceof AnonymousDetailsFragment) {
                    ((AnonymousDetailsFragment) mCurrentFragment).onLocationSuccess();
                } else if (mCurrentFragment instanceof ConvertAccountFragment){
                    ((ConvertAccountFragment) mCurrentFragment).onLocationSuccess();
                }
            }
        }
    }
    @Override
    public void onLocationError(){
        if(!isFinishing()) {
            if (!locationChecked) {
                // Shares the flag with onLocationSet, so whichever result comes first is the only
                // one forwarded.
                locationChecked = true;
                if (mCurrentFragment instanceof MoreDetailsFragment) {
                    ((MoreDetailsFragment) mCurrentFragment).onLocationError();
                } else if (mCurrentFragment instanceof AnonymousDetailsFragment) {
                    ((AnonymousDetailsFragment) mCurrentFragment).onLocationError();
                } else if(mCurrentFragment instanceof ConvertAccountFragment){
                    ((ConvertAccountFragment) mCurrentFragment).onLocationError();
                }
            }
        }
    }

    /**
     * Registers this activity again as the location listener; passing false lets the next location
     * result be forwarded.
     */
    public void setLocationChecked(boolean locationChecked){
        try {
            MetroMainApplication.getInstance().setCheckLocationListener(this);
        }
        catch(Exception ex){
            android.util.Log.e("METRO_APPS", "setLocationChecked: " + ex.getMessage());
        }

        this.locationChecked = locationChecked;
    }

    // SCA - STOP THE REGISTRATION LISTENER

    private void stopListener() {
        try {

            // The field is cleared after removal, so repeated calls from the lifecycle methods and
            // callbacks do nothing more.
            if (registration != null) {
                registration.remove();
                registration = null;
            }
        }
        catch(Exception ex){
            android.util.Log.e("METRO_APPS", "stopListener: " + ex.getMessage());
        }
    }

    // SCA - Send activation email via cloud function

    private Task<String> sendActivationEmailTask(String email) {

        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        // The callable function gets a map with a single "email" entry; the result is turned into
        // null, and reSendEmail does not read it.
        data.put("email", email);

        return mFunctions
                .getHttpsCallable("activationEmail")
                .call(data)
                .continueWith(task -> null);
    }
}
