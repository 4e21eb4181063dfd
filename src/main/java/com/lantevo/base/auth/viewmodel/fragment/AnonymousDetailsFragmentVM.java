/*
 * Drives the postcode step for anonymous users. Every change to the bound postcode re-runs
 * validation, which rejects any value that is not four characters long. Otherwise, unless the
 * value came from the location lookup, validation asks the view to check it remotely. The view
 * answers through onPostcodeSuccess or onPostcodeError and the location callbacks, which set the
 * error, loading, location and button flags the layout binds to. startListening saves the postcode
 * on the current user, if there is one, and then opens the home activity.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.data.FirebaseDatabaseManager;

public class AnonymousDetailsFragmentVM extends SignUpSignInVM<AnonymousDetailsFragmentVM.ViewInterface, AnonymousDetailsFragmentVM.LoginListener> {

    public ObservableField<String> postcode = new ObservableField<>();
    public ObservableField<String> postcodeError = new ObservableField<>();
    public ObservableField<Boolean> postcodeErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> buttonVisible = new ObservableField<>();
    public ObservableField<Boolean> loadingLocationVisible = new ObservableField<>();
    public ObservableField<Boolean> locationSet = new ObservableField<>();

    /**
     * True while the current postcode was filled in by onLocationSuccess, so validation skips the
     * remote check; any invalid value, postcode error or location error resets it to false.
     */
    private boolean postcodeFromAPI = false;

    public void init(Activity activity, LoginSignUpActivity loginSignUpActivity) {
        super.init(activity, loginSignUpActivity);
        buttonVisible.set(false);
        // Registered in init, so validation runs each time postcode changes, including the change
        // made by onLocationSuccess.
        postcode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                validatePostcode();
            }
        });
    }

    /**
     * Requires a 4 digit postcode; postcodes not taken from the location lookup are checked by the view
     */
    public void validatePostcode() {
        // Length is counted in characters, not digits: "12ab" passes this check and goes on to the
        // view's remote check, while "123" or null shows the error and hides the button.
        if (postcode.get() == null || postcode.get().isEmpty() || (postcode.get() != null && postcode.get().length() != 4)) {

            postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_postcode_msg));
            postcodeFromAPI = false;
            postcodeErrorEnabled.set(true);
            locationSet.set(false);
            buttonVisible.set(false);
        } else {

            // A typed postcode shows the loader and hides the button until the view calls back
            // with onPostcodeSuccess or onPostcodeError.
            if(!postcodeFromAPI) {
                loadingLocationVisible.set(true);
                buttonVisible.set(false);
                getView().checkAPIPostcode(postcode.get());
            } else {
                setPostcodeValid();
            }
        }
    }

    public void setPostcodeValid() {
        postcodeErrorEnabled.set(false);
        locationSet.set(true);
        buttonVisible.set(true);
    }

    public void startListening() {
        if(MetroMainApplication.getInstance().getUserItem() != null) {
            MetroMainApplication.getInstance().getUserItem().setPostcode(postcode.get());
            FirebaseDatabaseManager.getInstance().updateUser(MetroMainApplication.getInstance().getUserItem(), null, null, null, null, false, false);
        }

        getView().startHomeActivity();
    }

    public void showLoadingLocation() {
        loadingLocationVisible.set(true);
        locationSet.set(false);
    }

    /**
     * Callback from presenter/view to set the location valid status
     */
    public void onLocationSuccess(String postcode) {
        loadingLocationVisible.set(false);
        if(postcode != null) {
            // Set before the postcode so that, when the value changes, the callback's validation
            // takes the setPostcodeValid branch instead of starting a second remote check.
            postcodeFromAPI = true;
            this.postcode.set(postcode);
            validateButton();
        } else {
            locationSet.set(false);
            postcodeErrorEnabled.set(true);
            buttonVisible.set(false);
        }
    }

    public void onLocationError() {
        postcodeFromAPI = false;
        locationSet.set(false);
        loadingLocationVisible.set(false);
        postcodeErrorEnabled.set(true);
        // With postcodeFromAPI cleared, validateButton still shows the button when the current
        // text is four characters long, even though the lookup failed.
        validateButton();
    }

    public void onPostcodeSuccess() {
        locationSet.set(true);
        loadingLocationVisible.set(false);
        postcodeErrorEnabled.set(false);
        validateButton();
    }

    public void validateButton() {
        if (postcode.get() == null || postcode.get().isEmpty() || (postcode.get() != null && (postcode.get().length() != 4))) {
            postcodeErrorEnabled.set(true);
            buttonVisible.set(false);
            locationSet.set(false);
            loadingLocationVisible.set(false);
        } else {
            setPostcodeValid();
        }
    }

    public void onPostcodeError() {
        if(getView() != null && getView().getContext() != null)
            postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_invalid_postcode_msg));
        postcodeFromAPI = false;
        locationSet.set(false);
        loadingLocationVisible.set(false);
        postcodeErrorEnabled.set(true);
    }

    public interface ViewInterface extends SignUpSignInVM.ViewInterface<AnonymousDetailsFragmentVM> {

        void checkAPIPostcode(String postcode);
    }

    public interface LoginListener extends LoginSignUpListener {
        
    }

}
