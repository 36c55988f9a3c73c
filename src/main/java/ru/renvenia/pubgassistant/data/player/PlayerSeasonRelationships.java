/*
 * Groups a player's season match references by game mode into six lists, each read from its own
 * JSON key.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.DataList;

@AutoValue
public abstract class PlayerSeasonRelationships {

    public static TypeAdapter<PlayerSeasonRelationships> typeAdapter(Gson gson) {
        return new AutoValue_PlayerSeasonRelationships.GsonTypeAdapter(gson);
    }

    /**
     * Every getter in this class is marked nullable, unlike the required fields of the other
     * classes here, so callers must check each list for null before reading it.
     */
    @Nullable
    @SerializedName("matchesSolo")
    public abstract DataList<DataObject> getSoloMatches();

    /**
     * Each FPP getter pairs with the non-FPP getter of the same mode and maps to the same key with
     * FPP appended.
     */
    @Nullable
    @SerializedName("matchesSoloFPP")
    public abstract DataList<DataObject> getSoloFPPMatches();

    @Nullable
    @SerializedName("matchesDuo")
    public abstract DataList<DataObject> getDuoMatches();

    @Nullable
    @SerializedName("matchesDuoFPP")
    public abstract DataList<DataObject> getDuoFPPMatches();

    @Nullable
    @SerializedName("matchesSquad")
    public abstract DataList<DataObject> getSquadMatches();

    @Nullable
    @SerializedName("matchesSquadFPP")
    public abstract DataList<DataObject> getSquadFPPMatches();

}
