package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds the JSON keys "type", "id" and "attributes" to the three required getters.
 */
@AutoValue
public abstract class Asset {
    /**
     * The adapter writes and matches its own key strings. Renaming a SerializedName here does not
     * change the JSON key unless the adapter's cases change too.
     */
    @SerializedName("type")
    @NonNull
    public abstract String getType();

    @SerializedName("id")
    @NonNull
    public abstract String getId();

    @SerializedName("attributes")
    @NonNull
    public abstract AssetAttributes getAttributes();

    /**
     * Gson needs this adapter to build instances of the abstract class, because it cannot
     * instantiate Asset itself.
     */
    public static TypeAdapter<Asset> typeAdapter(Gson gson) {
        // A new adapter is built on each call, with all of its defaults null.
        return new AutoValue_Asset.GsonTypeAdapter(gson);
    }
}
