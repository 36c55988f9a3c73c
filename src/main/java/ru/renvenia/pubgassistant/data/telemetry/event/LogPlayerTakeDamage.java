/*
 * Damage record: the victim, an optional attacker, the amount and the cause name.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * The attacker is null for damage from the zone or a fall.
 */
public class LogPlayerTakeDamage extends TelemetryEvent {
    /**
     * No constructor or setter writes these fields; they hold what the parsed record supplied,
     * null or zero when absent.
     */
    private CharacterTelemetry attacker;
    private CharacterTelemetry victim;
    private float damage;
    private String damageCauserName;

    public CharacterTelemetry getAttacker() {
        return attacker;
    }

    public CharacterTelemetry getVictim() {
        return victim;
    }

    public float getDamage() {
        return damage;
    }

    public String getDamageCauserName() {
        return damageCauserName;
    }
}
