/*
 * Item-equip record; its data is the inherited character, time, type.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemEquip extends CharacterEvent {
}
