/*
 * View model for the welcome screen. Each of its four actions forwards straight to the matching
 * view method with no state of its own. SignUpListener adds the navigation callbacks for the
 * sign-up screens to LoginSignUpListener and is the listener type given to SignUpSignInVM.
 */
package com.lantevo.base.auth.viewmodel.fragment;

public class WelcomeFragmentVM extends SignUpSignInVM<WelcomeFragmentVM.ViewInterface, WelcomeFragmentVM.SignUpListener> {

    public void terms() {
        getView().showTerms();
    }

    public void privacy() {
        getView().showPrivacyPolicy();
    }

    public void convertAccount() {
        getView().convertAccount();
    }

    public void close() {
        getView().close();
    }

    public interface ViewInterface extends SignUpSignInVM.ViewInterface<WelcomeFragmentVM> {
        void showTerms();
        void showPrivacyPolicy();
        void close();
        void convertAccount();
    }

    public interface SignUpListener extends LoginSignUpListener {
        void showWelcome();
        void showConvertAccount();
        void showCompleteSignUp();
        void showAnonymousDetails();
        void showLogin();
        void showMoreDetails();
        void showConvertAccountCompleted();
    }

}
