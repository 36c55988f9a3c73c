package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import ru.renvenia.pubgassistant.data.constant.Map;
import ru.renvenia.pubgassistant.data.constant.Mode;

/**
 * Match metadata; the date is required, the rest optional.
 */
@AutoValue
public abstract class MatchAttributes implements Serializable {
    public static TypeAdapter<MatchAttributes> typeAdapter(Gson gson) {
        return new AutoValue_MatchAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Parsing depends on the Gson date format configured where the adapter is registered.
     */
    @NonNull
    @SerializedName("createdAt")
    public abstract Date getCreatedAt();

    /**
     * Map and Mode are enums, so a name with no matching constant, such as a new map, comes back
     * null.
     */
    @Nullable
    @SerializedName("mapName")
    public abstract Map getMapName();

    @Nullable
    @SerializedName("gameMode")
    public abstract Mode getGameMode();

    @Nullable
    @SerializedName("duration")
    public abstract Integer getDuration();

    @Nullable
    @SerializedName("shardId")
    public abstract String getShardId();

    /**
     * Stats and tags are kept as raw strings rather than parsed objects.
     */
    @Nullable
    @SerializedName("stats")
    public abstract String getStats();

    @Nullable
    @SerializedName("tags")
    public abstract String getTags();

    @Nullable
    @SerializedName("titleId")
    public abstract String getTitleId();

}
