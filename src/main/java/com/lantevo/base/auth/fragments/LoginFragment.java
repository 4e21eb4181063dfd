/*
 * Fragment for the email-and-password sign-in step: it inflates a data-bound layout, registers
 * itself as the view of a LoginFragmentVM and carries out that view model's requests. The view
 * model is created in onCreate, attached in onCreateView and initialised in onActivityCreated.
 * Firebase sign-in results are passed back to the view model as its completion listener.
 */
package com.lantevo.base.auth.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.fragment.LoginFragmentVM;
import com.lantevo.base.databinding.FragmentLoginBinding;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.utils.Log;

public class LoginFragment extends SignUpSignInFragment
    implements LoginFragmentVM.ViewInterface {

  private FragmentLoginBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // viewModel comes from the superclass; it must be set here, before onCreateView calls setView
    // on it.
    viewModel = new LoginFragmentVM();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
    View root = binding.getRoot();

    viewModel.setView(this);

    FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_EMAIL_PASSWORD, EventName.LOGIN_LAND_ENTER_PASS);
    KruxAnalyticsManager.getInstance().sendKruxPageView("Email Enter Password Page");

    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The host activity must implement LoginFragmentVM.LoginListener, or this cast throws
    // ClassCastException.
    viewModel.init(getActivity(), (LoginFragmentVM.LoginListener) getActivity());
  }

  @Override
  public void bindData(LoginFragmentVM vm) {
    // Returns without binding if called before the layout is inflated or with no view model.
    if (binding == null || vm == null) return;
    binding.setViewModel(vm);
  }

  @Override
  public void close() {
    MetroViewUtils.hideSoftKeyboard(getActivity());
    getFragmentManager().popBackStack();
  }

  @Override
  public void signInToFirebaseWith(FirebaseAuth firebaseAuth, String email, String password) {
    if (firebaseAuth == null) return;

    try {
      firebaseAuth
          .signInWithEmailAndPassword(email, password)
          .addOnCompleteListener(getActivity(), viewModel);
      MetroViewUtils.hideSoftKeyboard(getActivity());
    } catch (Exception e) {
      Log.e("Exception: " + e.getMessage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Guarded because the view model may not have been created.
    if (viewModel != null) viewModel.clearDown();
  }

  @Override
  public void goBack() {
    if (getActivity() == null) return;
    viewModel.showWelcome();
  }
}
