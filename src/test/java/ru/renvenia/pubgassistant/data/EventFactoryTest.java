/*
 * Builds telemetry events from hand-written JSON and checks how EventFactory turns them into
 * events seen from one account. A kill reads as killed or kill depending on the viewer, and damage
 * becomes taken or dealt with a signed value. Uninvolved, attacker-less, zero-damage and null
 * events give null.
 */
package ru.renvenia.pubgassistant.data;

import com.google.gson.Gson;

import org.junit.Test;

import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerKill;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerTakeDamage;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EventFactoryTest {

    private static final String ME = "account.me";

    /**
     * JSON for one character; y is always 800, so only x varies between the players of a case.
     */
    private static String character(String name, String id, float x) {
        return "{\"name\":\"" + name + "\",\"accountId\":\"" + id + "\",\"location\":{\"x\":" + x + ",\"y\":800}}";
    }

    /**
     * Adds the _T field holding the event class's simple name, then parses straight into that
     * class with a default Gson.
     */
    private static TelemetryEvent event(Class<? extends TelemetryEvent> type, String body) {
        return new Gson().fromJson("{\"_T\":\"" + type.getSimpleName() + "\"," + body + "}", type);
    }

    /**
     * A null attacker leaves the attacker field out entirely; the causer is always the same weapon
     * id.
     */
    private static TelemetryEvent damage(String attacker, String victim, float damage) {
        return event(LogPlayerTakeDamage.class, (attacker == null ? "" : "\"attacker\":" + attacker + ",")
                + "\"victim\":" + victim + ",\"damage\":" + damage + ",\"damageCauserName\":\"WeapAK47_C\"");
    }

    @Test
    public void killSeenFromVictimAndFromKiller() {
        TelemetryEvent kill = event(LogPlayerKill.class,
                "\"killer\":" + character("Killer", "account.k", 4000) + ",\"victim\":" + character("Victim", ME, 8000));
        // From the victim's account the other character is the killer, and x comes out 20.
        Event killed = EventFactory.createEvent(kill, ME);
        assertEquals(EventType.LOGPLAYERKILLED, killed.getType());
        assertEquals("Killer", killed.getDestChar().getName());
        assertEquals(20f, killed.getX(), 0);

        // From the killer's account the type flips, the other character is the victim, and x
        // becomes 10 for the same event.
        Event byKiller = EventFactory.createEvent(kill, "account.k");
        assertEquals(EventType.LOGPLAYERKILL, byKiller.getType());
        assertEquals("Victim", byKiller.getDestChar().getName());
        assertEquals(10f, byKiller.getX(), 0);
        assertNull(EventFactory.createEvent(kill, "account.other"));

        // A kill with no killer, viewed by an account that is not in it, gives null.
        TelemetryEvent zoneDeath = event(LogPlayerKill.class, "\"victim\":" + character("Victim", "account.v", 8000));
        assertNull(EventFactory.createEvent(zoneDeath, ME));
    }

    @Test
    public void damageRules() {
        String me = character("Me", ME, 4000);
        String enemy = character("Enemy", "account.e", 8000);
        // Zero damage, a missing attacker and a null event each give null.
        assertNull(EventFactory.createEvent(damage(enemy, me, 0f), ME));
        assertNull(EventFactory.createEvent(damage(null, me, 10f), ME));
        assertNull(EventFactory.createEvent(null, ME));

        Event taken = EventFactory.createEvent(damage(enemy, me, 25f), ME);
        assertEquals(EventType.LOGPLAYERTAKEDAMAGE, taken.getType());
        // Damage taken is stored as a negative value and points at the attacker.
        assertEquals(-25f, taken.getValue(), 0);
        assertEquals("Enemy", taken.getDestChar().getName());

        Event dealt = EventFactory.createEvent(damage(me, enemy, 25f), ME);
        assertEquals(EventType.LOGPLAYERATTACK, dealt.getType());
        assertEquals(25f, dealt.getValue(), 0);
        assertEquals(20f, dealt.getX(), 0);
        assertEquals("WeapAK47_C", dealt.getItemId());
    }
}
