/*
 * Drives a three-step sign-up form through data-bound observable fields. Step one collects
 * whichever of email, password, name, gender and date of birth the stored user item still lacks,
 * step two collects a postcode, and step three waits for station favourites. init reads the
 * application's current user item to decide which fields show, and attaches change callbacks that
 * re-run the single-field validators and validateFirstStepButton as the user types. The step flags
 * are rewritten together by the validators, the goTo methods and the view callbacks, so the layout
 * reads them as one state. Postcode checks go out through the view and come back through the
 * overridden location and postcode callbacks.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.EmailValidator;
import com.lantevo.base.utils.MetroDateUtils;
import com.lantevo.base.utils.MetroUtils;

import java.util.Calendar;

public class MoreDetailsFragmentVM
		extends SignUpSignInVM<MoreDetailsFragmentVM.ViewInterface, MoreDetailsFragmentVM.LoginListener> {

	public ObservableField<Boolean> emailVisible = new ObservableField<>();
	public ObservableField<Boolean> passwordVisible = new ObservableField<>();
	public ObservableField<Boolean> nameVisible = new ObservableField<>();

	public ObservableField<String> email = new ObservableField<>();
	public ObservableField<String> password = new ObservableField<>();
	public ObservableField<String> repeatPassword = new ObservableField<>();
	public ObservableField<String> firstName = new ObservableField<>();
	public ObservableField<String> lastName = new ObservableField<>();
	public ObservableField<String> selectedGender = new ObservableField<>();


	public ObservableField<String> dob = new ObservableField<>();

	public ObservableField<Boolean> emailErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> passwordErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> repeatPasswordErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> firstNameErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> lastNameErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> genderErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> dobErrorEnabled = new ObservableField<>();

	public ObservableField<Boolean> preSecondStepVisible = new ObservableField<>();
	public ObservableField<Boolean> firstStepVisible = new ObservableField<>();
	public ObservableField<Boolean> social = new ObservableField<>();
	public ObservableField<Boolean> sendNewsletter = new ObservableField<>();
	public ObservableField<String> postcode = new ObservableField<>();
	public ObservableField<String> postcodeError = new ObservableField<>();
	public ObservableField<Boolean> postcodeErrorEnabled = new ObservableField<>();
	public ObservableField<Boolean> secondStepButtonPressed = new ObservableField<>();
	public ObservableField<Boolean> secondStepEnabled = new ObservableField<>();
	public ObservableField<Boolean> loadingLocationVisible = new ObservableField<>();
	public ObservableField<Boolean> locationSet = new ObservableField<>();
	public ObservableField<Boolean> preThirdStepVisible = new ObservableField<>();
	public ObservableField<Boolean> thirdStepEnabled = new ObservableField<>();
	public ObservableField<Boolean> thirdStepButtonPressed = new ObservableField<>();
	public ObservableField<Boolean> favouritesSet = new ObservableField<>();
	public ObservableField<Boolean> loadingStationVisible = new ObservableField<>();

	/**
	 * False until validateGender has run once; that first call only sets it to true.
	 */
	private boolean initialValidation = false;
	/**
	 * True once onLocationSuccess has supplied the postcode, so the change callback that follows
	 * marks it valid without another API check. Cleared whenever a postcode is invalid or a lookup
	 * fails.
	 */
	private boolean postcodeFromAPI = false;

	/**
	 * Must run before any validator, because it sets the visibility flags the validators read.
	 * Callbacks are registered only for fields that are shown, so a hidden field never triggers
	 * validation.
	 */
	public void init(Activity activity, LoginSignUpActivity listener) {
		super.init(activity, listener);

		firstStepVisible.set(true);

		MetroMainApplication metroApp = MetroMainApplication.getInstance();

		// The email field is asked for only when a user item exists but has no email; a null user
		// item hides it.
		if (metroApp.getUserItem() != null && metroApp.getUserItem().email == null) {
			emailVisible.set(true);
			email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable sender, int propertyId) {
					validateEmail();
					validateFirstStepButton();
				}
			});

		} else {
			emailVisible.set(false);
		}

		// Only a logged-in user with a user item skips the password. When there is no user item at
		// all, both password fields are shown.
		if (metroApp.getUserItem() != null && metroApp.isLoggedIn()) {
			passwordVisible.set(false);
		} else {
			passwordVisible.set(true);
			// Both password fields re-run both validators, because a change to either one can make
			// the pair match or stop matching.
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
		}

		if (metroApp.getUserItem() != null && metroApp.getUserItem().name == null) {
			nameVisible.set(true);
			firstName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable sender, int propertyId) {
					validateFirstName();
					validateFirstStepButton();
				}
			});
			lastName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable sender, int propertyId) {
					validateLastName();
					validateFirstStepButton();
				}
			});
		} else {
			nameVisible.set(false);
		}

		if (metroApp.getUserItem() != null && metroApp.getUserItem().gender != null) {
			// Maps stored gender codes to display labels, compared case-insensitively. Any code
			// other than other, nonBinary or male shows as Female. goToSecondStep maps the labels
			// back.
			String gender = "Female";

			if ("other".equalsIgnoreCase(metroApp.getUserItem().gender))
				gender = "Prefer not to say";
			else if ("nonBinary".equalsIgnoreCase(metroApp.getUserItem().gender))
				gender = "Non-Binary";
			else if ("male".equalsIgnoreCase(metroApp.getUserItem().gender))
				gender = "Male";

			selectedGender.set(gender);
		}

		if (metroApp.getUserItem() != null && metroApp.getUserItem().dob != null) {
			dob.set(metroApp.getUserItem().dob);
		}

		if (metroApp.getUserItem() != null && metroApp.getUserItem().newsletter != null) {
			sendNewsletter.set(metroApp.getUserItem().newsletter);
		}

		// Added after the stored gender is seeded, so that seed fires no callback. The first-step
		// check is skipped when the user item already had a gender.
		selectedGender.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				validateGender();
				if (metroApp.getUserItem() == null || metroApp.getUserItem().gender == null) {
					validateFirstStepButton();
				}
			}
		});

		// Any postcode change, including one set by onLocationSuccess, goes through
		// validatePostcode, which may start an API lookup.
		postcode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				validatePostcode();
			}
		});

		// A login counts as social only for the exact values facebook or google. The
		// create-account analytics event is sent only for other logins.
		boolean isSocial = metroApp.getUserItem() != null && metroApp.getUserItem().loginMethod != null &&
				(metroApp.getUserItem().loginMethod.equals("facebook") ||
						metroApp.getUserItem().loginMethod.equals("google"));

		social.set(isSocial);

		if (!isSocial) {
			FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_CREATE_ACCOUNT, EventName.LOGIN_LAND_CREATE_ACCOUNT);
		}

		// A user item that already has email, name, gender and date of birth jumps straight to the
		// postcode step and scrolls there. This needs the view to be attached during init.
		if (metroApp.getUserItem() != null && metroApp.getUserItem().email != null &&
				metroApp.getUserItem().name != null &&
				metroApp.getUserItem().gender != null &&
				metroApp.getUserItem().dob != null) {

			firstStepVisible.set(true);
			secondStepEnabled.set(true);
			preSecondStepVisible.set(false);
			secondStepButtonPressed.set(true);
			preThirdStepVisible.set(true);
			thirdStepButtonPressed.set(false);

			getView().scrollToSecondStep();
		} else {
			preSecondStepVisible.set(true);
		}
	}

	/**
	 * A non-null empty string passes here, so no error shows before typing, while null fails.
	 * validateFirstStepButton still rejects the empty string.
	 */
	public void validateEmail() {
		EmailValidator validator = new EmailValidator();
		if (emailVisible.get() != null && emailVisible.get()) {
			if (email.get() == null || (email.get() != null && email.get().length() > 0 && !validator.validate(email.get()))) {
				emailErrorEnabled.set(true);
			} else {
				emailErrorEnabled.set(false);
			}
		} else {
			emailErrorEnabled.set(false);
		}
	}

	/**
	 * The password must have at least six characters and pass MetroUtils.isAlphaNumeric. For
	 * example, abc12 fails on length alone.
	 */
	public void validatePassword() {
		if (passwordVisible.get() != null && passwordVisible.get()) {
			if (password.get() == null ||
					password.get().length() < 6 ||
					!MetroUtils.isAlphaNumeric(password.get())
			) {
				passwordErrorEnabled.set(true);
			} else {
				passwordErrorEnabled.set(false);
			}
		} else {
			passwordErrorEnabled.set(false);
		}
	}

	/**
	 * A null or empty repeat leaves the error flag as it was, so the error appears only once
	 * typing starts. A mismatch, or fewer than six characters, sets it.
	 */
	public void validateRepeatPassword() {
		if (repeatPassword.get() == null || repeatPassword.get().length() == 0) {

		} else {
			if (passwordVisible.get() != null && passwordVisible.get()) {
				if (repeatPassword.get() == null ||
						repeatPassword.get().length() < 6 ||
						!repeatPassword.get().equals(password.get())
				) {
					repeatPasswordErrorEnabled.set(true);
				} else {
					repeatPasswordErrorEnabled.set(false);
				}
			} else {
				repeatPasswordErrorEnabled.set(false);
			}
		}
	}

	public void validateFirstName() {

		if (nameVisible.get() != null && nameVisible.get()) {
			if (firstName.get() == null || firstName.get().length() == 0) {
				firstNameErrorEnabled.set(true);
			} else {
				firstNameErrorEnabled.set(false);
			}
		} else {
			firstNameErrorEnabled.set(false);
		}
	}

	public void validateLastName() {
		if (nameVisible.get() != null && nameVisible.get()) {
			if (lastName.get() == null || lastName.get().length() == 0) {
				lastNameErrorEnabled.set(true);
			} else {
				lastNameErrorEnabled.set(false);
			}
		} else {
			lastNameErrorEnabled.set(false);
		}
	}

	/**
	 * The first call only sets initialValidation. Later calls compare the selection with the hint
	 * text but set no field.
	 */
	public void validateGender() {
		if (initialValidation) {
			if (selectedGender.get() == null) {

			} else {
				if (!selectedGender.get().isEmpty() && selectedGender.get().equalsIgnoreCase(getView().getContext().getString(R.string.sign_up_page_gender_hint))) {

				} else {

				}
			}
		} else {
			initialValidation = true;
		}
	}

	/**
	 * Null, empty, or rejected by MetroDateUtils.isDOBValid sets the error.
	 */
	public void validateDOB() {
		if (dob.get() == null || dob.get().length() == 0 || !MetroDateUtils.isDOBValid(dob.get())) {
			dobErrorEnabled.set(true);
		} else {
			dobErrorEnabled.set(false);
		}
	}

	/**
	 * Only the length is checked. For example, 300 or 30000 is an error and rolls the form back to
	 * the pre-third-step state. A four-character postcode not yet from the API starts
	 * checkAPIPostcode, whose result arrives in onPostcodeSuccess or onPostcodeError.
	 */
	public void validatePostcode() {
		if (postcode.get() == null || postcode.get().isEmpty() || (postcode.get() != null && postcode.get().length() != 4)) {
			postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_postcode_msg));
			postcodeFromAPI = false;
			postcodeErrorEnabled.set(true);
			locationSet.set(false);
			preThirdStepVisible.set(true);
			thirdStepEnabled.set(false);
			thirdStepButtonPressed.set(false);
		} else {
			if (!postcodeFromAPI) {
				loadingLocationVisible.set(true);
				thirdStepEnabled.set(false);
				getView().checkAPIPostcode(postcode.get());
			} else {
				setPostcodeValid();
			}
		}
	}

	public void setPostcodeValid() {
		postcodeErrorEnabled.set(false);
		locationSet.set(true);
	}

	/**
	 * Returns the form to the state where step two cannot start and step three is hidden.
	 * validateFirstStepButton calls it on the first failing field.
	 */
	private void firstStepDisabled() {
		secondStepEnabled.set(false);
		secondStepButtonPressed.set(false);
		preSecondStepVisible.set(true);

		preThirdStepVisible.set(false);
		thirdStepEnabled.set(false);
	}


	/**
	 * Repeats the rules of the single-field validators, except that an empty email also fails,
	 * and stops at the first failure. Keep both sets of rules in sync.
	 */
	public void validateFirstStepButton() {
		EmailValidator validator = new EmailValidator();
		if (emailVisible.get() != null && emailVisible.get()) {
			if (email.get() == null || email.get().isEmpty() || !validator.validate(email.get())) {
				firstStepDisabled();
				return;
			}
		}

		if (passwordVisible.get() != null && passwordVisible.get()) {
			if (password.get() == null ||
					password.get().length() < 6 ||
					!MetroUtils.isAlphaNumeric(password.get())
			) {
				firstStepDisabled();
				return;
			}

			if (repeatPassword.get() == null ||
					repeatPassword.get().length() < 6 ||
					!repeatPassword.get().equals(password.get())
			) {
				firstStepDisabled();
				return;
			}
		}

		if (nameVisible.get() != null && nameVisible.get()) {
			if (firstName.get() == null || firstName.get().length() == 0) {
				firstStepDisabled();
				return;
			}

			if (lastName.get() == null || lastName.get().length() == 0) {
				firstStepDisabled();
				return;
			}
		}

		// A null gender, or one equal to the hint text ignoring case, counts as no selection.
		if (selectedGender.get() == null) {
			firstStepDisabled();
			return;
		} else {
			if (!selectedGender.get().isEmpty() && selectedGender.get().equalsIgnoreCase(getView().getContext().getString(R.string.sign_up_page_gender_hint))) {
				firstStepDisabled();
				return;
			}
		}

		if (dob.get() == null || dob.get().length() == 0 || !MetroDateUtils.isDOBValid(dob.get())) {
			firstStepDisabled();
			return;
		}

		// Passing every check enables the second-step button but clears both pressed flags. Steps
		// two and three stay collapsed until goToSecondStep runs.
		thirdStepButtonPressed.set(false);
		secondStepButtonPressed.set(false);
		secondStepEnabled.set(true);
		preSecondStepVisible.set(true);

		thirdStepEnabled.set(false);
		preThirdStepVisible.set(false);
	}

	/**
	 * Only a non-empty postcode whose length is not four disables the button. A null or empty
	 * postcode enables it, and goToThirdStep then returns early.
	 */
	public void validateSecondStepButton() {
		if (postcode.get() != null && !postcode.get().isEmpty() && postcode.get().length() != 4) {
			thirdStepEnabled.set(false);
		} else {
			thirdStepEnabled.set(true);
		}
	}

	public void openDatePickerDialog(){
		getView().openDatePickerDialog();
	}

	/**
	 * Copies only visible, non-empty fields into the shared user item, and returns at once when
	 * there is none. The name needs both parts, joined with a space: Ann and Lee become Ann Lee.
	 */
	public void goToSecondStep() {

		MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
		if (metroMainApplication.getUserItem() == null) {
			return;
		}

		if (emailVisible.get() != null && emailVisible.get()) {
			if (email.get() != null && !email.get().isEmpty()) {
				MetroMainApplication.getInstance().getUserItem().setEmail(email.get());
			}
		}

		if (nameVisible.get() != null && nameVisible.get()) {
			if (firstName.get() != null && !firstName.get().isEmpty()) {
				if (lastName.get() != null && !lastName.get().isEmpty()) {
					MetroMainApplication.getInstance().getUserItem().setName(firstName.get() + " " + lastName.get());
				}
			}
		}

		if (selectedGender.get() != null && !selectedGender.get().isEmpty()) {

			// The hint text is the unselected placeholder, so it is never written as a gender.
			// Other labels map back to the stored codes used in init.
			if (!selectedGender.get().equals(getView().getContext().getString(R.string.sign_up_page_gender_hint))) {
				String gender = "female";

				if ("Prefer not to say".equalsIgnoreCase(selectedGender.get()))
					gender = "other";
				else if ("Non-Binary".equalsIgnoreCase(selectedGender.get()))
					gender = "nonBinary";
				else if ("Male".equalsIgnoreCase(selectedGender.get()))
					gender = "male";

				MetroMainApplication.getInstance().getUserItem().setGender(gender);
			}
		}

		// A never-set newsletter flag is stored as false.
		MetroMainApplication.getInstance().getUserItem().setNewsletter(sendNewsletter.get() != null ? sendNewsletter.get() : false);

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -13);
		Calendar cal2 = Calendar.getInstance();
		cal2.add(Calendar.YEAR, -105);

		// The date of birth is stored as the raw string from the field.
		if (dob.get() != null && !dob.get().isEmpty()) {
			MetroMainApplication.getInstance().getUserItem().setDob(dob.get());
		}

		// Matches with contains, so any login method that includes the word sends the matching
		// social-details event.
		if (MetroMainApplication.getInstance().getUserItem().loginMethod != null) {
			if (MetroMainApplication.getInstance().getUserItem().loginMethod.contains("google")) {
				FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_CREATE_ACCOUNT, EventName.LOGIN_SOCIAL_DETAILS_GOOGLE);
			} else if (MetroMainApplication.getInstance().getUserItem().loginMethod.contains("facebook")) {
				FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_CREATE_ACCOUNT, EventName.LOGIN_SOCIAL_DETAILS_FACEBOOK);
			}
		}

		preSecondStepVisible.set(false);
		preThirdStepVisible.set(true);
		secondStepButtonPressed.set(true);

		// locationSet is cleared, so the postcode has to be confirmed again in step two.
		locationSet.set(false);
		getView().scrollToSecondStep();
		loadingLocationVisible.set(false);
	}

	/**
	 * Does nothing without a user item or with an empty postcode. Otherwise it stores the
	 * postcode, shows both loading states, then takes either the email-password path or the
	 * write-user path.
	 */
	public void goToThirdStep() {
		MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
		if (metroMainApplication.getUserItem() == null) {
			return;
		}

		if (postcode.get() == null || postcode.get().isEmpty()) {
			return;
		}

		MetroMainApplication.getInstance().getUserItem().setPostcode(postcode.get());

		preSecondStepVisible.set(false);
		preThirdStepVisible.set(false);
		thirdStepButtonPressed.set(true);

		favouritesSet.set(false);
		loadingStationVisible.set(true);
		showLoading();

		// The email-password path is taken only when the password field is shown and non-empty. It
		// uses the user item's email, which goToSecondStep copied from the field.
		if (passwordVisible.get() != null && passwordVisible.get() && password.get() != null && !password.get().isEmpty()) {
			// The settingsCreatingEmailUser flag is set and saved before the sign-up call is
			// handed to the view.
			metroMainApplication.settings.set("settingsCreatingEmailUser", true);
			metroMainApplication.settings.save();
			getView().signUpToFirebaseWith(listener.getFirebaseAuth(), MetroMainApplication.getInstance().getUserItem().email, password.get());
		} else {

			if (MetroMainApplication.getInstance().getUserItem().loginMethod != null) {
				if (MetroMainApplication.getInstance().getUserItem().loginMethod.contains("google")) {
					FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_SUCCESSFUL_GOOGLE_SIGN_UP);
				} else if (MetroMainApplication.getInstance().getUserItem().loginMethod.contains("facebook")) {
					FirebaseAnalyticsManager.getInstance().sendEvent(null, EventName.LOGIN_SUCCESSFUL_FACEBOOK_SIGN_UP);
				}
			}

			getView().writeUser(MetroMainApplication.getInstance().getUserItem());
		}

	}

	/**
	 * Registers favourites first. Social logins (facebook or google) then go home. A current auth
	 * user whose email is not verified gets showCompleteSignUp, and everyone else goes home.
	 */
	public void finishSetUp() {
		getView().registerFavourites();
		if (MetroMainApplication.getInstance().getUserItem() != null && MetroMainApplication.getInstance().getUserItem().loginMethod != null && (MetroMainApplication.getInstance().getUserItem().loginMethod.equals("facebook") || MetroMainApplication.getInstance().getUserItem().loginMethod.equals("google"))) {
			FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_SOCIAL_SUCCESSFUL, EventName.LOGIN_FINAL_STEP_START_LISTEN);
			getView().startHomeActivity();
		} else if (MetroMainApplication.getInstance().mAuth != null && MetroMainApplication.getInstance().mAuth.getCurrentUser() != null && !MetroMainApplication.getInstance().mAuth.getCurrentUser().isEmailVerified()) {
			getView().showCompleteSignUp();
		} else {
			getView().startHomeActivity();
		}
	}

	@Override
	public void showLoadingLocation() {
		loadingLocationVisible.set(true);
		locationSet.set(false);
	}

	@Override
	public void onLocationSuccess(String postcode) {
		if (postcode != null) {
			postcodeFromAPI = true;
			setPostcodeValid();
			this.postcode.set(postcode);
			validateSecondStepButton();

		} else {
			locationSet.set(false);
			postcodeErrorEnabled.set(true);
			thirdStepEnabled.set(false);
		}
		loadingLocationVisible.set(false);
	}

	@Override
	public void onLocationError() {
		postcodeFromAPI = false;
		locationSet.set(false);
		loadingLocationVisible.set(false);
		postcodeErrorEnabled.set(true);
		thirdStepEnabled.set(false);
	}

	@Override
	public void onPostcodeSuccess() {
		locationSet.set(true);
		loadingLocationVisible.set(false);
		postcodeErrorEnabled.set(false);
		validateSecondStepButton();
	}

	/**
	 * The invalid-postcode message is set only for a non-empty postcode and only while a view
	 * context exists. The rest of the reset always runs.
	 */
	@Override
	public void onPostcodeError() {

		if (postcode != null && postcode.get() != null && !postcode.get().isEmpty()) {
			if (getView() != null && getView().getContext() != null) {
				postcodeError.set(getView().getContext().getString(R.string.sign_up_page_error_invalid_postcode_msg));
			}
			postcodeErrorEnabled.set(true);
		}
		postcodeFromAPI = false;
		locationSet.set(false);
		loadingLocationVisible.set(false);
		thirdStepEnabled.set(false);
	}

	/**
	 * Hides step one and both pre-step panels, then scrolls to step three when a view is attached.
	 */
	@Override
	public void onPreferenceStationLoaded() {

		loadingStationVisible.set(false);

		firstStepVisible.set(false);
		secondStepButtonPressed.set(false);
		preSecondStepVisible.set(false);

		preThirdStepVisible.set(false);

		if (getView() != null) {
			getView().scrollToThirdStep();
		}
	}

	/**
	 * Toggling the newsletter re-runs the first-step check, which also resets the step flags.
	 */
	public void newsLetterChanged(boolean checked) {
		this.sendNewsletter.set(checked);
		validateFirstStepButton();
	}

	@Override
	public void setNumberOfFavourites(int numberOfFavourites) {
		this.favouritesSet.set(numberOfFavourites > 0);
	}


	/**
	 * Work the view model hands to the view. Results come back through the overridden location,
	 * postcode and station callbacks.
	 */
	public interface ViewInterface extends SignUpSignInVM.ViewInterface<MoreDetailsFragmentVM> {

		void signUpToFirebaseWith(FirebaseAuth mAuth, String email, String password);

		void writeUser(UserItem user);

		void loadStationPreferenceOrGoToMain();

		void registerFavourites();

		void scrollToSecondStep();

		void scrollToThirdStep();

		void checkAPIPostcode(String postcode);

		void openDatePickerDialog();
	}

	public void setDefaults() {

	}

	public interface LoginListener extends LoginSignUpListener {
		void login();
	}
}
