/*
 * Shows the email sign-up success screen, sends a verification email when the signed-in user is
 * not yet verified, and then leaves the login flow for the main app. SignUpCompleteFragmentVM gets
 * this fragment as its view and is initialised with the host activity as its LoginSignUpListener;
 * sendVerifyEmail and startHomeActivity are its ViewInterface callbacks. The verification request
 * goes through the activationEmail Firebase callable function, and the Boolean outcome is
 * delivered to the view model as completion listener. startHomeActivity reads app settings to
 * choose between onboarding and MainActivity, and it forwards deep-link data.
 */
package com.lantevo.base.auth.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.OnBoardingIntroActivity;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.fragment.LoginSignUpListener;
import com.lantevo.base.auth.viewmodel.fragment.SignUpCompleteFragmentVM;
import com.lantevo.base.databinding.FragmentSignUpCompleteBinding;

import java.util.HashMap;
import java.util.Map;

public class SignUpCompleteFragment extends AuthFragment implements SignUpCompleteFragmentVM.ViewInterface {

    private SignUpCompleteFragmentVM viewModel;
    private FragmentSignUpCompleteBinding binding;
    private MetroMainApplication metroApp;
    private FirebaseFunctions mFunctions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new SignUpCompleteFragmentVM();
        mFunctions = FirebaseFunctions.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_complete, container, false);
        // Cached here and read by startHomeActivity, so that method depends on onCreateView having
        // run first.
        metroApp = MetroMainApplication.getInstance();

        View view = binding.getRoot();

        viewModel.setView(this);

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_SUCCESSFUL, EventName.LOGIN_LAND_SUCCESSFUL_SIGN_UP);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Email Sign Up Successful Page");

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.init((LoginSignUpListener) getActivity());
    }

    @Override
    public void bindData(SignUpCompleteFragmentVM signUpCompleteFragmentVM) {
        // binding is assigned only in onCreateView, so this must not be reached before the view
        // exists.
        binding.setViewModel(signUpCompleteFragmentVM);
    }

    @Override
    public void sendVerifyEmail(FirebaseAuth auth) {
        if (auth == null) {
            return;
        }
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) {
            return;
        }
        // Users who are already verified get no email, and in that case the view model receives no
        // completion callback.
        if(!user.isEmailVerified()){
            sendActivationEmailTask(user.getEmail()).addOnCompleteListener(viewModel);
        }
    }

    @Override
    public void startHomeActivity() {
        if (getActivity() == null) {
            return;
        }

        // CurrentUserReload is set and persisted only when the stored comingFromInApp flag is both
        // present and true. A missing or false flag leaves settings untouched.
        if (metroApp.settings.contains("comingFromInApp")) {
            if (metroApp.settings.getBoolean("comingFromInApp")) {
                metroApp.settings.set("CurrentUserReload", true);
                metroApp.settings.save();
            }
        }

        // this is for onboarding
        Intent intent;
        // The presence of the key alone selects MainActivity, whatever value is stored under it.
        // Without the key, the user goes to OnBoardingIntroActivity first.
        if (metroApp.settings.contains("on_boarding_intro_shown")) {
            intent = new Intent(getActivity(), MainActivity.class);
        } else {
            intent = new Intent(getActivity(), OnBoardingIntroActivity.class);
        }

        // for deep link
        if (getActivity().getIntent() != null) {
            // Copies the launching intent's data URI and extras onto the new intent, so a deep
            // link that opened the login flow still reaches the next screen.
            if (getActivity().getIntent().getData() != null) {
                intent.setData(getActivity().getIntent().getData());
            }

            if(getActivity().getIntent().getExtras() != null)
                intent.putExtras(getActivity().getIntent().getExtras());
        }

        startActivity(intent);
        // Finishing the host activity takes the login flow off the back stack, so Back from the
        // next screen does not return here.
        getActivity().finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }

    /**
     * Calls the activationEmail callable with {"email": email} and yields true only for the exact
     * reply "email sent!"; a null payload gives false. getResult is dereferenced directly, so a
     * failed call or a null result makes the continuation throw, and the returned task then fails
     * rather than yielding false.
     */
    private Task<Boolean> sendActivationEmailTask(String email) {
        Map<String, String> data = new HashMap<>();
        data.put("email", email);

        return mFunctions
                .getHttpsCallable("activationEmail")
                .call(data)
                .continueWith(task -> {
                    String result = (String) task.getResult().getData();
                    if (result == null) {
                        return false;
                    }
                    return result.equals("email sent!");
                });
    }
}
