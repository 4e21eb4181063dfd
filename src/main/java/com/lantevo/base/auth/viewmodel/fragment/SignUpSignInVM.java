/*
 * Runs the sign-up and sign-in screen for email, Facebook and Google accounts, and routes a
 * successful Firebase sign-in to the next screen. The Facebook path (onSuccess, then a Graph
 * request) and the Google path (onGoogleSignInResult) each build a provider credential. Each tries
 * to link it to an already signed-in Firebase user and then asks the view to sign in. onComplete,
 * as the OnCompleteListener for an AuthResult task, deletes a newly created account unless the
 * email-creation flag is set, and otherwise calls handleFirebaseSignInSuccess. That method reads
 * the stored user once, merges local profile fields and calls handle, which picks writes and the
 * next screen. init must run before any flow, and state is shared through the application
 * singleton's user item and settings.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.ListenerRegistration;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.AuthFragmentVM;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.EmailValidator;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

public class SignUpSignInVM<T extends SignUpSignInVM.ViewInterface, S extends LoginSignUpListener> extends AuthFragmentVM<T> implements FacebookCallback<LoginResult>, OnCompleteListener<AuthResult> {
    /**
     * Host set by init. It supplies the Facebook callback manager, the FirebaseAuth and the
     * GoogleApiClient, and is cast to WelcomeFragmentVM.SignUpListener or LoginSignUpActivity for
     * navigation. clearDown nulls it, so the paths that depend on it check for null first.
     */
    protected S listener;
    /**
     * Profile filled from the Facebook Graph response. It is replaced by a fresh UserItem after a
     * rejected registration or a logout on error. handle receives it only through the fallback
     * branch of handleFirebaseSignInSuccess.
     */
    protected UserItem user;
    /**
     * Set to "email", "facebook" or "google" when a flow starts. It is later copied onto the
     * stored user, and it chooses the Google logout and the analytics events, so it always
     * reflects the most recently started flow.
     */
    public String loginMethod;
    /**
     * Two-way bound address that signInWithEmail reads and validates.
     */
    public ObservableField<String> email = new ObservableField<>();
    /**
     * Dates passed to the user-record writes. onComplete stamps all three with the current time.
     * For an existing record, handleFirebaseSignInSuccess replaces createDate and firstSignUpDate
     * with the stored values, and handle restamps lastUpdateDate on every call.
     */
    private String createDate;
    private String firstSignUpDate;
    private String lastUpdateDate;

    /**
     * Firestore listener opened in handleFirebaseSignInSuccess. handle and the read-error path
     * remove it first, so later snapshot events do not rerun the routing.
     */
    ListenerRegistration registration;


    /**
     * Activity used for the email dialog and the Facebook login call. It is null until init and
     * again after clearDown, and email and Facebook sign-in return early while it is null.
     */
    protected Activity actContext;

    /**
     * Starts with an empty profile, the email method, no dates and no open listener.
     */
    public SignUpSignInVM(){
        user = new UserItem();
        loginMethod = "email";
        createDate = null;
        firstSignUpDate = null;
        lastUpdateDate = null;
        registration = null;
    }

    public UserItem getUser()
    {
        return user;
    }

    /**
     * Must run after the view is attached, because it calls view.bindData. It registers this
     * object on the listener's callback manager, so Facebook results arrive in onSuccess, onCancel
     * and onError.
     */
    public void init(Activity actContext, S listener){
        this.actContext = actContext;
        this.listener = listener;
        LoginManager.getInstance().registerCallback(listener.getCallbackManager(), this);
        view.bindData(this);
    }

    /**
     * Validates only the bound address and hands over to view.checkEmail; no Firebase call happens
     * here. A null, empty or invalid trimmed address shows a dialog and stops. The analytics event
     * is sent only on the valid path.
     */
    public void signInWithEmail() {
        Log.d("signInWithEmail");
        loginMethod = "email";

        if(actContext == null)
            return;

        // Loading is shown before validation, so the invalid branch must hide it again before it
        // returns.
        view.showLoading();

        final EmailValidator emailValidator = new EmailValidator();
        if(email.get() == null ||email.get().length() == 0 || !emailValidator.validate(email.get().trim())){
            new AlertDialog.Builder(actContext)
                    .setCancelable(true)
                    .setMessage(actContext.getString(R.string.sign_up_page_error_email_msg))
                    .setPositiveButton(actContext.getString(R.string.dialog_ok), null)
                    .show();
            view.hideLoading();

            return;
        }
        // The view continues the email flow from here; this method's part ends with the analytics
        // event below.
        view.checkEmail();

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_SIGN_UP_MAIN_EMAIL);

    }

    /**
     * These navigation helpers forward only when the listener is a
     * WelcomeFragmentVM.SignUpListener. With any other listener, or with null (instanceof is false
     * for null), they do nothing.
     */
    public void showLogin(){
        if(listener instanceof WelcomeFragmentVM.SignUpListener)
            ((WelcomeFragmentVM.SignUpListener)listener).showLogin();
    }

    public void showSignUpMoreDetails(){
        if(listener instanceof WelcomeFragmentVM.SignUpListener)
            ((WelcomeFragmentVM.SignUpListener)listener).showMoreDetails();
    }

    public void showWelcome(){
        if(listener instanceof WelcomeFragmentVM.SignUpListener)
            ((WelcomeFragmentVM.SignUpListener)listener).showWelcome();
    }

    public void showSignUpAnonymousDetails(){
        if(listener instanceof WelcomeFragmentVM.SignUpListener)
            ((WelcomeFragmentVM.SignUpListener)listener).showAnonymousDetails();
    }

    /**
     * Starts the Facebook SDK login with the public_profile and email read permissions. The result
     * returns through the callback that init registered, not through this method.
     */
    public void signInWithFacebook(){
        Log.d("signInWithFacebook");
        loginMethod = "facebook";
        if (actContext == null)
            return;

        view.showLoading();

        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.addAll(Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().logInWithReadPermissions(actContext, permissionNeeds);
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_SIGN_UP_MAIN_FACEBOOK);
    }

    /**
     * Turns a Facebook access token into a Firebase credential. A null token goes to
     * handleFirebaseSignInError with a plain Exception, which reaches its last branch. If a
     * Firebase user is already signed in, the credential is first linked to that user. A
     * successful link signs in through the application's FirebaseAuth and a failed one through the
     * listener's. With no current user, it signs in directly. Nothing happens while listener is
     * null.
     */
    private void handleFacebookFirebaseSignIn(AccessToken token) {
        if (token == null) {
            handleFirebaseSignInError(new Exception());
            return;
        }

        Log.d("handleFacebookFirebaseSignIn:" + token);
        final MetroMainApplication mainApplication = MetroMainApplication.getInstance();
        final AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        if (listener != null) {
            view.showLoading();
            if (mainApplication.mAuth.getUid() != null && mainApplication.mAuth.getCurrentUser() != null)
                mainApplication.mAuth.getCurrentUser().linkWithCredential(credential).addOnCompleteListener((Activity) view.getContext(), task -> {
                    if (task.isSuccessful()) {
                        android.util.Log.d("METRO_APPS", "linkWithCredential:success");
                        view.signInToFirebaseWith(mainApplication.mAuth, credential);
                    }else
                        view.signInToFirebaseWith(listener.getFirebaseAuth(), credential);
                });
            else
                view.signInToFirebaseWith(listener.getFirebaseAuth(), credential);

        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d("facebook:onSuccess:" + loginResult);

        retrieveFBUserInfoAndSignInFirebase();
    }

    @Override
    public void onCancel() {
        Log.d("facebook:onCancel");
        view.hideLoading();
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("facebook:onError:" + error.getMessage());
        Context context = view.getContext();

        if (error.getMessage().contains("errorCode: 100")) {
            new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setMessage(context.getString(R.string.error_generic_msg))
                    .setPositiveButton(context.getString(R.string.dialog_ok), null)
                    .show();
        } else if (error.getMessage().contains("User logged in as different Facebook user.")) {
            new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setTitle(context.getString(R.string.error))
                    .setMessage(context.getString(R.string.sign_up_page_error_account_user_logged_in))
                    .setPositiveButton(context.getString(R.string.dialog_ok), null)
                    .show();
        } else {
            new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setMessage(error.getMessage())
                    .setPositiveButton(context.getString(R.string.dialog_ok), null)
                    .show();
        }

        FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_UNSUCCESSFUL_FACEBOOK_SIGN_UP);

        view.hideLoading();
    }

    /**
     * Asks the Graph "me" request for id, name, email and locale, copies the fields present into
     * user, and stores user as the application's user. It then continues to Firebase sign-in.
     * Locale becomes null when absent, while a missing id, name or email leaves the earlier value
     * in place.
     */
    private void retrieveFBUserInfoAndSignInFirebase() {
        view.showLoading();

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(), (object, response) -> {
                    Log.v("Get Facebook user info response: " + response.toString());
                    try {
                        if (object != null) {
                            user.setLocale(object.has("locale") ? object.getString("locale") : null);

                            if (object.has("id")) {
                                user.setFacebookId(object.getString("id"));
                            }
                            if (object.has("name")) {
                                user.setName(object.getString("name"));
                            }
                            if (object.has("email")) {
                                user.setEmail(object.getString("email"));
                            }
                            // Publishing user here makes it the application user item that
                            // handleFirebaseSignInSuccess later merges into the stored record.
                            MetroMainApplication.getInstance().setUser(user);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed outside the try, so sign-in continues even when object is null or a
                    // JSONException is thrown midway.
                    handleFacebookFirebaseSignIn(AccessToken.getCurrentAccessToken());
                });
        Bundle parameters = new Bundle();
        // Limits the response to the four keys that the callback reads.
        parameters.putString("fields", "id,name,email,locale");
        request.setParameters(parameters);
        request.executeAsync();

    }

    /**
     * Returns silently, without showing loading, when the view is gone or the listener supplies no
     * GoogleApiClient. loginMethod is set only after the view check. Otherwise the view launches
     * the Google sign-in activity, and its outcome reaches onGoogleSignInResult.
     */
    public void signInWithGoogle() {
        Log.d("signInWithGoogle");

        if (view == null)
            return;

        loginMethod = "google";

        GoogleApiClient googleApiClient = null;
        if(listener != null)
            googleApiClient = listener.getGoogleApiClient();

        if (googleApiClient == null)
            return;

        view.showLoading();
        view.startGoogleSignInActivity(googleApiClient);
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_SIGN_UP_MAIN_GOOGLE);

    }

    /**
     * signInResult is a boxed Boolean that the if statement unboxes, so callers must pass a
     * non-null value.
     */
    public void onGoogleSignInResult(Boolean signInResult, GoogleSignInAccount signInAccount) {
        if (signInResult) {
            handleGoogleSignInSuccess(signInAccount);
        } else {
            handleGoogleSignInFailure();
        }
    }

    /**
     * Protected hook: it clears the spinner, shows the Google error dialog and sends the
     * unsuccessful Google event.
     */
    protected void handleGoogleSignInFailure() {
        Log.w("Google Sign In Failed");
        view.hideLoading();
        Context context = view.getContext();
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(context.getString(R.string.sign_up_page_error_signing_in_with_google))
                .setPositiveButton(context.getString(R.string.dialog_ok), null)
                .show();

        FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_UNSUCCESSFUL_GOOGLE_SIGN_UP);

    }

    /**
     * Updates or creates the application's user item with the account's email and display name,
     * the current Firebase uid and loginMethod. It then links or signs in the same way as the
     * Facebook path. The credential is used only for linking; the view's sign-in receives the
     * GoogleSignInAccount itself.
     */
    protected void handleGoogleSignInSuccess(GoogleSignInAccount signInAccount) {
        Log.w("Google Sign In Success");
        if (listener == null)
            return;

        // Only the Google ID token is supplied; the access-token argument is null.
        final AuthCredential credential = GoogleAuthProvider.getCredential(signInAccount.getIdToken(), null);
        final MetroMainApplication mainApplication = MetroMainApplication.getInstance();
        if(mainApplication.getUserItem() != null){
            mainApplication.getUserItem().setEmail(signInAccount.getEmail());
            mainApplication.getUserItem().setName(signInAccount.getDisplayName());
            // The uid is read before the Firebase sign-in, so on a first sign-in it is null.
            // handleFirebaseSignInSuccess later overwrites it with the signed-in user's uid.
            mainApplication.getUserItem().setUid(mainApplication.mAuth.getUid());
            mainApplication.getUserItem().setLoginMethod(loginMethod);
        }else{
            UserItem userItem = new UserItem();
            userItem.setEmail(signInAccount.getEmail());
            userItem.setName(signInAccount.getDisplayName());
            userItem.setUid(mainApplication.mAuth.getUid());
            userItem.setLoginMethod(loginMethod);
            mainApplication.setUser(userItem);
        }


        if(mainApplication.mAuth.getUid() != null && mainApplication.mAuth.getCurrentUser() != null)
            mainApplication.mAuth.getCurrentUser().linkWithCredential(credential).addOnCompleteListener((Activity)view.getContext(), task -> {
                if (task.isSuccessful()) {
                    android.util.Log.d("METRO_APPS", "linkWithCredential:success");
                    view.signInToFirebaseWith(mainApplication.mAuth, signInAccount);
                }else
                    view.signInToFirebaseWith(listener.getFirebaseAuth(), signInAccount);
            });
        else
            view.signInToFirebaseWith(listener.getFirebaseAuth(), signInAccount);

    }


    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (listener != null && task.isSuccessful()) {
            final MetroMainApplication mainApplication = MetroMainApplication.getInstance();
            // The creation flag is one-shot: it is deleted and saved before use, so the next
            // completion takes the normal path. While it is set, the new-user check is skipped and
            // all three dates get the current time.
            if(mainApplication.settings.contains("settingsCreatingEmailUser")){
                mainApplication.settings.delete("settingsCreatingEmailUser");
                mainApplication.settings.save();
                // Each date is formatted with Constants.timeFormat3Input from its own
                // Calendar.getInstance call.
                createDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());
                firstSignUpDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());
                lastUpdateDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());

                handleFirebaseSignInSuccess(task.getResult().getUser(), listener.getFirebaseAuth(), listener);
            }else {
                // Without the creation flag, a result that Firebase marks as a new user is not
                // accepted. The just-created Firebase user is deleted, Facebook is logged out,
                // user is reset and, for Google, the Google client is logged out. No user record
                // is written.
                if (task.getResult() != null && task.getResult().getAdditionalUserInfo() != null && task.getResult().getAdditionalUserInfo().isNewUser()) {
                    //New registration

                    if (mainApplication.mAuth != null && mainApplication.mAuth.getCurrentUser() != null)
                        mainApplication.mAuth.getCurrentUser().delete();

                    LoginManager.getInstance().logOut();
                    user = new UserItem();

                    if (listener != null && loginMethod.equals("google"))
                        view.logoutFromGoogle(listener.getGoogleApiClient());

                    view.hideLoading();

                    // When the convert-dialog flag is set, it is consumed and the view shows its
                    // account-not-found dialog, told whether the attempt was Facebook. Otherwise a
                    // mismatch message is shown, and its OK button returns to the welcome screen.
                    if (mainApplication.settings.contains("setting_convert_account_dialog_check_new_user")) {
                        mainApplication.settings.delete("setting_convert_account_dialog_check_new_user");
                        mainApplication.settings.save();
                        view.showAccountNotFoundDialog(loginMethod != null && loginMethod.equals("facebook"));
                    } else
                        new AlertDialog.Builder(view.getContext())
                                .setCancelable(true)
                                .setMessage(view.getContext().getString(R.string.convert_user_error_mismatch))
                                .setPositiveButton(view.getContext().getString(R.string.dialog_ok), (di, which) -> {
                                    showWelcome();
                                })
                                .show();

                } else {


                    // For an existing account, the convert-dialog flag is cleared without showing
                    // anything.
                    if (mainApplication.settings.contains("setting_convert_account_dialog_check_new_user")) {
                        mainApplication.settings.delete("setting_convert_account_dialog_check_new_user");
                        mainApplication.settings.save();
                    }
                    // The reload task is started but not awaited before the routing below runs.
                    if (task.getResult() != null && task.getResult().getUser() != null)
                        task.getResult().getUser().reload();

                    // These stamps hold only until handleFirebaseSignInSuccess finds a stored
                    // record, which replaces createDate and firstSignUpDate with the stored
                    // values.
                    createDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());
                    firstSignUpDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());
                    lastUpdateDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());

                    handleFirebaseSignInSuccess(task.getResult().getUser(), listener.getFirebaseAuth(), listener);
                }
            }
        }else{
            // Also reached when the task succeeded but listener was null. In that case
            // getException returns null and that null is what reaches handleFirebaseSignInError.
            // Both UI steps are wrapped, so an exception from the view cannot escape this
            // callback.
            MetroMainApplication mainApplication = MetroMainApplication.getInstance();
            if (mainApplication.settings.contains("setting_convert_account")) {
                mainApplication.settings.delete("setting_convert_account");
                mainApplication.settings.save();
            }
            try {
                view.hideLoading();
            } catch (Exception e) {

            }
            try {
                handleFirebaseSignInError(task.getException());
            } catch (Exception e) {

            }
        }
    }

    /**
     * These wrappers pass straight to FirebaseDatabaseManager. They take no callback, so handle
     * continues without waiting for any write to finish.
     */
    public void writeUserWithNoCallBack(UserItem user, String createDate, String firstSignUpDate) {
        FirebaseDatabaseManager.getInstance().createUser(user, createDate, firstSignUpDate);
    }

    public void writeUserLastUpdate(UserItem user, String lastUpdateDate) {
        FirebaseDatabaseManager.getInstance().writeUserLastUpdate(user, lastUpdateDate);
    }

    public void writeUserDeviceInfo(UserItem user, boolean isNewUser){
        FirebaseDatabaseManager.getInstance().writeUserDeviceInfo(user, isNewUser);
    }

    public void writeUserVerificationFlagUpdate(UserItem user){
        FirebaseDatabaseManager.getInstance().writeUserVerificationFlagUpdate(user);
    }

    /**
     * On a successful update, makes user the application's user and reruns handle as an existing
     * user, provided listener and its FirebaseAuth are present. On failure it only hides loading.
     */
    public void writeUser(UserItem user) {

        FirebaseDatabaseManager.getInstance().updateUser(user, documentSnapshot -> {
            MetroMainApplication.getInstance().setUser(user);
            if(listener != null && listener.getFirebaseAuth() != null && user != null)
                handle(listener.getFirebaseAuth(), listener, user, false);
        }, e -> {
            hideLoading();
        }, null, null, false, false);
    }

    /**
     * Returns at once when firebaseUser is null. With a signed-in application FirebaseAuth user
     * and an application user item, it stamps uid and loginMethod and reads the stored record. It
     * merges local values into that record and calls handle; with no stored record, it calls
     * handle with the application user item as new. Otherwise handle runs with the passed
     * FirebaseAuth and this object's user.
     */
    protected void handleFirebaseSignInSuccess(FirebaseUser firebaseUser, FirebaseAuth firebaseAuth, S listener) {
        if(firebaseUser == null)
            return;

        view.showLoading();

        Log.d("signInWithCredential:success");

        if (MetroMainApplication.getInstance().mAuth != null && MetroMainApplication.getInstance().mAuth.getCurrentUser() != null && MetroMainApplication.getInstance().getUserItem() != null) {

            final MetroMainApplication mainApplication = MetroMainApplication.getInstance();
            // Replaces any uid stored earlier, including the null set before sign-in on the Google
            // path.
            mainApplication.getUserItem().setUid(mainApplication.mAuth.getCurrentUser().getUid());
            mainApplication.getUserItem().setLoginMethod(loginMethod);

            // The snapshot callback may fire more than once; handle and the error branch remove
            // the registration as their first step.
            registration = FirebaseDatabaseManager.getInstance().readUser(mainApplication.mAuth.getCurrentUser().getUid(), (documentSnapshot, e) -> {
                //Create the user if does't exist

                android.util.Log.d("METRO_APPS", "checkNextScreen SignUpSignInVM");

                // A read error removes the listener, clears the spinner and shows the generic
                // error, and no routing happens.
                if (e != null) {
                    stopListener();
                    hideLoading();
                    view.showGenericError();
                    return;
                }

                // If conversion throws, the generic error is shown but userItem stays null, so the
                // flow continues as if no record existed.
                UserItem userItem = null;
                if (documentSnapshot != null) {
                    try {
                        userItem = documentSnapshot.toObject(UserItem.class);
                    } catch (Exception ignored) {
                        view.showGenericError();
                    }
                }
                // Each merged field follows one rule: a non-null local value replaces the stored
                // one when the stored value is null or different. A null local value never clears
                // a stored one. For example, stored postcode null with a local postcode set copies
                // the local value and sets doUpdate. A stored postcode with a local null keeps the
                // stored value.
                boolean doUpdate = false;
                if (userItem != null) {
                    if (MetroMainApplication.getInstance().getUserItem() != null ) {
                        if(userItem.dob == null && MetroMainApplication.getInstance().getUserItem().dob != null
                                || userItem.dob != null && MetroMainApplication.getInstance().getUserItem().dob != null && !userItem.dob.equals(MetroMainApplication.getInstance().getUserItem().dob)){
                            userItem.dob = MetroMainApplication.getInstance().getUserItem().dob;
                            doUpdate = true;
                        }

                        if(userItem.postcode == null && MetroMainApplication.getInstance().getUserItem().postcode != null
                                || userItem.postcode != null && MetroMainApplication.getInstance().getUserItem().postcode != null && !userItem.postcode.equals(MetroMainApplication.getInstance().getUserItem().postcode)){
                            userItem.postcode = MetroMainApplication.getInstance().getUserItem().postcode;
                            doUpdate = true;
                        }

                        if(userItem.email == null && MetroMainApplication.getInstance().getUserItem().email != null
                                || userItem.email != null && MetroMainApplication.getInstance().getUserItem().email != null && !userItem.email.equals(MetroMainApplication.getInstance().getUserItem().email)){
                            userItem.email = MetroMainApplication.getInstance().getUserItem().email;
                            doUpdate = true;
                        }

                        if(userItem.gender == null && MetroMainApplication.getInstance().getUserItem().gender != null
                                || userItem.gender != null && MetroMainApplication.getInstance().getUserItem().gender != null && !userItem.gender.equals(MetroMainApplication.getInstance().getUserItem().gender)){
                            userItem.gender = MetroMainApplication.getInstance().getUserItem().gender;
                            doUpdate = true;
                        }

                        if(userItem.newsletter == null && MetroMainApplication.getInstance().getUserItem().newsletter != null
                                || userItem.newsletter != null && MetroMainApplication.getInstance().getUserItem().newsletter != null && !userItem.newsletter.equals(MetroMainApplication.getInstance().getUserItem().newsletter)){
                            userItem.newsletter = MetroMainApplication.getInstance().getUserItem().newsletter;
                            doUpdate = true;
                        }


                        // The name comparison also decides allowUnverifiedEmailForThisSession:
                        // true when the local name replaces the stored one, false otherwise.
                        // handle uses this flag to let an unverified email account through.
                        if(userItem.name == null && MetroMainApplication.getInstance().getUserItem().name != null
                                || userItem.name != null && MetroMainApplication.getInstance().getUserItem().name != null && !userItem.name.equals(MetroMainApplication.getInstance().getUserItem().name)){
                            mainApplication.allowUnverifiedEmailForThisSession = true;
                            userItem.name = MetroMainApplication.getInstance().getUserItem().name;
                            doUpdate = true;
                        }
                        else
                            mainApplication.allowUnverifiedEmailForThisSession = false;

                        // A stored Google or Facebook method is overwritten with the current
                        // loginMethod and forces the flag to true, whatever the name check
                        // decided. This change alone does not set doUpdate.
                        if(userItem.loginMethod != null && (userItem.loginMethod.equals("google") || userItem.loginMethod.equals("facebook"))) {
                            userItem.setLoginMethod(loginMethod);
                            mainApplication.allowUnverifiedEmailForThisSession = true;
                        }

                    }

                    // doUpdate is passed as isNewUser, so a record whose fields changed is written
                    // again through the create path in handle, not only through a last-update
                    // write. The stored creation and first sign-up dates are written back as they
                    // are, not stamped with the time of this sign-in.
                    createDate = (String) documentSnapshot.getData().get("createDate");
                    firstSignUpDate = (String) documentSnapshot.getData().get("firstSignUpDate");
                    handle(mainApplication.mAuth, listener, userItem, doUpdate);

                }else{
                    // No stored record: the account is routed as new using the application's user
                    // item, and unverified email is allowed.
                    mainApplication.allowUnverifiedEmailForThisSession = true;
                    handle(mainApplication.mAuth, listener, mainApplication.getUserItem(), true);
                }
            });


        }else{
            // Fallback without a readable application user: loading is hidden first, unverified
            // email is disallowed, and any exception from handle is swallowed.
            try{
                hideLoading();
                final MetroMainApplication mainApplication = MetroMainApplication.getInstance();
                mainApplication.allowUnverifiedEmailForThisSession = false;

                handle(firebaseAuth, listener, user, false);
            }catch (Exception ignored){}
        }
    }

    /**
     * Removes and forgets the registration. Because the field is nulled, a second call does
     * nothing.
     */
    public void stopListener(){
        try{
            if(registration != null) {
                registration.remove();
                registration = null;
            }
        }catch (Exception ignored){}
    }

    /**
     * Chooses writes and the next screen from the current Firebase user's provider list, and does
     * nothing if the auth object, its user or that list is missing or empty. A provider ID
     * containing facebook or google marks the account social, and any other ID not containing
     * firebase marks it email. The email branch wins when both appear. For example, providers
     * [firebase, password, google.com] set both flags, and the email branch runs.
     */
    private void handle(FirebaseAuth firebaseAuth, S listener, UserItem userItem, boolean isNewUser){
        //User creation/sign in

        final MetroMainApplication mainApplication = MetroMainApplication.getInstance();

        // Removing the read listener first keeps later snapshots from calling handle again.
        stopListener();

        // Restamped on every call, so last-update writes always carry the time of this routing.
        lastUpdateDate = com.lantevo.base.Constants.timeFormat3Input.format(Calendar.getInstance().getTime());

        if(firebaseAuth != null && firebaseAuth.getCurrentUser() != null && !firebaseAuth.getCurrentUser().getProviderData().isEmpty()) {

            boolean isEmailProvider = false;
            boolean isSocialProvider = false;
            for (UserInfo userInfo : firebaseAuth.getCurrentUser().getProviderData()) {
                String providerId = userInfo.getProviderId();

                if(providerId.contains("facebook") || providerId.contains("google"))
                    isSocialProvider = true;
                else if(!providerId.contains("firebase"))
                    isEmailProvider = true;

            }

            // The email account cases are checked in order: a pending convert, unverified but
            // allowed, unverified and not allowed, then verified with a complete or incomplete
            // profile.
            if(isEmailProvider){
                if (mainApplication.settings.contains("setting_convert_account")) {
                    mainApplication.settings.delete("setting_convert_account");
                    mainApplication.settings.save();

                    // Conversion finishing: the record is rewritten as an email account with
                    // verification false, and the view shows the completed-conversion screen.
                    userItem.setLoginMethod("email");
                    userItem.setEmailVerificationFlag(false);
                    writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                    writeUserLastUpdate(userItem, lastUpdateDate);

                    hideLoading();
                    if(getView() != null)
                        view.showConvertAccountCompleted();

                }else  if (!firebaseAuth.getCurrentUser().isEmailVerified() && mainApplication.allowUnverifiedEmailForThisSession){
                    userItem.setLoginMethod("email");
                    // isEmailVerified is false in this branch, so the flag written is false.
                    userItem.setEmailVerificationFlag(firebaseAuth.getCurrentUser().isEmailVerified());
                    writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                    writeUserLastUpdate(userItem, lastUpdateDate);

                    hideLoading();
                    if(getView() != null)
                        view.loadStationPreferenceOrGoToMain();
                }else if(!firebaseAuth.getCurrentUser().isEmailVerified() && !mainApplication.allowUnverifiedEmailForThisSession){
                    // The account must be activated first. The verification flag is written as
                    // false, and a full record is created only for a new user.
                    hideLoading();
                    userItem.setEmailVerificationFlag(false);
                    writeUserVerificationFlagUpdate(userItem);
                    if(isNewUser)
                        writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                    if(getView() != null)
                        view.showActivateAccount();
                }
                else {

                    // A verified account counts as complete only with dob, gender, postcode, name
                    // and email all set. Existing users get a device-info write, new users a full
                    // record. Loading is not hidden before the view moves on.
                    if (userItem != null && userItem.dob != null && userItem.gender != null && userItem.postcode != null && userItem.name != null && userItem.email != null) {
                        userItem.setEmailVerificationFlag(true);
                        writeUserVerificationFlagUpdate(userItem);
                        writeUserLastUpdate(userItem, lastUpdateDate);
                        mainApplication.setUser(userItem);
                        if (isNewUser)
                            writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                        else
                            writeUserDeviceInfo(userItem, false);

                        FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_LAND_SUCCESSFUL_LOGIN);

                        if(getView() != null)
                            view.loadStationPreferenceOrGoToMain();

                    } else {
                        hideLoading();
                        mainApplication.setUser(userItem);
                        if (isNewUser)
                            writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                        else
                            writeUserLastUpdate(userItem, lastUpdateDate);
                        ((LoginSignUpActivity) listener).showMoreDetails();
                    }

                }
            }else if(isSocialProvider){

                // The convert flag is cleared even when the view is gone, but the write, setUser
                // and the convert screen happen only while a view exists.
                if (mainApplication.settings.contains("setting_convert_account")) {
                    mainApplication.settings.delete("setting_convert_account");
                    mainApplication.settings.save();
                    hideLoading();
                    if(getView() != null) {

                        writeUserLastUpdate(userItem, lastUpdateDate);
                        mainApplication.setUser(userItem);
                        view.showConvertAccount();
                    }


                }else if(userItem != null && userItem.dob != null && userItem.gender != null && userItem.postcode != null ){
                    if(getView() != null) {
                        writeUserLastUpdate(userItem, lastUpdateDate);
                        userItem.setEmailVerificationFlag(true);
                        mainApplication.setUser(userItem);
                        writeUserVerificationFlagUpdate(userItem);
                        writeUserDeviceInfo(userItem, false);

                        if(getView() != null)
                            view.loadStationPreferenceOrGoToMain();
                    }
                }else {
                    // Incomplete social profile: the same save-then-details step as the email
                    // case, with the same cast on listener.
                    hideLoading();
                    mainApplication.setUser(userItem);
                    if (isNewUser)
                        writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);
                    else
                        writeUserLastUpdate(userItem, lastUpdateDate);
                    ((LoginSignUpActivity) listener).showMoreDetails();
                }
            }else {
                // Reached when the user has no email or social provider, for example when only an
                // entry containing firebase is present. It creates the record if new and opens
                // home.
                if(isNewUser)
                    writeUserWithNoCallBack(userItem, createDate, firstSignUpDate);

                if(getView() != null)
                    view.startHomeActivity();

            }
        }
    }

    /**
     * These wrappers swallow any exception from the view, so the asynchronous callbacks that call
     * them cannot fail here.
     */
    public void showLoading(){
        try{
            view.showLoading();
        }catch (Exception ignored){}
    }

    public void hideLoading(){
        try{
            view.hideLoading();
        }catch (Exception ignored){}
    }

    /**
     * Maps a Firebase auth exception to a dialog by type and error code. Collision codes show the
     * already-exists text and return to welcome. User-not-found shows the sending-email texts, and
     * a wrong password shows the invalid-password texts. Recent-login-required shows the raw
     * message, returns to welcome and logs out. Anything else shows the raw message and logs out.
     * Any exception inside falls back to a raw-message dialog with logout.
     */
    protected void handleFirebaseSignInError(Exception exception) {
        Log.w("signInWithCredential:failure", exception);
        Context context = view.getContext();
        try{
            // Both collision codes get the same already-exists message.
            if (exception instanceof FirebaseAuthUserCollisionException && ("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL".equals(((FirebaseAuthUserCollisionException) exception).getErrorCode()) || "ERROR_EMAIL_ALREADY_IN_USE".equals(((FirebaseAuthUserCollisionException) exception).getErrorCode()))) {

                new AlertDialog.Builder(view.getContext())
                        .setCancelable(true)
                        .setMessage(view.getContext().getString(R.string.convert_user_error_account_already_exists))
                        .setPositiveButton(view.getContext().getString(R.string.dialog_ok), (di, which) -> {
                            showWelcome();
                        })
                        .show();
            }
            else if(exception instanceof FirebaseAuthInvalidUserException && "ERROR_USER_NOT_FOUND".equals(((FirebaseAuthInvalidUserException) exception).getErrorCode())) {
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle(context.getString(R.string.sign_up_page_error_sending_email_title))
                        .setMessage(context.getString(R.string.sign_up_page_error_sending_email))
                        .setPositiveButton(context.getString(R.string.dialog_ok), null)
                        .show();

            }

            else if(exception instanceof FirebaseAuthInvalidCredentialsException && "ERROR_WRONG_PASSWORD".equals(((FirebaseAuthInvalidCredentialsException) exception).getErrorCode())) {
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle(context.getString(R.string.sign_up_page_error_invalid_password_title))
                        .setMessage(context.getString(R.string.sign_up_page_error_invalid_password))
                        .setPositiveButton(context.getString(R.string.dialog_ok), null)
                        .show();

            }
            else if(exception instanceof FirebaseAuthRecentLoginRequiredException && "ERROR_REQUIRES_RECENT_LOGIN".equals(((FirebaseAuthRecentLoginRequiredException) exception).getErrorCode())) {
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setMessage(exception.getMessage())
                        .setPositiveButton(context.getString(R.string.dialog_ok), (di, which) -> {
                            showWelcome();
                        })
                        .show();

                // Logs out of Facebook, resets user and asks the view to log out of Google
                // whatever loginMethod was, so the next attempt starts without provider sessions.
                LoginManager.getInstance().logOut();
                user = new UserItem();
                if (listener != null)
                    view.logoutFromGoogle(listener.getGoogleApiClient());

            }
            else {

                try {

                    new AlertDialog.Builder(context)
                            .setCancelable(true)
                            .setMessage(exception.getMessage())
                            .setPositiveButton(context.getString(R.string.dialog_ok), null)
                            .show();

                    LoginManager.getInstance().logOut();
                    user = new UserItem();
                    if (listener != null)
                        view.logoutFromGoogle(listener.getGoogleApiClient());

                }catch (Exception ignored){}
            }

            // Only Facebook and Google failures send an analytics event; email failures send none.
            if(loginMethod != null ){
                if(loginMethod.contains("facebook"))
                    FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_UNSUCCESSFUL_FACEBOOK_SIGN_UP);
                else if(loginMethod.contains("google"))
                    FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_UNSUCCESSFUL_GOOGLE_SIGN_UP);
            }
        }catch (Exception ignored){
            // Fallback when any branch above throws: the same raw-message dialog and logout as the
            // last branch, with its own errors ignored.
            try {

                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setMessage(exception.getMessage())
                        .setPositiveButton(context.getString(R.string.dialog_ok), null)
                        .show();

                LoginManager.getInstance().logOut();
                user = new UserItem();
                if (listener != null)
                    view.logoutFromGoogle(listener.getGoogleApiClient());

            }catch (Exception ignored1){}
        }
    }

    @Override
    public void clearDown() {
        stopListener();
        actContext = null;
        listener = null;
        super.clearDown();
    }

    /**
     * Screen operations this view model calls. signInToFirebaseWith has two overloads: the Google
     * path passes a GoogleSignInAccount and the Facebook path passes an AuthCredential. Both take
     * the FirebaseAuth that the link step chose.
     */
    public interface ViewInterface<Z extends SignUpSignInVM> extends AuthFragmentVM.ViewInterface<Z> {
        void checkEmail();

        void showCompleteSignUp();

        void showConvertAccount();

        void showConvertAccountCompleted();

        void showActivateAccount();

        void showAccountNotFoundDialog(boolean isFacebook);

        void startHomeActivity();

        void startGoogleSignInActivity(GoogleApiClient googleApiClient);

        void logoutFromGoogle(GoogleApiClient googleApiClient);

        void showGenericError();

        void signInToFirebaseWith(FirebaseAuth firebaseAuth, GoogleSignInAccount signInAccount);

        void signInToFirebaseWith(FirebaseAuth firebaseAuth, AuthCredential credential);

        void showForgottenPassword(String email);

        void showLoginScreen();

        void loadStationPreferenceOrGoToMain();

    }

    /**
     * These location, postcode, favourites and station hooks do nothing in this class.
     */
    public void setNumberOfFavourites(int favouriteCount) {
    }

    public void showLoadingLocation() {
    }

    public void onLocationError() {
    }

    public void onPostcodeSuccess() {
    }

    public void onPostcodeError() {
    }

    public void onLocationSuccess(String locationId) {
    }

    public void onPreferenceStationLoaded() {
    }
}
