/*
 * Shows a dialog that sends the user to LoginSignUpActivity. The downloading flag is bound into
 * the layout so the layout can adapt its content. The positive handler starts sign-up and then
 * cancels. The negative handler only cancels.
 */
package com.lantevo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.databinding.DialogNotRegisteredUserBinding;

public class NotRegisteredUserDialog extends Dialog {

    private DialogNotRegisteredUserBinding binding;

    public NotRegisteredUserDialog(Context context, boolean downloading) {
        super(context, R.style.MetroDialog);

        binding = DialogNotRegisteredUserBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_not_registered_user, null, false)
        );
        binding.setDialog(this);
        // This flag is only passed to the layout; neither handler reads it.
        binding.setDownloading(downloading);
        setContentView(binding.getRoot());
    }

    public void onPositiveClickListener() {
        Intent intent = new Intent(getContext(), LoginSignUpActivity.class);
        // Launched from the dialog's context before the dialog is cancelled.
        getContext().startActivity(intent);
        cancel();
    }

    public void onNegativeClickListener() {
        cancel();
    }

}
