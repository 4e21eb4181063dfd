/*
 * Drives a three-stage account conversion form: personal details first, then a postcode or
 * location, then a Firebase sign-up that the view starts. init prefills fields from the
 * application's current UserItem and registers change callbacks, so each edit reruns a field
 * validator and, for most fields, recomputes whether the first step's button is enabled.
 * goToSecondStep copies the form into the UserItem and then does one of three things: signs up at
 * once, checks a postcode already stored, or scrolls to the postcode step. The view reports
 * lookups back through the location and postcode callbacks, which toggle the bound visibility,
 * error and enable flags.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.EmailValidator;
import com.lantevo.base.utils.MetroDateUtils;
import com.lantevo.base.utils.MetroUtils;

import java.util.Calendar;

/**
 * Logic: the sign up with email and password happens in steps. Before the account is created
 * the user should have:
 * <p>
 * -correct email, correct password, matching repeat password, valid name, selected gender, valid DOB
 * -postcode, which has to be checked before the sign up goes on
 */
public class ConvertAccountFragmentVM extends SignUpSignInVM<ConvertAccountFragmentVM.ViewInterface, ConvertAccountFragmentVM.LoginListener> {

    // Fields
    //------------------------------
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> repeatPassword = new ObservableField<>();
    public ObservableField<String> fullName = new ObservableField<>();
    public ObservableField<String> selectedGender = new ObservableField<>();
    public ObservableField<String> dob = new ObservableField<>();

    /**
     * Error flags bound to the form; true shows that field's error. They stay null until the
     * matching validator first runs.
     */
    public ObservableField<Boolean> emailErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> passwordErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> repeatPasswordErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> fullNameErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> genderErrorEnabled = new ObservableField<>();
    public ObservableField<Boolean> dobErrorEnabled = new ObservableField<>();

    /**
     * Step layout flags. These and the pressed and enabled flags below are reset together by
     * firstStepDisabled, validateFirstStepButton, goToSecondStep and the location and postcode
     * callbacks.
     */
    public ObservableField<Boolean> preSecondStepVisible= new ObservableField<>();
    public ObservableField<Boolean> firstStepVisible= new ObservableField<>();
    public ObservableField<Boolean> sendNewsletter= new ObservableField<>();

    public ObservableField<String> postcode= new ObservableField<>();
    /**
     * Text of the postcode error: validatePostcode sets the length message and onPostcodeError
     * sets the invalid-postcode message.
     */
    public ObservableField<String> postcodeError= new ObservableField<>();
    public ObservableField<Boolean> postcodeErrorEnabled= new ObservableField<>();

    public ObservableField<Boolean> secondStepButtonPressed= new ObservableField<>();
    public ObservableField<Boolean> secondStepEnabled= new ObservableField<>();

    /**
     * loadingLocationVisible shows a lookup in progress; locationSet becomes true once
     * setPostcodeValid or onPostcodeSuccess accepts a postcode.
     */
    public ObservableField<Boolean> loadingLocationVisible= new ObservableField<>();
    public ObservableField<Boolean>locationSet= new ObservableField<>();

    public ObservableField<Boolean> preThirdStepVisible= new ObservableField<>();
    public ObservableField<Boolean> lastStepEnabled= new ObservableField<>();
    public ObservableField<Boolean> lastStepButtonPressed= new ObservableField<>();
    /**
     * Arms the gender error: the first validateGender call always clears the error and sets this
     * to true, so only later calls can show the error.
     */
    private boolean initialValidation = false;
    /**
     * True while postcode holds a value delivered by onLocationSuccess; validatePostcode then
     * accepts it directly instead of asking the view to check it. It is reset to false on a wrong
     * length, a location error or a postcode error.
     */
    private boolean postcodeFromAPI = false;

    /**
     * Each field is prefilled before its own callback is registered, so the prefill doesn't
     * trigger that field's validation; moving a set below its registration would fire the
     * callback.
     */
    public void init(Activity activity, LoginSignUpActivity listener) {
        super.init(activity,listener);
        firstStepVisible.set(true);
        final MetroMainApplication metroApp = MetroMainApplication.getInstance();
        if(metroApp.getUserItem() != null && metroApp.getUserItem().email!= null){
            email.set(metroApp.getUserItem().email);
        }
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validateEmail();
                validateFirstStepButton();
            }
        });

        // A password edit also rechecks the repeat field, because the match between the two can
        // change from either side.
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validatePassword();
                validateRepeatPassword();
                validateFirstStepButton();
            }
        });
        repeatPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validatePassword();
                validateRepeatPassword();
                validateFirstStepButton();
            }
        });
        if(metroApp.getUserItem() != null && metroApp.getUserItem().name!= null){
            fullName.set(metroApp.getUserItem().name);
        }
        fullName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validateFullName();
                validateFirstStepButton();
            }
        });
        // Maps the stored gender code to its display label: "other" gives "Prefer not to say",
        // "nonBinary" gives "Non-Binary", "male" gives "Male", and any other value, "female"
        // included, shows "Female". goToSecondStep applies the reverse mapping.
        if(metroApp.getUserItem() != null && metroApp.getUserItem().gender!= null){
            String gender = "Female";
            if("other".equalsIgnoreCase(metroApp.getUserItem().gender)){
                gender = "Prefer not to say";
            }else if("nonBinary".equalsIgnoreCase(metroApp.getUserItem().gender)){
                gender = "Non-Binary";
            }else if("male".equalsIgnoreCase(metroApp.getUserItem().gender)){
                gender = "Male";
            }
            selectedGender.set(gender);
        }

        // A null, empty or exactly "01/01/1970" stored date leaves dob unset. No change callback
        // is attached to dob; it is checked only inside validateFirstStepButton.
        if(metroApp.getUserItem() != null && metroApp.getUserItem().dob!= null && !metroApp.getUserItem().dob.isEmpty() && !"01/01/1970".equals(metroApp.getUserItem().dob)){
            dob.set(metroApp.getUserItem().dob);
        }
        if(metroApp.getUserItem() != null && metroApp.getUserItem().newsletter!= null){
            sendNewsletter.set(metroApp.getUserItem().newsletter);
        }
        selectedGender.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validateGender();
                // When the user item already carries a gender, a gender change updates only the
                // gender error and leaves the first-step button as it was.
                if(metroApp.getUserItem() == null || metroApp.getUserItem().gender == null){
                    validateFirstStepButton();
                }

            }
        });
        // Every postcode change runs validatePostcode, including the change made by
        // onLocationSuccess.
        postcode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validatePostcode();
            }
        });
        preSecondStepVisible.set(true);
    }

    /**
     * Null shows the error and an empty string clears it; any other text shows it only if
     * EmailValidator rejects it. So "" passes here but fails in validateFirstStepButton.
     */
    public void validateEmail(){
        EmailValidator validator = new EmailValidator();
        if(email.get() != null && (!(email.get() != null && email.get().length() > 0) || validator.validate(email.get()))){
            emailErrorEnabled.set(false);
        }else{
            emailErrorEnabled.set(true);
        }
    }

    /**
     * Fails on null, on fewer than six characters, or on text that MetroUtils.isAlphaNumeric
     * rejects; for example "abc12" has five characters and shows the error.
     */
    public void validatePassword(){
        if(password.get() == null || password.get().length() < 6 || !MetroUtils.isAlphaNumeric(password.get())){
            passwordErrorEnabled.set(true);
        }else{
            passwordErrorEnabled.set(false);
        }
    }

    public void validateRepeatPassword(){
        // Null or empty input leaves repeatPasswordErrorEnabled unchanged, so no error appears
        // before the user types. Otherwise fewer than six characters or any mismatch with password
        // shows the error.
        if(repeatPassword.get() == null || repeatPassword.get().length() == 0){

        }else if(repeatPassword.get() == null ||
                ( repeatPassword.get().length() < 6 ||
                        !repeatPassword.get().equals(password.get()))){
            repeatPasswordErrorEnabled.set(true);
        }else{
            repeatPasswordErrorEnabled.set(false);
        }
    }

    public void validateFullName(){
        // Only a zero length fails, so a name made of spaces passes.
        if(fullName.get() == null || fullName.get().length() == 0){
            fullNameErrorEnabled.set(true);
        }else{
            fullNameErrorEnabled.set(false);
        }
    }

    public void validateGender(){
        // The error needs initialValidation already true and a value that is empty or equals the
        // hint text ignoring case; a null value never shows it. For example, a first call with the
        // hint clears the error and arms the flag, and a second call with the hint then shows the
        // error.
        if(initialValidation
                && (selectedGender.get() != null && (selectedGender.get().isEmpty() ||
                selectedGender.get().equalsIgnoreCase(getView().getContext().getString(R.string.sign_up_page_gender_hint))) )
        ){
            genderErrorEnabled.set(true);
        }else{
            genderErrorEnabled.set(false);
            initialValidation = true;
        }
    }

    public void validateDOB(){
        // Beyond null or empty, MetroDateUtils.isDOBValid decides whether the date is acceptable.
        if(dob.get() == null || dob.get().length() == 0 || !MetroDateUtils.isDOBValid(dob.get())){
            dobErrorEnabled.set(true);
        }else{
            dobErrorEnabled.set(false);
        }
    }

    public void validatePostcode(){
        // Anything other than exactly four characters, null and empty included, shows the length
        // message. It also drops the third step back to visible but disabled, with its button
        // unpressed. For example "123" fails here, while "1234" goes on to the branch below.
        if(postcode.get() == null || (postcode.get() != null && postcode.get().isEmpty()) || (postcode.get() != null && postcode.get().length() != 4) ){
            postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_postcode_msg));
            postcodeFromAPI = false;
            postcodeErrorEnabled.set(true);
            locationSet.set(false);
            preThirdStepVisible.set(true);
            lastStepEnabled.set(false);
            lastStepButtonPressed.set(false);
        }else {
            // A typed four-character postcode shows the loading indicator and disables the last
            // step while the view checks it.
            if(!postcodeFromAPI){
                loadingLocationVisible.set(true);
                lastStepEnabled.set(false);
                getView().checkAPIPostcode(postcode.get());
            }else{
                setPostcodeValid();
            }
        }
    }

    /**
     * Only clears the error and marks the location set; it doesn't touch lastStepEnabled.
     */
    public void setPostcodeValid(){
        postcodeErrorEnabled.set(false);
        locationSet.set(true);
    }

    /**
     * Returns the flags to the first-step state: the second step disabled and unpressed with its
     * intro shown, and the third step hidden and disabled.
     */
    private void firstStepDisabled(){
        secondStepEnabled.set(false);
        secondStepButtonPressed.set(false);
        preSecondStepVisible.set(true);
        preThirdStepVisible.set(false);
        lastStepEnabled.set(false);
    }

    /**
     * Same rules as the single-field validators, checked in order; the first failing rule disables
     * the step. Differences: an empty email or repeat password disables here, and for gender only null or
     * the hint text fails, while an empty string passes. Success enables the second step and
     * clears both pressed flags.
     */
    public void validateFirstStepButton(){
        EmailValidator validator = new EmailValidator();
        if( email.get() != null && email.get().length() > 0 && validator.validate(email.get())
                ){
            if(password.get() == null || password.get().length() < 6 || !MetroUtils.isAlphaNumeric(password.get())){
                firstStepDisabled();
            }else{
                if(repeatPassword.get() == null || repeatPassword.get().length() < 6 ||
                        !repeatPassword.get().equals(password.get())){
                    firstStepDisabled();
                }else{
                    if(fullName.get() == null || fullName.get().length() == 0){
                        firstStepDisabled();
                    }else{
                        if(selectedGender.get() == null || (!selectedGender.get().isEmpty()
                                && selectedGender.get().equalsIgnoreCase(getView().getContext().getString(R.string.sign_up_page_gender_hint)))){
                            firstStepDisabled();
                        }else{
                            if(dob.get() == null || dob.get().length() == 0 || !MetroDateUtils.isDOBValid(dob.get())){
                                firstStepDisabled();
                            }else{
                                // Every first-step rule passed, so the second step is enabled and
                                // both pressed flags are cleared. The third step stays hidden and
                                // disabled until goToSecondStep runs.
                                lastStepButtonPressed.set(false);
                                secondStepButtonPressed.set(false);
                                secondStepEnabled.set(true);
                                preSecondStepVisible.set(true);
                                lastStepEnabled.set(false);
                                preThirdStepVisible.set(false);
                            }
                        }
                    }
                }
            }
        }else{
            firstStepDisabled();
        }
    }

    public void validateSecondStepButton(){
        // Only a non-empty postcode whose length isn't four disables the last step; null or empty
        // enables it. For example "12345" disables it and "" enables it.
        if(postcode.get() != null && !postcode.get().isEmpty() && postcode.get().length() != 4){
            lastStepEnabled.set(false);
        }else{
            lastStepEnabled.set(true);
        }
    }

    public interface LoginListener extends LoginSignUpListener {
        void login();
    }

    public void openDatePickerDialog(){
        getView().openDatePickerDialog();
    }

    public void goToSecondStep(){
        // Does nothing without a current user item.
        MetroMainApplication metroApp = MetroMainApplication.getInstance();
        if(metroApp.getUserItem() != null){
            // Only non-empty form values overwrite the user item, so blank fields keep whatever it
            // already held. The password isn't stored; it goes straight to the sign-up call.
            if(email.get() != null && !email.get().isEmpty()){
                metroApp.getUserItem().setEmail(email.get());
            }

            if(fullName.get() != null && !fullName.get().isEmpty()){
                metroApp.getUserItem().setName(fullName.get());
            }
            // Turns the display label back into a stored code. "Male", "Non-Binary" and "Prefer
            // not to say" are matched ignoring case, and any other label, such as "Female", is
            // stored as "female". The hint text is compared case-sensitively here, unlike in the
            // validators.
            if(selectedGender.get() != null && !selectedGender.get().isEmpty() &&
                    !selectedGender.get().equals(getView().getContext().getString(R.string.sign_up_page_gender_hint))){
                String gender = "female";
                if("Prefer not to say".equalsIgnoreCase(selectedGender.get())){
                    gender = "other";
                }else if("Non-Binary".equalsIgnoreCase(selectedGender.get())){
                    gender = "nonBinary";
                }else if("Male".equalsIgnoreCase(selectedGender.get())){
                    gender = "male";
                }
                metroApp.getUserItem().setGender(gender);
            }


            // An unset newsletter choice is stored as false.
            metroApp.getUserItem().setNewsletter(sendNewsletter.get() != null ? sendNewsletter.get(): false);

            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.YEAR, -13);
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.YEAR, -105);
            if(dob.get() != null && !dob.get().isEmpty()){
                metroApp.getUserItem().setDob(dob.get());
            }
            preSecondStepVisible.set(false);
            preThirdStepVisible.set(true);
            secondStepButtonPressed.set(true);
            locationSet.set(false);
            // With both preferenceStation and heroStation already set on the application, the
            // postcode step is skipped and the Firebase sign-up starts at once with the form's
            // email and password.
            if(metroApp.preferenceStation != null && metroApp.heroStation != null){
                preSecondStepVisible.set(false);
                preThirdStepVisible.set(false);
                lastStepButtonPressed.set(true);
                showLoading();
                getView().signUpToFirebaseWith(listener.getFirebaseAuth(),email.get(),password.get());
            }else{
                // Otherwise a postcode already on the user item goes to the view's checkPostcode
                // instead of asking the user for one; with none, the form scrolls to the postcode
                // step.
                if(metroApp.getUserItem() != null && metroApp.getUserItem().postcode != null && !metroApp.getUserItem().postcode.isEmpty()){
                    preSecondStepVisible.set(false);
                    preThirdStepVisible.set(false);
                    lastStepButtonPressed.set(true);
                    showLoading();
                    getView().checkPostcode(metroApp.getUserItem().postcode);
                }else{
                    getView().scrollToSecondStep();
                }
            }
            // The location spinner is hidden on every branch.
            loadingLocationVisible.set(false);
        }
    }

    /**
     * Needs a user item and a non-empty postcode; the length isn't checked here. Stores the
     * postcode on the user item and starts the Firebase sign-up.
     */
    public void goToLastStep(){
        MetroMainApplication metroApp = MetroMainApplication.getInstance();
        if(metroApp.getUserItem() != null){
            if(postcode.get() != null && !postcode.get().isEmpty()){
                metroApp.getUserItem().setPostcode(postcode.get());
                preSecondStepVisible.set(false);
                preThirdStepVisible.set(false);
                lastStepButtonPressed.set(true);
                showLoading();
                getView().signUpToFirebaseWith(listener.getFirebaseAuth(),email.get(),password.get());
            }
        }
    }


    @Override
    public void showLoadingLocation() {
        loadingLocationVisible.set(true);
        locationSet.set(false);
    }

    @Override
    public void onLocationSuccess(String postcode) {
        // postcodeFromAPI is set before the field is written, so the validatePostcode call that
        // follows accepts the value instead of checking it again. A value that isn't four
        // characters long still fails there. A null postcode counts as a failed lookup.
        if(postcode != null){
            postcodeFromAPI = true;
            setPostcodeValid();
            this.postcode.set(postcode);
            validateSecondStepButton();
        }else{
            locationSet.set(false);
            postcodeErrorEnabled.set(true);
            lastStepEnabled.set(false);
        }
        loadingLocationVisible.set(false);
    }

    @Override
    public void onLocationError() {
        // Clearing postcodeFromAPI makes the view check the next four-character postcode again.
        postcodeFromAPI = false;
        locationSet.set(false);
        loadingLocationVisible.set(false);
        postcodeErrorEnabled.set(true);
        lastStepEnabled.set(false);
    }

    @Override
    public void onPostcodeSuccess() {
        // isPostcodeFromUser picks the outcome: if it is true, sign-up starts; otherwise the
        // postcode is only marked as accepted and the last step's button is recomputed.
        if(view.isPostcodeFromUser()){
            getView().signUpToFirebaseWith(listener.getFirebaseAuth(),email.get(),password.get());
        }else{
            locationSet.set(true);
            loadingLocationVisible.set(false);
            postcodeErrorEnabled.set(false);
            validateSecondStepButton();

        }
    }

    @Override
    public void onPostcodeError() {
        // The invalid-postcode message is set only when the field holds text; with an empty field
        // only the flags below are reset.
        if(postcode != null && postcode.get() != null && !postcode.get().isEmpty()){
            if(getView() != null && getView().getContext() != null){
                postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_invalid_postcode_msg));
            }
            postcodeErrorEnabled.set(true);
        }
        postcodeFromAPI = false;
        locationSet.set(false);
        loadingLocationVisible.set(false);
        lastStepEnabled.set(false);
    }

    @Override
    public void onPreferenceStationLoaded() {
        // Hides the first step and both intro panels; the scroll is skipped if no view is
        // attached.
        firstStepVisible.set(false);
        secondStepButtonPressed.set(false);
        preSecondStepVisible.set(false);
        preThirdStepVisible.set(false);
        if(getView() != null){
            getView().scrollToThirdStep();
        }
    }

    public void newsLetterChanged(boolean sendNewsletter){
        // Stores the choice, then recomputes the first-step button, which also resets the
        // later-step flags.
        this.sendNewsletter.set(sendNewsletter);
        validateFirstStepButton();
    }

    public void setDefaults(){
    }

    /**
     * Operations the view provides to this view model: postcode checks, Firebase sign-up, the date
     * picker and scrolling between steps.
     */
    public interface ViewInterface extends SignUpSignInVM.ViewInterface<ConvertAccountFragmentVM>{
        void checkAPIPostcode(String postcode);

        void checkPostcode(String postcode);

        void signUpToFirebaseWith(FirebaseAuth firebase, String email, String password);

        /**
         * Read by onPostcodeSuccess to choose between starting sign-up and only accepting the
         * postcode.
         */
        boolean isPostcodeFromUser();

        void openDatePickerDialog();

        void scrollToSecondStep();

        void scrollToThirdStep();

        @Override
        void loadStationPreferenceOrGoToMain();

        void writeUser(UserItem user);


    }
}
