/*
 * Drives the first sign-up screen through a WelcomeFragmentVM. The view model is created in
 * onCreate, given this fragment as its view in onCreateView, and given the host activity as
 * context and listener in onActivityCreated. The view model calls back into this fragment for the
 * email check, web pages, skip and account transfer. checkEmail asks the database about the
 * trimmed email and branches on the login provider it reports, storing the email on the app's user
 * before it moves on. Web pages open in WebActivity, and dialogs are skipped once the fragment has
 * no activity.
 */
package com.lantevo.base.auth.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.WebActivity;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.FragmentWelcomeBinding;
import com.lantevo.base.dialogs.RemoveSocialAccountDialog;
import com.lantevo.base.dialogs.TransferAccountToEmailDialog;
import com.lantevo.base.models.UserItem;

/**
 * First screen of the sign-up flow. An email with a password account goes on to log in, an unknown
 * one to creating the account, and one signed up through Facebook or Google to moving that account
 * to email. Skip continues without an account.
 */
public class WelcomeFragment extends SignUpSignInFragment implements WelcomeFragmentVM.ViewInterface {

    private FragmentWelcomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model exists before onCreateView gives it this fragment as its view.
        viewModel = new WelcomeFragmentVM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        // The view has to be set before init runs in onActivityCreated, so the view model can call
        // back here.
        viewModel.setView(this);

        // These events are sent on every view creation, including when the fragment returns from
        // the back stack.
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_SIGN_UP_MAIN);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Sign Up Main Page");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement WelcomeFragmentVM.SignUpListener.
        viewModel.init(getActivity(), (WelcomeFragmentVM.SignUpListener) getActivity());
    }

    @Override
    public void bindData(WelcomeFragmentVM vm) {
        // The view model may call this before the layout is inflated, or with no model; both are
        // ignored.
        if (binding == null || vm == null) return;
        binding.setViewModel(vm);
    }

    /**
     * Runs after the view model has checked the form of the email and shown the loader.
     */
    @Override
    public void checkEmail() {
        // The email is trimmed so the lookup and the stored value use the same address without
        // surrounding spaces.
        final String email = ((String) viewModel.email.get()).trim();
        FirebaseDatabaseManager.getInstance().isExistingUser(email, new FirebaseDatabaseManager.OnUserActionListener() {
            // The loader is hidden first on every branch, so it never stays up after an answer.
            @Override
            public void onExists(String loginProvider) {
                hideLoading();
                keepEmail(email);
                // The constant is compared first. Every other provider opens the remove dialog,
                // told whether the provider string contains "facebook".
                if ("email".equals(loginProvider)) {
                    viewModel.showLogin();
                } else if (getActivity() != null) {
                    RemoveSocialAccountDialog dialog = new RemoveSocialAccountDialog(getActivity(), loginProvider.contains("facebook"), viewModel);
                    if (dialog.getWindow() != null) {
                        // A transparent window leaves only the dialog layout's own shape visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();
                }
            }

            @Override
            public void onNotExists() {
                hideLoading();
                keepEmail(email);
                // An unknown email goes on to the details step with the email already stored.
                viewModel.showSignUpMoreDetails();
            }

            @Override
            public void onError() {
                hideLoading();
                // If the fragment is detached, the error is dropped silently after the loader is
                // hidden.
                if (getActivity() == null) return;
                new AlertDialog.Builder(getActivity())
                        .setCancelable(true)
                        .setMessage(getString(R.string.error_generic_msg))
                        .setPositiveButton(getString(R.string.dialog_ok), null)
                        .show();
            }
        });
    }

    /**
     * The login and more-details screens read the email from the app's user.
     */
    private void keepEmail(String email) {
        MetroMainApplication metroApp = MetroMainApplication.getInstance();
        // An existing user is reused so its other fields are kept; with no user, a new one holds
        // just the email.
        UserItem user = metroApp.getUserItem() != null ? metroApp.getUserItem() : new UserItem();
        user.setEmail(email);
        metroApp.setUser(user);
    }

    @Override
    public void showTerms() {
        openWebPage(Constants.CONFIG_URLS_TERMS, R.string.web_terms);
    }

    @Override
    public void showPrivacyPolicy() {
        openWebPage(Constants.CONFIG_URLS_PRIVACY, R.string.web_privacy);
    }

    private void openWebPage(String urlKey, int titleId) {
        MetroMainApplication metroApp = MetroMainApplication.getInstance();
        // Does nothing if detached, if config has not loaded, or if the url key is missing from
        // the urls section.
        if (getActivity() == null || metroApp.config == null || !metroApp.config.hasValue(Constants.CONFIG_URLS, urlKey)) return;
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // These extra names are the ones WebActivity reads for its url and title.
        intent.putExtra("extra_web_url", metroApp.config.getValue(Constants.CONFIG_URLS, urlKey));
        intent.putExtra("extra_web_title", getString(titleId));
        startActivity(intent);
    }

    /**
     * Skip: the host goes on without an account, as on back.
     */
    @Override
    public void close() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_LAND_SIGN_UP_MAIN_ANONYMOUS);
        // The host's back handling decides what continuing without an account means.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @Override
    public void convertAccount() {
        // When detached, nothing happens, not even the analytics event.
        if (getActivity() == null) return;
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SIGN_UP_MAIN_TAP_CONTINUE);
        TransferAccountToEmailDialog dialog = new TransferAccountToEmailDialog(getActivity(), viewModel);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
