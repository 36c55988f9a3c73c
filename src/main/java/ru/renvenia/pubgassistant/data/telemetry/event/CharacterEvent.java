package ru.renvenia.pubgassistant.data.telemetry.event;

import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * A telemetry record about one character, such as a position or an item used.
 */
public class CharacterEvent extends TelemetryEvent {
    /**
     * Gson fills this field by reflection. There is no setter, so it stays null when the JSON
     * lacks the field.
     */
    private CharacterTelemetry character;

    public CharacterTelemetry getCharacter() {
        return character;
    }
}
