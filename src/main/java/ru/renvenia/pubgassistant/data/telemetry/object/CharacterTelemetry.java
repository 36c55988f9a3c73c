package ru.renvenia.pubgassistant.data.telemetry.object;

import java.io.Serializable;

/**
 * A player as telemetry describes them at one moment. Two snapshots of the same player are equal,
 * so the telemetry screen can tell a killed player from one it only damaged.
 */
public class CharacterTelemetry implements Serializable {
    private String name;
    private String accountId;
    private Location location;

    public String getName() {
        return name;
    }

    public String getAccountId() {
        return accountId;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Location is ignored, so one player seen at two places compares equal. A null name or id
     * compares as the text "null".
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CharacterTelemetry)) return false;
        CharacterTelemetry that = (CharacterTelemetry) o;
        return String.valueOf(name).equals(String.valueOf(that.name))
                && String.valueOf(accountId).equals(String.valueOf(that.accountId));
    }

    /**
     * Hashes the account id alone, which equal snapshots always share, so equal snapshots land in
     * one bucket.
     */
    @Override
    public int hashCode() {
        return String.valueOf(accountId).hashCode();
    }
}
