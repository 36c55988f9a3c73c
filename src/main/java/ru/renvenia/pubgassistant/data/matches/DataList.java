/*
 * Wraps a JSON payload whose "data" key holds a list of T and whose "errors" key holds a list of
 * errors; either key may be absent.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import ru.renvenia.pubgassistant.data.PubgError;

@AutoValue
public abstract class DataList<T> implements Serializable {
    @SerializedName("data")
    @Nullable
    public abstract List<T> getList();

    @SerializedName("errors")
    @Nullable
    public abstract List<PubgError> getErrors();

    /**
     * The TypeToken carries T at runtime, so the returned adapter is bound to the concrete element
     * type.
     */
    public static <T> TypeAdapter<DataList<T>> typeAdapter(Gson gson,
                                                           TypeToken<? extends DataList<T>> typeToken) {
        return new AutoValue_DataList.GsonTypeAdapter<T>(gson, typeToken);
    }
}
