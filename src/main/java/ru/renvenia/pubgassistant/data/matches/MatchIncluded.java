/*
 * One entry of a match's included list: an id, a Type constant, participant attributes and
 * optional links to participants and team.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvenia.pubgassistant.data.constant.Type;

@AutoValue
public abstract class MatchIncluded implements Serializable {
    public static TypeAdapter<MatchIncluded> typeAdapter(Gson gson) {
        return new AutoValue_MatchIncluded.GsonTypeAdapter(gson);
    }

    @SerializedName("attributes")
    @android.support.annotation.NonNull
    public abstract ParticipantAttributes getAttributes();

    @SerializedName("id")
    @android.support.annotation.NonNull
    public abstract String getId();

    @SerializedName("relationships")
    @Nullable
    public abstract MatchRelationships getRosterRelationships();

    /**
     * Gson maps a type name with no matching Type constant to null, and because this property is
     * non-null, construction then throws and the whole Match fails to parse.
     */
    @SerializedName("type")
    @android.support.annotation.NonNull
    public abstract Type getType();

}
