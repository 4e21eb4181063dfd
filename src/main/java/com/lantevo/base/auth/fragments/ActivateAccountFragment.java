/*
 * Runs the email-verification step of sign-up, where the user is asked to activate their account.
 * onCreate creates the view model, and onCreateView inflates the data-bound layout, registers this
 * fragment as the model's view, titles the screen with the signed-in user's email and sends two
 * analytics page events. onActivityCreated then initialises the model with the host activity.
 * onDestroy clears the model down.
 */
package com.lantevo.base.auth.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.ActivateAccountFragmentVM;
import com.lantevo.base.databinding.FragmentActivateAccountBinding;

public class ActivateAccountFragment extends SignUpSignInFragment implements ActivateAccountFragmentVM.ViewInterface {

    //Views
    private FragmentActivateAccountBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited viewModel field must be set here, because onCreateView and
        // onActivityCreated both use it without a null check.
        viewModel = new ActivateAccountFragmentVM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_account, container, false);
        View view = binding.getRoot();
        viewModel.setView(this);

        // The host activity must be a LoginSignUpActivity with a signed-in Firebase user, since
        // the cast and the current-user lookup are not guarded. The string resource is formatted
        // with that user's email address.
        binding.setTitleActivateAccount(String.format(getString(R.string.sign_up_page_activate_account_title), ((LoginSignUpActivity)getActivity()).getFirebaseAuth().getCurrentUser().getEmail()));

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_NOT_VERIFIED, EventName.LOGIN_LAND_VERIFY_EMAIL);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Email Not Verified Page");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the model already has its view attached when init receives
        // the activity, passed once as a plain activity and once as a LoginSignUpActivity.
        viewModel.init(getActivity(), ((LoginSignUpActivity)getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }


    /**
     * Called back by the view model through ViewInterface. The binding is still null before
     * onCreateView, so the null check skips the call in that window.
     */
    @Override
    public void bindData(ActivateAccountFragmentVM vm) {
        if (binding != null && vm != null) {
            // Update the data binding and notify to refresh the UI automatically
            binding.setViewModel(vm);
        }
    }

    /**
     * Required by ViewInterface; this screen has nothing to close.
     */
    @Override
    public void close() {

    }

}
