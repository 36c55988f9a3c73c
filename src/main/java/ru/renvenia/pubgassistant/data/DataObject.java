/*
 * Holds an id and a Type read from the JSON keys "id" and "type". typeAdapter hands Gson the
 * adapter for this shape, and Serializable lets DiskPersister's object streams store it.
 */
package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.constant.Type;

@AutoValue
public abstract class DataObject implements Serializable {

    @NonNull
    @SerializedName("id")
    public abstract String getId();

    @NonNull
    @SerializedName("type")
    public abstract Type getType();

    public static TypeAdapter<DataObject> typeAdapter(Gson gson) {
        return new AutoValue_DataObject.GsonTypeAdapter(gson);
    }
}
