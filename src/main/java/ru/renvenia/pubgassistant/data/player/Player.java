/*
 * Immutable player record with an id, a type string, attributes and relationships, each bound to a
 * JSON key by @SerializedName and marked non-null. It is Serializable, and both nested types
 * declared in this package also implement Serializable.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Player implements Serializable {

    @SerializedName("id")
    @NonNull
    public abstract String getId();

    @SerializedName("type")
    @NonNull
    public abstract String getType();

    @SerializedName("attributes")
    @NonNull
    public abstract PlayerAttributes getAttributes();

    @SerializedName("relationships")
    @NonNull
    public abstract PlayerRelationships getRelationships();

    public static TypeAdapter<Player> typeAdapter(final Gson gson) {
        return new AutoValue_Player.GsonTypeAdapter(gson);
    }

}
