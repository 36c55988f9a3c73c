/*
 * Header of a match, pairing its id and type string with its attributes and its links to rosters
 * and assets.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class MatchHeader implements Serializable {
    /**
     * All four properties are required: a missing key makes construction throw, so one absent
     * field rejects the enclosing Match.
     */
    public static TypeAdapter<MatchHeader> typeAdapter(Gson gson) {
        return new AutoValue_MatchHeader.GsonTypeAdapter(gson);
    }

    @SerializedName("attributes")
    @NonNull
    public abstract MatchAttributes getAttributes();

    @SerializedName("id")
    @NonNull
    public abstract String getId();

    @SerializedName("relationships")
    @NonNull
    public abstract Relationships getRelationships();

    @SerializedName("type")
    @NonNull
    public abstract String getType();

}
