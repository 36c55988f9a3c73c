/*
 * Kill record naming the killer and the victim; both hold whatever the parsed record supplied,
 * with no checks.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

public class LogPlayerKill extends TelemetryEvent {
    private CharacterTelemetry killer;
    private CharacterTelemetry victim;

    public CharacterTelemetry getKiller() {
        return killer;
    }

    public CharacterTelemetry getVictim() {
        return victim;
    }
}
