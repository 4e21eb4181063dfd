/*
 * Backs a debug screen that shows the user ID and the Firebase installation ID with
 * copy-to-clipboard actions, and lets a tester pick the API backend and the stream URL set. The
 * choices live in two private SharedPreferences files, "sharedPrefAPI" and "sharedPrefUrls". The
 * two picker dialogs write to them, and onResume reads them back to label the buttons through the
 * data binding. Every picker selection ends in showRestartDialog, which on confirmation stops
 * playback, clears the task, starts the intro activity and ends the process.
 */
package com.lantevo.base.activities;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.installations.FirebaseInstallations;
import com.lantevo.base.Constants;
import com.lantevo.base.R;
import com.lantevo.base.databinding.ActivityDebugSettingsBinding;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.controller.fragment.MessageDialogFragment;
import com.renvolia.framework.utils.AimDebugReportManager;

import java.util.Objects;

public class DebugSettingsActivity extends MetroActivity {
    /**
     * Set in onCreate; every later method reads or updates the screen through it, so all of them
     * rely on onCreate having run first.
     */
    private ActivityDebugSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("METRO_APPS", "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_settings);
        // Exposes this activity to the layout as its activity variable, which is how layout
        // expressions can reach the public methods below.
        binding.setActivity(this);

        binding.tlbDebugSettings.setTitle("");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        // requireNonNull fails fast with a NullPointerException if the drawable resource cannot be
        // loaded, instead of tinting null.
        Objects.requireNonNull(drawable).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 16777216, PorterDuff.Mode.SRC_ATOP);
        binding.tlbDebugSettings.setNavigationIcon(drawable);

        setSupportActionBar(binding.tlbDebugSettings);

        /**
         * Get Installation id and set to installation id variable*/

        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // The ID arrives asynchronously. On failure no ID is stored and the visibility
                // flag becomes false, so the layout can hide the row.
                if (task.isSuccessful()) {
                    binding.setInstallationID(task.getResult());
                }

                binding.setInstallationIDVisible(task.isSuccessful());
            }
        });

    }

    /**
     * Copies the signed-in user's UID and confirms with a snackbar whose action uses the inherited
     * mOnClickListener. It returns silently when there is no user item or no UID.
     */
    public void copyUID() {

        if (metroApp.getUserItem() == null || metroApp.getUserItem().getUid() == null) return;

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Your OTP", metroApp.getUserItem().getUid());
        // getSystemService may return null; in that case nothing is copied and no snackbar
        // appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Snackbar.make(binding.getRoot(), getString(R.string.profile_user_id_copied), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.dialog_ok), mOnClickListener).setActionTextColor(getColor(R.color.validation_error)).show();

        }
    }

    /**
     * Reads the ID back from the binding, where the Firebase callback in onCreate stored it,
     * rather than fetching it again. Unlike copyUID it has no guard for a missing value.
     */
    public void copyInstallationID() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Your OTP", binding.getInstallationID());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Snackbar.make(binding.getRoot(), getString(R.string.profile_installation_id_copied), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.dialog_ok), mOnClickListener).setActionTextColor(getColor(R.color.validation_error)).show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slide-up entry animation here pairs with the slide-down exit set in onPause.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);

        // The UID is refreshed on every resume, so a user change made on another screen shows on
        // return.
        if (metroApp.getUserItem() != null && metroApp.getUserItem().getUid() != null) {
            binding.setUid(metroApp.getUserItem().getUid());
        }

        //API
        SharedPreferences apiPrefs = getSharedPreferences("sharedPrefAPI", MODE_PRIVATE);
        //if saved preference for the API option then apply it
        if (apiPrefs.contains("sharedPrefAPIOption")) {
            // Only an explicit DEV value switches the label to dev. Any other stored value, or no
            // key at all, shows production, which matches onAPIButton, where choosing production
            // removes the key.
            if (apiPrefs.getInt("sharedPrefAPIOption", Constants.SHARED_PREF_OPTION_PROD) == Constants.SHARED_PREF_OPTION_DEV) {
                binding.setProdAPI(false);
            } else {
                binding.setProdAPI(true);
            }
        } else {
            binding.setProdAPI(true);
        }
        //Obleno
        SharedPreferences urlPrefs = getSharedPreferences("sharedPrefUrls", MODE_PRIVATE);
        // Values 1, 2 and 3 map to SCA test, Obleno test and disabled. With no key or value 0,
        // the stream text is left unchanged here.
        if (urlPrefs != null && urlPrefs.contains("sharedPrefOption")) {
            if (urlPrefs.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_SCA_EXAMPLE) {
                binding.setStream(getString(R.string.debug_settings_stream_sca_test));
            } else if (urlPrefs.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_OBLENO_EXAMPLE) {
                binding.setStream(getString(R.string.debug_settings_stream_obleno_test));
            } else if (urlPrefs.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_DISABLED) {
                binding.setStream(getString(R.string.debug_settings_stream_disabled));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
    }

    /**
     * Passes the application context, which outlives this activity, to the report manager
     * singleton.
     */
    public void generateDebugReport() {
        AimDebugReportManager aimDebugReportManager = AimDebugReportManager.getInstance(getApplicationContext());
        aimDebugReportManager.generateReport();
    }

    public void onAPIButton() {
        Log.d("METRO_APPS", "onAPIButton()");

        try {
			
			// Production is always offered. The dev entry is added only when the config has a
			// non-empty apiUrlDev. Example: with apiUrlDev set, optionsToShow is [production, dev]
			// and devAPIOptionIndex becomes 1. Without it the array has one item and the index
			// stays -1.
			int availableOptions = 1;
			String devString = null;
			
			if (metroApp.config.hasValue("urls", "apiUrlDev") && !metroApp.config.getValue("urls", "apiUrlDev").isEmpty()) {
				devString = "Use Dev API";
				availableOptions++;
			}

            //create the array to show as available options
            String[] optionsToShow = new String[availableOptions];

			int devAPIOptionIndex = -1;

            //loop through the array and set the elements
            for (int i = 0; i < optionsToShow.length; i++) {
                if (i == 0) optionsToShow[i] = "Use production API";
				else if (devString != null) {
					optionsToShow[i] = devString;
					devString = null;
					devAPIOptionIndex = i;
				}
            }

            //Shared preference to save the selected API
            SharedPreferences apiPrefs = getSharedPreferences("sharedPrefAPI", MODE_PRIVATE);

            //Default option first option selected in the list
            int checkedItem = 0;

            //if saved preference for the API option then apply it
            if (apiPrefs.contains("sharedPrefAPIOption")) {
                if (apiPrefs.getInt("sharedPrefAPIOption", Constants.SHARED_PREF_OPTION_PROD) == Constants.SHARED_PREF_OPTION_PROD) {
					if (devAPIOptionIndex > 0) checkedItem = devAPIOptionIndex;
					else checkedItem = 0;
                } else if (apiPrefs.getInt("sharedPrefAPIOption", Constants.SHARED_PREF_OPTION_PROD) == Constants.SHARED_PREF_OPTION_DEV) {
                    checkedItem = 1;
                }
            } else {
                checkedItem = 0;
            }

            AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
            a_builder.setTitle("Select an option");

            // The handler recognises the dev entry by its label text, not its position, so these
            // strings must stay identical to the ones placed into optionsToShow above.
            a_builder.setSingleChoiceItems(optionsToShow, checkedItem, (dialogInterface, which) -> {
                // Choosing production removes the key instead of writing PROD, so a missing key is
                // the production state that onResume and this dialog both treat as the default.
                if (which == 0) {
					if (apiPrefs.contains("sharedPrefAPIOption")) {
                            apiPrefs.edit().remove("sharedPrefAPIOption").apply();
                    }
                    //Set the text in the button
                    binding.setProdAPI(true);
                } else if (optionsToShow[which].equals("Use Dev API")) {
					// apply() updates the in-memory preferences at once and writes them to disk in
					// the background.
					apiPrefs.edit().putInt("sharedPrefAPIOption", Constants.SHARED_PREF_OPTION_DEV).apply();
                        binding.setProdAPI(false);
                } else {
					apiPrefs.edit().putInt("sharedPrefAPIOption", Constants.SHARED_PREF_OPTION_PROD).apply();
                        binding.setProdAPI(true);
                }

                // Every selection, including picking the option already checked, asks for a
                // restart before the list dialog closes.
                showRestartDialog();
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = a_builder.create();
            alertDialog.show();

        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    /**
     * Options come in a fixed order: production, the optional SCA HLS test, the optional Obleno
     * test, then "Disable Obleno", which is always last. Example: with both test URLs configured
     * there are four items, and hlsIndex, oblenoIndex and disabledIndex are 1, 2 and 3. With
     * neither there are two items, disabledIndex is 1 and the others are -1.
     */
    public void onOblenoButton() {
        Log.d("METRO_APPS", "onOblenoButton()");

        try {
			
			int availableOptions = 1;
			String hlsString = null;
			String oblenoString = null;
			
			if (metroApp.config.hasValue("urls", "scaHLSTestUrl") && !metroApp.config.getValue("urls", "scaHLSTestUrl").isEmpty()) {
				hlsString ="Use SCA HLS Test";
				availableOptions++;
			}
			
			if (metroApp.config.hasValue("urls", "oblenoTestUrl") && !metroApp.config.getValue("urls", "oblenoTestUrl").isEmpty()) {
				oblenoString ="Use Obleno Test";
				availableOptions++;
			}

            // The extra slot is for "Disable Obleno", which is offered whether or not test URLs
            // exist.
            availableOptions++;

            //create the array to show as available options
            String[] optionsToShow = new String[availableOptions];

			int hlsIndex = -1;
			int oblenoIndex = -1;
			int disabledIndex = -1;

            //loop through the array and set the elements
            for (int i = 0; i < optionsToShow.length; i++) {

                if (i == 0) optionsToShow[i] = "Use production urls";
				else if (hlsString != null) {
					optionsToShow[i] = hlsString;
					hlsString = null;
					hlsIndex = i;
				}
				else if (oblenoString != null) {
					optionsToShow[i] =  oblenoString;
					oblenoString = null;
					oblenoIndex = i;
				}
                else {
					optionsToShow[i] = "Disable Obleno";
					disabledIndex = i;
				}

            }

            //Shared preference to save the selected stream urls
            SharedPreferences prefUrls = getSharedPreferences("sharedPrefUrls", MODE_PRIVATE);

            //No item selected unless a saved preference selects one
            int checkedItem = -1;

            //if saved preference for the stream urls then apply it
            if (prefUrls.contains("sharedPrefOption")) {
                if (prefUrls.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_SCA_EXAMPLE) {
					// A stored option whose entry is absent from the current config falls back to
					// highlighting production. Example: a stored SCA value with no scaHLSTestUrl
					// leaves hlsIndex at -1, so checkedItem becomes 0.
					if (hlsIndex > 0) checkedItem = hlsIndex;
					else checkedItem = 0;
                } else if (prefUrls.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_OBLENO_EXAMPLE) {
					if (oblenoIndex > 0) checkedItem = oblenoIndex;
					else checkedItem = 0;
                } else if (prefUrls.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) == Constants.SHARED_PREF_OPTION_DISABLED) {
					if (disabledIndex > 0) checkedItem = disabledIndex;
					else checkedItem = 0;
                } else if (prefUrls.getInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION) != Constants.SHARED_PREF_OPTION_PRODUCTION) {
                    checkedItem = 0;
                }

            } else {
                checkedItem = 0;
            }

            AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
            a_builder.setTitle("Select an option");

            a_builder.setSingleChoiceItems(optionsToShow, checkedItem, (dialogInterface, which) -> {

                if (which == 0) {
                    // With no key stored, choosing production changes neither the preference nor
                    // the stream label here.
                    if (prefUrls.contains("sharedPrefOption")) {
                        prefUrls.edit().remove("sharedPrefOption").apply();
                        //Set the text in the button
                        binding.setStream(getString(R.string.debug_settings_stream_prod));
                    }
                } else if (optionsToShow[which].equals("Use SCA HLS Test")) {
                    prefUrls.edit().putInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_SCA_EXAMPLE).apply();
                    binding.setStream(getString(R.string.debug_settings_stream_sca_test));

                } else if (optionsToShow[which].equals("Use Obleno Test")) {
                    prefUrls.edit().putInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_OBLENO_EXAMPLE).apply();
                    binding.setStream(getString(R.string.debug_settings_stream_obleno_test));

                } else if (optionsToShow[which].equals("Disable Obleno")) {
                    prefUrls.edit().putInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_DISABLED).apply();
                    binding.setStream(getString(R.string.debug_settings_stream_disabled));

                } else {
                    prefUrls.edit().putInt("sharedPrefOption", Constants.SHARED_PREF_OPTION_PRODUCTION).apply();

                    binding.setStream(getString(R.string.debug_settings_stream_prod));

                }

                showRestartDialog();
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = a_builder.create();
            alertDialog.show();

        } catch (Exception e) {
            Log.d("METRO_APPS", "onDestroy " + e.getMessage());
        }
    }

    /**
     * Asks the user to confirm a restart. Cancelling only closes the dialog; the preference
     * already saved by the picker stays in place.
     */
    public void showRestartDialog() {

        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.init(getString(R.string.debug_settings_restart), getString(R.string.debug_settings_changing_setting), true);
        dialogFragment.setButtonText(getString(R.string.ok_text), getString(R.string.cancel_text));
        dialogFragment.setCancelable(true);
        dialogFragment.show(getSupportFragmentManager(), "NoNetwork");

        dialogFragment.setListener(new MessageDialogFragment.MessageDialogListener() {

            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {

                // Each kind of playback, pre-roll, live stream and on-demand, is stopped only if
                // it is active, before the activities are torn down.
                if (metroApp.isPreRollPlaying()) metroApp.stopPreRoll();
                if (metroApp.isPlaying()) metroApp.stopStreaming();
                if (metroApp.isOnDemandPlaying()) metroApp.stopOnDemand();

                // Resets the metroAppInitialised flag on the shared application object.
                // finishAffinity then closes this activity and those below it in the task that
                // share its affinity.
                metroApp.metroAppInitialised = false;
                finishAffinity();

                Intent intent = new Intent(getApplicationContext(), MetroStartupInfo.getIntroActivityClass());
                // NEW_TASK together with CLEAR_TASK starts the intro activity as the root of a
                // fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                dialogFragment.dismiss();
                // Ends the process right after the intro activity is requested, discarding all
                // in-memory state of the application object.
                Runtime.getRuntime().exit(0);
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                dialogFragment.dismiss();
            }
        });
    }
}
