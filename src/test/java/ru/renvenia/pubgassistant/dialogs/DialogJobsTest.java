/*
 * Drives MainActivity in Robolectric to check the rate prompt against its apprater preferences,
 * the 404 dialog's log-sending chooser and dismissal, and the Telegram link with and without an
 * app to open it. Button clicks are followed by idling the main looper so that posted fragment and
 * dialog work has run before the checks.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvenia.pubgassistant.AppTestSupport.launch;

/** The rate prompt, the 404 dialog and the Telegram link. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rate prompt's own preferences file, edited directly to set the first-launch date and
     * launch count.
     */
    private final SharedPreferences rater = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);

    /**
     * The rate dialog is looked up under the tag ParticipantStatsDialog; null means it is not
     * showing.
     */
    private static DialogFragment rateDialog(MainActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("ParticipantStatsDialog");
    }

    private static void press(DialogFragment dialog, int button) {
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptOnTheThirdLaunchAfterTwoDays() {
        // A first-launch date of 1 ms after the epoch makes the elapsed-days condition true, so
        // only the launch count holds the prompt back until the third launch.
        rater.edit().putLong("date_firstlaunch", 1L).commit();
        assertNull(rateDialog(launch()));
        assertNull(rateDialog(launch()));
        MainActivity third = launch();
        assertTrue(rateDialog(third) instanceof RateDialog);

        // Later resets the first-launch date to a current time, so the next launch stays quiet
        // although the count is already past three.
        press(rateDialog(third), R.id.rate_later_button);
        assertTrue(rater.getLong("date_firstlaunch", 0) > 1L);
        assertNull(rateDialog(launch()));

        // Moving the date back again brings the prompt on the very next launch.
        rater.edit().putLong("date_firstlaunch", 1L).commit();
        MainActivity again = launch();
        press(rateDialog(again), R.id.rate_now_button);
        Intent store = shadowOf(again).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=ru.renvenia.pubgassistant"), store.getData());
        assertTrue(rater.getBoolean("dontshowagain", false));

        // Cleared, then set to five launches and an old date, so only the flag set by the forget
        // button can keep the last launch from prompting.
        rater.edit().clear().putLong("date_firstlaunch", 1L).putLong("launch_count", 5).commit();
        press(rateDialog(launch()), R.id.rate_forget_button);
        rater.edit().putLong("date_firstlaunch", 1L).commit();
        assertTrue(rater.getBoolean("dontshowagain", false));
        assertNull(rateDialog(launch()));
    }

    @Test
    public void error404SendsLogsThroughTheFileProvider() {
        MainActivity activity = launch();
        Error404 dialog = new Error404();
        dialog.show(activity.getFragmentManager(), "404_error");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.send_logs).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        Uri log = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // The log travels as a content URI under the app's file provider authority, not as a file
        // path.
        assertEquals("content://ru.renvenia.pubgassistant.provider/external/logcat.txt", log.toString());

        dialog.getView().findViewById(R.id.err404_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void telegramLinkOrNoApp() {
        MainActivity activity = launch();
        activity.findViewById(R.id.our_telegram).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tg", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // Makes startActivity fail when no activity resolves the intent, which sends the second
        // click down the no-app toast path.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.our_telegram).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Telegram app found", ShadowToast.getTextOfLatestToast());
    }
}
