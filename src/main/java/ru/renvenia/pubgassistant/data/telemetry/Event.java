/*
 * Immutable record of one telemetry event as placed on the match map: the two characters involved,
 * the event type, a numeric value, map position, time and item id.
 */
package ru.renvenia.pubgassistant.data.telemetry;

import java.io.Serializable;
import java.util.Date;

import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * A telemetry event seen from one player, placed in map pixels; stored on disk once parsed.
 */
public class Event implements Serializable {
    /**
     * Every field is final and set only by the constructor; each must stay Serializable, or
     * writing an Event to disk fails.
     */
    private final CharacterTelemetry srcChar;
    private final CharacterTelemetry destChar;
    private final EventType type;
    private final float value;
    private final float x;
    private final float y;
    private final Date timestamp;
    private final String itemId;

    /**
     * No argument is checked, so null characters, time or item id are stored as given.
     */
    public Event(CharacterTelemetry srcChar, CharacterTelemetry destChar, EventType type, float value,
                 float x, float y, Date timestamp, String itemId) {
        this.srcChar = srcChar;
        this.destChar = destChar;
        this.type = type;
        this.value = value;
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.itemId = itemId;
    }

    public CharacterTelemetry getDestChar() {
        return destChar;
    }

    public EventType getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getItemId() {
        return itemId;
    }
}
