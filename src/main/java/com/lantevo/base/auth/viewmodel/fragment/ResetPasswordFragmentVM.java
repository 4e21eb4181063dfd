/*
 * View model for a password-reset screen. init stores the listener, hooks validate to every change
 * of email and binds itself to the view, so resetEnabled follows the typed address.
 * sendPasswordResetEmail records an analytics event and then calls sendEmail, which shows loading
 * and has the view send the email through the listener's FirebaseAuth. onComplete hides loading
 * and shows the dialog. init must run before sendEmail, and clearDown drops the listener again.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.AuthFragmentVM;
import com.lantevo.base.utils.EmailValidator;
import com.renvolia.framework.utils.Log;

public class ResetPasswordFragmentVM extends AuthFragmentVM<ResetPasswordFragmentVM.ViewInterface> implements OnCompleteListener<Boolean> {
    public ObservableField<String> email = new ObservableField<>();
    /**
     * Holds null until email first changes and validate runs.
     */
    public ObservableField<Boolean> resetEnabled = new ObservableField<>();
    private LoginSignUpListener listener;

    public void init(LoginSignUpListener listener) {
        this.listener = listener;
        // Fires each time email is set, so validate re-runs on every edit.
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                validate();
            }
        });
        getView().bindData(this);
    }

    public void validate() {
        EmailValidator validator = new EmailValidator();
        // The null check comes first so that length and the validator never see null; "" disables
        // the button, and any non-empty text enables it only if EmailValidator accepts it.
        if(email.get() == null || email.get().length() == 0 || !validator.validate(email.get())) {
            resetEnabled.set(false);
        } else {
            resetEnabled.set(true);
        }
    }

    public void sendEmail() {
        // The listener is null before init and after clearDown, so in those states a tap does
        // nothing.
        if (listener == null) {
            return;
        }
        Log.d("Sending password reset email...");
        getView().showLoading();
        getView().sendPasswordResetEmail(listener.getFirebaseAuth(), email.get());
    }

    @Override
    public void clearDown() {
        // Clearing the listener first makes any later sendEmail return early.
        listener = null;
        super.clearDown();
    }

    public void sendPasswordResetEmail() {
        // Generate an event for analytics
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_RESET, EventName.RESET_PASSWORD_TAP);

        // Send reset password email
        sendEmail();
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        getView().hideLoading();
        getView().showDialog();
    }

    public void showLogin() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_RESET, EventName.RESET_PASSWORD_GO_BACK);

        getView().showLogin();
    }


    public interface ViewInterface extends AuthFragmentVM.ViewInterface<ResetPasswordFragmentVM> {
        void sendPasswordResetEmail(FirebaseAuth firebaseAuth, String email);
        void showDialog();
        void showLogin();
    }
}
