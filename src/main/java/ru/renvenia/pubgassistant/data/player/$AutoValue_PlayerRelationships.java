/*
 * Wraps the required list of match references attached to a player. It is read from the JSON key
 * "matches", although the Java property is matchesList. Equality and hashing delegate entirely to
 * that DataList.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.DataList;

abstract class $AutoValue_PlayerRelationships extends PlayerRelationships {
    private final DataList<DataObject> matchesList; /* its "matches" */

    $AutoValue_PlayerRelationships(
            DataList<DataObject> matchesList) {
        // Rejecting null here means getMatchesList never returns null.
        if (matchesList == null) {
            throw new NullPointerException("Null matchesList");
        }
        this.matchesList = matchesList;
    }

    @SerializedName("matches")
    @NonNull
    @Override
    public DataList<DataObject> getMatchesList() {
        return matchesList;
    }

    @Override
    public String toString() {
        return "PlayerRelationships{"
                + "matchesList=" + matchesList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerRelationships) {
            PlayerRelationships that = (PlayerRelationships) o;
            // Any PlayerRelationships, including other subclasses, is equal when its list is equal
            // by DataList.equals.
            return (this.matchesList.equals(that.getMatchesList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the result is 1000003 XOR the list's hash, so a list hashing to 0 gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.matchesList.hashCode();
        return h;
    }

}
