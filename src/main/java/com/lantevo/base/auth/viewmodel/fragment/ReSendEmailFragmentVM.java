/*
 * Sends a verify-email-continue analytics event under the email-not-verified screen name, then
 * asks the view to close. init only delegates to the base class, and the listener interface adds
 * nothing to LoginSignUpListener.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;

public class ReSendEmailFragmentVM
        extends SignUpSignInVM<ReSendEmailFragmentVM.ViewInterface, ReSendEmailFragmentVM.ReSendEmailListener> {

    @Override
    public void init(Activity activity, ReSendEmailListener listener) {
        super.init(activity, listener);

    }

    public void close() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_NOT_VERIFIED, EventName.LOGIN_VERIFY_EMAIL_CONT);
        getView().close();
    }


    public interface ViewInterface extends SignUpSignInVM.ViewInterface<ReSendEmailFragmentVM> {
        void close();
    }

    public interface ReSendEmailListener extends LoginSignUpListener {
    }
}
