/*
 * Reference to one roster participant by id and type, both required strings; a missing key makes
 * construction throw, so a participants list holding one incomplete reference fails as a whole.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RosterParticipants {
    public static TypeAdapter<RosterParticipants> typeAdapter(Gson gson) {
        return new AutoValue_RosterParticipants.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    @NonNull
    public abstract String getId();

    @SerializedName("type")
    @NonNull
    public abstract String getType();

}
