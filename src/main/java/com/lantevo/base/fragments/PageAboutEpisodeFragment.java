/*
 * Shows details of the selected podcast episode. The layout is bound to metroApp.podcastItem, read
 * once in onCreateView, so it reflects the episode set when the view was created.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lantevo.base.R;
import com.lantevo.base.databinding.FragmentPageAboutEpisodeBinding;

public class PageAboutEpisodeFragment extends MetroFragment {

    private FragmentPageAboutEpisodeBinding binding;

    /**
     * Takes no arguments, because the episode comes from shared state rather than from fragment
     * arguments.
     */
    public static Fragment create() {
        return new PageAboutEpisodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_about_episode, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        binding.setPodcast(metroApp.podcastItem);
        return rootView;
    }
}
