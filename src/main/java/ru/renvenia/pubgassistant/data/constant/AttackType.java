/*
 * Attack kinds whose toString returns the labels "RedZone" and "Weapon" in place of the constant
 * names.
 */
package ru.renvenia.pubgassistant.data.constant;

public enum AttackType {
    RED_ZONE("RedZone"),
    WEAPON("Weapon");

    private final String text;

    private AttackType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
