/*
 * Plays one silent five-minute WAV through the app's on-demand service. The local server sends it
 * slowly, so it never finishes loading during the test. A listener checks that each event is
 * on-demand and records its state. The test then walks through buffering, playing, pause, a seek
 * whose position is saved, resume, stop, and a restart at the saved position. All waiting is done
 * by sleeping and advancing the main looper in 20 ms steps.
 */
package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lantevo.base.services.MetroOnDemandService;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An episode through the app's on-demand service: it plays, pauses, seeks (the position is saved), resumes,
 * and once stopped starts again from its saved position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnDemandServiceTest {
  /**
   * JUnit creates a new instance for each test, so each test gets its own server, and tearDown
   * stops it.
   */
  private final LocalAudioServer server = new LocalAudioServer();
  /**
   * The listener writes this list and the waits read it, hence a concurrent list.
   */
  final List<PlayerState> states = new CopyOnWriteArrayList<>();

  /**
   * Declared so that the IOException the server field can throw while starting can propagate.
   */
  public OnDemandServiceTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void episodePausesSeeksAndResumesFromSavedPosition() throws Exception {
    server.serve("/episode.wav", "audio/wav", LocalAudioServer.silentWav(300000), true);
    MetroOnDemandService service = Robolectric.buildService(MetroOnDemandService.class).create().get();
    OnDemandServiceBinder binder = (OnDemandServiceBinder) service.onBind(new Intent());
    binder.setAudioServiceListener(new AudioServiceListener() {
      @Override public void audioEventReceived(AudioEvent event) {
        assertEquals(AudioEvent.AudioType.ON_DEMAND, event.type);
        states.add(event.state);
      }
      @Override public void startStreaming() {}
      @Override public boolean startOnDemand() { return false; }
    });
    shadowOf(Looper.getMainLooper()).idle();
    // The id keys the saved position and duration.
    OnDemandItem item = new OnDemandItem("Episode", "About it", server.url("/episode.wav"), null, null);
    item.id = "ep1";
    binder.setPlaylist(new OnDemandItem[]{item}, 0);

    binder.startStreaming(0);
    // Starting reports buffering at once, before any data arrives.
    assertEquals(PlayerState.BUFFERING, states.get(0));
    waitForPlaying();
    assertEquals("/episode.wav", server.requests.get(0));

    binder.pause();
    assertEquals(PlayerState.PAUSED, states.get(states.size() - 1));
    assertTrue(binder.isPaused());
    // Seeking to 3000 ms saves the position in whole seconds, 3, and the duration of the 300000 ms
    // WAV as 300.
    binder.seekTo(3000);
    OnDemandInfoManager infoManager = OnDemandInfoManager.getInstance(RuntimeEnvironment.getApplication());
    assertEquals(3, infoManager.getOnDemandInfo("ep1").position);
    assertEquals(300, infoManager.getOnDemandInfo("ep1").duration);

    binder.resume();
    assertEquals(PlayerState.PLAYING, states.get(states.size() - 1));
    // After about 1.2 s of playback, the saved position must be at least the 3 s seek point.
    idle(1200);
    int saved = infoManager.getOnDemandInfo("ep1").position;
    assertTrue("saved " + saved, saved >= 3);
    binder.stopStreaming();
    assertEquals(PlayerState.STOPPED, states.get(states.size() - 1));

    // The saved seconds are converted back to milliseconds for the restart, and the position
    // afterwards must not be earlier than that.
    binder.startStreaming(saved * 1000);
    waitForPlaying();
    idle(100);
    assertTrue("position " + binder.getPosition(), binder.getPosition() >= saved * 1000);
  }

  /** Waits for PLAYING after the BUFFERING that the last start reported. */
  private void waitForPlaying() throws InterruptedException {
    // Only events after the last buffering count, so a playing state from an earlier start cannot
    // satisfy the wait.
    int start = states.lastIndexOf(PlayerState.BUFFERING);
    for (int i = 0; i < 200 && !states.subList(start, states.size()).contains(PlayerState.PLAYING); i++) {
      idle(20);
    }
    assertTrue(states.toString(), states.subList(start, states.size()).contains(PlayerState.PLAYING));
  }

  private void idle(int millis) throws InterruptedException {
    // Rounds millis up to a multiple of 20: idle(100) runs 5 steps, and idle(1200) runs 60.
    for (int i = 0; i < millis; i += 20) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }
}
