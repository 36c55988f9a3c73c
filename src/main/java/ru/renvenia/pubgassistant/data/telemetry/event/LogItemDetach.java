/*
 * Item-detach record; only its class distinguishes it from others.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogItemDetach extends CharacterEvent {
}
