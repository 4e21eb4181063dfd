/*
 * Splash screen that may show an advert passed in the "ad" extra before moving on to the main flow
 * or the login screen. The advert can be an image (optionally with audio fetched through
 * metroApp.aimAdverts) or a video. Leaving the screen is gated by two flags: finishOnCompletion
 * goes on only when both the media (avFinished) and the display timer (displayTimeFinished) are
 * done. The timer is a Runnable posted on the handler. On the main path, a location check may come
 * first, with onLocationSet or onLocationError moving on. A broadcast of the package's
 * ACTION_CLEAR_ACTIVITY_STACK finishes the screen.
 */
package com.lantevo.base.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lantevo.base.Constants;
import com.lantevo.base.R;
import com.lantevo.base.auth.activities.LoginSignUpActivity;
import com.lantevo.base.databinding.ActivitySplashBinding;
import com.lantevo.base.utils.CheckLocationListener;
import com.renvolia.framework.model.okhttp3.AimAdvert;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;

import java.util.Observable;
import java.util.Observer;

public class SplashActivity extends MetroActivity implements Observer, CheckLocationListener {

    private ActivitySplashBinding binding;
    private MediaPlayer audioPlayer;

    /**
     * linkUrl is where an advert click sends the user; displayTime is the advert's display time as
     * a string of seconds, or null for the default.
     */
    private String linkUrl = null, displayTime = null;
    /**
     * avFinished starts true, so an image without audio, and any video, can end on the timer
     * alone; prepared audio sets it false until it completes or fails. adClicked restarts the
     * timer in onResume, videoPrepared gates video clicks, and locationChecked lets only one
     * location callback move on.
     */
    private boolean displayTimeFinished = false, avFinished = true, goToMain = true, adClicked = false, videoPrepared = false, locationChecked = false;
    /**
     * Fires when the display time runs out; it leaves only if the media has also finished.
     */
    private final Runnable onAdvertTimerTask = () -> {
        Log.d("METRO_APPS", "onAdvertTimerTask()");
        displayTimeFinished = true;
        finishOnCompletion();
    };

    //region Activity Default Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("METRO_APPS", "onCreate");

        // set the content view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The handler is created before any advert is shown, because setAdvertTimer does nothing
        // while it is null.
        binding.setActivity(this);

        // create the handler
        handler = new Handler();

        // check if we have incoming extra variables
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // check whether to go to the main activity afterwards
            if (extras.containsKey("goToMain")) {
                goToMain = extras.getBoolean("goToMain");
            }

            // check the extras for an object
            if (extras.containsKey("ad")) {
                // An extra that is not an AimAdvert fails the cast; the catch below then skips the
                // advert and moves on.
                try {
                    // display the advert
                    AimAdvert ad = (AimAdvert) extras.get("ad");
                    if (ad != null) {
                        // An image wins over a video when both URLs are set; with neither, the
                        // advert is skipped.
                        if (ad.getImageUrl() != null && !ad.getImageUrl().isEmpty()) {
                            displayImage(ad);
                        } else if (ad.getVideoUrl() != null && !ad.getVideoUrl().isEmpty()) {
                            playVideo(ad.getVideoUrl());
                        } else {
                            // nothing to show so switch to next activity
                            switchToNextActivity();
                        }
                        // linkUrl is read after display starts; until it is set, taps do nothing.
                        try {
                            linkUrl = ad.getLinkUrl();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        // no advert so switch to next activity
                        switchToNextActivity();
                    }
                } catch (Exception exception) {
                    // exception occured - no need to do anything with it
                    switchToNextActivity();
                }
            } else {
                // no advert so switch to next activity
                switchToNextActivity();
            }
        } else {
            // no advert so switch to next activity
            switchToNextActivity();
        }
        // Registered last. onStop and onDestroy unregister it and null the field, so it is removed
        // once at most.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ACTION_CLEAR_ACTIVITY_STACK");
        registerReceiver(clearActivityStackReceiver, intentFilter);
    }

    private void displayImage(AimAdvert ad) {
        // download and display the image
        binding.setImageUrl(ad.getImageUrl());

        // Audio is only requested here. The path comes back later through update(), which then
        // plays it.
        if (ad.getAudioUrl() != null && !ad.getAudioUrl().isEmpty()) {
            // download audio
            requestAudio(ad.getAudioUrl());
        }

        // set advert timer as advert is on screen
        displayTime = ad.getDisplayTime();
        // A displayTime of "12" gives a 12-second timer; a non-numeric string throws, and in
        // onCreate that lands in the catch that skips the advert.
        setAdvertTimer((displayTime != null) ? Integer.parseInt(displayTime) : Constants.DEFAULT_DISPLAY_TIME_SECS);
    }

    //region Button Clicks

    public void onAdsVideoClickListener() {
        try {
            // Video clicks count only after the first frame has rendered (videoPrepared) and a
            // link exists.
            if (linkUrl != null && videoPrepared) {
                adClicked = true;
                // stop the advert timer
                if (handler != null) handler.removeCallbacks(onAdvertTimerTask);

                // send the user out to the link
                if (!isFinishing()) {
                    runOnUiThread(() -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(linkUrl));
                        startActivity(browserIntent);
                    });
                }
            }
        } catch (Exception exception) {
            Log.e("METRO_APPS", "onAdsVideoClickListener: " + exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Cancels the timer without marking it finished, so the splash stays put while the browser is
     * open; onResume restarts the timer because adClicked is set.
     */
    public void onAdsClickListener() {
        try {
            if (linkUrl != null) {
                adClicked = true;
                // stop the advert timer
                if (handler != null) handler.removeCallbacks(onAdvertTimerTask);

                // send the user out to the link
                if (!isFinishing()) {
                    runOnUiThread(() -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(linkUrl));
                        startActivity(browserIntent);
                    });
                }
            }
        } catch (Exception exception) {
            Log.e("METRO_APPS", "onAdsClickListener: " + exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Back behaves like the close button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onAdsCloseClickListener();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Closing skips the avFinished check and leaves at once, even with audio or video still
     * playing.
     */
    public void onAdsCloseClickListener() {
        stopAdvertTimer();
        switchToNextActivity();
    }

    //endregion

    @Override
    public void onResume() {
        // After a link visit the full display time starts again, not the time that was left.
        super.onResume();

        // restart the advert timer after returning from the advert link
        if (adClicked) setAdvertTimer((displayTime != null) ? Integer.parseInt(displayTime) : Constants.DEFAULT_DISPLAY_TIME_SECS);

        //Check if we did not require the exit
        if (app != null && app.settings != null && app.settings.contains("exit")) {
            // An "exit" flag in settings is used once and removed, then this screen closes.
            app.settings.delete("exit");
            app.settings.save();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void requestAudio(String path) {
        try {
            Log.d("METRO_APPS", "requestAudio(" + path + ")");
            // The shared feed is created lazily; this activity observes it until update() gets the
            // first report.
            if (metroApp.aimAdverts == null) {
                metroApp.aimAdverts = new AimAdvertFeed();
            }
            metroApp.aimAdverts.addObserver(this);
            metroApp.aimAdverts.requestAudio(path);
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    private void playAudio(String path) {
        try {
            Log.d("METRO_APPS", "playAudio(" + path + ")");
            // Playback starts in the prepared listener once prepareAsync finishes, which also
            // marks the audio as unfinished.
            audioPlayer = createMediaPlayer();
            audioPlayer.setDataSource(path);
            audioPlayer.prepareAsync();
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    private void playVideo(String url) {
        try {
            Log.d("METRO_APPS", "playVideo(" + url + ")");
            // A null or empty URL does nothing, so no timer is set and the splash stays until it
            // is closed.
            if (url != null && url.length() > 0) {

                binding.vidSplashAds.setVisibility(View.VISIBLE);
                binding.placeholder.setVisibility(View.VISIBLE);

                // The close button stays hidden until the first video frame renders (see the info
                // listener below).
                binding.btnSplashClose.setVisibility(View.GONE);

                Uri uri = Uri.parse(url);
                binding.vidSplashAds.setVideoURI(uri);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // On error the close button comes back and avFinished is set, so the screen leaves
                // when the timer runs out.
                binding.vidSplashAds.setOnErrorListener((mp, what, extra) -> {
                    Log.e("METRO_APPS", "onError()");
                    avFinished = true;
                    binding.btnSplashClose.setVisibility(View.VISIBLE);
                    finishOnCompletion();
                    return true;
                });

                // The display timer starts when the video is prepared, not when it is created, so
                // load time doesn't count against it.
                binding.vidSplashAds.setOnPreparedListener(mp -> {
                    Log.d("METRO_APPS", "onPrepared()");
                    // MEDIA_INFO_VIDEO_RENDERING_START hides the placeholder, shows the close
                    // button and allows clicks.
                    mp.setOnInfoListener((mediaPlayer, what, extra) -> {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            binding.placeholder.setVisibility(View.GONE);
                            binding.btnSplashClose.setVisibility(View.VISIBLE);
                            videoPrepared = true;
                            return true;
                        }
                        return false;
                    });

                    setAdvertTimer((displayTime != null) ? Integer.parseInt(displayTime) : Constants.DEFAULT_DISPLAY_TIME_SECS);
                });

                // The end of the video marks both flags finished, so the screen leaves even if
                // display time is left.
                binding.vidSplashAds.setOnCompletionListener(mp -> {
                    Log.d("METRO_APPS", "onCompletion()");
                    avFinished = true;
                    stopAdvertTimer();
                    finishOnCompletion();
                });

                binding.vidSplashAds.start();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Builds the audio player; its callbacks drive the same avFinished and timer flags as the
     * video.
     */
    private MediaPlayer createMediaPlayer() {
        Log.d("METRO_APPS", "createMediaPlayer ()");
        MediaPlayer mediaPlayer = new MediaPlayer();

        // set the media player callback listeners
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Returning true here means the completion listener is not also called, so this error
            // path is the only exit.
            Log.e("METRO_APPS", "onError [" + what + "] with extra [" + extra + "]");
            avFinished = true;
            finishOnCompletion();
            switch (what) {
                default:
                    // Returning true means MediaPlayer does not also call the completion listener
                    // after this error.
                    return true;
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            Log.d("METRO_APPS", "onInfo [" + what + "] with extra [" + extra + "]");
            switch (what) {
                default:
                    return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> Log.d("METRO_APPS", "onBufferingUpdate (" + percent + "%)"));
        // avFinished goes false only when the audio is prepared. If preparing never finishes, the
        // timer alone can end the splash.
        mediaPlayer.setOnPreparedListener(mp -> {
            Log.d("METRO_APPS", "onPrepared ()");
            avFinished = false;
            mp.start();
        });
        // Completion also stops the timer, which marks it finished. So 5 s of audio with a 10 s
        // timer leaves at 5 s, while 20 s of audio with a 10 s timer leaves at 20 s.
        mediaPlayer.setOnCompletionListener(mp -> {
            Log.d("METRO_APPS", "onCompletion ()");
            avFinished = true;
            mp.reset();
            mp.release();
            stopAdvertTimer();
            finishOnCompletion();
        });

        return mediaPlayer;
    }

    //endregion

    //region Observer Methods

    @Override
    public void update(Observable observable, Object data) {
        try {
            if (metroApp.aimAdverts != null && observable == metroApp.aimAdverts) {
                // The observer is removed before the data is handled, so each requestAudio leads
                // to one playback at most.
                metroApp.aimAdverts.deleteObserver(this);
                // Only a real String counts as an audio path; null or any other type is logged and
                // no audio plays.
                if (data != null && data.getClass() == String.class) {
                    String audioPath = (String) data;
                    Log.d("METRO_APPS", "Audio path: " + audioPath);
                    playAudio(audioPath);
                } else {
                    Log.e("METRO_APPS", "Failed to get audio path from cached file...");
                }
            }
        } catch (Exception exception) {
            Log.e("METRO_APPS", "update: " + exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    //endregion

    private void finishOnCompletion() {
        // Both conditions must hold. For an image ad with audio, the timer sets
        // displayTimeFinished, and the audio's completion or error sets avFinished.
        if (avFinished && displayTimeFinished) {
            overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
            switchToNextActivity();
        }
    }

    /**
     * goToMain comes from the "goToMain" extra and defaults to true.
     */
    private void switchToNextActivity() {
        if (goToMain) {
            showMainActivity();
        } else {
            showLoginActivity();
        }
    }

    //region Timer Methods

    /**
     * Start the advert timer to close the page after X seconds.
     */
    protected void setAdvertTimer(long seconds) {
        Log.d("METRO_APPS", "setAdvertTimer(" + seconds + ")");
        // Any pending timer is removed first, so only one is ever scheduled. A negative value only
        // cancels, and 5 seconds posts at 5000 ms.
        if (handler != null) {
            handler.removeCallbacks(onAdvertTimerTask);
            if (seconds >= 0) handler.postDelayed(onAdvertTimerTask, seconds * 1000);
        }
    }

    /**
     * Stop the timer.
     */
    protected void stopAdvertTimer() {
        Log.d("METRO_APPS", "stopAdvertTimer()");
        // The timer counts as finished, so finishOnCompletion can proceed as soon as the media is
        // done.
        displayTimeFinished = true;
        if (handler != null) handler.removeCallbacks(onAdvertTimerTask);
    }

    //endregion

    //region Change Activity Methods

    private void showLoginActivity() {
        // comingFromInApp is saved as false before the login screen opens. The incoming extras are
        // passed along.
        metroApp.settings.set("comingFromInApp", false);
        metroApp.settings.save();
        Intent loginIntent = new Intent(SplashActivity.this, LoginSignUpActivity.class);
        if (getIntent().getExtras() != null) loginIntent.putExtras(getIntent().getExtras());
        startActivity(loginIntent);
        finish();
    }

    private void showMainActivity() {
        //Check if we have the correct permissions and we have google services to check if our location is allowed or not
        if(checkPermissions()) {
            // With location permission and Play services available, leaving waits for
            // checkLocation to call onLocationSet or onLocationError.
            metroApp.setCheckLocationListener(this);
            // Reset so that exactly one of the two callbacks can move on.
            locationChecked = false;

            // check the location, the listener moves on to the next activity
            metroApp.checkLocation();
        } else {
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        Intent newIntent;
        // Users who have not seen the intro are sent to onboarding first; returning users go to
        // MainActivity with CLEAR_TOP.
        if (metroApp.settings.contains("on_boarding_intro_shown")) {
            newIntent = new Intent(SplashActivity.this, MainActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            newIntent = new Intent(SplashActivity.this, OnBoardingIntroActivity.class);
        }
        if (metroApp.deepLink != null) newIntent.putExtra("dynamicLink", metroApp.deepLink);
        // The incoming extras are added after dynamicLink, so an extra with that key replaces the
        // deep link.
        if (getIntent() != null && getIntent().getExtras() != null)
            newIntent.putExtras(getIntent().getExtras());
        startActivity(newIntent);
        finish();
    }

    //endregion

    //region Clear Activity Stack

    BroadcastReceiver clearActivityStackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself and nulls the field before finishing, so onStop and
            // onDestroy skip it.
            if (clearActivityStackReceiver != null) {
                unregisterReceiver(clearActivityStackReceiver);
                clearActivityStackReceiver = null;
            }
            finish();
        }
    };

    //endregion

    @Override
    public void onDestroy() {
        // Stops observing the audio feed, releases the advert audio player and drops the receiver
        // if it is still set.
        super.onDestroy();

        // stop listening to audio feed
        if (metroApp.aimAdverts != null) metroApp.aimAdverts.deleteObserver(this);

        // stop and release the advert audio
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        //Delete the BroadcastReceiver if we need to
        if (clearActivityStackReceiver != null) {
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //Delete the BroadcastReceiver if we need to
        if (clearActivityStackReceiver != null) {
            // Because registration happens only in onCreate, the clear-stack broadcast is no
            // longer received once this activity has stopped.
            unregisterReceiver(clearActivityStackReceiver);
            clearActivityStackReceiver = null;
        }
    }

    /**
     * Both fine location permission and available Play services are needed; otherwise the location
     * check is skipped.
     */
    public boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onLocationSet() {
        Log.d("METRO_APPS", "onLocationSet()");

        // move to the next activity
        if (!SplashActivity.this.isFinishing() && !locationChecked) {
            // locationChecked makes sure only the first of onLocationSet and onLocationError opens
            // the next screen.
            locationChecked = true;
            goToMainActivity();
        }

    }

    @Override
    public void onLocationError() {
        // A location error still moves on to the main flow, with the same one-time guard as
        // onLocationSet.
        if (!SplashActivity.this.isFinishing() && !locationChecked) {
            locationChecked = true;
            goToMainActivity();
        }
    }

}
