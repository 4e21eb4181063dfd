/*
 * Activity view model for login and sign-up, with an empty view contract and nothing to release on
 * clearDown.
 */
package com.lantevo.base.auth.viewmodel.activity;

import com.lantevo.base.auth.viewmodel.ViewModel;

public class LoginSignUpActivityVM extends ViewModel<LoginSignUpActivityVM.ViewInterface> {

    public interface ViewInterface extends ViewModel.ViewInterface<LoginSignUpActivityVM> {
    }

    @Override
    public void clearDown() {

    }
}
