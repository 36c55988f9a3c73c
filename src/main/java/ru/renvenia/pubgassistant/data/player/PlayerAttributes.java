/*
 * Holds a player's name, shard id, title id, patch version and a stats string, each read from the
 * JSON key of the same name.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class PlayerAttributes implements Serializable {

    @SerializedName("name")
    @NonNull
    public abstract String getName();

    @SerializedName("shardId")
    @NonNull
    public abstract String getShardId();

    @SerializedName("stats")
    @Nullable
    public abstract String getStats();

    @SerializedName("titleId")
    @NonNull
    public abstract String getTitleId();

    @SerializedName("patchVersion")
    @NonNull
    public abstract String getPatchVersion();

    public static TypeAdapter<PlayerAttributes> typeAdapter(final Gson gson) {
        return new AutoValue_PlayerAttributes.GsonTypeAdapter(gson);
    }
}
