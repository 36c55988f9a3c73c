/*
 * Holds one SeasonStats per game mode, read from JSON keys for solo, duo and squad in both their
 * plain and "-fpp" forms.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GameModeStats {
    @SerializedName("duo")
    @NonNull
    public abstract SeasonStats getDuo();

    @SerializedName("duo-fpp")
    @NonNull
    public abstract SeasonStats getDuoFpp();

    @SerializedName("solo")
    @NonNull
    public abstract SeasonStats getSolo();

    @SerializedName("solo-fpp")
    @NonNull
    public abstract SeasonStats getSoloFpp();

    @SerializedName("squad")
    @NonNull
    public abstract SeasonStats getSquad();

    @SerializedName("squad-fpp")
    @NonNull
    public abstract SeasonStats getSquadFpp();

    /**
     * Returns the AutoValue_GameModeStats adapter bound to the given Gson.
     */
    public static TypeAdapter<GameModeStats> typeAdapter(final Gson gson) {
        return new AutoValue_GameModeStats.GsonTypeAdapter(gson);
    }
}
