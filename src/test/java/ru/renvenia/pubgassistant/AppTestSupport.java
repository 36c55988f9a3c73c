package ru.renvenia.pubgassistant;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.renvenia.pubgassistant.data.constant.Region;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.PubgApiStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app against the PUBG API stand-in and drives it as a user would.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in on a free port and points the app's settings at it. */
    public static HttpServer startStandIn() throws Exception {
        return startStandIn(Paths.get("stubs/pubg-api/data"));
    }

    public static HttpServer startStandIn(Path data) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = PubgApiStandIn.start(0, data);
        String self = "http://127.0.0.1:" + server.getAddress().getPort();
        // The app takes its base URLs from these properties, so set them before the activity
        // starts.
        System.setProperty("pubg.api.url", self + "/shards/");
        System.setProperty("gamertag.url", self + "/search/");
        return server;
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        // Cleared so that a later test cannot send requests to a stopped server.
        System.clearProperty("pubg.api.url");
        System.clearProperty("gamertag.url");
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds. Each pass runs queued main-thread work, then sleeps 20 ms so
        // background threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /**
     * Only the last launch is kept. backgroundAndReturn and recreate act on it and throw a null
     * pointer if launch was never called.
     */
    private static ActivityController<MainActivity> started;

    public static MainActivity launch() {
        started = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return started.get();
    }

    /** Sends the last launched activity to the background and brings it back. */
    public static void backgroundAndReturn() {
        started.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // restart is needed after stop to take the activity through its restart and start
        // callbacks again.
        started.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Recreates the last launched activity, as a configuration change does. */
    public static MainActivity recreate() {
        // Returns the new instance; any reference to the old activity is stale after this.
        started.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return started.get();
    }

    /** The space the list's dividers leave under its first row. */
    public static int dividerSpace(RecyclerView list) {
        // Reads the decoration below the first child, so the list needs at least one laid-out row.
        return list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(0));
    }

    public static String text(MainActivity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Null when the view is not on the current screen, so waitFor conditions can poll it
        // safely.
        return view == null ? null : view.getText().toString();
    }

    /** Opens the drawer, taps the item and lets the drawer close, as a user would. */
    public static void navigate(MainActivity activity, int itemId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
    }

    /** Runs the drawer's slide, whose steps the host only takes when it draws. */
    public static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms give the slide two seconds of host time.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Types into the latest input dialog and presses its positive button. */
    public static void answerDialog(String text) {
        // Assumes the latest dialog is an AlertDialog whose custom view is the EditText; anything
        // else fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public static RecyclerView list(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.matches_list_recycler);
    }

    public static View card(MainActivity activity, int position) {
        // Throws a null pointer if the row at that position is not bound yet.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String cardText(MainActivity activity, int position, int id) {
        return ((TextView) card(activity, position).findViewById(id)).getText().toString();
    }

    public static MainActivity loginAlpha() {
        // The region is the enum's position, which must match the order of the spinner's items.
        return login(R.id.radio_pc, Region.eu.ordinal(), "Alpha");
    }

    /** Logs in as Alpha, opens the match logs and loads the first card. */
    public static MainActivity openLogsAndLoadFirst() {
        MainActivity activity = loginAlpha();
        navigate(activity, R.id.nav_match_logs);
        // Waits for a second bound row before the first card is tapped.
        waitFor(() -> list(activity) != null && list(activity).findViewHolderForAdapterPosition(1) != null);
        View reload = card(activity, 0).findViewById(R.id.reload_match_button);
        reload.performClick();
        // The reload animation starts at once, before any answer arrives.
        assertNotNull(reload.getAnimation());
        // An empty map name means the card has not loaded yet.
        waitFor(() -> !cardText(activity, 0, R.id.match_mapname).isEmpty());
        return activity;
    }

    /** Whether the view, or a view or list row inside it, shows a text that contains the given one. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        // A ListView's rows need not be children yet, so each adapter row is also built and
        // searched.
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (showsText(adapter.getView(i, null, (ViewGroup) view), text)) return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Fills the login screen and presses OK; the region is its position in the spinner. */
    public static void submitLogin(MainActivity activity, int platformButton, int region, String name) {
        ((RadioGroup) activity.findViewById(platformButton).getParent()).check(platformButton);
        ((Spinner) activity.findViewById(R.id.spinner_region)).setSelection(region);
        ((EditText) activity.findViewById(R.id.etNickname)).setText(name);
        // Checking and selecting only fill the form; nothing is sent until OK.
        activity.findViewById(R.id.okButton).performClick();
    }

    /** Logs in from a fresh start and waits for the main screen's player stats. */
    public static MainActivity login(int platformButton, int region, String name) {
        MainActivity activity = launch();
        submitLogin(activity, platformButton, region, name);
        // Login counts as done once the player stats show the name that was typed.
        waitFor(() -> name.equals(text(activity, R.id.player_stats_nick_ps)));
        return activity;
    }
}
