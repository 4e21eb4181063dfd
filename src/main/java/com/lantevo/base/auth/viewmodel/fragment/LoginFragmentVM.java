/*
 * Backs the password step of email sign-in: the email comes from the application's current user
 * item, and the user enters only the password. A change callback on password keeps loginEnabled
 * true only for non-empty input. signInEmail and forgottenPassword hand off to the view or the
 * listener and log an analytics event, and goBack logs an event and then navigates.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;

public class LoginFragmentVM extends SignUpSignInVM<LoginFragmentVM.ViewInterface, LoginFragmentVM.LoginListener> {

    // Fields
    //------------------------------
    public ObservableField<String> password = new ObservableField<>();

    /**
     * Stays null until the first password change, since init doesn't call validate.
     */
    public ObservableField<Boolean> loginEnabled = new ObservableField<>();

    @Override
    public void init(Activity activity, LoginListener listener) {
        super.init(activity,listener);
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validate();
            }
        });
    }

    private void validate(){
        // Any non-empty password enables login; no length or character rule applies here, unlike
        // the sign-up form.
        if(password.get() == null || password.get().length() == 0 ){
            loginEnabled.set(false);
        }else{
            loginEnabled.set(true);
        }
    }

    public void close(){
        getView().close();
    }

    /**
     * No-op without a listener. getUserItem() must be non-null here. The analytics event is sent
     * after the sign-in request is started.
     */
    public void signInEmail(){
        if(listener == null) return;
        getView().showLoading();

        // The email is read from the application's user item, not from this form.
        getView().signInToFirebaseWith(listener.getFirebaseAuth(), MetroMainApplication.getInstance().getUserItem().getEmail(),password.get());
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_PASSWORD, EventName.LOGIN_LAND_ENTER_PASS_CONT);
    }

    public void forgottenPassword(){
        // Same listener guard as signInEmail; the current user item's email is passed to the
        // listener, so that item must be non-null.
        if(listener == null) return;
        listener.showForgottenPassword(MetroMainApplication.getInstance().getUserItem().getEmail());
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_PASSWORD, EventName.LOGIN_LAND_ENTER_PASS_FORGOT);
    }

    public void goBack(){
        // Unlike signInEmail, the event is logged before the view acts.
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_PASSWORD, EventName.LOGIN_LAND_ENTER_PASS_BACK);
        getView().goBack();
    }

    /**
     * Screens the hosting listener opens, on top of the shared auth accessors.
     */
    public interface LoginListener extends LoginSignUpListener {
        void showForgottenPassword(String email);
        void showReSendEmail();

        void showActivateAccount();
    }

    public interface ViewInterface extends SignUpSignInVM.ViewInterface<LoginFragmentVM>{

        void signInToFirebaseWith(FirebaseAuth firebase, String email, String password);

        void close();

        void goBack();
    }
}
