/*
 * Declares two required, immutable Boolean flags for a season: whether it is the current season
 * and whether it is an off-season.
 */
package ru.renvenia.pubgassistant.data.season;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class SeasonAttributes implements Serializable {

    /**
     * Each call returns a new adapter whose defaults start null.
     */
    public static TypeAdapter<SeasonAttributes> typeAdapter(Gson gson) {
        return new AutoValue_SeasonAttributes.GsonTypeAdapter(gson);
    }

    @NonNull @SerializedName("isCurrentSeason")
    public abstract Boolean getIsCurrentSeason();

    @NonNull @SerializedName("isOffseason")
    public abstract Boolean getIsOffseason();
}
