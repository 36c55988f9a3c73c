package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the season payload read from "data". The single field is required.
 */
abstract class $AutoValue_PlayerSeason extends PlayerSeason {
    private final PlayerSeasonData data;

    $AutoValue_PlayerSeason(
            PlayerSeasonData data) {
        // A payload without "data" fails here with NullPointerException rather than yielding an
        // empty season.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @SerializedName("data")
    @NonNull
    @Override
    public PlayerSeasonData getData() {
        return data;
    }
}
