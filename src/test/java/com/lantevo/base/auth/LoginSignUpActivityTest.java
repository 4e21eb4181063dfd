/*
 * Drives LoginSignUpActivity under Robolectric, with a fresh activity for each test. shown()
 * drains the main looper before reading lytContentFrame, so fragment transactions and posted
 * callbacks have run by the time a test inspects the screen. Tests step through each screen
 * method, submit the welcome email form, sign a returning user in through the activity's auth
 * object and FirebaseDatabaseManager, and check how the converted-account and welcome fragments
 * treat station feeds aimed at a port that never answers. Tests that sign a user in sign out again
 * before they end.
 */
package com.lantevo.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.firebase.firestore.ListenerRegistration;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.fragments.ActivateAccountFragment;
import com.lantevo.base.auth.fragments.AnonymousDetailsFragment;
import com.lantevo.base.auth.fragments.ConvertAccountCompletedFragment;
import com.lantevo.base.auth.fragments.ConvertAccountFragment;
import com.lantevo.base.auth.fragments.LoginFragment;
import com.lantevo.base.auth.fragments.MoreDetailsFragment;
import com.lantevo.base.auth.fragments.ReSendEmailFragment;
import com.lantevo.base.auth.fragments.ResetPasswordFragment;
import com.lantevo.base.auth.fragments.SignUpCompleteFragment;
import com.lantevo.base.auth.fragments.WelcomeFragment;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.feeds.PreferenceStationFeed;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.model.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sign-up and log-in screens: where the activity starts and moves, and the email form. */
@RunWith(RobolectricTestRunner.class)
public class LoginSignUpActivityTest {

  /**
   * Kept so a test can drive the activity through pause, stop and destroy.
   */
  private ActivityController<LoginSignUpActivity> controller;
  private LoginSignUpActivity activity;

  @Before
  public void openActivity() {
    // The SDK's own init provider, which Robolectric does not run; no full start, so no network.
    FacebookSdk.setAutoInitEnabled(false);
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    controller = Robolectric.buildActivity(LoginSignUpActivity.class).setup();
    activity = controller.get();
    // Lets the first fragment transaction commit before any test looks at the screen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Every caller after an action relies on this drain; reading the container without it could
   * return the previous fragment.
   */
  private Fragment shown() {
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame);
  }

  /**
   * The continue button is taken as the first child of btnWrap, so reordering those children
   * changes which button this presses.
   */
  private void continueWithEmail(String email) {
    ((EditText) activity.findViewById(R.id.edtEmail)).setText(email);
    ((ViewGroup) activity.findViewById(R.id.btnWrap)).getChildAt(0).performClick();
  }

  @Test
  public void opensOnWelcomeAndMovesToEachScreen() {
    assertTrue(shown() instanceof WelcomeFragment);

    activity.showLogin();
    assertTrue(shown() instanceof LoginFragment);
    activity.showForgottenPassword("listener@example.com");
    assertTrue(shown() instanceof ResetPasswordFragment);
    // The email field is found as the root's third child, so a layout change that shifts children
    // breaks this lookup. The check is that showForgottenPassword carried the address into the
    // field.
    EditText resetEmail = (EditText) ((ViewGroup) shown().getView()).getChildAt(2);
    assertEquals("listener@example.com", resetEmail.getText().toString());
    activity.showReSendEmail();
    assertTrue(shown() instanceof ReSendEmailFragment);
    activity.showCompleteSignUp();
    assertTrue(shown() instanceof SignUpCompleteFragment);
    activity.showAnonymousDetails();
    assertTrue(shown() instanceof AnonymousDetailsFragment);
    activity.showConvertAccount();
    assertTrue(shown() instanceof ConvertAccountFragment);
    activity.showConvertAccountCompleted();
    assertTrue(shown() instanceof ConvertAccountCompletedFragment);
    activity.showMoreDetails();
    assertTrue(shown() instanceof MoreDetailsFragment);
    // The activate screen is for a signed-in account.
    activity.getFirebaseAuth().createUserWithEmailAndPassword("unverified@example.com", "secret1");
    activity.showActivateAccount();
    assertTrue(shown() instanceof ActivateAccountFragment);
    activity.getFirebaseAuth().signOut();
  }

  @Test
  public void newEmailWalksFromWelcomeToMoreDetails() {
    // The test expects an address the auth object does not know to lead straight to the
    // more-details screen, not to log in.
    continueWithEmail("new.listener@example.com");

    assertTrue(shown() instanceof MoreDetailsFragment);
  }

  @Test
  public void emptyOrMalformedEmailIsRefusedWithTheFormMessage() {
    // Covers an empty address and one whose domain has no dot; both must give the same message and
    // leave the welcome screen in place.
    for (String email : new String[] {"", "listener@example"}) {
      continueWithEmail(email);

      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(activity.getString(R.string.sign_up_page_error_email_msg),
          shadowOf(dialog).getMessage().toString());
      assertTrue(shown() instanceof WelcomeFragment);
      // Closing it before the next address keeps only one error dialog open.
      dialog.dismiss();
    }
  }

  @Test
  public void returningListenerWhoseProfileChangedKeepsTheDatesTheAccountWasMade() {
    MetroMainApplication app = MetroMainApplication.getInstance();
    activity.getFirebaseAuth().createUserWithEmailAndPassword("returning.listener@example.com", "secret1");
    UserItem stored = new UserItem();
    stored.uid = activity.getFirebaseAuth().getUid();
    stored.email = "returning.listener@example.com";
    stored.name = "Sam Listener";
    stored.gender = "female";
    stored.dob = "01/02/1990";
    stored.postcode = "2000";
    // The two dates are stored as createDate and firstSignUpDate, which the last assertions read
    // back after the login rewrites the profile.
    FirebaseDatabaseManager.getInstance().createUser(stored, "2024-01-01", "2024-01-02");
    activity.getFirebaseAuth().followVerificationLink("returning.listener@example.com");
    // The account is verified and then signed out, so the login below starts signed out with a
    // verified account.
    activity.getFirebaseAuth().signOut();
    UserItem local = new UserItem();
    local.name = "Sam Listener-Jones";
    // The local profile has a different name; the login is expected to write that name while
    // leaving the stored dates alone.
    app.setUser(local);

    activity.showLogin();
    ((LoginFragment) shown()).signInToFirebaseWith(activity.getFirebaseAuth(), "returning.listener@example.com", "secret1");
    // Used here only to drain the looper so the sign-in's callbacks run.
    shown();

    AtomicReference<Map<String, Object>> document = new AtomicReference<>();
    // The listener copies the document's data; the next shown() drains the looper so it has fired
    // before the registration is removed.
    ListenerRegistration read = FirebaseDatabaseManager.getInstance().readUser(stored.uid, (snapshot, e) -> document.set(snapshot.getData()));
    shown();
    read.remove();
    activity.getFirebaseAuth().signOut();
    assertEquals("Sam Listener-Jones", document.get().get("name"));
    assertEquals("2024-01-01", document.get().get("createDate"));
    assertEquals("2024-01-02", document.get().get("firstSignUpDate"));
  }

  @Test
  public void convertedAccountScreenClosedBeforeItsFeedsAnswerStopsObservingThem() throws Exception {
    // Points the feeds at a port where nothing answers, so no feed reply arrives before the
    // activity is torn down.
    useApi();
    activity.showConvertAccountCompleted();
    ConvertAccountCompletedFragment completed = (ConvertAccountCompletedFragment) shown();
    completed.startHomeActivity();
    // Destroys the activity while the feeds the fragment started are still unanswered.
    controller.pause().stop().destroy();

    Observable stations = MetroMainApplication.getInstance().stationFeed;
    int observers = stations.countObservers();
    // deleteObserver only lowers the count if the fragment was still registered, so an unchanged
    // count proves it had already stopped observing the station feed.
    stations.deleteObserver(completed);
    assertEquals(observers, stations.countObservers());
  }

  @Test
  public void emptyPreferenceStationAnswersAreAskedAgainThreeTimesAtMost() throws Exception {
    useApi();
    MetroMainApplication app = MetroMainApplication.getInstance();
    app.preferenceStation = new StationItem();
    app.preferenceStation.stationCode = "2MMM";
    // A fresh feed is installed, and the fragment is then told about it with a null argument, as
    // for an answer with no data.
    app.preferenceStationFeed = new PreferenceStationFeed();
    WelcomeFragment welcome = (WelcomeFragment) shown();

    Set<PreferenceStationFeed> requests = new HashSet<>();
    // After each update, the set records the feed object the application then holds. If each
    // re-ask installs a new feed, five updates yielding three distinct objects means re-asking
    // stops after a limit.
    for (int i = 0; i < 5; i++) {
      welcome.update(app.preferenceStationFeed, null);
      requests.add(app.preferenceStationFeed);
    }
    assertEquals(3, requests.size());
  }

  /** The feeds' API at a local port where nothing answers. */
  private static void useApi() throws Exception {
    MetroMainApplication.getInstance().config = Config.parse(new ByteArrayInputStream(
        "<config><urls><apiUrl>http://localhost:1/api</apiUrl></urls></config>".getBytes(StandardCharsets.UTF_8)));
    // The network id goes with the API URL to form the requests the feeds would make.
    MetroStartupInfo.setNetwork("mmm");
  }
}
