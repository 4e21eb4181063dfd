/*
 * A builder collects the fragment class, the host activity, optional arguments and a back-stack
 * flag, and build hands that builder to the transaction. The transaction reads those fields only
 * when execute runs. execute then replaces whatever fragment the content frame holds with a new
 * instance of the class and commits.
 */
package com.renvolia.framework.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renvolia.framework.R;

/**
 * Shows a fragment in the activity's content frame (R.id.lytContentFrame), replacing the one
 * there.
 */
public class AIMFragmentTransaction {

    private final Builder builder;

    private AIMFragmentTransaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        // The full class name is both the fragment's tag and the back-stack entry's name, so every
        // transaction for the same class shares one tag.
        String tag = builder.fragmentClass.getName();
        FragmentTransaction transaction = builder.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.lytContentFrame, builder.fragmentClass, builder.args, tag);
        if (builder.addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit only schedules the change: the new fragment is attached when the main looper runs
        // it, not when execute returns.
        transaction.commit();
    }

    public static class Builder {

        private final Class<? extends Fragment> fragmentClass;
        private final FragmentActivity activity;
        /**
         * Defaults to false, so Back does not return to the previous fragment unless
         * setAddToBackStack(true) was called.
         */
        private boolean addToBackStack;
        private Bundle args;

        public Builder(Class<? extends Fragment> fragmentClass, FragmentActivity activity) {
            this.fragmentClass = fragmentClass;
            this.activity = activity;
        }

        public Builder setAddToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public Builder setArgs(Bundle args) {
            this.args = args;
            return this;
        }

        public AIMFragmentTransaction build() {
            return new AIMFragmentTransaction(this);
        }
    }
}
