/*
 * Inflates a layout containing an OblenoCompanionView, binds this dialog into it and registers the
 * companion listener before the view is set as content. Three of the callbacks only log under the
 * "MET" tag. The display-failure callback closes the dialog through the overridden dismiss. That
 * override catches and logs any exception thrown by the framework dismiss, so a failed close
 * inside an ad callback does not propagate.
 */
package com.lantevo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.obleno.sdk.companionView.OblenoCompanionListener;
import com.obleno.sdk.companionView.OblenoCompanionView;
import com.lantevo.base.R;
import com.lantevo.base.databinding.DialogOblenoCompanionBannerBinding;

/**
 * Dialog that hosts an OblenoCompanionView. It closes itself only when the companion ad fails to
 * display; the other callbacks just log.
 */
public class OblenoCompanionBannerDialog extends Dialog {

    private DialogOblenoCompanionBannerBinding binding;

    public OblenoCompanionBannerDialog(Context context) {
        super(context, R.style.MetroDialog);

        binding = DialogOblenoCompanionBannerBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_obleno_companion_banner, null, false)
        );
        binding.setDialog(this);
        // The listener is registered before setContentView, so callbacks from the first load are
        // covered.
        binding.oblenoCompanionView.setCompanionListener(new OblenoCompanionListener() {
            @Override
            public void onCompanionViewWillLoadAd(OblenoCompanionView oblenoCompanionView) {
                Log.d("MET", "+++++++++++++ onCompanionViewWillLoadAd");
            }

            @Override
            public void onCompanionViewDidDisplayAd(OblenoCompanionView oblenoCompanionView) {
                Log.d("MET", "+++++++++++++ onCompanionViewDidDisplayAd");
            }

            @Override
            public void onCompanionViewDidFailToDisplay(OblenoCompanionView oblenoCompanionView, String error, String message) {
                Log.d("MET", "+++++++++++++ onCompanionViewDidFailToDisplay");

                // This calls the override below, so an exception here is logged rather than thrown
                // back into the SDK callback.
                dismiss();

            }

            @Override
            public void onCompanionViewOutOfContext(OblenoCompanionView oblenoCompanionView) {
                Log.d("MET", "+++++++++++++ onCompanionViewOutOfContext");
            }
        });

        setContentView(binding.getRoot());
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is swallowed, and only a debug line is written.
        try {
            super.dismiss();
        } catch (Exception e) {
            Log.d("MET", "error dismissing dialog");
        }
    }

}
