/*
 * Attack record that, unlike CharacterEvent types, holds its character as the attacker and nothing
 * else.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

public class LogPlayerAttack extends TelemetryEvent {
    private CharacterTelemetry attacker;

    public CharacterTelemetry getAttacker() {
        return attacker;
    }
}
