/*
 * Item-drop record carrying just the inherited character and common fields.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemDrop extends CharacterEvent {
}
