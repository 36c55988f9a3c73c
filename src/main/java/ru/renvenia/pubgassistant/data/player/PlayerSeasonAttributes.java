/*
 * Holds a player's season attributes, which wrap one game-mode statistics value read from the JSON
 * key gameModeStats.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PlayerSeasonAttributes {

    /**
     * Returns the Gson adapter for this type, built on the supplied Gson instance.
     */
    public static TypeAdapter<PlayerSeasonAttributes> typeAdapter(Gson gson) {
        return new AutoValue_PlayerSeasonAttributes.GsonTypeAdapter(gson);
    }

    @NonNull @SerializedName("gameModeStats")
    public abstract GameModeStats getGameModeStats();
}
