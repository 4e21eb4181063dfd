/*
 * Keeps an account details form's binding in step with its text fields and derives per-field error
 * flags and an overall update flag from them. setBinding must be called before any validate
 * method, because each one reads the binding; it installs watchers that copy edited text into the
 * binding and revalidate. Postcode checks use the application's shared postcode feed and start a
 * lookup when the entered postcode has no cached answer. update then receives that feed's
 * notification and reruns the check.
 */
package com.lantevo.base.handlers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.databinding.ActivityAccountDetailsBinding;
import com.lantevo.base.utils.MetroDateUtils;
import com.lantevo.base.utils.MetroQueryUtils;

import java.util.Observable;
import java.util.Observer;

public class AccountDetailsHandler implements Observer {

    Context context;
    ActivityAccountDetailsBinding binding;

    /**
     * The first validateGender call only sets this flag; only calls after that reach the selection
     * test.
     */
    private boolean initialValidation = false;

    public AccountDetailsHandler(Context context) {
        this.context = context;
    }

    /**
     * Call once per binding: each call adds another set of watchers to the same fields, and they
     * all fire on every edit.
     */
    public void setBinding(ActivityAccountDetailsBinding binding) {
        this.binding = binding;
        this.binding.edtFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is copied into the binding first because both validators below read the
                // value from the binding, not from the field.
                binding.setFullName(binding.edtFullName.getText().toString());
                validateFullName();
                validateButton();
            }
        });
        this.binding.txtDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher stores the date of birth but calls neither validateDOB nor
                // validateButton, so the DOB error and the button state are not refreshed by this
                // edit.
                binding.setDob(binding.txtDob.getText().toString());
            }
        });
        this.binding.edtPostcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.setPostcode(binding.edtPostcode.getText().toString());
                validatePostcode();
                validateButton();
            }
        });
    }

    public void validateDOB() {
        // A null or empty date counts as no error; only a non-empty date that
        // MetroDateUtils.isDOBValid rejects turns the error on.
        if (binding.getDob() == null || (binding.getDob().length() <= 0 || MetroDateUtils.isDOBValid(binding.getDob()))) {
            binding.setDobErrorEnabled(false);
        } else {
            binding.setDobErrorEnabled(true);
        }
    }

    public void validateFullName() {
        // Only length is tested, so a name of two spaces has length 2 and passes.
        if (binding.getFullName() == null || binding.getFullName().length() == 0) {
            binding.setFullNameErrorEnabled(true);
        } else {
            binding.setFullNameErrorEnabled(false);
        }
    }

    public void validateGender() {
        if (initialValidation) {
            if (binding.getSelectedGender() == null || (binding.getSelectedGender() != null && !binding.getSelectedGender().isEmpty() && binding.getSelectedGender().equalsIgnoreCase(context.getString(R.string.sign_up_page_gender_hint)))) {
            }
        } else {
            initialValidation = true;
        }
    }

    public void validatePostcode() {
        final MetroMainApplication instance = MetroMainApplication.getInstance();
        boolean isPostcodeValid = true;
        // Only the length is checked: "2000" passes, while "200" and "20000" fail, and the
        // characters are not checked to be digits.
        if (binding.getPostcode() == null || binding.getPostcode().isEmpty() || (binding.getPostcode() != null && binding.getPostcode().length() != 4)) {
            isPostcodeValid = false;
        }

        if (isPostcodeValid) {
            // A cached answer is used only when its stored postcode equals the entered one; the
            // error then shows whether that lookup found a nearest station.
            if (instance.userPostcodeFeed != null && instance.userPostcodeFeed.userPostcode != null && instance.userPostcodeFeed.userPostcode.equals(binding.getPostcode())) {
                binding.setLoading(false);
                if (instance.userPostcodeFeed.nearestStation != null) {
                    binding.setPostcodeErrorEnabled(false);
                } else {
                    binding.setPostcodeErrorEnabled(true);
                }
            } else {
                // The error stays on and loading shows until the lookup reports back through
                // update, which calls this method again.
                binding.setPostcodeErrorEnabled(true);
                binding.setLoading(true);
                instance.startUserPostcodeFeed(AccountDetailsHandler.this, MetroQueryUtils.getUserPostcodeQuery(binding.getPostcode()), false);
                // Records which postcode the lookup is for, so the comparison above matches when
                // the answer arrives; this line assumes startUserPostcodeFeed has left
                // userPostcodeFeed non-null.
                instance.userPostcodeFeed.userPostcode = binding.getPostcode();
            }
        } else {
            binding.setPostcodeErrorEnabled(true);
            binding.setLoading(false);
        }

    }

    /**
     * Enables update only when every check passes: a non-empty name, a gender that is neither null
     * nor the hint text, a DOB that is non-null and either empty or accepted, and a four-character
     * postcode. The rules are recomputed here rather than read from the error flags, so the result
     * does not depend on which validators ran before.
     */
    public void validateButton() {
        if (binding.getFullName() == null || binding.getFullName().length() == 0) {
            binding.setUpdateValid(false);
        } else {
            // A selection equal to the gender hint string, ignoring case, counts as no choice, the
            // same as null.
            if (binding.getSelectedGender() == null || (binding.getSelectedGender() != null && !binding.getSelectedGender().isEmpty() && binding.getSelectedGender().equalsIgnoreCase(context.getString(R.string.sign_up_page_gender_hint)))) {
                binding.setUpdateValid(false);
            } else {
                boolean isDOBValid = true;
                // Unlike validateDOB, a null DOB fails here while an empty string passes: null
                // gives false and "" gives true.
                if ((binding.getDob() == null || (binding.getDob().length() <= 0 || MetroDateUtils.isDOBValid(binding.getDob()))) && binding.getDob() != null) {
                } else {
                    isDOBValid = false;
                }

                if (isDOBValid) {
                    boolean isPostcodeValid = true;
                    if (binding.getPostcode() == null || binding.getPostcode().isEmpty() || (binding.getPostcode() != null && binding.getPostcode().length() != 4)) {
                        isPostcodeValid = false;
                    }

                    if (isPostcodeValid) {
                        binding.setUpdateValid(true);
                    } else {
                        binding.setUpdateValid(false);
                    }
                } else {
                    binding.setUpdateValid(false);
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        final MetroMainApplication instance = MetroMainApplication.getInstance();
        // Notifications from any other observable are ignored.
        if (observable == instance.userPostcodeFeed) {
            if (!instance.userPostcodeFeed.error) {
                // The handler stops observing before it revalidates; for an unchanged postcode,
                // validatePostcode then finds the cached answer instead of starting another
                // lookup.
                instance.userPostcodeFeed.deleteObserver(AccountDetailsHandler.this);
                validatePostcode();
            } else {
                binding.setPostcodeErrorEnabled(true);
                // On error the flag stays on and the lookup is retried for the current postcode
                // without this handler first removing itself as an observer.
                instance.startUserPostcodeFeed(AccountDetailsHandler.this, MetroQueryUtils.getUserPostcodeQuery(binding.getPostcode()), false);
            }
        }
    }
}
