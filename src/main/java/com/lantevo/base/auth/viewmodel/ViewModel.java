package com.lantevo.base.auth.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * Base of the auth view models: holds the view that shows the model, and is observable by the
 * layouts bound to it. Subclasses release what they hold in clearDown.
 */
public abstract class ViewModel<T extends ViewModel.ViewInterface> extends BaseObservable {

    protected T view;

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public abstract void clearDown();

    public interface ViewInterface<Z extends ViewModel> {
        void bindData(Z viewModel);
    }
}
