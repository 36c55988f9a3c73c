/*
 * Position record; the location sits inside the inherited character snapshot.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogPlayerPosition extends CharacterEvent {
}
