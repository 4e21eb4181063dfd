/*
 * Tracks which fragment is showing in the content frame by listening to the fragment manager's
 * lifecycle callbacks and storing each qualifying fragment as it starts.
 */
package com.renvolia.framework.controller.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvolia.framework.R;

/**
 * Screen whose pages are fragments shown in R.id.lytContentFrame; mCurrentFragment is the one
 * showing there.
 */
public class AimFragmentActivity extends FrameworkActivity {

    public Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false flag limits the callback to fragments this activity's manager holds directly,
        // so fragments nested inside a page never replace mCurrentFragment.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                // A fragment's id is the container view it was added to, so fragments added
                // anywhere else are skipped.
                if (fragment.getId() == R.id.lytContentFrame) {
                    mCurrentFragment = fragment;
                }
            }
        }, false);
    }
}
