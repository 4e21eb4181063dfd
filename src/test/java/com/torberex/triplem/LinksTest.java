package com.torberex.triplem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.activities.ShowActivity;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.fragments.WatchFragment;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.services.MetroFirebaseMessaging;
import com.torberex.triplem.services.TripleMOnDemandService;
import com.torberex.triplem.services.TripleMStreamingService;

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
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Links into the app and notification taps open what they name, for a signed-in listener of 2MMM. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /** A 2MMM breakfast show's omnyPlaylistId in the stand-in server's data, and one of its episodes. */
    private static final String SHOW = "f7d29b6f-0d05-5ad9-aec0-2dc54cd83600", EPISODE = "ab022eb5-10c9-5bcd-a5fb-3be93e49e08c";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A verified listener in postcode 2000 who has seen the on-boarding (as in AppStartTest), starting the app anew. */
    @Before
    public void signIn() {
        // a new process: no screen of the app shown yet (the counters are static, kept from the test before)
        MetroMainApplication.activityResumed = MetroMainApplication.activityPaused = 0;
        MetroMainApplication app = MetroMainApplication.getInstance();
        app.mAuth.createUserWithEmailAndPassword("listener@example.com", "secret1");
        UserItem user = new UserItem();
        user.uid = app.mAuth.getUid();
        user.email = "listener@example.com";
        user.name = "Sam Listener";
        user.gender = "female";
        user.dob = "01/02/1990";
        user.postcode = "2000";
        FirebaseDatabaseManager.getInstance().createUser(user, "2024-01-01", "2024-01-01");
        app.mAuth.followVerificationLink("listener@example.com");
        app.settings.set("on_boarding_intro_shown", true);
        app.settings.save();
    }

    /** Android starts the launcher activity with `intent`; the screens it opens are followed until `screen` shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> startUntil(Intent intent, Class<T> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        for (Class<? extends Service> service : List.of(TripleMStreamingService.class, TripleMOnDemandService.class)) {
            Intent bind = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), Robolectric.setupService(service).onBind(bind));
        }
        ActivityController<? extends Activity> shown = null;
        while (intent != null) {
            if (shown != null) shown.pause().stop();
            if (shown != null && shown.get().isFinishing()) shown.destroy();
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            if (screen.isInstance(shown.get())) break;
            runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return (ActivityController<T>) shown;
    }

    /** A browser's VIEW intent for `url`, sent to the activity that Android resolves it to. */
    private static Intent link(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        return view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }

    private static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    @Test
    public void showLinkOpensTheShow() throws Exception {
        ShowActivity show = startUntil(link("https://station.example/shows/" + SHOW), ShowActivity.class).get();

        assertEquals(SHOW, show.getIntent().getStringExtra("omnyPlaylistId"));
    }

    @Test
    public void episodeLinkOpensTheShowAndPlaysTheEpisode() throws Exception {
        ShowActivity show = startUntil(link("https://station.example/shows/" + SHOW + "/" + EPISODE), ShowActivity.class).get();

        assertEquals(EPISODE, show.getIntent().getStringExtra("episodeId"));
        MetroMainApplication app = MetroMainApplication.getInstance();
        assertTrue(runUntil(() -> app.podcastItem != null && EPISODE.equals(app.podcastItem.getIdentifier()) && app.isOnDemandPlaying()));
    }

    @Test
    public void videosLinkOpensTheWatchTab() throws Exception {
        MainActivity main = startUntil(link("https://station.example/videos"), MainActivity.class).get();

        assertTrue(runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame) instanceof WatchFragment));
    }

    @Test
    public void notificationTappedWhileTheAppIsOpenOpensItsShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = startUntil(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), MainActivity.class);
        // the app's messaging service posts the pushed message; the notification's tap reaches the open MainActivity
        Robolectric.setupService(MetroFirebaseMessaging.class).onMessageReceived(
                new RemoteMessage.Builder("app").addData("launchPage", "showDetail").addData("showId", SHOW).build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        main.newIntent(shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent());

        List<Intent> started = new ArrayList<>();
        assertTrue(runUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(intent -> ShowActivity.class.getName().equals(intent.getComponent().getClassName())
                    && SHOW.equals(intent.getStringExtra("omnyPlaylistId")));
        }));
    }
}
