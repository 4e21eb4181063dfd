/*
 * Counts app launches in the "apprater" SharedPreferences and, when the remote settings allow it,
 * shows a rating dialog. The dialog appears once the launch count is reached and, after a "later"
 * answer, a day gap as well. Accepting opens the Play in-app review flow and stops further
 * prompts; declining restarts both counters. The dialog's buttons write through the editor passed
 * in by updatedLaunchStats, so both work on one pending set of changes.
 */
package com.lantevo.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;

public class MetroRatingManager {

    private final MetroMainApplication metroApp;
    /**
     * Created lazily by getInstance; the application passed on the first call is kept and later
     * arguments are ignored. The public constructor can still create separate instances.
     */
    private static MetroRatingManager instance;

    public MetroRatingManager(MetroMainApplication metroApp) {
        this.metroApp = metroApp;
    }

    public static MetroRatingManager getInstance(MetroMainApplication metroApp) {
        if (instance == null) {
            instance = new MetroRatingManager(metroApp);
        }
        return instance;
    }

    /**
     * Returns early when the user accepted before, or when the remote setting exists and is false;
     * a missing setting does not block prompting.
     */
    public void updatedLaunchStats(final Context context) {
        SharedPreferences ratePreferences = context.getSharedPreferences("apprater", 0);
        if (ratePreferences.getBoolean("dontshowagain", false) ||
                this.metroApp.settings.contains("app_rating_enabled_value") &&
                        !this.metroApp.settings.getBoolean("app_rating_enabled_value")) {
            return;
        }

        final SharedPreferences.Editor editor = ratePreferences.edit();
        // The count reaches 1 on the first tracked launch. The first-launch time is written only
        // while it is still 0, so it is set once.
        long launch_count = ratePreferences.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        Long date_firstLaunch = ratePreferences.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // With a gap setting of 5, the fifth counted launch is the first that can prompt. After a
        // "later" answer, the nag gap in days is turned into milliseconds as well, so 7 days add
        // 604800000 ms to the stored time.
        if (launch_count >= this.metroApp.settings.getLong("app_rating_prompt_gap_value")) {
            if (ratePreferences.getBoolean("showlater", false)) {
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (metroApp.settings.getLong("app_rating_nag_gap_value") * 24 * 60 * 60 * 1000)) {
                    showContextualRatingDialog(context, editor);
                }
            } else {
                showContextualRatingDialog(context, editor);
            }
        }

        // Applied after the dialog is built. A button press commits through the same editor, and
        // that commit also writes this launch's counts.
        editor.apply();
    }

    /**
     * The review request runs asynchronously. Its listener launches the flow with the context cast
     * to MetroActivity, so the caller must pass that activity. Exceptions thrown while setting up
     * the request are caught and dropped.
     */
    public void rateApp(final Context context) {
        if (context == null) {
            return;
        }
        try {
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(reviewTask -> {
                if (reviewTask.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = reviewTask.getResult();
                    Task<Void> flow = manager.launchReviewFlow((MetroActivity) context, reviewInfo);
                    flow.addOnCompleteListener(task -> {
                        // Runs once the review flow has finished, whatever its outcome.
                        Toast.makeText(context, "Review Completed, Thank You!", Toast.LENGTH_LONG).show();
                    });
                } else {
                    Toast.makeText(context, "Couldn't launch the Play Store", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * No dialog is built unless the title and message settings are both non-empty. Button labels
     * come from the rateAppAlert config section.
     */
    public void showContextualRatingDialog(final Context mContext, final SharedPreferences.Editor editor) {
        if (this.metroApp.settings.getString("app_rating_title_value") == null || this.metroApp.settings.getString("app_rating_title_value").isEmpty()
                || this.metroApp.settings.getString("app_rating_message_value") == null || this.metroApp.settings.getString("app_rating_message_value").isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MetroRatingDialog);
        builder.setTitle(this.metroApp.settings.getString("app_rating_title_value"));
        builder.setMessage(this.metroApp.settings.getString("app_rating_message_value"));
        builder.setPositiveButton(this.metroApp.config.getValue("rateAppAlert", "rateButtonText"), (dialog, which) -> {
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
            rateApp(mContext);
        });
        // Sets showlater and resets the first-launch time to now and the count to zero. The next
        // prompt therefore waits for both the launch gap and the day gap again.
        builder.setNegativeButton(this.metroApp.config.getValue("rateAppAlert", "rateLaterText"), (dialog, which) -> {
            if (editor != null) {
                editor.putBoolean("showlater", true);
                editor.putLong("date_firstlaunch", System.currentTimeMillis());
                editor.putLong("launch_count", 0L);
                editor.commit();
            }
        });
        builder.show();
    }
}
