package ru.renvenia.pubgassistant.main;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.StandInServer;
import ru.renvenia.pubgassistant.compare.CompareContract;
import ru.renvenia.pubgassistant.compare.ComparePresenter;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.constant.Region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvenia.pubgassistant.AppTestSupport.answerDialog;
import static ru.renvenia.pubgassistant.AppTestSupport.loginAlpha;
import static ru.renvenia.pubgassistant.AppTestSupport.navigate;
import static ru.renvenia.pubgassistant.AppTestSupport.recreate;
import static ru.renvenia.pubgassistant.AppTestSupport.settle;
import static ru.renvenia.pubgassistant.AppTestSupport.showsText;
import static ru.renvenia.pubgassistant.AppTestSupport.text;
import static ru.renvenia.pubgassistant.AppTestSupport.waitFor;

/** Comparing players, the drawer and logout, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Reads a bound row of the stats list; the caller must first wait until that position has a
     * view holder, or this throws.
     */
    private static View row(MainActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.stats_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(MainActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    @Test
    public void compareTwoPlayers() {
        MainActivity activity = loginAlpha();
        navigate(activity, R.id.nav_compare);
        answerDialog("Nobody");
        // An unknown name ends with a toast and no comparison list.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(activity.findViewById(R.id.stats_list));

        navigate(activity, R.id.nav_compare);
        answerDialog("Bravo");
        // Row 2 has to be bound, not just the list present, before its texts are read.
        waitFor(() -> activity.findViewById(R.id.stats_list) != null
                && ((RecyclerView) activity.findViewById(R.id.stats_list)).findViewHolderForAdapterPosition(2) != null);
        assertEquals("Alpha", text(activity, R.id.left_player_cmp));
        assertEquals("Bravo", text(activity, R.id.right_player_cmp));
        assertEquals(activity.getString(R.string.matches_played), rowText(activity, 2, R.id.stat_name));
        assertEquals("61", rowText(activity, 2, R.id.left_stat_text));
        assertEquals("91", rowText(activity, 2, R.id.right_stat_text));
        // A second of main-looper time lets the progress bars reach their final values before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProgressBar left = (ProgressBar) row(activity, 2).findViewById(R.id.left_progress);
        ProgressBar right = (ProgressBar) row(activity, 2).findViewById(R.id.right_progress);
        // Both bars share a maximum of the larger count times 100, 91 giving 9100, and each shows
        // its own count scaled the same way, 61 giving 6100; the higher side is marked selected.
        assertEquals(9100, left.getMax());
        assertEquals(9100, right.getMax());
        assertEquals(6100, left.getProgress());
        assertEquals(9100, right.getProgress());
        assertTrue(right.isSelected());
        assertFalse(left.isSelected());

        // Switching to duo and then to the first season reloads both columns with those stats.
        activity.findViewById(R.id.duo_button).performClick();
        waitFor(() -> "55".equals(rowText(activity, 2, R.id.left_stat_text)));
        ((Spinner) activity.findViewById(R.id.season_spinner)).setSelection(0);
        waitFor(() -> "40".equals(rowText(activity, 2, R.id.left_stat_text)));
        assertEquals("70", rowText(activity, 2, R.id.right_stat_text));
    }

    private CompareContract.View compareView;

    @Test
    public void compareRowsAndProgressBeforeTheSeasonsLoad() {
        MainActivity activity = loginAlpha();
        PassApplication app = (PassApplication) activity.getApplication();
        Player alpha = app.getPubgClient().getPlayers("pc-eu", "Alpha").blockingGet().getList().get(0);
        // Builds the presenter directly, with Alpha on both sides and null for the last two
        // arguments, outside the screen flow.
        ComparePresenter presenter = new ComparePresenter(alpha, alpha, null, null);
        // The presenter holds its view weakly, so the test keeps it in a field.
        compareView = new CompareContract.View() {
            public void showProgress(boolean show) { activity.showProgress(show); }
            public void showError(String text) { }
            public PassApplication getPassContext() { return app; }
            public MainActivity getMainActivity() { return activity; }
            public void showStats() { }
        };
        presenter.attachView(compareView);
        // Before any stats arrive, the row list is empty, not null.
        assertTrue(presenter.getStatsList(activity, Mode.SOLO).isEmpty());

        // Held IO keeps the request from finishing, so progress is still showing when the view is
        // detached, and detaching alone must hide it.
        server.holdBackgroundWork();
        presenter.getStats("division.bro.official.2018-09");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        presenter.detachView(false);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertFalse(presenter.isViewAttached());
    }

    @Test
    public void compareWithoutASavedSeasonEndsItsProgress() {
        MainActivity activity = loginAlpha();
        ((PassApplication) activity.getApplication()).getPreferenceDataManager().saveSeason("");
        // With the saved season emptied, the comparison still has to hide its progress once the
        // name is answered.
        navigate(activity, R.id.nav_compare);
        answerDialog("Bravo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void closingTheDrawerWithoutATapDoesNothing() {
        MainActivity activity = loginAlpha();
        navigate(activity, R.id.nav_compare);
        // The search dialog opened by the compare item is kept, to check later that no new dialog
        // replaced it.
        Dialog search = ShadowDialog.getLatestDialog();
        search.dismiss();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        // Closing the drawer with no item tapped must not open any screen or dialog.
        drawer.closeDrawers();
        settle(drawer);
        assertEquals(search, ShadowDialog.getLatestDialog());
        assertFalse(search.isShowing());
    }

    @Test
    public void recreatingKeepsTheOpenScreen() {
        MainActivity activity = loginAlpha();
        // Favourite players shows its not-found view with this data; after recreation that screen,
        // not player stats, is still on display.
        navigate(activity, R.id.nav_fav_players);
        waitFor(() -> activity.findViewById(R.id.not_found_fp) != null);
        MainActivity again = recreate();
        assertNotNull(again.findViewById(R.id.not_found_fp));
        assertNull(again.findViewById(R.id.player_stats_nick_ps));
    }

    @Test
    public void unfinishedItemsChangeScreenOnceTheDrawerIsClosed() {
        MainActivity activity = loginAlpha();
        for (int item : new int[]{R.id.nav_maps, R.id.nav_settings, R.id.nav_compare_players}) {
            // Each round starts from player stats, so the change of screen is visible.
            navigate(activity, R.id.nav_player_stats);
            waitFor(() -> activity.findViewById(R.id.player_stats_nick_ps) != null);
            DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START);
            settle(drawer);
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Right after the tap the old screen remains, as the change waits for the drawer to
            // finish closing.
            assertNotNull(activity.findViewById(R.id.player_stats_nick_ps));
            settle(drawer);
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
            assertNull(activity.findViewById(R.id.player_stats_nick_ps));
            // The closed drawer reveals the placeholder screen with the under-construction text.
            assertTrue(showsText(activity.findViewById(R.id.navigation_controller_container),
                    activity.getString(R.string.under_construction)));
        }
    }

    @Test
    public void logoutReturnsToTheFilledLogin() {
        MainActivity activity = loginAlpha();
        // Attaching to the same container returns the router that already holds the screens, whose
        // first entry is the main controller.
        Router router = Conductor.attachRouter(activity, (ViewGroup) activity.findViewById(R.id.controller_container), null);
        MainController main = (MainController) router.getBackstack().get(0).controller();
        navigate(activity, R.id.nav_logout);
        waitFor(() -> activity.findViewById(R.id.etNickname) != null);
        assertNull(activity.findViewById(R.id.drawer_layout));
        // Logout leaves the drawer layout gone and the main presenter detached from its view.
        assertFalse(((MvpBasePresenter<?>) main.getPresenter()).isViewAttached());
        // The login form comes back filled with the logged-out player.
        assertEquals("Alpha", text(activity, R.id.etNickname));
        assertEquals(R.id.radio_pc, ((RadioGroup) activity.findViewById(R.id.radio_system)).getCheckedRadioButtonId());
        assertEquals(Region.eu, ((Spinner) activity.findViewById(R.id.spinner_region)).getSelectedItem());
    }
}
