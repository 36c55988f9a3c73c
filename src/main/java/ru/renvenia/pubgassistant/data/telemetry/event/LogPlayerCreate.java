/*
 * Player-creation record; inherits character, time and type, adding nothing.
 */
package ru.renvenia.pubgassistant.data.telemetry.event;

public class LogPlayerCreate extends CharacterEvent {
}
