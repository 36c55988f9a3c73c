/*
 * Names of user actions for logging. toString returns the readable label, so SHOW_TLMT prints
 * "Show telemetry" while name() still returns the constant.
 */
package ru.renvenia.pubgassistant.data.constant;

public enum LogEvent {
    ERROR404("Error 404"),
    SHARE_MATCH("Share match"),
    FAV_MATCH("Match to fav"),
    FAV_PLAYER("Player to fav"),
    SHOW_TLMT("Show telemetry"),
    SHOW_MATCH("Show match"),
    SEARCH_PLAYER("Search player"),
    COMP_PLAYER("Compare player");

    private final String logEvent;

    LogEvent(String logEvent) {
        this.logEvent = logEvent;
    }

    @Override
    public String toString() {
        return logEvent;
    }
}
