package ru.renvenia.pubgassistant.login;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.TestScheduler;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.StandInServer;
import ru.renvenia.pubgassistant.data.constant.Region;
import ru.renvenia.pubgassistant.data.constant.RegionXbox;
import ru.renvenia.pubgassistant.pref.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvenia.pubgassistant.AppTestSupport.launch;
import static ru.renvenia.pubgassistant.AppTestSupport.login;
import static ru.renvenia.pubgassistant.AppTestSupport.submitLogin;
import static ru.renvenia.pubgassistant.AppTestSupport.text;
import static ru.renvenia.pubgassistant.AppTestSupport.waitFor;

/** Logging in through the login screen against the PUBG API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void pcLoginOpensPlayerStats() {
        MainActivity activity = login(R.id.radio_pc, Region.eu.ordinal(), "Alpha");
        assertEquals("Alpha", text(activity, R.id.nav_header_title));
        assertEquals("pc-eu", text(activity, R.id.nav_header_subtitle));
        // The same 61 the client test reads as Alpha's solo rounds played, so the stats screen has
        // loaded.
        assertEquals("61", text(activity, R.id.matches_played_ps));
        // Login stores name, account id, shard and season in the preference manager.
        DataManager prefs = ((PassApplication) activity.getApplication()).getPreferenceDataManager();
        assertEquals("Alpha", prefs.getUserName());
        assertEquals("account.alpha0001", prefs.getUserId());
        assertEquals("pc-eu", prefs.getShard());
        assertEquals("division.bro.official.2018-09", prefs.getSeason());
    }

    @Test
    public void progressStaysUntilTheSeasonStatsArrive() {
        MainActivity activity = launch();
        // Installed after launch and before submitting, so every IO task the login starts waits
        // until triggerActions.
        TestScheduler io = server.holdBackgroundWork();
        submitLogin(activity, R.id.radio_pc, Region.eu.ordinal(), "Alpha");
        // One round of triggering is not enough: the progress overlay must still be showing
        // because the season stats are not in yet.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        // Each round may queue further IO work, so the wait keeps triggering until the nickname
        // appears.
        waitFor(() -> {
            io.triggerActions();
            return "Alpha".equals(text(activity, R.id.player_stats_nick_ps));
        });
    }

    @Test
    public void xboxLoginResolvesTheGamertag() {
        // A gamertag containing a space is accepted and marked correct once resolved.
        MainActivity activity = login(R.id.radio_xbox, RegionXbox.eu.ordinal(), "Gamer Tag");
        assertEquals("xbox-eu", text(activity, R.id.nav_header_subtitle));
        assertTrue(((PassApplication) activity.getApplication()).getPreferenceDataManager().isGamertagCorrect());
    }

    @Test
    public void unknownNicknameShows404() {
        MainActivity activity = launch();
        submitLogin(activity, R.id.radio_pc, Region.eu.ordinal(), "Nobody");
        // The dialog appears only after the failed request, so the test waits for its tag before
        // checking that it shows.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("404_error") != null);
        assertTrue(((DialogFragment) activity.getFragmentManager().findFragmentByTag("404_error")).getDialog().isShowing());
    }

    @Test
    public void reopeningShowsTheLastLogin() {
        login(R.id.radio_pc, Region.eu.ordinal(), "Bravo");
        // A fresh launch after a login shows the form filled with that name, platform and region.
        MainActivity again = launch();
        assertEquals("Bravo", text(again, R.id.etNickname));
        assertEquals(R.id.radio_pc, ((RadioGroup) again.findViewById(R.id.radio_system)).getCheckedRadioButtonId());
        assertEquals(Region.eu, ((Spinner) again.findViewById(R.id.spinner_region)).getSelectedItem());
    }
}
