package com.lantevo.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lantevo.base.R;
import com.lantevo.base.activities.AccountDetailsActivity;
import com.lantevo.base.activities.ProfileActivity;
import com.lantevo.base.auth.viewmodel.fragment.WelcomeFragmentVM;
import com.lantevo.base.dialogs.ConvertToEmailAccountDialog;
import com.lantevo.base.dialogs.NotRegisteredUserDialog;
import com.lantevo.base.dialogs.RemoveSocialAccountDialog;
import com.lantevo.base.dialogs.TransferAccountToEmailDialog;
import com.lantevo.base.dialogs.TransferNotExistingAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account dialogs and the profile screens open on their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

  @Test
  public void dialogsOpen() {
    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    WelcomeFragmentVM viewModel = new WelcomeFragmentVM();
    Dialog[] dialogs = {
        new ConvertToEmailAccountDialog(activity, true),
        new NotRegisteredUserDialog(activity, true),
        new RemoveSocialAccountDialog(activity, false, viewModel),
        new TransferAccountToEmailDialog(activity, viewModel),
        new TransferNotExistingAccountDialog(activity, true)};
    for (Dialog dialog : dialogs) {
      dialog.show();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(dialog.isShowing());
      dialog.dismiss();
    }
    TextView heading = dialogs[4].findViewById(R.id.dialogHeading);
    assertEquals(activity.getString(R.string.dialog_transfer_not_existing_account_title, "Facebook"),
        heading.getText().toString());
  }

  @Test
  public void profileAndAccountDetailsOpen() {
    assertNotNull(Robolectric.buildActivity(ProfileActivity.class).setup().get().findViewById(R.id.tlbProfile));
    assertNotNull(Robolectric.buildActivity(AccountDetailsActivity.class).setup().get().findViewById(R.id.spinner));
  }
}
