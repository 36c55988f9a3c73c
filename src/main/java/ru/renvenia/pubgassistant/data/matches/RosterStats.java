/*
 * A roster's rank and team id as required integers; a missing key, or a fractional number that
 * Gson's integer reading rejects, fails construction.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RosterStats {
    public static TypeAdapter<RosterStats> typeAdapter(Gson gson) {
        return new AutoValue_RosterStats.GsonTypeAdapter(gson);
    }

    @SerializedName("rank")
    @NonNull
    public abstract Integer getRank();

    @SerializedName("teamId")
    @NonNull
    public abstract Integer getTeamId();

}
