/*
 * Backs the screen shown after an account conversion. init asks the view to send a verification
 * email using the listener's FirebaseAuth and binds this model to the view. When used as the send
 * task's completion listener, onComplete hides the loading indicator and logs whether the email
 * was sent. The view must be attached before init, since init calls it without checking for null.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.auth.viewmodel.AuthFragmentVM;
import com.renvolia.framework.utils.Log;

public class ConvertAccountCompletedFragmentVM extends AuthFragmentVM<ConvertAccountCompletedFragmentVM.ViewInterface> implements OnCompleteListener<Void> {

    public void init(LoginSignUpListener listener) {
        getView().sendVerifyEmail(listener.getFirebaseAuth());
        getView().bindData(this);
    }

    public void startHomeActivity() {
        getView().startHomeActivity();
    }

    @Override
    public void clearDown() {
        super.clearDown();
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(getView() != null)
            getView().hideLoading();
        if (task.isSuccessful()) {
            Log.d("Email sent.");
        } else {
            Log.d("Error sending verification email");
        }
    }

    public interface ViewInterface extends AuthFragmentVM.ViewInterface<ConvertAccountCompletedFragmentVM>{

        void sendVerifyEmail(FirebaseAuth firebaseAuth);

        void startHomeActivity();

    }

}
