/*
 * Item-unequip record; the subclass itself is what marks the kind.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemUnequip extends CharacterEvent {
}
