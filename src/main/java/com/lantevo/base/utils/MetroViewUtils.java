/*
 * Data-binding adapters and small view helpers. Each image adapter loads a url into an ImageView
 * through Glide, using its own mix of error, placeholder or fallback drawable and rounded-corner
 * or circle-crop transform. Each one catches any exception and logs it under "METRO_APPS" rather
 * than letting it reach the binding. The two thumbnail adapters first ask the application's image
 * manager for a local Uri when the device is offline. The spinner pair gives two-way binding on
 * "selectedValue": bindSpinnerData pushes a value in and reports changes, and captureSelectedValue
 * reads the value back.
 */
package com.lantevo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.renvolia.framework.utils.Utils;

/**
 * View utils
 */
public class MetroViewUtils {

    /**
     * The window token comes from the focused view, so nothing is hidden when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Sets only an error drawable, with no placeholder, fallback or transform, so the view gets
     * the hero fallback image only when Glide reports a failure.
     */
    @BindingAdapter(value = {"heroImageWithGlide"}, requireAll = false)
    public static void heroImageWithGlide(ImageView view, String url) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.hero_fallback);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .error(errorDrawable);
            // Glide.with(view.getContext()) ties the request to that context's lifecycle, and
            // into(view) replaces any earlier request on the same view.
            Glide.with(view.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: heroImageWithGlide " + e.getMessage());
        }
    }

    /**
     * With requireAll = false, data binding calls this even when only one attribute is set in the
     * layout and passes null for the missing one.
     */
    @BindingAdapter(value = {"thumbImageWithFallbackWithGlide", "errorImageUrl"}, requireAll = false)
    public static void thumbImageWithFallbackWithGlide(ImageView view, String url, String errorImageUrl) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_now_playing_fallback);
            Uri realPath = null;
            // A local Uri is looked up only for a non-empty url, with no network and an existing
            // image manager; online, realPath stays null and the remote url is loaded.
            if (url != null && !url.isEmpty() && !Utils.isNetworkConnected(view.getContext()) && MetroMainApplication.getInstance().metroImageManager != null){
                realPath = MetroMainApplication.getInstance().metroImageManager.getImageUri(url);
            }
            // Fall back to the error image url when no url is given
            if (url == null || url.isEmpty()) {
                // This swap runs after the offline lookup, so errorImageUrl is never resolved
                // through the image manager. If both strings are null, Glide gets a null model and
                // shows the fallback drawable; an empty string fails to the error drawable, which
                // is the same image here.
                url = errorImageUrl;
            }

            // Prefers the local Uri when one was found. The corner radius is Utils.dpToPx of 4,
            // computed from the application context rather than the view's context.
            RequestBuilder requestBuilder = Glide.with(view.getContext())
                    .load(realPath != null ? realPath:url)
                    .transform(new RoundedCorners(Utils.dpToPx(MetroMainApplication.getInstance().getApplicationContext(), 4)));

            // Error and fallback share one drawable, so a failed load and a null url look the
            // same.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .error(errorDrawable)
                    .fallback(errorDrawable);

            requestBuilder.apply(requestOptions).into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: thumbImageWithFallbackWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"heroImageSquareWithGlide"}, requireAll = false)
    public static void heroImageSquareWithGlide(ImageView view, String url) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.hero_fallback);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .error(errorDrawable);
            Glide.with(view.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: heroImageSquareWithGlide " + e.getMessage());
        }
    }

    /**
     * Uses the same offline lookup as thumbImageWithFallbackWithGlide, but there is no
     * errorImageUrl substitution and only an error drawable is set.
     */
    @BindingAdapter(value = {"thumbImageWithGlide"}, requireAll = false)
    public static void thumbImageWithGlide(ImageView view, String url) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.generic_fallback);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .error(errorDrawable);
            Uri realPath = null;
            if (url != null && !url.isEmpty() && !Utils.isNetworkConnected(view.getContext()) && MetroMainApplication.getInstance().metroImageManager != null){
                realPath = MetroMainApplication.getInstance().metroImageManager.getImageUri(url);
            }
            RequestBuilder requestBuilder = Glide.with(view.getContext())
                    .load(realPath != null ? realPath:url)
                    .transform(new RoundedCorners(Utils.dpToPx(MetroMainApplication.getInstance().getApplicationContext(), 4)));


            requestBuilder.apply(requestOptions).into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: thumbImageWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"showBackgroundImageWithGlide"}, requireAll = false)
    public static void showBackgroundImageWithGlide(ImageView view, String url) {
        try {
            // One drawable serves as both placeholder and error image, so the generic image shows
            // while loading and stays on failure; the url is logged on every bind.
            Drawable placeholderDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.generic_fallback);
                Log.d("METRO_APPS", "MetroViewUtils: showBackgroundImageWithGlide "+url);
            Glide.with(view.getContext())
                    .load(url)
                    .transform(new RoundedCorners(Utils.dpToPx(MetroMainApplication.getInstance().getApplicationContext(), 4)))
                    .apply(new RequestOptions().error(placeholderDrawable).placeholder(placeholderDrawable))
                    .into(view);

        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: showBackgroundImageWithGlide " + e.getMessage());

        }
    }


    /**
     * A placeholder shows during loading and for a null url through fallback, while a different
     * drawable marks a failed load; RoundedCornersTransformation is given 30, 0 and
     * CornerType.TOP.
     */
    @BindingAdapter(value = {"roundedTopImageWithGlide"}, requireAll = false)
    public static void roundedTopImageWithGlide(ImageView view, String url) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_now_playing_fallback);
            Drawable placeholderDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.competition_top_fallback);

            Glide.with(view.getContext())
                    .load(url)
                    .transform(new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP))
                    .apply(new RequestOptions().error(errorDrawable).placeholder(placeholderDrawable).fallback(placeholderDrawable))
                    .into(view);

        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: roundedTopImageWithGlide " + e.getMessage());

        }
    }

    /**
     * Same shape as heroImageWithGlide but with the player fallback drawable as the error image.
     */
    @BindingAdapter(value = {"heroPlayerWithGlide"}, requireAll = false)
    public static void heroPlayerWithGlide(ImageView view, String url) {
        try {
            Drawable errorDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.player_image_fallback);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .error(errorDrawable);
            Glide.with(view.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: heroPlayerWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"logoImageWithGlide"}, requireAll = false)
    public static void logoImageWithGlide(ImageView view, String url) {
        try {
            // No options are set, so a failed or null load gets no replacement drawable from this
            // adapter.
            Glide.with(view.getContext())
                    .load(url)
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: logoImageWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"heroImageWithPlaceHolderWithGlide"}, requireAll = false)
    public static void heroImageWithPlaceHolderWithGlide(ImageView view, String url) {
        try {

            Drawable placeholderDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.hero_fallback);
            RequestOptions requestOptions = new RequestOptions();
            // The hero fallback is both placeholder and error image, and the corner radius is
            // Utils.dpToPx of 12, which is larger than the 4 used by the thumbnail adapters.
            requestOptions = requestOptions
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable);

            Glide.with(view.getContext())
                    .load(url)
                    .transform(new RoundedCorners(Utils.dpToPx(MetroMainApplication.getInstance().getApplicationContext(), 12)))
                    .apply(requestOptions)
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: heroImageWithPlaceHolderWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"lollyImageWifFallbackWithGlide", "errorImageUrl"}, requireAll = false)
    public static void lollyImageWifFallbackWithGlide(ImageView view, String url, String errorImageUrl) {
        try {

            Drawable placeholderDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.round_border_style_circular);
            RequestOptions requestOptions = new RequestOptions();
            // Circle crop is applied through RequestOptions. There is no fallback drawable, so for
            // a null model Glide falls back to the error drawable, which is the same circular
            // border image.
            requestOptions = requestOptions.circleCrop()
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable);
            // As in thumbImageWithFallbackWithGlide, an empty or null url is swapped for
            // errorImageUrl before loading.
            if (url == null || url.isEmpty()) {
                url = errorImageUrl;
            }

            // asBitmap is needed for BitmapTransitionOptions.withCrossFade.
            // DiskCacheStrategy.RESOURCE caches the decoded, circle-cropped bitmap, so later binds
            // can reuse it without cropping again.
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: lollyImageWifFallbackWithGlide " + e.getMessage());
        }
    }

    @BindingAdapter(value = {"lollyShowImageWithGlide"}, requireAll = false)
    public static void lollyShowImageWithGlide(ImageView view, String url) {
        try {

            // Only a circle crop is set, with no placeholder or error drawable, so the view gets
            // nothing from this adapter when a load fails.
            RequestOptions requestOptions = new RequestOptions().circleCrop();

            Glide.with(view.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(view);
        } catch (Exception e) {
            Log.d("METRO_APPS", "MetroViewUtils: lollyShowImageWithGlide " + e.getMessage());
        }
    }

    /**
     * Divides by display density; for example, 96 pixels at density 3.0 give 32.0 dp.
     */
    public static float getDpValueFromPixels(Context pContext, int pixels) {
        return pixels / pContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Item callback contract: onOverflowListener also receives a View along with the position and
     * item.
     */
    public interface RecyclerAdapterItemSelectedListener {
        void onItemSelectedListener(int position, Object item);

        void onOverflowListener(int position, Object item, View moreView);
    }

    /**
     * Three toggle callbacks take a position, but onLocalNewsSelectedListener takes only the
     * toggled state.
     */
    public interface SwitchAdapterItemSelectedListener {
        void onNewsSelectedListener(int position, boolean toggled);

        void onNewEpisodeSelectedListener(int position, boolean toggled);

        void onAutoDownloadSelectedListener(int position, boolean toggled);

        void onLocalNewsSelectedListener(boolean toggled);
    }

    /**
     * Called by data binding after the change listener fires. The selected item is cast to String,
     * so the adapter must hold Strings, and the result is null when nothing is selected.
     */
    @InverseBindingAdapter(attribute = "selectedValue")
    public static String captureSelectedValue(AppCompatSpinner spinner) {
        return (String) spinner.getSelectedItem();
    }

    @BindingAdapter(value = {"selectedValue", "selectedValueAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner pAppCompatSpinner, String newSelectedValue, final InverseBindingListener newTextAttrChanged) {
        // A new listener replaces any earlier one on every bind. Each selection, including ones
        // set from code, calls onChange so binding reads the value back through
        // captureSelectedValue.
        pAppCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (newTextAttrChanged != null) {
                    newTextAttrChanged.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is installed before setSelection so that a programmatic selection is
        // reported too. getAdapter must be an ArrayAdapter, and getPosition returns -1 for a value
        // the adapter does not contain.
        if (newSelectedValue != null) {
            int pos = ((ArrayAdapter<String>) pAppCompatSpinner.getAdapter()).getPosition(newSelectedValue);
            pAppCompatSpinner.setSelection(pos, true);
        }
    }

}
