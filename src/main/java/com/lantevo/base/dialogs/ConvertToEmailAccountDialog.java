/*
 * Shows a dialog offering to convert to an email account, built from a bound layout that receives
 * this dialog and the facebook flag. The layout can then call the two public handlers. The
 * positive handler sets two settings flags, saves them once, logs an analytics event, opens
 * LoginSignUpActivity and cancels. The negative handler logs a skip event and cancels.
 */
package com.lantevo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.databinding.DialogConvertAccountBinding;

public class ConvertToEmailAccountDialog extends Dialog {

    private DialogConvertAccountBinding binding;
    private MetroMainApplication metroApp;

    public ConvertToEmailAccountDialog(Context context, boolean facebook) {
        super(context, R.style.MetroDialog);
        // The layout is inflated with no parent and without attaching. setContentView attaches it
        // below.
        binding = DialogConvertAccountBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_convert_account, null, false)
        );
        binding.setDialog(this);
        binding.setFacebook(facebook);

        metroApp = MetroMainApplication.getInstance();
        setContentView(binding.getRoot());
    }

    public void onPositiveClickListener() {
        // Both flags are set before the single save call, so one save persists both.
        metroApp.settings.set("setting_convert_account_dialog", true);
        metroApp.settings.set("setting_convert_account", true);
        metroApp.settings.save();

        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_CONVERT_TO_EMAIL_NOW);

        Intent intent = new Intent(getContext(), LoginSignUpActivity.class);
        getContext().startActivity(intent);
        // The activity is started before cancel, using the dialog's context.
        cancel();
    }

    public void onNegativeClickListener() {
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SOCIAL_ACCOUNT_SKIP);

        cancel();
    }

}
