/*
 * Names each character in a list of telemetry snapshots and passes a tapped one to its listener.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import java.util.List;

import ru.renvenia.pubgassistant.customs.NameListAdapter;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * The players killed, or only damaged, by the current player in a match.
 */
public class CharacterListAdapter extends NameListAdapter<CharacterTelemetry> {

    private final CharacterItemsListener listener;

    /**
     * Takes the listener first, unlike the other name lists; rows show getName(), so a character
     * with a null name shows as an empty row.
     */
    public CharacterListAdapter(CharacterItemsListener listener, List<CharacterTelemetry> characters) {
        super(characters);
        this.listener = listener;
    }

    @Override
    protected String name(CharacterTelemetry character) {
        return character.getName();
    }

    @Override
    protected void click(CharacterTelemetry character) {
        listener.click(character);
    }

    public interface CharacterItemsListener {
        void click(CharacterTelemetry ct);
    }
}
