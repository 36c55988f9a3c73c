/*
 * Item-attach record; adds nothing beyond CharacterEvent's character.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemAttach extends CharacterEvent {
}
