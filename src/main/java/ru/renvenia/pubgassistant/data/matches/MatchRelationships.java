/*
 * Optional links from an included entry to its participant and team references, each read as a
 * DataList of DataObject.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.DataObject;

@AutoValue
public abstract class MatchRelationships implements Serializable {
    public static TypeAdapter<MatchRelationships> typeAdapter(Gson gson) {
        return new AutoValue_MatchRelationships.GsonTypeAdapter(gson);
    }

    /**
     * Both are nullable: a relationships object that carries only one of these keys still parses,
     * and the other is left null.
     */
    @SerializedName("participants")
    @Nullable
    public abstract DataList<DataObject> getRosterParticipantsId();

    @SerializedName("team")
    @Nullable
    public abstract DataList<DataObject> getRosterTeam();

}
