/*
 * Starts ProfileActivity under Robolectric and uses it to host five account dialogs. Each dialog
 * is shown, the main looper is drained so posted work runs, its showing state is checked, and it
 * is dismissed before the next. A second test starts ProfileActivity and AccountDetailsActivity
 * and looks up a view from each, which only succeeds if the expected layout was set.
 */
package com.lantevo.base.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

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
    // A bare view model for the two dialogs whose constructors need one; it is not attached to any
    // fragment.
    WelcomeFragmentVM viewModel = new WelcomeFragmentVM();
    Dialog[] dialogs = {
        new ConvertToEmailAccountDialog(activity, true),
        new NotRegisteredUserDialog(activity, true),
        new RemoveSocialAccountDialog(activity, false, viewModel),
        new TransferAccountToEmailDialog(activity, viewModel),
        new TransferNotExistingAccountDialog(activity, true)};
    for (Dialog dialog : dialogs) {
      dialog.show();
      // Runs tasks posted to the main looper, so any work the dialog queues on show is done before
      // the check.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(dialog.isShowing());
      // Dismissing before the next one keeps a single dialog over the activity at a time.
      dialog.dismiss();
    }
  }

  @Test
  public void profileAndAccountDetailsOpen() {
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    assertNotNull(profile.findViewById(R.id.tlbProfile));
    AccountDetailsActivity details =
        Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
    assertNotNull(details.findViewById(R.id.spinner));
  }
}
