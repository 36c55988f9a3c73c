/*
 * Telemetry event kinds whose toString returns a spaced, readable label in place of the constant
 * name. For example, LOGPLAYERKILL prints as "Log Player Kill", while name() still gives the
 * identifier.
 */
package ru.renvenia.pubgassistant.data.constant;

public enum EventType {
    DUMMY(""),
    LOGPLAYERATTACK("Log Player Attack"),
    LOGPLAYERKILL("Log Player Kill"),
    LOGPLAYERKILLED("Log Player Killed"),
    LOGPLAYERTAKEDAMAGE("Log Player Take Damage"),
    LOGPLAYERCREATE("Log Player Create"),
    LOGITEMATTACH("Log Item Attach"),
    LOGITEMDETACH("Log Item Detach"),
    LOGITEMDROP("Log Item Drop"),
    LOGITEMEQUIP("Log Item Equip"),
    LOGITEMPICKUP("Log Item Pickup"),
    LOGITEMUNEQUIP("Log Item Unequip"),
    LOGITEMUSE("Log Item Use"),
    LOGPLAYERPOSITION("Log Player Position");

    private final String text;

    EventType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
