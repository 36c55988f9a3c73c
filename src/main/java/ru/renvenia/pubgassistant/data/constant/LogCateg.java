/*
 * A single log category whose toString gives the readable label "Shard+Nickname" rather than
 * SHARD_NICK.
 */
package ru.renvenia.pubgassistant.data.constant;

public enum LogCateg {
    SHARD_NICK("Shard+Nickname");

    private final String logCat;

    LogCateg(String logCat) {
        this.logCat = logCat;
    }

    @Override
    public String toString() {
        return logCat;
    }
}
