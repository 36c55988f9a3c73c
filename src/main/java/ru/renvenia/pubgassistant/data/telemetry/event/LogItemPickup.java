/*
 * Item-pickup record with no fields of its own beyond CharacterEvent.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemPickup extends CharacterEvent {
}
