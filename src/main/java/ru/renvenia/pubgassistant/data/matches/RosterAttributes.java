/*
 * Attributes of a roster: the required stats, shard id and won flag.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RosterAttributes {
    public static TypeAdapter<RosterAttributes> typeAdapter(Gson gson) {
        return new AutoValue_RosterAttributes.GsonTypeAdapter(gson);
    }

    @SerializedName("stats")
    @NonNull
    public abstract RosterStats getStats();

    @SerializedName("shardId")
    @NonNull
    public abstract String getShardId();

    /**
     * Held as a String: Gson's string reading turns a JSON boolean true into "true", so compare
     * the text rather than unbox it.
     */
    @SerializedName("won")
    @NonNull
    public abstract String getWon();

}
