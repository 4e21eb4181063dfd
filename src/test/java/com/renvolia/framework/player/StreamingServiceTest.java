/*
 * Plays a live station through the streaming service's binder under Robolectric and records each
 * PlayerState that the bound listener hears in `states`. The station is a playlist and a WAV
 * stream, both served by a LocalAudioServer. Every test builds the service, binds it through
 * bind(), which installs the listener and runs the main looper, and then selects and starts a
 * stream. It then polls with waitFor until an expected state shows up, and checks the states'
 * order and the server's requests. The server is stopped after each test.
 */
package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.lantevo.base.services.MetroStreamingService;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A live station through the app's streaming service: its playlist URL and then the stream are fetched
 * from a local server, and the listener hears buffering, playing, then stopped, with the notification up
 * meanwhile; a station that cannot be reached is retried, then reported. (Robolectric has no audio codecs,
 * so the player reaches READY without decoding.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamingServiceTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets its own server and its own
   * empty state list.
   */
  private final LocalAudioServer server = new LocalAudioServer();
  /**
   * The listener appends while the test thread reads through contains, stream and toString; a
   * copy-on-write list lets those reads go ahead while an event is being added.
   */
  final List<PlayerState> states = new CopyOnWriteArrayList<>();

  public StreamingServiceTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void liveStationBuffersPlaysAndStops() throws Exception {
    // The PLS body has one entry whose File1 points back at /live.wav on the same server, so
    // selecting the station leads to two requests.
    server.serve("/station.pls", "audio/x-scpls", ("[playlist]\nNumberOfEntries=1\nFile1=" + server.url("/live.wav") + "\nTitle1=Live\n").getBytes(), false);
    server.serve("/live.wav", "audio/wav", LocalAudioServer.silentWav(300000), true);
    MetroStreamingService service = Robolectric.buildService(MetroStreamingService.class).create().get();
    StreamingServiceBinder binder = bind(service);

    MediaButtonConfig buttons = new MediaButtonConfig();
    // The action starts with a dot; the assertion after startStreaming expects the notification's
    // intent to carry it as com.torberex.triplem.action.STOP.
    buttons.addButton("Stop", ".action.STOP", android.R.drawable.ic_media_pause, 0);
    binder.setMediaButtons(buttons);
    binder.initNotification(null, "Radio", null, false);

    // The selected URL is the playlist, not the audio; the later checks on server.requests show
    // that both the playlist and the entry it names were fetched.
    binder.setSelectedStream(server.url("/station.pls"), null, "audio/wav", null, true);
    binder.startStreaming();
    // The state is read without any waiting or idling, so BUFFERING must already have reached the
    // listener by the time startStreaming returns.
    assertEquals(PlayerState.BUFFERING, states.get(0));
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertEquals("Connecting…", notification.extras.getString(Notification.EXTRA_SUB_TEXT));
    // The channel id is the name passed to initNotification.
    assertEquals("Radio", notification.getChannelId());
    assertEquals("com.torberex.triplem.action.STOP", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
    waitFor(PlayerState.PLAYING);
    assertTrue(server.requests.contains("/station.pls"));
    assertTrue(server.requests.contains("/live.wav"));
    assertTrue(binder.isPlaying());

    binder.stopStreaming();
    // STOPPED must be the last state as soon as stopStreaming returns, with no idling in between.
    assertEquals(PlayerState.STOPPED, states.get(states.size() - 1));
    assertFalse(binder.isPlaying());
    // The main looper runs here so that posted work finishes before the foreground state is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(service).isForegroundStopped());
  }

  @Test
  public void stationClosedWhileItsTimelineChangesReleasesThePlayer() throws Exception {
    server.serve("/station.pls", "audio/x-scpls", ("[playlist]\nNumberOfEntries=1\nFile1=" + server.url("/live.wav") + "\nTitle1=Live\n").getBytes(), false);
    server.serve("/live.wav", "audio/wav", LocalAudioServer.silentWav(300000), true);
    MetroStreamingService service = Robolectric.buildService(MetroStreamingService.class).create().get();
    // The cast gives access to exoPlayer and lets the test call onTimelineChanged directly.
    StreamingServiceBinderExo binder = (StreamingServiceBinderExo) bind(service);
    binder.setSelectedStream(server.url("/station.pls"), null, "audio/wav", null, true);
    binder.startStreaming();
    waitFor(PlayerState.PLAYING);
    // The timeline is taken while the player still exists, so that it can be replayed after the
    // service is gone.
    Timeline timeline = binder.exoPlayer.getCurrentTimeline();

    service.onDestroy();
    // This is a timeline callback that arrives after onDestroy. The assertion below requires
    // exoPlayer to be null once the looper has run, so the late event must not keep or rebuild a
    // player.
    binder.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(binder.exoPlayer);
  }

  @Test
  public void unreachableStationReportsErrorAfterRetries() throws Exception {
    // Nothing is served on this server, so the station's playlist cannot be fetched.
    StreamingServiceBinder binder = bind(Robolectric.buildService(MetroStreamingService.class).create().get());
    binder.setSelectedStream(server.url("/missing.pls"), null, "audio/aac", null, true);
    binder.startStreaming();
    waitFor(PlayerState.ERROR);
    // The count fixes how many times the binder goes back to BUFFERING before it reports ERROR; a
    // change to its retry policy changes this 4.
    assertEquals(4, states.stream().filter(s -> s == PlayerState.BUFFERING).count());
    assertEquals(PlayerState.STOPPED, states.get(states.size() - 1));
  }

  private StreamingServiceBinder bind(MetroStreamingService service) {
    // Every event must be LIVE or LIVE_SEEKABLE, so an on-demand event makes the listener's
    // assertion fail. The other two listener methods do nothing, and startOnDemand answers false.
    StreamingServiceBinder binder = (StreamingServiceBinder) service.onBind(new Intent());
    binder.setAudioServiceListener(new AudioServiceListener() {
      @Override public void audioEventReceived(AudioEvent event) {
        assertTrue(event.type == AudioEvent.AudioType.LIVE || event.type == AudioEvent.AudioType.LIVE_SEEKABLE);
        states.add(event.state);
      }
      @Override public void startStreaming() {}
      @Override public boolean startOnDemand() { return false; }
    });
    // The looper runs so that work posted during binding finishes before the test selects a
    // stream.
    shadowOf(Looper.getMainLooper()).idle();
    return binder;
  }

  private void waitFor(PlayerState state) throws InterruptedException {
    // The loop runs at most 200 rounds. Each round sleeps 20 ms of real time, which lets the
    // player's own threads progress, and then runs 100 ms of main-looper time. That makes about 4
    // s of wall time and 20 s of looper time at most.
    for (int i = 0; i < 200 && !states.contains(state); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // If the state never comes, the failure message lists every state that was seen.
    assertTrue(states + " has no " + state, states.contains(state));
  }
}
