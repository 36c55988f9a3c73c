/*
 * Wraps a single optional team string; an object without a "team" key parses into an instance
 * whose getTeam returns null.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RosterTeam {
    public static TypeAdapter<RosterTeam> typeAdapter(Gson gson) {
        return new AutoValue_RosterTeam.GsonTypeAdapter(gson);
    }

    @SerializedName("team")
    @Nullable
    public abstract String getTeam();

}
