/*
 * Shows the signed-in user's name, gender, date of birth and postcode in a form and saves edits
 * back through FirebaseDatabaseManager. onCreate builds the binding and spinner, then
 * listenUserChanges reads the stored user, merges any changed fields into the cached user item,
 * and fillScreen copies that cached item into the binding. onDateSet writes a picked date into the
 * binding and asks AccountDetailsHandler to re-validate. updateDetails reverses fillScreen's
 * gender mapping, writes the cached item, and shows a confirmation dialog.
 */
package com.lantevo.base.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.auth.fragments.DatePickerFragment;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.databinding.ActivityAccountDetailsBinding;
import com.lantevo.base.handlers.AccountDetailsHandler;
import com.lantevo.base.models.UserItem;
import com.renvolia.framework.utils.Utils;

import java.util.Objects;
import java.util.Observer;

public class AccountDetailsActivity extends MetroActivity implements Observer, DatePickerDialog.OnDateSetListener {
    private ActivityAccountDetailsBinding binding;
    private AccountDetailsHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_details);
        binding.setActivity(this);

        binding.tlbAccountDetails.setTitle("");
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        // Subtracting 0x01000000 lowers the alpha byte of the ARGB colour by one, so an opaque
        // 0xFFxxxxxx tint becomes 0xFExxxxxx, which is still almost fully opaque.
        Objects.requireNonNull(icon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.tlbAccountDetails.setNavigationIcon(icon);
        setSupportActionBar(binding.tlbAccountDetails);

        // The handler gets the same binding the layout uses, so its validation reads and writes
        // the values the form shows.
        handler = new AccountDetailsHandler(getContext());
        handler.setBinding(binding);
        binding.setHandler(handler);
        // The update action starts out not valid; only the handler's validation, such as the calls
        // in onDateSet, is meant to change this flag.
        binding.setUpdateValid(false);

        // The order of the entries in this array resource must match the positions fillScreen
        // selects and the labels updateDetails matches.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.edit_gender_tiles, R.layout.gender_spinner);
        binding.spinner.setAdapter(adapter);
        ViewCompat.setBackgroundTintList(binding.spinner, ColorStateList.valueOf(this.getResources().getColor(R.color.secondary, null)));
        listenUserChanges();


        pageName = "Account Details Page";
    }

    /**
     * Does nothing for a signed-out user, so the form keeps whatever the binding already holds.
     */
    public void listenUserChanges() {
        if (metroApp.isLoggedIn()){
            // The lambda reaches the activity's fields through this captured reference.
            final AccountDetailsActivity that = this;
            FirebaseDatabaseManager.getInstance().readUser(metroApp.mAuth.getUid(), (documentSnapshot, e) -> {
                if (e != null) {
                    // On a read error the callback returns before fillScreen, leaving the form
                    // unchanged.
                    return;
                }
                try {
                    UserItem user;
                    user = new UserItem();
                    if (that.metroApp.isLoggedIn()) {
                        if (documentSnapshot != null) {
                            // A null snapshot keeps the empty UserItem created above, so blank
                            // fields can be copied over the cache.
                            user = documentSnapshot.toObject(UserItem.class);
                        }
                        if (user != null) {
                            if (that.metroApp.getUserItem() != null) {
                                // Each field is copied only when the cached value is null or
                                // differs, so a field already equal to the stored one is left
                                // alone.
                                if (that.metroApp.getUserItem().gender == null || !that.metroApp.getUserItem().gender.equals(user.gender)) {
                                    that.metroApp.getUserItem().setGender(user.gender);
                                }
                                if (that.metroApp.getUserItem().name == null || !that.metroApp.getUserItem().name.equals(user.name)) {
                                    that.metroApp.getUserItem().setName(user.name);
                                }
                                if (that.metroApp.getUserItem().dob == null || !that.metroApp.getUserItem().dob.equals(user.dob)) {
                                    that.metroApp.getUserItem().setDob(user.dob);
                                }
                                if (that.metroApp.getUserItem().postcode == null || !that.metroApp.getUserItem().postcode.equals(user.postcode)) {
                                    that.metroApp.getUserItem().setPostcode(user.postcode);
                                }
                            }
                        }
                    }
                } catch (Exception e1) {
                }
                // Runs even after a swallowed exception or when no cached user item exists, so the
                // form always reflects the current cache.
                that.fillScreen();
            });
        }
    }

    private void fillScreen(){
        if (metroApp.isLoggedIn()){
            binding.setFullName(metroApp.getUserItem().getName());
            binding.setSelectedGender(metroApp.getUserItem().getGender());
            if (binding.getSelectedGender() != null) {
                // Maps stored gender codes to spinner positions: male 0, female 1, nonBinary 2,
                // other 3; any other value leaves the spinner where it was.
                switch (binding.getSelectedGender()) {
                    case "female":
                        binding.spinner.setSelection(1);
                        break;
                    case "other":
                        binding.spinner.setSelection(3);
                        break;
                    case "male":
                        binding.spinner.setSelection(0);
                        break;
                    case "nonBinary":
                        binding.spinner.setSelection(2);
                        break;
                }
            }
            binding.setDob(metroApp.getUserItem().getDob());
            binding.setPostcode(metroApp.getUserItem().getPostcode());
        }else {
            binding.setFullName(null);
            binding.setSelectedGender(null);
            binding.setDob(null);
            binding.setPostcode(null);
        }
    }

    public void updateDetails(){
        if (Utils.isNetworkConnected(metroApp)) {
            if (metroApp.getUserItem() != null) {
                binding.setLoading(true);
                metroApp.getUserItem().setName(binding.getFullName());
                // Any selection other than the three labels below, including null, is saved as
                // "female"; for example "Non-Binary" becomes "nonBinary" and "Prefer not to say"
                // becomes "other".
                String gender = "female";
                if ("Prefer not to say".equalsIgnoreCase(binding.getSelectedGender())) {
                    gender = "other";
                } else if ("Non-Binary".equalsIgnoreCase(binding.getSelectedGender())) {
                    gender = "nonBinary";
                } else if ("Male".equalsIgnoreCase(binding.getSelectedGender())) {
                    gender = "male";
                }
                metroApp.getUserItem().setGender(gender);
                metroApp.getUserItem().setDob(binding.getDob());
                metroApp.getUserItem().setPostcode(binding.getPostcode());
                final AccountDetailsActivity that = this;
                // The write runs asynchronously and the loading flag is cleared on either success
                // or failure.
                FirebaseDatabaseManager.getInstance().writeUserUpdateDetails(metroApp.getUserItem(), result -> that.binding.setLoading(false), e -> that.binding.setLoading(false));

                // The dialog appears as soon as the write is started, before its result is known.
                new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(getString(R.string.station_preference_user_dialog_title))
                        .setMessage(getString(R.string.station_preference_user_dialog_des))
                        .setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss()).show();
            }
        } else {
            // Without a network nothing is written and the app switches into offline mode instead.
            metroApp.isOffLine = true;
            showOffLineMode();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Date of birth is stored as dd/MM/yyyy
        String mStartYear = "" + year;
        // DatePicker months are zero-based, so January arrives as 0; with year 1990, month 0 and
        // day 5 the result is "05/01/1990".
        month = month + 1;
        String mStartMonth = "" + month;
        String mStartDay = "" + dayOfMonth;
        if (month >= 1 && month < 10) {
            mStartMonth = "0" + month;
        }
        if (dayOfMonth > 0 && dayOfMonth < 10) {
            mStartDay = "0" + dayOfMonth;
        }

        binding.setDob(mStartDay + "/" + mStartMonth + "/" + mStartYear);
        handler.validateDOB();
        handler.validateButton();
    }

    public void openDatePickerDialog() {
        try {
            DatePickerFragment dialog = DatePickerFragment.newInstance();
            // Passes the current date-of-birth text so the picker can start from it.
            dialog.setUserDOB(binding.getDob());
            dialog.setListener(this);
            dialog.show(getFragmentManager(), "datepicker");
        } catch (IllegalStateException error) {
            // A failure to show the picker is logged rather than crashing the screen.
            Log.e("MoreDetailsFragment", error.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }
}
