/*
 * View model for the screen shown once sign-up is complete. init has the view send a verification
 * email through the listener's FirebaseAuth and then binds itself; the listener is not kept.
 * onComplete hides loading if a view is still attached and only logs whether sending succeeded.
 * startHomeActivity records an analytics event before the view opens home.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.AuthFragmentVM;
import com.renvolia.framework.utils.Log;

public class SignUpCompleteFragmentVM extends AuthFragmentVM<SignUpCompleteFragmentVM.ViewInterface> implements OnCompleteListener<Boolean> {

    /**
     * listener is dereferenced directly, so it must not be null.
     */
    public void init(LoginSignUpListener listener) {
        // Send verification email
        getView().sendVerifyEmail(listener.getFirebaseAuth());

        getView().bindData(this);
    }

    public void startHomeActivity() {
        // Generate an event for analytics
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_SUCCESSFUL, EventName.LOGIN_FINAL_STEP_GO);

        // Continue with sign-in
        getView().startHomeActivity();
    }

    @Override
    public void clearDown() {

        super.clearDown();
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        final SignUpCompleteFragmentVM instance = this;

        // The task can finish after the view is detached, hence the null check.
        if (instance.getView() != null) {
            instance.getView().hideLoading();
        }

        if (task.isSuccessful()) {
            Log.d("Email sent.");
        } else {
            Log.d("Error sending verification email");
        }
    }

    public interface ViewInterface extends AuthFragmentVM.ViewInterface<SignUpCompleteFragmentVM> {
        void sendVerifyEmail(FirebaseAuth firebaseAuth);
        void startHomeActivity();
    }

}
