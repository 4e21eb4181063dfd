/*
 * A non-cancelable dialog that confirms restarting social sign-in. The facebook flag is both bound
 * into the layout and kept in a field. The positive handler sets and saves the convert-account
 * flag, logs an analytics event, and then asks the view model to sign in with Facebook or Google
 * depending on that field. After that it cancels.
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
import com.lantevo.base.databinding.DialogRemoveSocialAccountBinding;

public class RemoveSocialAccountDialog extends Dialog {

    private DialogRemoveSocialAccountBinding binding;

    private SignUpSignInVM viewModel;
    private MetroMainApplication metroApp;
    private boolean facebook;

    public RemoveSocialAccountDialog(Context context, boolean facebook, SignUpSignInVM viewModel) {
        super(context, R.style.MetroDialog);

        binding = DialogRemoveSocialAccountBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_remove_social_account, null, false)
        );

        binding.setDialog(this);
        binding.setFacebook(facebook);

        // Back and outside taps cannot close the dialog; it closes through the cancel call in the
        // positive handler.
        setCancelable(false);

        this.viewModel = viewModel;
        // Kept so the positive handler can choose which provider to sign in with.
        this.facebook = facebook;

        metroApp = MetroMainApplication.getInstance();
        setContentView(binding.getRoot());
    }

    public void onPositiveClickListener() {
        metroApp.settings.set("setting_convert_account", true);
        metroApp.settings.save();
        FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_CONVERT_TO_EMAIL_NOW);
        // A null view model skips sign-in, but the setting is still saved and the dialog still
        // closes.
        if (viewModel != null) {
            if (facebook)
                viewModel.signInWithFacebook();
            else
                viewModel.signInWithGoogle();

        }

        cancel();
    }
}
