/*
 * Counts app launches in the "apprater" preferences and, once enough launches and days have passed
 * since the first launch, shows a rate dialog. The dialog gets the same editor, so its buttons can
 * record the user's choice. Once "dontshowagain" is set, nothing happens.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;

public class AppRater {

    private final static String APP_TITLE = "PUBG Assistant";
    private final static String APP_PNAME = "ru.renvenia.pubgassistant";

    private final static int DAYS_UNTIL_PROMPT = 2;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches

    /**
     * Call once per launch. Each call increments launch_count and records the first launch time if
     * none is stored. It shows the dialog when launch_count reaches 3 and 2 days (172,800,000 ms)
     * have passed. For example, a third launch one day after the first shows nothing.
     */
    public static void app_launched(Activity mCon) {

        SharedPreferences prefs = mCon.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mCon, editor);
            }
        }

        // Applied after the dialog is shown, so the counter and first-launch date are saved either
        // way. The dialog's own writes go through this same editor.
        editor.apply();
    }

    private static void showRateDialog(Activity activity, final SharedPreferences.Editor editor) {
        RateDialog rateDialog = RateDialog.newInstance(editor);
        rateDialog.show(activity.getFragmentManager(), "ParticipantStatsDialog");
    }
}
