/*
 * Describes an asset's attributes as four strings read from the JSON keys "URL", "createdAt",
 * "description" and "name", and hands Gson an adapter for them through typeAdapter; only the
 * description is marked as allowed to be null.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AssetAttributes {

    @SerializedName("URL")
    @NonNull
    public abstract String getUrl();

    @SerializedName("createdAt")
    @NonNull
    public abstract String getCreatedAt();

    @SerializedName("description")
    @Nullable
    public abstract String getDescription();

    @SerializedName("name")
    @NonNull
    public abstract String getName();

    /**
     * Each call builds a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<AssetAttributes> typeAdapter(Gson gson) {
        return new AutoValue_AssetAttributes.GsonTypeAdapter(gson);
    }
}
