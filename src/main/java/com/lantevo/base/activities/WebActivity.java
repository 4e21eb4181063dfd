/*
 * Loads the url from the intent into the layout's WebView with JavaScript and DOM storage on. The
 * title extra serves as both the shown title and the page name. The binding shows the progress bar
 * and hides the page until the WebViewClient reports the page finished, then swaps the two.
 */
package com.lantevo.base.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lantevo.base.R;
import com.lantevo.base.databinding.ActivityWebBinding;

import java.util.Objects;

/**
 * Shows the page given by the "extra_web_url" extra under the "extra_web_title" title. The progress
 * bar shows until the page has loaded.
 */
public class WebActivity extends MetroActivity {
    private ActivityWebBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setActivity(this);

        binding.tlbWeb.setTitle("");
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        // Subtracting 0x01000000 lowers the tint's alpha byte by one, for example 0xFF becomes
        // 0xFE.
        Objects.requireNonNull(icon).setColorFilter(ContextCompat.getColor(this, R.color.secondary) - 0x01000000, PorterDuff.Mode.SRC_ATOP);
        binding.tlbWeb.setNavigationIcon(icon);
        setSupportActionBar(binding.tlbWeb);

        String url = getIntent().getStringExtra("extra_web_url");
        // If the title extra is absent, both the page name and the shown title are null.
        pageName = getIntent().getStringExtra("extra_web_title");
        binding.setPageTitle(pageName);
        binding.setProgressVisible(true);
        binding.setWebVisible(false);

        binding.webPage.getSettings().setJavaScriptEnabled(true);
        binding.webPage.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient also keeps link navigation inside this view instead of handing
        // it to a browser.
        binding.webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                binding.setProgressVisible(false);
                binding.setWebVisible(true);
            }
        });
        // With no url nothing loads, and the progress bar stays visible.
        if (url != null) {
            binding.webPage.loadUrl(url);
        }
    }
}
