/*
 * Shows a dialog for a social account that has no existing account to transfer. The facebook flag
 * is bound into the layout and also kept in a field. goBack uses that field to log either the
 * Facebook or the Google "no" event, then cancels.
 */
package com.lantevo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.lantevo.base.R;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.DialogTransferNotExistingAccountBinding;

public class TransferNotExistingAccountDialog extends Dialog {

    private DialogTransferNotExistingAccountBinding binding;
    /**
     * Set from the constructor argument, which picks the analytics event in goBack.
     */
    private boolean facebook = false;

    public TransferNotExistingAccountDialog(Context context, boolean facebook) {
        super(context, R.style.MetroDialog);

        binding = DialogTransferNotExistingAccountBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_transfer_not_existing_account, null, false)
        );
        binding.setDialog(this);
        binding.setFacebook(facebook);

        this.facebook = facebook;
        setContentView(binding.getRoot());
    }

    public void goBack() {
        // The event is logged before cancel, so it is sent even though the dialog closes at once.
        if (facebook) {
            FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SIGN_UP_TAP_NO_FACEBOOK);
        } else {
            FirebaseAnalyticsManager.getInstance().sendEvent(ScreenName.SIGN_UP_MAIN, EventName.LOGIN_SIGN_UP_TAP_NO_GOOGLE);
        }

        cancel();
    }
}
