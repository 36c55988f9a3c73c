/*
 * Declares the season value read from JSON: its type, its id string and its flag attributes, all
 * required and immutable. The concrete class and Gson adapter come from AutoValue_Season.
 */
package ru.renvenia.pubgassistant.data.season;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.constant.Type;

/**
 * Season is Serializable, and so are its attributes.
 */
@AutoValue
public abstract class Season implements Serializable {

    /**
     * Each call returns a new adapter that has no defaults set.
     */
    public static TypeAdapter<Season> typeAdapter(Gson gson) {
        return new AutoValue_Season.GsonTypeAdapter(gson);
    }

    @NonNull @SerializedName("type")
    public abstract Type getType();

    @NonNull @SerializedName("id")
    public abstract String getId();

    @NonNull @SerializedName("attributes")
    public abstract SeasonAttributes getAttributes();
}
