/*
 * A non-cancelable dialog with two handlers, one for Google and one for Facebook, that differ only
 * in their event and provider. Each handler sets two settings flags and saves them once. It then
 * logs a tap event, starts sign-in through the view model passed to the constructor, and cancels
 * the dialog.
 */
package com.lantevo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.auth.viewmodel.fragment.SignUpSignInVM;
import com.lantevo.base.databinding.DialogTransferAccountBinding;

public class TransferAccountToEmailDialog extends Dialog {

    private DialogTransferAccountBinding binding;

    private SignUpSignInVM viewModel;
    private MetroMainApplication metroApp;

    public TransferAccountToEmailDialog(Context context, SignUpSignInVM viewModel) {
        super(context, R.style.MetroDialog);

        binding = DialogTransferAccountBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_transfer_account, null, false)
        );

        binding.setDialog(this);

        // The dialog cannot be closed with back or an outside tap, only through one of the two
        // handlers.
        setCancelable(false);

        this.viewModel = viewModel;

        metroApp = MetroMainApplication.getInstance();
        setContentView(binding.getRoot());
    }

    public void onGoogleClickListener() {
        // The flags are written and saved before sign-in starts, so they are stored whatever the
        // sign-in outcome.
        metroApp.settings.set("setting_convert_account_dialog_check_new_user", true);
        metroApp.settings.set("setting_convert_account", true);
        metroApp.settings.save();
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SIGN_UP_TAP_GOOGLE);
        // Sign-in is started before cancel, so the dialog closes while the sign-in flow begins.
        viewModel.signInWithGoogle();
        cancel();
    }

    public void onFacebookClickListener() {
        metroApp.settings.set("setting_convert_account_dialog_check_new_user", true);
        metroApp.settings.set("setting_convert_account", true);
        metroApp.settings.save();
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SIGN_UP_TAP_FACEBOOK);
        // Same sequence as the Google handler, except for the Facebook event and sign-in call.
        viewModel.signInWithFacebook();
        cancel();
    }
}
