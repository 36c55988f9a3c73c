/*
 * Models one player-season data entry from JSON as three parts: its type, attributes holding the
 * game-mode statistics, and relationships that list match references per mode. The two nested
 * objects are sibling classes in this package.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.constant.Type;

@AutoValue
public abstract class PlayerSeasonData {

    public static TypeAdapter<PlayerSeasonData> typeAdapter(Gson gson) {
        return new AutoValue_PlayerSeasonData.GsonTypeAdapter(gson);
    }

    @NonNull @SerializedName("type")
    public abstract Type getType();

    @NonNull @SerializedName("attributes")
    public abstract PlayerSeasonAttributes getAttributes();

    @NonNull @SerializedName("relationships")
    public abstract PlayerSeasonRelationships getRelationships();

}
