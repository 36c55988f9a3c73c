/*
 * Immutable set of a player's descriptive strings: name, patch version, shard id, an optional
 * stats string and title id. The constructor checks four of the five for null. Only stats may be
 * null, and equals, hashCode and toString each handle that case on their own. toString prints a
 * missing value as "stats=null".
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PlayerAttributes extends PlayerAttributes {
    private final String name;
    private final String patchVersion;
    private final String shardId;
    private final String stats;
    private final String titleId;

    $AutoValue_PlayerAttributes(
            String name,
            String patchVersion,
            String shardId,
            @Nullable String stats,
            String titleId) {
        // Checks run in parameter order and skip stats, so the exception message names the first
        // missing required field.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (patchVersion == null) {
            throw new NullPointerException("Null patchVersion");
        }
        this.patchVersion = patchVersion;
        if (shardId == null) {
            throw new NullPointerException("Null shardId");
        }
        this.shardId = shardId;
        // Stored without a null check, unlike the fields around it, matching the @Nullable
        // parameter and getter.
        this.stats = stats;
        if (titleId == null) {
            throw new NullPointerException("Null titleId");
        }
        this.titleId = titleId;
    }

    @SerializedName("name")
    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("patchVersion")
    @NonNull
    @Override
    public String getPatchVersion() {
        return patchVersion;
    }

    @SerializedName("shardId")
    @NonNull
    @Override
    public String getShardId() {
        return shardId;
    }

    /**
     * Callers must handle null here, because this is the only getter in this class that may return
     * it.
     */
    @SerializedName("stats")
    @Nullable
    @Override
    public String getStats() {
        return stats;
    }

    @SerializedName("titleId")
    @NonNull
    @Override
    public String getTitleId() {
        return titleId;
    }

    @Override
    public String toString() {
        return "PlayerAttributes{"
                + "name=" + name + ", "
                + "patchVersion=" + patchVersion + ", "
                + "shardId=" + shardId + ", "
                + "stats=" + stats + ", "
                + "titleId=" + titleId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerAttributes) {
            PlayerAttributes that = (PlayerAttributes) o;
            // For stats, two nulls count as equal and a null never equals a non-null value. The
            // other fields are dereferenced directly because the constructor guarantees they are
            // not null.
            return (this.name.equals(that.getName()))
                    && (this.patchVersion.equals(that.getPatchVersion()))
                    && (this.shardId.equals(that.getShardId()))
                    && ((this.stats == null) ? (that.getStats() == null) : this.stats.equals(that.getStats()))
                    && (this.titleId.equals(that.getTitleId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.patchVersion.hashCode();
        h *= 1000003;
        h ^= this.shardId.hashCode();
        h *= 1000003;
        // A null stats contributes 0 to the XOR step, which keeps hashCode consistent with the
        // null-tolerant comparison in equals.
        h ^= (stats == null) ? 0 : this.stats.hashCode();
        h *= 1000003;
        h ^= this.titleId.hashCode();
        return h;
    }

}
