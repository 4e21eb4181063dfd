/*
 * Base class for the app's fragments. It gives each subclass the shared MetroMainApplication
 * instance as metroApp, plus a Handler. It also makes an Enter key press hide the soft keyboard
 * and supplies empty adapter callbacks, which subclasses such as ListenFragment override.
 */
package com.lantevo.base.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.controller.fragment.AimFragment;

public class MetroFragment extends AimFragment implements View.OnKeyListener, MetroViewUtils.RecyclerAdapterItemSelectedListener {

    protected MetroMainApplication metroApp = MetroMainApplication.getInstance();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    protected Handler handler = new Handler();

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only Enter key-down events; returning true stops further handling. Every other
        // key, and Enter key-up, returns false and passes on.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            try {
                MetroViewUtils.hideSoftKeyboard(requireActivity());
            }catch (Exception e){
                Log.d("METRO_APPS", "onDestroy "+e.getMessage());

            }
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelectedListener(int i, Object item) {

    }

    @Override
    public void onOverflowListener(int index, Object item, View view) {

    }

}
