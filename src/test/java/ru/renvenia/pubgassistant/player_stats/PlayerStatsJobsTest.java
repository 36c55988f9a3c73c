/*
 * Drives the player stats screen under Robolectric: choosing a season and mode, searching for a
 * player by name, favouriting players and listing the favourites. A StandInServer rule serves the
 * API; one test holds the server's background work on a TestScheduler to observe the screen
 * between two steps of that work. Favourite events are counted from ShadowLog lines tagged
 * "Answers". modeFromButtonStates calls MainController.modeButtonPressed directly with four bare
 * Views to check how their selected states map to a Mode.
 */
package ru.renvenia.pubgassistant.player_stats;

import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.TestScheduler;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.StandInServer;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.main.MainController;
import ru.renvenia.pubgassistant.pref.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvenia.pubgassistant.AppTestSupport.answerDialog;
import static ru.renvenia.pubgassistant.AppTestSupport.backgroundAndReturn;
import static ru.renvenia.pubgassistant.AppTestSupport.dividerSpace;
import static ru.renvenia.pubgassistant.AppTestSupport.loginAlpha;
import static ru.renvenia.pubgassistant.AppTestSupport.navigate;
import static ru.renvenia.pubgassistant.AppTestSupport.recreate;
import static ru.renvenia.pubgassistant.AppTestSupport.text;
import static ru.renvenia.pubgassistant.AppTestSupport.waitFor;

/** The player stats screen, finding a player and the favourite players, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatsJobsTest {

    /**
     * The tag under which the stats dialog fragment is looked up; it has to match the tag the
     * dialog is shown with.
     */
    private static final String DIALOG = "ParticipantStatsDialog";

    @Rule
    public final StandInServer server = new StandInServer();

    private static DialogFragment dialog(MainActivity activity) {
        // Gives null while no dialog fragment has been added, which the tests use as "not shown
        // yet".
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(DIALOG);
    }

    private static long favouriteEvents() {
        // Only logs whose message starts with FAV_PLAYER's name count, so other Answers events do
        // not change the total.
        return ShadowLog.getLogsForTag("Answers").stream().filter(log -> log.msg.startsWith(LogEvent.FAV_PLAYER.toString())).count();
    }

    private static String dialogText(MainActivity activity, int id) {
        return ((android.widget.TextView) dialog(activity).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void seasonAndModeButtonsChooseTheStats() {
        MainActivity activity = loginAlpha();
        ((Spinner) activity.findViewById(R.id.season_spinner_ps)).setSelection(0);
        // For the mode in effect at login, this season shows 46 matches played.
        waitFor(() -> "46".equals(text(activity, R.id.matches_played_ps)));
        assertEquals("division.bro.official.2018-08", ((PassApplication) activity.getApplication()).getPreferenceDataManager().getSeason());

        activity.findViewById(R.id.squad_button).performClick();
        // Squad shows 52 matches; adding FPP gives squad first person, with 55 matches and a K/D
        // of 0.58.
        assertEquals("52", text(activity, R.id.matches_played_ps));
        activity.findViewById(R.id.fpp_button).performClick();
        assertEquals("55", text(activity, R.id.matches_played_ps));
        assertEquals("0.58", text(activity, R.id.kills_deaths_ps));
        // The chosen mode is saved under the enum constant's name.
        assertEquals(Mode.SQUAD_FIRST_PERSON.name(), ((PassApplication) activity.getApplication()).getPreferenceDataManager().getMode());

        // A new login restores the saved buttons, FPP and squad selected and solo not, and loads
        // its stats, 70 matches here.
        MainActivity again = loginAlpha();
        assertTrue(again.findViewById(R.id.fpp_button).isSelected());
        assertTrue(again.findViewById(R.id.squad_button).isSelected());
        assertFalse(again.findViewById(R.id.solo_button).isSelected());
        waitFor(() -> "70".equals(text(again, R.id.matches_played_ps)));
    }

    @Test
    public void findAPlayerAndMakeThemAFavourite() {
        MainActivity activity = loginAlpha();
        activity.findViewById(R.id.fab).performClick();
        // An unknown name leads to a toast and no stats dialog.
        answerDialog("Nobody");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(dialog(activity));

        activity.findViewById(R.id.fab).performClick();
        answerDialog("Bravo");
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        assertEquals("Bravo", dialogText(activity, R.id.player_stats_nick_pls));
        assertEquals("91", dialogText(activity, R.id.matches_played_pls));
        // Opening the dialog logs no favourite event.
        assertEquals(0, favouriteEvents());
        dialog(activity).getView().findViewById(R.id.duo_button_pls).performClick();
        // The duo button inside the dialog switches the shown stats, from 91 to 85 matches.
        assertEquals("85", dialogText(activity, R.id.matches_played_pls));

        DataManager prefs = ((PassApplication) activity.getApplication()).getPreferenceDataManager();
        FavoritePlayer bravo = new FavoritePlayer("Bravo", "pc-eu", "account.bravo0002");
        View heart = dialog(activity).getView().findViewById(R.id.fav_player_pls);
        heart.performClick();
        assertTrue(prefs.isPlayerFavorite(bravo));
        assertTrue(heart.isSelected());
        // Favouriting logs exactly one event; the next tap removes Bravo from the favourites.
        assertEquals(1, favouriteEvents());
        heart.performClick();
        assertFalse(prefs.isPlayerFavorite(bravo));

        // A dialog the system recreates has lost its player; it closes the app instead of failing.
        assertTrue(recreate().isFinishing());
    }

    @Test
    public void progressStaysUntilTheFoundPlayersStatsArrive() {
        MainActivity activity = loginAlpha();
        // From here the server's background work waits on this TestScheduler until triggerActions
        // runs it.
        TestScheduler io = server.holdBackgroundWork();
        activity.findViewById(R.id.fab).performClick();
        answerDialog("Bravo");
        // Idling the main looper lets the dialog's answer post its work before the first batch is
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // After the first batch the progress layout is still visible; only after the second batch
        // does the dialog open with it hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        io.triggerActions();
        waitFor(() -> dialog(activity) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void favouritePlayersList() {
        MainActivity activity = loginAlpha();
        navigate(activity, R.id.nav_fav_players);
        waitFor(() -> activity.findViewById(R.id.not_found_fp) != null);
        // With no favourites the "not found" view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_found_fp).getVisibility());

        ((PassApplication) activity.getApplication()).getPreferenceDataManager()
                .addToFavoritesPlayers(new FavoritePlayer("Bravo", "pc-eu", "account.bravo0002"));
        // The favourite is written to prefs directly, so the screen is left and reopened to reload
        // its list.
        navigate(activity, R.id.nav_player_stats);
        navigate(activity, R.id.nav_fav_players);
        waitFor(() -> "Bravo".equals(text(activity, R.id.item_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.not_found_fp).getVisibility());
        RecyclerView players = (RecyclerView) activity.findViewById(R.id.players_list_fp);
        int space = dividerSpace(players);
        backgroundAndReturn();
        assertEquals(space, dividerSpace(players));

        activity.findViewById(R.id.item_name).performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        assertEquals("Bravo", dialogText(activity, R.id.player_stats_nick_pls));
        // Unfavouriting in the dialog and dismissing it empties the list, which then shows the
        // "not found" view.
        dialog(activity).getView().findViewById(R.id.fav_player_pls).performClick();
        dialog(activity).dismiss();
        waitFor(() -> activity.findViewById(R.id.not_found_fp).getVisibility() == View.VISIBLE);
        assertNull(activity.findViewById(R.id.item_name));
    }

    @Test
    public void modeFromButtonStates() {
        View fpp = new View(RuntimeEnvironment.getApplication());
        View solo = new View(RuntimeEnvironment.getApplication());
        View duo = new View(RuntimeEnvironment.getApplication());
        View squad = new View(RuntimeEnvironment.getApplication());
        // With nothing selected the result is SOLO.
        assertEquals(Mode.SOLO, MainController.modeButtonPressed(fpp, solo, duo, squad));
        fpp.setSelected(true);
        // FPP alone, with no size selected, still gives SOLO.
        assertEquals(Mode.SOLO, MainController.modeButtonPressed(fpp, solo, duo, squad));
        duo.setSelected(true);
        // FPP with duo gives DUO_FIRST_PERSON.
        assertEquals(Mode.DUO_FIRST_PERSON, MainController.modeButtonPressed(fpp, solo, duo, squad));
        solo.setSelected(true);
        // With solo and duo both selected alongside FPP, solo wins.
        assertEquals(Mode.SOLO_FIRST_PERSON, MainController.modeButtonPressed(fpp, solo, duo, squad));
        fpp.setSelected(false);
        solo.setSelected(false);
        duo.setSelected(false);
        squad.setSelected(true);
        // Squad alone, without FPP, gives SQUAD.
        assertEquals(Mode.SQUAD, MainController.modeButtonPressed(fpp, solo, duo, squad));
    }
}
