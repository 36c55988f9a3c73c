/*
 * Turns a parsed telemetry event into an Event for one player, given as an account id, or returns
 * null when the event doesn't involve that player or isn't handled. createEvent picks a builder by
 * the event's type string. That builder casts to the matching subclass, checks which role the
 * player has in it and scales the location's x and y down by DIVIDER. The result holds the
 * player's character first, then the other character if any, an EventType, a signed damage value,
 * the scaled position and the timestamp.
 */
package ru.renvenia.pubgassistant.data;

import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemAttach;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemDetach;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemDrop;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemEquip;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemPickup;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemUnequip;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemUse;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerAttack;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerCreate;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerKill;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerPosition;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerTakeDamage;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

public class EventFactory {

	/**
	 * Every location is divided by this, so an x of 80000 in telemetry becomes 200.0f in the
	 * Event.
	 */
	private static final int DIVIDER = 400;

	/**
	 * player is compared with getAccountId() through String.equals in every builder, so it must be
	 * an exact account id.
	 */
	public static Event createEvent(TelemetryEvent event, String player) {

		if (event == null) return null;

		// The type string must match the event's class, because each builder casts without
		// checking and a mismatch throws ClassCastException.
		switch (event.getType()) {
			case "LogPlayerCreate":
				return createLOGPLAYERCREATE(event, player);
			case "LogPlayerPosition":
				return createLOGPLAYERPOSITION(event, player);
			case "LogPlayerAttack":
				return createLOGPLAYERATTACK(event, player);
			case "LogPlayerKill":
				return createLOGPLAYERKILL(event, player);
			case "LogPlayerTakeDamage":
				return createLOGPLAYERTAKEDAMAGE(event, player);
			// Vehicle events and any unlisted type produce no Event.
			case "LogVehicleRide":
				return null;
			case "LogVehicleLeave":
				return null;
			case "LogVehicleDestroy":
				return null;
			default:
				return null;

		}
	}

	/**
	 * Builds at most one Event from a damage record, depending on whether the player was hurt or
	 * did the hurting. Damage to or from anyone else yields null.
	 */
	private static Event createLOGPLAYERTAKEDAMAGE(TelemetryEvent telemetryEvent, String player) {
		final LogPlayerTakeDamage event = (LogPlayerTakeDamage) telemetryEvent;
		Event ev = null;
		// Zero-damage records and records with a null attacker produce no Event.
		if (event.getDamage() != 0.0f)
			if (event.getAttacker() != null) {
				// When the player is hurt, the damage is stored negated as LOGPLAYERTAKEDAMAGE,
				// e.g. 25.5 becomes -25.5. When the player is the attacker it stays positive as
				// LOGPLAYERATTACK. Both place the Event at the victim's location, and if the
				// player is both victim and attacker the victim branch wins.
				if (event.getVictim().getAccountId().equals(player)) {
					float x = event.getVictim().getLocation().getX() / DIVIDER;
					float y = event.getVictim().getLocation().getY() / DIVIDER;
					// The player's character, here the victim, comes first and the other character
					// second, the same order every builder uses.
					ev = new Event(event.getVictim(), event.getAttacker(), EventType.LOGPLAYERTAKEDAMAGE, -1.0f * event.getDamage(), x, y, telemetryEvent.getTimestamp(), event.getDamageCauserName());
				} else {
					if (event.getAttacker().getAccountId().equals(player)) {
						float x = event.getVictim().getLocation().getX() / DIVIDER;
						float y = event.getVictim().getLocation().getY() / DIVIDER;
						ev = new Event(event.getAttacker(), event.getVictim(), EventType.LOGPLAYERATTACK, event.getDamage(), x, y, telemetryEvent.getTimestamp(), event.getDamageCauserName());
					}
				}
			}
		return ev;
	}

	private static Event createLOGPLAYERPOSITION(TelemetryEvent telemetryEvent, String player) {
		final LogPlayerPosition event = (LogPlayerPosition) telemetryEvent;
		Event ev = null;
		// Only the player's own position samples become Events; other characters' samples yield
		// null.
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.LOGPLAYERPOSITION, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}



	/**
	 * Handles a kill record from either side, the player's death or the player's kill; other kills
	 * yield null.
	 */
	private static Event createLOGPLAYERKILL(TelemetryEvent telemetryEvent, String player) {
		final LogPlayerKill event = (LogPlayerKill) telemetryEvent;
		Event ev = null;

		// Checking the victim first means a self-kill is recorded as LOGPLAYERKILLED, not
		// LOGPLAYERKILL.
		if (event.getVictim().getAccountId().equals(player)) {
			float x = event.getVictim().getLocation().getX() / DIVIDER;
			float y = event.getVictim().getLocation().getY() / DIVIDER;
			ev = new Event(event.getVictim(), event.getKiller(), EventType.LOGPLAYERKILLED, 0.0f, x, y, telemetryEvent.getTimestamp(), null);

		} else {
			// A death with no killer, such as in the zone, is no one's kill.
			if (event.getKiller() != null && event.getKiller().getAccountId().equals(player)) {
				// A kill is placed at the killer's location, a death at the victim's.
				float x = event.getKiller().getLocation().getX() / DIVIDER;
				float y = event.getKiller().getLocation().getY() / DIVIDER;
				ev = new Event(event.getKiller(), event.getVictim(), EventType.LOGPLAYERKILL, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
			}
		}

		return ev;
	}

	private static Event createLOGPLAYERATTACK(TelemetryEvent telemetryEvent, String player) {
		final LogPlayerAttack event = (LogPlayerAttack) telemetryEvent;
		Event ev = null;
		// The player's attacks become DUMMY events at the attacker's position, while
		// LOGPLAYERATTACK events come from damage records in createLOGPLAYERTAKEDAMAGE.
		if (event.getAttacker().getAccountId().equals(player)) {
			float x = event.getAttacker().getLocation().getX() / DIVIDER;
			float y = event.getAttacker().getLocation().getY() / DIVIDER;
			ev = new Event(event.getAttacker(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMDETACH(TelemetryEvent telemetryEvent, String player) {
		final LogItemDetach event = (LogItemDetach) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMUSE(TelemetryEvent telemetryEvent, String player) {
		final LogItemUse event = (LogItemUse) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMUNEQUIP(TelemetryEvent telemetryEvent, String player) {
		final LogItemUnequip event = (LogItemUnequip) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMPICKUP(TelemetryEvent telemetryEvent, String player) {
		final LogItemPickup event = (LogItemPickup) telemetryEvent;
		Event ev = null;

		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMEQUIP(TelemetryEvent telemetryEvent, String player) {
		final LogItemEquip event = (LogItemEquip) telemetryEvent;
		Event ev = null;

		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMDROP(TelemetryEvent telemetryEvent, String player) {
		final LogItemDrop event = (LogItemDrop) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	private static Event createLOGITEMATTACH(TelemetryEvent telemetryEvent, String player) {
		final LogItemAttach event = (LogItemAttach) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}

	/**
	 * The player's creation becomes a DUMMY event at the character's logged location with no other
	 * character and zero damage.
	 */
	private static Event createLOGPLAYERCREATE(TelemetryEvent telemetryEvent, String player) {
		final LogPlayerCreate event = (LogPlayerCreate) telemetryEvent;
		Event ev = null;
		if (event.getCharacter().getAccountId().equals(player)) {
			float x = event.getCharacter().getLocation().getX() / DIVIDER;
			float y = event.getCharacter().getLocation().getY() / DIVIDER;
			ev = new Event(event.getCharacter(), null, EventType.DUMMY, 0.0f, x, y, telemetryEvent.getTimestamp(), null);
		}
		return ev;
	}
}
