/*
 * Feeds MatchTelemetryPresenter hand-built telemetry events for the account "account.me" and
 * checks the map bitmap and the lists it derives from them. Each event is written as a short JSON
 * string, parsed by Gson into the class named in "_T", then wrapped by EventFactory for that
 * account. presenter() starts a MainActivity under Robolectric, loads the Erangel match through
 * MatchDetailsPresenterTest.match and attaches a view backed by that activity, which has to happen
 * before the map is drawn. Native graphics mode makes pixel reads reflect what was actually drawn.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.EventFactory;
import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerPosition;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerTakeDamage;
import ru.renvenia.pubgassistant.match_details.MatchDetailsPresenterTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the telemetry map draws and lists from a player's events. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchTelemetryPresenterTest {

    /**
     * The %s slot takes the x coordinate while y stays at 400000, so every point built from this
     * template lies on one horizontal line; a float such as 160000 formats as 160000.0.
     */
    private static final String ME = "{\"name\":\"Me\",\"accountId\":\"account.me\",\"location\":{\"x\":%s,\"y\":400000}}";

    private static Event event(String json, Class<?> type) {
        // The class's simple name becomes the "_T" value and the unchecked cast lets any event
        // class be passed, so the JSON fields given must belong to that class.
        return EventFactory.createEvent(new Gson().fromJson("{\"_T\":\"" + type.getSimpleName() + "\"," + json + "}",
                (Class<? extends ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent>) type), "account.me");
    }

    private static Event position(float x) {
        return event("\"character\":" + String.format(ME, x), LogPlayerPosition.class);
    }

    private MatchTelemetryContract.View view;

    private static Event damage(String attacker, float x) {
        // Me is the victim at x and takes 10 damage from "ProjGrenade_C"; the attacker is raw JSON
        // so a test can also make Me the attacker.
        return event("\"attacker\":" + attacker + ",\"victim\":" + String.format(ME, x)
                + ",\"damage\":10,\"damageCauserName\":\"ProjGrenade_C\"", LogPlayerTakeDamage.class);
    }

    private MatchTelemetryPresenter presenter(Event... events) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Match match = MatchDetailsPresenterTest.match("match-erangel-0001");
        // The events are copied into a mutable ArrayList; the other three constructor arguments
        // are null.
        MatchTelemetryPresenter presenter = new MatchTelemetryPresenter(null, match, null, new ArrayList<>(Arrays.asList(events)));
        // The presenter holds its view weakly, so the test keeps it in a field.
        view = new MatchTelemetryContract.View() {
            public PassApplication getPassContext() { return (PassApplication) activity.getApplication(); }
            public MainActivity getMainActivity() { return activity; }
            // Nothing is shown here; the tests read the bitmap that createMapBitmap returns.
            public void showBitmapInImageView(Bitmap bitmap) { }
            public void showProgress(boolean show) { activity.showProgress(show); }
            public void showProgressText(boolean show, String text) { activity.showLoadingText(text, show); }
        };
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void selfDamageAndRoute() throws Exception {
        // Three positions step along the line from just left of zero to 320000, and Me damages Me
        // at 200000, so the route and a self-damage event are both present.
        MatchTelemetryPresenter presenter = presenter(position(-100), position(160000), position(320000),
                damage(String.format(ME, 200000), 200000));
        Bitmap map = presenter.createMapBitmap();
        // The map bitmap for this match is 2040 pixels wide.
        assertEquals(2040, map.getWidth());
        // On row 1000 the pixel at x 600 stays white while the pixel at x 200 is drawn over.
        assertEquals(Color.WHITE, map.getPixel(600, 1000));
        assertTrue(map.getPixel(200, 1000) != Color.WHITE);

        assertEquals(1, presenter.getEventsList().size());
        assertEquals(EventType.LOGPLAYERTAKEDAMAGE, presenter.getEventsList().get(0).getType());
        // Self-damage enters the events list once, as the negative of the 10 damage, and lands in
        // neither the damaged list nor the killed list.
        assertEquals(-10f, presenter.getEventsList().get(0).getValue(), 0);
        assertTrue(presenter.getDamagedList().isEmpty());
        assertTrue(presenter.getKilledList().isEmpty());
    }

    @Test
    public void routeStartsAtItsFirstPointNotTheMapCorner() throws Exception {
        // The foe stands at (1, 1), next to the map's origin corner.
        String foe = "{\"name\":\"Foe\",\"accountId\":\"account.foe\",\"location\":{\"x\":1,\"y\":1}}";
        // The damage event comes before the only position, so the route has a single point and is
        // preceded by an event that is not a position.
        Bitmap map = presenter(damage(foe, 400000), position(160000)).createMapBitmap();
        // The pixel at (100, 1500) serves as the background sample: (700, 1000) must differ from
        // it, while (500, 500) must equal it, so nothing is drawn there.
        assertTrue(map.getPixel(700, 1000) != map.getPixel(100, 1500));
        assertEquals(map.getPixel(100, 1500), map.getPixel(500, 500));
    }
}
