/*
 * Links from a match header to its rosters and assets, each read as a DataList of DataObject.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.DataObject;

@AutoValue
public abstract class Relationships implements Serializable {
    public static TypeAdapter<Relationships> typeAdapter(Gson gson) {
        return new AutoValue_Relationships.GsonTypeAdapter(gson);
    }

    /**
     * Nullable, so a header whose relationships object lacks either key still parses with null
     * here.
     */
    @SerializedName("rosters")
    @Nullable
    public abstract DataList<DataObject> getRosters();

    @SerializedName("assets")
    @Nullable
    public abstract DataList<DataObject> getAssets();

}
