/*
 * Wraps a player's links to matches, read from the "matches" key into a DataList of DataObject
 * entries.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.DataList;

@AutoValue
public abstract class PlayerRelationships implements Serializable {

    @SerializedName("matches")
    @NonNull
    public abstract DataList<DataObject> getMatchesList();

    public static TypeAdapter<PlayerRelationships> typeAdapter(final Gson gson) {
        return new AutoValue_PlayerRelationships.GsonTypeAdapter(gson);
    }
}
