/*
 * Top-level value for one parsed match: the header under "data", the side records under
 * "included", and an optional "won" flag.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class Match implements Serializable {
    public static TypeAdapter<Match> typeAdapter(Gson gson) {
        return new AutoValue_Match.GsonTypeAdapter(gson);
    }

    /**
     * Non-null, so if "data" or "included" is absent the generated constructor throws and the
     * match fails to parse; an empty included array is accepted.
     */
    @SerializedName("data")
    @NonNull
    public abstract MatchHeader getHeader();

    @SerializedName("included")
    @NonNull
    public abstract List<MatchIncluded> getIncluded();

    @SerializedName("won")
    @Nullable
    public abstract Boolean getRosterWon();
}
