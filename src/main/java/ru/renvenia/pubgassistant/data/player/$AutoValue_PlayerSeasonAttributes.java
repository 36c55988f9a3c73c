/*
 * Holds the required per-mode statistics of a player season as a single GameModeStats value.
 * Equality, hashing and the text form all delegate to that value.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PlayerSeasonAttributes extends PlayerSeasonAttributes {
    private final GameModeStats gameModeStats;

    $AutoValue_PlayerSeasonAttributes(
            GameModeStats gameModeStats) {
        // Rejecting null here is what lets equals and hashCode dereference gameModeStats without a
        // guard.
        if (gameModeStats == null) {
            throw new NullPointerException("Null gameModeStats");
        }
        this.gameModeStats = gameModeStats;
    }

    @SerializedName("gameModeStats")
    @NonNull
    @Override
    public GameModeStats getGameModeStats() {
        return gameModeStats;
    }

    @Override
    public String toString() {
        return "PlayerSeasonAttributes{"
                + "gameModeStats=" + gameModeStats
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PlayerSeasonAttributes, including other subclasses, is equal when its getter returns
        // an equal GameModeStats.
        if (o instanceof PlayerSeasonAttributes) {
            PlayerSeasonAttributes that = (PlayerSeasonAttributes) o;
            return (this.gameModeStats.equals(that.getGameModeStats()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Yields 1000003 XOR the hash of the stats.
        int h = 1;
        h *= 1000003;
        h ^= this.gameModeStats.hashCode();
        return h;
    }

}
