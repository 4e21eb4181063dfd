/*
 * Shows the screen confirming that a verification email was resent, with a ReSendEmailFragmentVM
 * bound to its layout. The view model is created in onCreate, given this fragment as its view in
 * onCreateView, and initialised with the host activity once that activity exists. close hands
 * navigation to LoginSignUpActivity, and onDestroy releases the view model.
 */
package com.lantevo.base.auth.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.viewmodel.fragment.ReSendEmailFragmentVM;
import com.lantevo.base.databinding.FragmentReSendEmailBinding;
import com.lantevo.base.utils.MetroViewUtils;

public class ReSendEmailFragment extends SignUpSignInFragment implements ReSendEmailFragmentVM.ViewInterface {

    private FragmentReSendEmailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the inherited viewModel field. It must exist before onCreateView calls setView
        // on it.
        viewModel = new ReSendEmailFragmentVM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_re_send_email, container, false);
        View view = binding.getRoot();

        viewModel.setView(this);

        // Hides any open soft keyboard as this screen is shown.
        MetroViewUtils.hideSoftKeyboard(getActivity());

        KruxAnalyticsManager.getInstance().sendKruxPageView("Verification Email Resent Page");

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same host activity is passed twice, once as a plain activity and once cast to
        // LoginSignUpActivity. The cast throws if the host is any other activity.
        viewModel.init(getActivity(), (LoginSignUpActivity) getActivity());
    }

    @Override
    public void close() {
        if (getActivity() == null) {
            return;
        }
        ((LoginSignUpActivity)getActivity()).startHomeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.clearDown();
        }
    }

    @Override
    public void bindData(ReSendEmailFragmentVM reSendEmailFragmentVM) {
        if (binding == null || reSendEmailFragmentVM == null) {
            return;
        }

        binding.setViewModel(reSendEmailFragmentVM);
    }
}
