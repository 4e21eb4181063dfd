/*
 * Lets the user request a password reset email and confirms the request with a dialog. An optional
 * "email" argument pre-fills and validates the form. sendPasswordResetEmail and showDialog are the
 * ViewInterface callbacks for ResetPasswordFragmentVM. The reset request goes through the
 * resetPasswordEmail Firebase callable function, and its Boolean outcome is delivered to the view
 * model, which is registered as the completion listener. The dialog's OK button hands back
 * navigation to LoginSignUpActivity.popBack.
 */
package com.lantevo.base.auth.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.LoginSignUpListener;
import com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM;
import com.lantevo.base.databinding.FragmentResetPasswordBinding;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordFragment extends SignUpSignInFragment implements ResetPasswordFragmentVM.ViewInterface {

    private ResetPasswordFragmentVM viewModel;
    private FragmentResetPasswordBinding binding;
    private FirebaseFunctions mFunctions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ResetPasswordFragmentVM();
        mFunctions = FirebaseFunctions.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);

        // Pre-fills the email only when the arguments carry a non-null "email" string, then runs
        // validate on that value right away.
        if (getArguments() != null && getArguments().getString("email") != null) {
            viewModel.email.set(getArguments().getString("email"));
            viewModel.validate();
        }

        View view = binding.getRoot();

        viewModel.setView(this);

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_RESET, EventName.RESET_PASSWORD_LAND);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Email Reset Password Page");

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.init((LoginSignUpListener) getActivity());
    }

    @Override
    public void sendPasswordResetEmail(FirebaseAuth auth, String email) {
        // The auth instance is only checked for null. The request itself goes through the callable
        // function, and the view model, attached as OnCompleteListener, receives the resulting
        // Boolean task.
        if (auth == null) {
            return;
        }
        resetPasswordTask(email).addOnCompleteListener(viewModel);
    }

    @Override
    public void bindData(ResetPasswordFragmentVM vm) {
        if (binding == null || vm == null) {
            return;
        }

        binding.setViewModel(vm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }

    @Override
    public Activity getContext() {
        return this.getActivity();
    }

    @Override
    public void showDialog() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_RESET_CONFIRMATION, EventName.RESET_PASSWORD_CONFIRMED);

        final ResetPasswordFragment fragment = this;

        // The dialog is not cancellable, so OK is the only way out, and OK always logs the
        // continue event before popBack. requireActivity throws if the fragment is detached by the
        // time OK is tapped.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.sign_up_page_reset_password_dialog_title))
                .setMessage(getString(R.string.sign_up_page_reset_password_dialog))
                .setPositiveButton(getString(R.string.dialog_ok), (dialogInterface, i) -> {
                    FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_RESET_CONFIRMATION, EventName.RESET_PASSWORD_CONFIRMED_CONT);
                    ((LoginSignUpActivity) fragment.requireActivity()).popBack();
                })
                .show();


    }

    /**
     * Calls the resetPasswordEmail callable with {"email": email} and maps the reply to true only
     * when the returned data is exactly "email sent!". For example, "email sent", a null payload
     * or a null result all give false. If the call itself failed, getResult throws inside the
     * continuation, so the returned task fails instead of yielding false.
     */
    private Task<Boolean> resetPasswordTask(String email) {
        Map<String, String> data = new HashMap<>();
        data.put("email", email);

        return mFunctions
                .getHttpsCallable("resetPasswordEmail")
                .call(data)
                .continueWith(task -> {
                    String result = null;
                    if (task.getResult() != null) {
                        // A payload that is not a String makes this cast throw, which also fails
                        // the returned task.
                        result = (String) task.getResult().getData();
                    }
                    if (result == null) {
                        return false;
                    }
                    return result.equals("email sent!");
                });
    }
}
