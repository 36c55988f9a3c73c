/*
 * Drives the telemetry screen through the whole app under Robolectric: the test opens the match
 * logs, opens the first match's details, presses the telemetry button and waits for the event rows
 * to bind. A StandInServer rule serves the API for the test. Assertions cover the loading
 * indicators, the map size, the events, killed and damaged lists, the text colour of a rebound
 * row, and divider spacing before and after the app goes to the background and comes back. The
 * server is then stopped and the screen opened again, so the second visit has to work from data
 * fetched on the first.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.renvenia.pubgassistant.AppTestSupport.backgroundAndReturn;
import static ru.renvenia.pubgassistant.AppTestSupport.card;
import static ru.renvenia.pubgassistant.AppTestSupport.dividerSpace;
import static ru.renvenia.pubgassistant.AppTestSupport.openLogsAndLoadFirst;
import static ru.renvenia.pubgassistant.AppTestSupport.text;
import static ru.renvenia.pubgassistant.AppTestSupport.waitFor;

/** The telemetry screen opened from the match details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryJobTest {

    /**
     * The rule ties the server to the test's lifetime; server.stop() below ends it early.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the holder before reading it.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView recycler(MainActivity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    @Test
    public void telemetryMapEventsAndPlayers() {
        MainActivity activity = openLogsAndLoadFirst();
        card(activity, 0).performClick();
        waitFor(() -> activity.findViewById(R.id.telemetry_button) != null);
        activity.findViewById(R.id.telemetry_button).performClick();
        // Straight after the click, the loading text and the progress layout are shown before any
        // telemetry arrives.
        assertEquals(activity.getString(R.string.loading_telemetry), text(activity, R.id.loading_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        // Waiting for the holder at position 1 ensures at least two rows are bound before they are
        // read.
        waitFor(() -> recycler(activity, R.id.events_list) != null
                && recycler(activity, R.id.events_list).findViewHolderForAdapterPosition(1) != null);

        assertEquals(2040, ((SubsamplingScaleImageView) activity.findViewById(R.id.map_image)).getSWidth());
        RecyclerView events = recycler(activity, R.id.events_list);
        // Four events: an attack first, then damage taken, and at position 3 a kill.
        assertEquals(4, events.getAdapter().getItemCount());
        assertEquals("Log Player Attack", row(events, 0, R.id.event_type_text));
        assertEquals("Charlie", row(events, 0, R.id.partner_name_text));
        assertEquals("Log Player Take Damage", row(events, 1, R.id.event_type_text));
        assertEquals("Delta", row(events, 1, R.id.partner_name_text));
        // The value is formatted with four decimals in the default locale, the same way the
        // expected string is built here.
        assertEquals(String.format("%.4f", -30f), row(events, 1, R.id.value_event_text));
        // A row reused for a kill after an attack no longer shows the attack's colour.
        EventsAdapter.ViewHolder attack = (EventsAdapter.ViewHolder) events.findViewHolderForAdapterPosition(0);
        // Before rebinding, the attack row's value is green.
        assertEquals(activity.getColor(R.color.greenColor), attack.valueText.getCurrentTextColor());
        ((EventsAdapter) events.getAdapter()).onBindViewHolder(attack, 3);
        assertEquals("Log Player Kill", attack.eventTypeText.getText().toString());
        // The value colour has to be set back to white on each bind, or the green from the attack
        // would stay on the kill row.
        assertEquals(activity.getColor(R.color.whiteColor), attack.valueText.getCurrentTextColor());
        assertEquals(1, recycler(activity, R.id.killed_list).getAdapter().getItemCount());
        assertEquals("Charlie", row(recycler(activity, R.id.killed_list), 0, R.id.item_name));
        assertEquals(1, recycler(activity, R.id.damaged_list).getAdapter().getItemCount());
        assertEquals("Delta", row(recycler(activity, R.id.damaged_list), 0, R.id.item_name));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_text).getVisibility());
        // The spacing is measured again after the app returns from the background and has to be
        // unchanged for both lists.
        int space = dividerSpace(events);
        backgroundAndReturn();
        assertEquals(space, dividerSpace(recycler(activity, R.id.events_list)));
        assertEquals(space, dividerSpace(recycler(activity, R.id.killed_list)));

        // With the server stopped, the next opening of the telemetry screen cannot fetch anything.
        server.stop();
        activity.onBackPressed();
        // Back returns to the match details; the wait ends once the map view has left the
        // hierarchy.
        waitFor(() -> activity.findViewById(R.id.map_image) == null);
        activity.findViewById(R.id.telemetry_button).performClick();
        waitFor(() -> recycler(activity, R.id.events_list) != null);
        // The same four events appear again without the server.
        assertEquals(4, recycler(activity, R.id.events_list).getAdapter().getItemCount());
        assertNotNull(activity.findViewById(R.id.map_image));
        // Once the telemetry screen is open, the details screen's telemetry button is no longer in
        // the hierarchy.
        assertNull(activity.findViewById(R.id.telemetry_button));
    }
}
