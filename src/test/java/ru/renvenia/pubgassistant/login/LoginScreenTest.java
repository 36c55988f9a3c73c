/*
 * Starts MainActivity against a MockWebServer with no queued responses and checks the login form
 * alone. The form is blank without saved preferences and filled from the saved name and shard
 * otherwise. Its OK button asks for a platform and then a nickname without sending any request.
 */
package ru.renvenia.pubgassistant.login;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.constant.RegionXbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // No response is ever queued; the request count at the end shows validation stopped before
        // any network call.
        System.setProperty("pubg.api.url", server.url("/shards/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("pubg.api.url");
        server.shutdown();
    }

    /**
     * Runs the full activity lifecycle and drains the main looper so posted setup work is done.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsAtLoginWithTheSavedUser() {
        assertEquals("", ((EditText) start().findViewById(R.id.etNickname)).getText().toString());

        // Saved under userName and shard in the default preferences; the xbox-eu shard alone
        // selects both the Xbox radio button and the Xbox EU region.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userName", "Gamer Tag").putString("shard", "xbox-eu").commit();
        MainActivity activity = start();
        assertEquals("Gamer Tag", ((EditText) activity.findViewById(R.id.etNickname)).getText().toString());
        assertEquals(R.id.radio_xbox, ((RadioGroup) activity.findViewById(R.id.radio_system)).getCheckedRadioButtonId());
        assertEquals(RegionXbox.eu, ((Spinner) activity.findViewById(R.id.spinner_region)).getSelectedItem());
    }

    @Test
    public void okChecksPlatformThenNickname() {
        MainActivity activity = start();
        // With no platform chosen, OK only shows a toast.
        activity.findViewById(R.id.okButton).performClick();
        assertEquals(activity.getString(R.string.select_u_system), ShadowToast.getTextOfLatestToast());

        ((RadioGroup) activity.findViewById(R.id.radio_system)).check(R.id.radio_pc);
        // With a platform but an empty nickname, the toast changes and the login form stays.
        activity.findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_u_nick), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.etNickname));
        assertEquals(0, server.getRequestCount());
    }
}
