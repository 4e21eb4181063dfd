/*
 * Opens the app through browsable links and a pushed notification, for the listener that
 * AppStartTest signs in before each test. AppStartTest.launch follows the screens that each intent
 * starts, and runUntil polls the main looper. One StubServer on the default port serves the whole
 * class. link() aims each VIEW intent at whichever activity the manifest resolves it to, so the
 * intent filters are exercised along with the screens. The checks cover the extras of the started
 * intents, the episode that is playing and the fragment that is shown.
 */
package com.torberex.triplem;

import static com.torberex.triplem.AppStartTest.launch;
import static com.torberex.triplem.AppStartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.activities.SplashActivity;
import com.lantevo.base.activities.WebActivity;
import com.lantevo.base.fragments.WatchFragment;
import com.lantevo.base.services.MetroFirebaseMessaging;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** Links into the app and notification taps open what they name, for a signed-in listener of 2MMM. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /** A 2MMM breakfast show's omnyPlaylistId in the stand-in server's data, and one of its episodes. */
    private static final String SHOW = "f7d29b6f-0d05-5ad9-aec0-2dc54cd83600", EPISODE = "ab022eb5-10c9-5bcd-a5fb-3be93e49e08c";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The default port is used because the app's shipped config points at localhost on
        // StubServer.DEFAULT_PORT; the Android Auto test has to rewrite that address when it uses
        // another port.
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // This runs before every test, so each link is followed by a verified, signed-in user
        // whose intro is already marked as shown.
        AppStartTest.signInVerifiedListener();
    }

    /** A browser's VIEW intent for `url`, sent to the activity that Android resolves it to. */
    private static Intent link(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity gives null when no activity declares a filter for the URL. The test then
        // fails here, at the link, and not in a later screen.
        return view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }

    @Test
    public void showLinkOpensTheShow() throws Exception {
        // launch follows the started activities until a ShowActivity shows. The path segment after
        // /shows/ must reach it as the omnyPlaylistId extra.
        ShowActivity show = launch(link("https://station.example/shows/" + SHOW), ShowActivity.class).get();

        assertEquals(SHOW, show.getIntent().getStringExtra("omnyPlaylistId"));
    }

    @Test
    public void episodeLinkOpensTheShowAndPlaysTheEpisode() throws Exception {
        // An extra path segment after the show names the episode, which must arrive as the
        // episodeId extra.
        ShowActivity show = launch(link("https://station.example/shows/" + SHOW + "/" + EPISODE), ShowActivity.class).get();

        assertEquals(EPISODE, show.getIntent().getStringExtra("episodeId"));
        MetroMainApplication app = MetroMainApplication.getInstance();
        // Opening the show is not enough: within runUntil's 30 s the app must also hold that
        // episode as podcastItem and be playing it on demand.
        assertTrue(runUntil(() -> app.podcastItem != null && EPISODE.equals(app.podcastItem.getIdentifier()) && app.isOnDemandPlaying()));
    }

    @Test
    public void videosLinkOpensTheWatchTab() throws Exception {
        MainActivity main = launch(link("https://station.example/videos"), MainActivity.class).get();

        // The Watch fragment may only be placed after launch returns, so it is polled for.
        assertTrue(runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame) instanceof WatchFragment));
    }

    @Test
    public void showLinkOpenedWhileTheAppIsOpenOpensTheShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app is already open at MainActivity before the link arrives.
        ActivityController<MainActivity> main = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), MainActivity.class);
        // the link goes through the intro and the splash; the splash's intent for MainActivity reaches the open one
        launch(link("https://station.example/shows/" + SHOW), SplashActivity.class);
        // Following the splash, the next started activity must be an intent for MainActivity.
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // That intent is given to the MainActivity that is already open, through newIntent, and
        // not to a new instance.
        main.newIntent(toMain);

        // Handling that new intent, the open MainActivity must start ShowActivity for the linked
        // show.
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(SHOW, show.getStringExtra("omnyPlaylistId"));
    }

    @Test
    public void notificationTappedWhileTheAppIsOpenOpensItsShowOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), MainActivity.class);
        // the app's messaging service posts the pushed message; the notification's tap reaches the open MainActivity
        Robolectric.setupService(MetroFirebaseMessaging.class).onMessageReceived(
                new RemoteMessage.Builder("app").addData("launchPage", "showDetail").addData("showId", SHOW).build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification's content PendingIntent is unwrapped to its saved Intent and
        // given to the open MainActivity, as a tap would deliver it.
        main.newIntent(shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent());

        List<String> started = new ArrayList<>();
        assertTrue(runUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so the loop drains every
            // start so far into `started` and each poll sees only new ones. Each entry is the
            // class name with the omnyPlaylistId extra, or "null" when there is none.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName() + " " + next.getStringExtra("omnyPlaylistId"));
            }
            return started.contains(ShowActivity.class.getName() + " " + SHOW);
        }));
        // a message without a launchUrl opens no web screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more second of looper time, the starts that came late are drained as well.
        // None of them may be a WebActivity, and the failure message lists every start.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertFalse(started.toString(), started.stream().anyMatch(screen -> screen.startsWith(WebActivity.class.getName())));
    }
}
