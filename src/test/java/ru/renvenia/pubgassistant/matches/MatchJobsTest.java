/*
 * Exercises the match logs, favourite matches, match details and share flows through MainActivity
 * under Robolectric. Before each test, stubs/pubg-api/data is copied into a temporary folder and
 * served with startStandIn, so a test can rewrite a player or match file to change what the server
 * returns without touching the originals. Tests edit files or prefs, trigger clicks or a refresh,
 * then wait for RecyclerView rows to bind before reading card text, colours and visibility.
 * tearDown stops the server, and matchLogsLoadCacheAndRefresh also stops it part way through to
 * show that stored results are still listed.
 */
package ru.renvenia.pubgassistant.matches;

import android.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.pref.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.renvenia.pubgassistant.AppTestSupport.backgroundAndReturn;
import static ru.renvenia.pubgassistant.AppTestSupport.card;
import static ru.renvenia.pubgassistant.AppTestSupport.cardText;
import static ru.renvenia.pubgassistant.AppTestSupport.dividerSpace;
import static ru.renvenia.pubgassistant.AppTestSupport.list;
import static ru.renvenia.pubgassistant.AppTestSupport.loginAlpha;
import static ru.renvenia.pubgassistant.AppTestSupport.openLogsAndLoadFirst;
import static ru.renvenia.pubgassistant.AppTestSupport.navigate;
import static ru.renvenia.pubgassistant.AppTestSupport.recreate;
import static ru.renvenia.pubgassistant.AppTestSupport.showsText;
import static ru.renvenia.pubgassistant.AppTestSupport.startStandIn;
import static ru.renvenia.pubgassistant.AppTestSupport.stop;
import static ru.renvenia.pubgassistant.AppTestSupport.text;
import static ru.renvenia.pubgassistant.AppTestSupport.waitFor;

/** Match logs, favourite matches, match details and sharing, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /**
     * The match id the tests expect on the first card and the one they rewrite in the stub files.
     */
    private static final String ERANGEL = "match-erangel-0001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    /**
     * Started in setUp and stopped in tearDown; one test also stops it mid-test.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot().toPath();
        Path source = Paths.get("stubs/pubg-api/data");
        // Files.walk yields a directory before its contents, so each target directory exists
        // before files are copied into it; try-with-resources closes the stream.
        try (Stream<Path> files = Files.walk(source)) {
            // The method reference turns the stream into an Iterable so the loop body can throw
            // the checked IOException from copy, which a forEach lambda could not.
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relativizing keeps the folder layout, so a file under pc-eu/players lands under
                // pc-eu/players in the copy.
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        // The server reads from the copy, so later edits under data change its answers.
        server = startStandIn(data);
    }

    @After
    public void tearDown() {
        stop(server);
    }

    @Test
    public void matchLogsLoadCacheAndRefresh() throws Exception {
        MainActivity activity = openLogsAndLoadFirst();
        assertEquals(ERANGEL, cardText(activity, 0, R.id.match_id));
        assertEquals("Erangel", cardText(activity, 0, R.id.match_mapname));
        assertEquals("SQUAD_FIRST_PERSON", cardText(activity, 0, R.id.match_gamemode));
        // The duration is shown as minutes and seconds.
        assertEquals("30 min, 0 sec", cardText(activity, 0, R.id.match_duration));
        assertEquals("2", cardText(activity, 0, R.id.rank_mi));
        assertEquals("12.50", cardText(activity, 0, R.id.kill_points_delta_mi));
        TextView winDelta = (TextView) card(activity, 0).findViewById(R.id.win_points_delta_mi);
        assertEquals("-4.25", winDelta.getText().toString());
        // A negative delta is shown in red and a positive one, as the next assertion checks, in
        // green.
        assertEquals(activity.getColor(R.color.redColor), winDelta.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.greenColor),
                ((TextView) card(activity, 0).findViewById(R.id.kill_points_delta_mi)).getCurrentTextColor());
        // Only the first card is fully loaded and has no reload button; the second is only listed
        // and offers one.
        assertEquals(View.GONE, card(activity, 0).findViewById(R.id.reload_match_button).getVisibility());
        assertEquals(View.VISIBLE, card(activity, 1).findViewById(R.id.reload_match_button).getVisibility());
        // The spacing has to be the same after the app goes to the background and comes back.
        int space = dividerSpace(list(activity));
        backgroundAndReturn();
        assertEquals(space, dividerSpace(list(activity)));

        Path alpha = data.resolve("pc-eu/players/account.alpha0001.json");
        String file = new String(Files.readAllBytes(alpha), StandardCharsets.UTF_8);
        // Replacing the Erangel reference with a new id, a closing brace and a fresh Erangel entry
        // turns one match reference into two, with the new match first; the match depends on the
        // exact spacing of "\"id\": " in the stub file.
        Files.write(alpha, file.replace("\"id\": \"" + ERANGEL + "\"", "\"id\": \"match-new-0003\"}, {\"type\": \"match\", \"id\": \"" + ERANGEL + "\"")
                .getBytes(StandardCharsets.UTF_8));
        // Reflection reads SwipeRefreshLayout's private mListener so onRefresh can be called
        // directly, as a swipe would; the field name is tied to that library's internals.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(activity.findViewById(R.id.simpleSwipeRefreshLayout))).onRefresh();
        // After the refresh, the list grows to three cards and the new match becomes the first
        // one.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        waitFor(() -> "match-new-0003".equals(cardText(activity, 0, R.id.match_id)));

        // stop(0) shuts the server down at once, with no grace period.
        server.stop(0);
        // Leaving and coming back rebuilds the list with no server, so Erangel's map name on card
        // 1 has to come from data stored earlier.
        navigate(activity, R.id.nav_player_stats);
        navigate(activity, R.id.nav_match_logs);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(1) != null
                && "Erangel".equals(cardText(activity, 1, R.id.match_mapname)));
    }

    @Test
    public void matchOnAMapTheAppDoesNotKnow() throws Exception {
        Path erangel = data.resolve("matches/" + ERANGEL + ".json");
        String file = new String(Files.readAllBytes(erangel), StandardCharsets.UTF_8);
        // Every "Erangel_Main" in the match file becomes "Baltic_Main", so the match now names a
        // different map.
        Files.write(erangel, file.replace("Erangel_Main", "Baltic_Main").getBytes(StandardCharsets.UTF_8));
        MainActivity activity = loginAlpha();
        navigate(activity, R.id.nav_match_logs);
        waitFor(() -> list(activity) != null && list(activity).findViewHolderForAdapterPosition(0) != null);
        card(activity, 0).findViewById(R.id.reload_match_button).performClick();
        // The game mode is waited on because the map name stays empty; a filled game mode means
        // the reloaded match has been bound.
        waitFor(() -> !cardText(activity, 0, R.id.match_gamemode).isEmpty());
        assertEquals("", cardText(activity, 0, R.id.match_mapname));
        // With this map the name is left empty while the other fields, such as the duration, are
        // still filled.
        assertEquals("30 min, 0 sec", cardText(activity, 0, R.id.match_duration));
    }

    @Test
    public void favouriteMatches() throws Exception {
        MainActivity activity = openLogsAndLoadFirst();
        View heart = card(activity, 0).findViewById(R.id.add_to_fav_match);
        // Tapping the heart selects it and stores the match as the first favourite.
        heart.performClick();
        assertTrue(heart.isSelected());
        DataManager prefs = ((PassApplication) activity.getApplication()).getPreferenceDataManager();
        DataObject stored = prefs.getFavoriteMatches().get(0);
        assertEquals(ERANGEL, stored.getId());

        navigate(activity, R.id.nav_fav_matches);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) != null
                && "Erangel".equals(cardText(activity, 0, R.id.match_mapname)));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The "not found" view is hidden while the list has an item.
        assertEquals(View.GONE, activity.findViewById(R.id.not_found_ml).getVisibility());
        View favHeart = card(activity, 0).findViewById(R.id.add_to_fav_match);
        assertTrue(favHeart.isSelected());
        favHeart.performClick();
        assertFalse(favHeart.isSelected());
        // Unfavouriting from this screen removes the match from prefs at once.
        assertTrue(prefs.getFavoriteMatches().isEmpty());

        // Opening the screen again with no favourites shows the "not found" view.
        navigate(activity, R.id.nav_fav_matches);
        waitFor(() -> list(activity) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_found_ml).getVisibility());

        // A stored match that can no longer be read waits to be loaded again.
        prefs.addToFavoritesMatches(stored);
        // The file name is "Match" followed by "pc-eu_" and the match id; three bytes are written
        // over it so it no longer parses as a match.
        Files.write(new File(activity.getFilesDir(), "Match" + "pc-eu_" + ERANGEL).toPath(), new byte[]{1, 2, 3});
        navigate(activity, R.id.nav_fav_matches);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, card(activity, 0).findViewById(R.id.reload_match_button).getVisibility());
    }

    @Test
    public void matchDetailsAndParticipant() {
        MainActivity activity = openLogsAndLoadFirst();
        card(activity, 1).performClick();
        // Clicking a card whose match is not loaded only shows the "please load" toast.
        assertEquals(activity.getString(R.string.please_load), ShadowToast.getTextOfLatestToast());

        card(activity, 0).performClick();
        waitFor(() -> activity.findViewById(R.id.includedRecycler) != null);
        assertEquals("Alpha", text(activity, R.id.player_name));
        // Alpha's own placing and win-points delta head the details screen.
        assertEquals("2", text(activity, R.id.winPlace));
        assertEquals("-4.25", text(activity, R.id.winPointsDelta));
        RecyclerView rosters = (RecyclerView) activity.findViewById(R.id.includedRecycler);
        // Waits until a second roster row is bound, so there is a row below the first one to
        // space.
        waitFor(() -> rosters.findViewHolderForAdapterPosition(1) != null);
        int space = dividerSpace(rosters);
        backgroundAndReturn();
        assertEquals(space, dividerSpace(rosters));
        View first = rosters.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.roster_card_rank)).getText().toString());
        RecyclerView members = (RecyclerView) first.findViewById(R.id.roster_card_part_list);
        // The top-ranked roster has two members, with Charlie listed first.
        assertEquals(2, members.getAdapter().getItemCount());
        View charlie = members.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Charlie", ((TextView) charlie).getText().toString());

        charlie.performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("ParticipantStatsDialog") != null);
        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("ParticipantStatsDialog")).getView();
        assertEquals("Charlie", ((TextView) dialog.findViewById(R.id.participant_name_dlg)).getText().toString());
        // The participant dialog shows Charlie's 4 kills.
        assertEquals("4", ((TextView) dialog.findViewById(R.id.kills_partnt_dlg)).getText().toString());
        DataManager prefs = ((PassApplication) activity.getApplication()).getPreferenceDataManager();
        FavoritePlayer favorite = new FavoritePlayer("Charlie", "pc-eu", "account.charlie0004");
        dialog.findViewById(R.id.fav_button_partnt_dlg).performClick();
        // One tap adds Charlie to the favourite players and a second tap removes him.
        assertTrue(prefs.isPlayerFavorite(favorite));
        dialog.findViewById(R.id.fav_button_partnt_dlg).performClick();
        assertFalse(prefs.isPlayerFavorite(favorite));

        // A dialog the system recreates has lost its participant; it closes the app instead of failing.
        assertTrue(recreate().isFinishing());
    }

    @Test
    public void shareOpensBranchSheet() {
        MainActivity activity = openLogsAndLoadFirst();
        card(activity, 0).performClick();
        waitFor(() -> activity.findViewById(R.id.buttonShare) != null);
        activity.findViewById(R.id.buttonShare).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The class is checked by name because the sheet comes from the Branch library's dialog
        // type.
        assertEquals("io.branch.referral.AnimatedDialog", ShadowDialog.getLatestDialog().getClass().getName());
        // The sheet is recognised by the copy-link label among its views.
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.branch_label_copylink)));
    }
}
