/*
 * Envelope whose single non-null property holds the PlayerSeasonData found under the JSON "data"
 * key, with a factory for its Gson adapter.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PlayerSeason {

    @SerializedName("data")
    @NonNull
    public abstract PlayerSeasonData getData();

    public static TypeAdapter<PlayerSeason> typeAdapter(final Gson gson) {
        return new AutoValue_PlayerSeason.GsonTypeAdapter(gson);
    }

}
