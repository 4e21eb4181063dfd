/*
 * Backs the unverified-email screen, where the user can ask the listener to resend the
 * verification email or go on to the home activity. Each choice logs its own analytics event under
 * the same screen name. Both actions return early without doing anything when no listener is set.
 * init must run first so that the resend flag starts out true.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.renvolia.framework.utils.Log;

public class ActivateAccountFragmentVM extends SignUpSignInVM<ActivateAccountFragmentVM.ViewInterface, ActivateAccountFragmentVM.ActivateAccountListener> {

    public ObservableField<Boolean> reSendEmailEnabled = new ObservableField<>();

    public void init(Activity activity, ActivateAccountListener listener) {
        super.init(activity, listener);
        reSendEmailEnabled.set(true);
    }

    public void close() {
        getView().close();
    }

    public void reSendEmail() {
        if(listener == null)
            return;
        Log.d("Re Sending password reset email...");
        listener.reSendEmail();
        // Cleared after one resend request, and only init sets it back to true, so at most one
        // resend is available per init.
        reSendEmailEnabled.set(false);
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_NOT_VERIFIED, EventName.LOGIN_VERIFY_EMAIL_RESEND);

    }

    public void startHomeActivity() {
        if(listener == null)
            return;
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_NOT_VERIFIED, EventName.LOGIN_VERIFY_EMAIL_ANONYMOUS);

        listener.startHomeActivity();
    }

    public interface ViewInterface extends SignUpSignInVM.ViewInterface<ActivateAccountFragmentVM>{

        void close();

    }

    public interface ActivateAccountListener extends LoginSignUpListener {

        void reSendEmail();

        void startHomeActivity();

    }

}
