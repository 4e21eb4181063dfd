/*
 * Shows the app's current video item: binds it to the layout and, if it has an id, adds a WebView
 * that autoplays the YouTube embed url. The WebView is built in code, inserted into the root
 * layout, and destroyed in onDestroy.
 */
package com.lantevo.base.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ActivityVideoBinding;

/**
 * Plays metroApp.videoItem, a YouTube video, in the embedded player under the toolbar, with its title
 * and description below.
 */
public class VideoActivity extends MetroActivity {
    private static final String VIDEO_EMBED_URL = "https://www.youtube.com/embed/";

    private ActivityVideoBinding binding;
    private WebView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        binding.setActivity(this);
        binding.setVideoItem(metroApp.videoItem);

        binding.tlbVideo.setTitle("");
        setSupportActionBar(binding.tlbVideo);

        // With no item or no id, the title and description still bind but no player is added.
        if (metroApp.videoItem != null && metroApp.videoItem.id != null) {
            videoView = new WebView(this);
            videoView.getSettings().setJavaScriptEnabled(true);
            // This lets the embedded video start without a tap, as the autoplay parameter asks.
            videoView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            videoView.setWebChromeClient(new WebChromeClient());
            // A 16:9 player across the screen, right under the toolbar.
            int width = getResources().getDisplayMetrics().widthPixels;
            // Index 1 places the player after the root's first child. For example, a
            // 1080-pixel-wide screen gives a height of 1080 * 9 / 16 = 607 after integer division.
            binding.lytRoot.addView(videoView, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
            videoView.loadUrl(VIDEO_EMBED_URL + metroApp.videoItem.id + "?autoplay=1");
        }

        pageName = "Video";
    }

    /**
     * Called from the layout's back control.
     */
    public void onBackClickListener() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Destroying the player stops the video's sound.
        if (videoView != null) {
            videoView.destroy();
        }
        super.onDestroy();
    }
}
