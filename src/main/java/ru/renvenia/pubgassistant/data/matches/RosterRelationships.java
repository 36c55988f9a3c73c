/*
 * Links of a roster: a required list of participant references and an optional team string.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RosterRelationships {
    public static TypeAdapter<RosterRelationships> typeAdapter(Gson gson) {
        return new AutoValue_RosterRelationships.GsonTypeAdapter(gson);
    }

    /**
     * Required, so a roster without "participants" fails to parse, while a missing "team" just
     * leaves getTeam null.
     */
    @SerializedName("participants")
    @NonNull
    public abstract DataList<RosterParticipants> getParticipants();

    @SerializedName("team")
    @Nullable
    public abstract String getTeam();

}
