package com.torberex.triplem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteActionProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MainActivity;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.auth.fragments.WelcomeFragment;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.fragments.ListenFragment;
import com.lantevo.base.models.UserItem;
import com.renvolia.framework.player.StreamingApplication;
import com.torberex.triplem.services.TripleMOnDemandService;
import com.torberex.triplem.services.TripleMStreamingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The app starts as Android starts it: the manifest's application, the launcher intent, the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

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

    /** Android starts `intent`'s activity in a new process; the screens that it opens are followed until `screen` shows (or none follows within 30 s). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(Intent intent, Class<T> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MetroMainApplication.activityResumed = MetroMainApplication.activityPaused = 0;  // static counters: no screen shown yet
        // Android installs the manifest's content providers (library initialisers among them) and creates the services the app binds
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // Android creates the services the app binds: the flavour's live and on-demand players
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
        shown.windowFocusChanged(true);  // Android gives the shown screen's window the focus
        return (ActivityController<T>) shown;
    }

    /** Launches the app and follows the screens it opens until `screen` shows; prints and snaps it. */
    private static Activity startUntil(Class<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), screen);
        Activity activity = shown.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(decor, texts);
        System.out.println("Shown: " + activity.getClass().getName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Lets the main looper and the app's own threads run for up to 30 s until `done`. */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    /** The ad events that the screens' onAdEvent logged, in order. */
    private static List<String> adEvents() {
        return ShadowLog.getLogsForTag("MET").stream().filter(log -> log.msg.startsWith("onAdEvent()"))
                .map(log -> log.msg.split(" ")[2]).toList();
    }

    /** An account made earlier in postcode 2000, its profile written by the app, the emailed link followed, the on-boarding seen. */
    static void signInVerifiedListener() {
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

    @Test
    public void newUserStartsOnTheWelcomeScreen() throws Exception {
        FirebaseAuth.getInstance().signOut();
        Activity activity = startUntil(LoginSignUpActivity.class);

        assertTrue(activity instanceof LoginSignUpActivity);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.lytContentFrame) instanceof WelcomeFragment);
    }

    @Test
    public void verifiedListenerStartsOnTheListenTabAndThePlayerBarStartsTheStream() throws Exception {
        signInVerifiedListener();
        MetroMainApplication app = MetroMainApplication.getInstance();

        MainActivity main = (MainActivity) startUntil(MainActivity.class);
        ListenFragment listen = (ListenFragment) main.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame);
        // the postcode's station and its digital station, from the stand-in API
        assertEquals("2MMM", app.heroStation.stationCode);
        assertEquals(2, listen.heroStationAdapter.getItemCount());
        // the Cast button that AimChromecastActivity sets up in the screen's menu
        MenuItem cast = ((Toolbar) main.findViewById(R.id.includedToolbar)).getMenu().findItem(R.id.media_route_menu_item);
        assertTrue(MenuItemCompat.getActionProvider(cast) instanceof MediaRouteActionProvider);

        // the stream's titles mark an ad break: the screen hears it start while the stream plays and end when it stops
        server.adBreak = "break-1";
        List<StreamingApplication.PlayerState> states = new ArrayList<>();
        app.addAudioEventListener(event -> states.add(event.state));
        main.findViewById(R.id.lytPlayerControl).performClick();
        assertTrue(runUntil(() -> states.contains(StreamingApplication.PlayerState.PLAYING)));
        assertEquals(StreamingApplication.PlayerState.BUFFERING, states.get(0));
        System.out.println("Player states: " + states);
        assertTrue(server.requests.stream().anyMatch(path -> path.startsWith("/stream/2mmm")));
        assertTrue(runUntil(() -> adEvents().contains("AD_BREAK_STARTED")));
        app.stopStreaming();
        assertTrue(runUntil(() -> adEvents().contains("AD_BREAK_ENDED")));
    }
}
