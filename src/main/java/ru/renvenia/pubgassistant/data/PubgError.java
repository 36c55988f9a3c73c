package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reads this through the generated type adapter; title and detail are declared non-null, so a
 * missing field in the error body breaks that contract.
 */
@AutoValue
public abstract class PubgError {
    @SerializedName("title")
    @NonNull
    public abstract String getTitle();

    @SerializedName("detail")
    @NonNull
    public abstract String getDetail();

    public static TypeAdapter<PubgError> typeAdapter(Gson gson) {
        return new AutoValue_PubgError.GsonTypeAdapter(gson);
    }
}
