/*
 * Holds up to six optional lists of match references for a player season, one for each game mode
 * and perspective. Unlike the other value classes here, the constructor accepts null for every
 * list, so a mode without a list simply leaves that field null. The getters map to JSON keys that
 * put "matches" first (matchesSolo, matchesDuoFPP), the reverse of the Java names. equals and
 * hashCode handle each null field explicitly.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.DataList;

abstract class $AutoValue_PlayerSeasonRelationships extends PlayerSeasonRelationships {
    private final DataList<DataObject> soloMatches;
    private final DataList<DataObject> soloFPPMatches;
    private final DataList<DataObject> duoMatches;
    private final DataList<DataObject> duoFPPMatches;
    private final DataList<DataObject> squadMatches;
    private final DataList<DataObject> squadFPPMatches;

    /**
     * There is no validation: every argument may be null and is stored as given, including all six
     * at once.
     */
    $AutoValue_PlayerSeasonRelationships(
            @Nullable DataList<DataObject> soloMatches,
            @Nullable DataList<DataObject> soloFPPMatches,
            @Nullable DataList<DataObject> duoMatches,
            @Nullable DataList<DataObject> duoFPPMatches,
            @Nullable DataList<DataObject> squadMatches,
            @Nullable DataList<DataObject> squadFPPMatches) {
        this.soloMatches = soloMatches;
        this.soloFPPMatches = soloFPPMatches;
        this.duoMatches = duoMatches;
        this.duoFPPMatches = duoFPPMatches;
        this.squadMatches = squadMatches;
        this.squadFPPMatches = squadFPPMatches;
    }

    /**
     * Returns null when no solo list was supplied, so callers must check before use. The same
     * holds for the five getters below.
     */
    @SerializedName("matchesSolo")
    @Nullable
    @Override
    public DataList<DataObject> getSoloMatches() {
        return soloMatches;
    }

    @SerializedName("matchesSoloFPP")
    @Nullable
    @Override
    public DataList<DataObject> getSoloFPPMatches() {
        return soloFPPMatches;
    }

    @SerializedName("matchesDuo")
    @Nullable
    @Override
    public DataList<DataObject> getDuoMatches() {
        return duoMatches;
    }

    @SerializedName("matchesDuoFPP")
    @Nullable
    @Override
    public DataList<DataObject> getDuoFPPMatches() {
        return duoFPPMatches;
    }

    @SerializedName("matchesSquad")
    @Nullable
    @Override
    public DataList<DataObject> getSquadMatches() {
        return squadMatches;
    }

    @SerializedName("matchesSquadFPP")
    @Nullable
    @Override
    public DataList<DataObject> getSquadFPPMatches() {
        return squadFPPMatches;
    }

    @Override
    public String toString() {
        // A null list prints as "null", for example "soloMatches=null, soloFPPMatches=null, ...".
        return "PlayerSeasonRelationships{"
                + "soloMatches=" + soloMatches + ", "
                + "soloFPPMatches=" + soloFPPMatches + ", "
                + "duoMatches=" + duoMatches + ", "
                + "duoFPPMatches=" + duoFPPMatches + ", "
                + "squadMatches=" + squadMatches + ", "
                + "squadFPPMatches=" + squadFPPMatches
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerSeasonRelationships) {
            PlayerSeasonRelationships that = (PlayerSeasonRelationships) o;
            // Every field uses the same null-safe pattern. Two nulls match, null against non-null
            // fails, and otherwise DataList.equals decides. The chain stops at the first mismatch,
            // in the order solo, solo FPP, duo, duo FPP, squad, squad FPP.
            return ((this.soloMatches == null) ? (that.getSoloMatches() == null) : this.soloMatches.equals(that.getSoloMatches()))
                    && ((this.soloFPPMatches == null) ? (that.getSoloFPPMatches() == null) : this.soloFPPMatches.equals(that.getSoloFPPMatches()))
                    && ((this.duoMatches == null) ? (that.getDuoMatches() == null) : this.duoMatches.equals(that.getDuoMatches()))
                    && ((this.duoFPPMatches == null) ? (that.getDuoFPPMatches() == null) : this.duoFPPMatches.equals(that.getDuoFPPMatches()))
                    && ((this.squadMatches == null) ? (that.getSquadMatches() == null) : this.squadMatches.equals(that.getSquadMatches()))
                    && ((this.squadFPPMatches == null) ? (that.getSquadFPPMatches() == null) : this.squadFPPMatches.equals(that.getSquadFPPMatches()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null list contributes 0 to its XOR step. With all six null, h is 1 multiplied by
        // 1000003 six times, with int overflow wrapping. Every all-null instance therefore shares
        // one hash, as equals requires, since such instances are all equal.
        int h = 1;
        h *= 1000003;
        h ^= (soloMatches == null) ? 0 : this.soloMatches.hashCode();
        h *= 1000003;
        h ^= (soloFPPMatches == null) ? 0 : this.soloFPPMatches.hashCode();
        h *= 1000003;
        h ^= (duoMatches == null) ? 0 : this.duoMatches.hashCode();
        h *= 1000003;
        h ^= (duoFPPMatches == null) ? 0 : this.duoFPPMatches.hashCode();
        h *= 1000003;
        h ^= (squadMatches == null) ? 0 : this.squadMatches.hashCode();
        h *= 1000003;
        h ^= (squadFPPMatches == null) ? 0 : this.squadFPPMatches.hashCode();
        return h;
    }

}
