/*
 * Attributes of an included entry, with the nested IncludedStats under "stats"; every property is
 * nullable, so any subset of keys parses.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class ParticipantAttributes implements Serializable {
    public static TypeAdapter<ParticipantAttributes> typeAdapter(Gson gson) {
        return new AutoValue_ParticipantAttributes.GsonTypeAdapter(gson);
    }

    @SerializedName("actor")
    @Nullable
    public abstract String getActor();

    @SerializedName("shardId")
    @Nullable
    public abstract String getShardId();

    @SerializedName("won")
    @Nullable
    public abstract Boolean getWon();

    @SerializedName("URL")
    @Nullable
    public abstract String getURL();

    /**
     * Parsed by the Date adapter of the Gson instance passed to typeAdapter, so the accepted text
     * format is set where that Gson is built.
     */
    @SerializedName("createdAt")
    @Nullable
    public abstract Date getCreatedAt();

    @SerializedName("stats")
    @Nullable
    public abstract IncludedStats getStats();

}
