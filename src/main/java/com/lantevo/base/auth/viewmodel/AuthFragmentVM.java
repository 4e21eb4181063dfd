/*
 * Base view model for auth fragments whose views can show and hide a loading indicator; clearing
 * down hides that indicator, then detaches the view.
 */
package com.lantevo.base.auth.viewmodel;

import android.content.Context;

public class AuthFragmentVM<T extends AuthFragmentVM.ViewInterface> extends ViewModel<T> {

    @Override
    public void clearDown() {
        if(getView() != null)
            getView().hideLoading();
        view = null;
    }

    public interface ViewInterface<Z extends AuthFragmentVM> extends ViewModel.ViewInterface<Z> {

        Context getContext();

        void showLoading();

        void hideLoading();

    }

}
