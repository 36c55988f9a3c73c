/*
 * Item-use record; reads the same character field as CharacterEvent types.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemUse extends CharacterEvent {
}
