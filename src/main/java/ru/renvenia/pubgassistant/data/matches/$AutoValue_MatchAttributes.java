/*
 * Holds the attributes of one match in final fields set once in the constructor, exposes them
 * through getters, and builds toString, equals and hashCode from the same eight values in the same
 * order. Equality and hashing read the other object only through its getters, so any
 * MatchAttributes implementation can be compared with this one. Adding a field means adding it to
 * the constructor, a getter, toString, equals and hashCode together. If one of these is missed,
 * two objects could be equal but hash differently.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.renvenia.pubgassistant.data.constant.Map;
import ru.renvenia.pubgassistant.data.constant.Mode;

/**
 * Immutable value holder for match attributes. createdAt is required; every other field may be
 * null.
 */
abstract class $AutoValue_MatchAttributes extends MatchAttributes {
  /**
   * The constructor requires only this field. Date.equals compares the stored millisecond time, so
   * two dates for the same instant make the attributes equal.
   */
  private final Date createdAt;

  /**
   * A boxed Integer, so null is possible and is handled apart from 0 in equals and hashCode.
   */
  private final Integer duration;

  private final Mode gameMode;

  /**
   * Map here is the imported constant type from the project. Inside this class, java.util.Map
   * would need its full name.
   */
  private final Map mapName;

  private final String shardId;

  /**
   * stats, tags and titleId are plain Strings and are compared by exact text.
   */
  private final String stats;

  private final String tags;

  private final String titleId;

  $AutoValue_MatchAttributes(
      Date createdAt,
      @Nullable Integer duration,
      @Nullable Mode gameMode,
      @Nullable Map mapName,
      @Nullable String shardId,
      @Nullable String stats,
      @Nullable String tags,
      @Nullable String titleId) {
    // Required fields are checked before assignment, so a null createdAt fails here at
    // construction and never later in equals or hashCode.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.duration = duration;
    this.gameMode = gameMode;
    this.mapName = mapName;
    this.shardId = shardId;
    this.stats = stats;
    this.tags = tags;
    this.titleId = titleId;
  }

  @SerializedName("createdAt")
  @NonNull
  @Override
  public Date getCreatedAt() {
    return createdAt;
  }

  @SerializedName("duration")
  @Nullable
  @Override
  public Integer getDuration() {
    return duration;
  }

  @SerializedName("gameMode")
  @Nullable
  @Override
  public Mode getGameMode() {
    return gameMode;
  }

  @SerializedName("mapName")
  @Nullable
  @Override
  public Map getMapName() {
    return mapName;
  }

  @SerializedName("shardId")
  @Nullable
  @Override
  public String getShardId() {
    return shardId;
  }

  @SerializedName("stats")
  @Nullable
  @Override
  public String getStats() {
    return stats;
  }

  @SerializedName("tags")
  @Nullable
  @Override
  public String getTags() {
    return tags;
  }

  @SerializedName("titleId")
  @Nullable
  @Override
  public String getTitleId() {
    return titleId;
  }

  @Override
  public String toString() {
    // Null fields print as the text null through string concatenation, so toString does not throw
    // on the optional fields.
    return "MatchAttributes{"
        + "createdAt=" + createdAt + ", "
        + "duration=" + duration + ", "
        + "gameMode=" + gameMode + ", "
        + "mapName=" + mapName + ", "
        + "shardId=" + shardId + ", "
        + "stats=" + stats + ", "
        + "tags=" + tags + ", "
        + "titleId=" + titleId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An object is equal to itself without comparing any fields.
    if (o == this) {
      return true;
    }
    // Objects that are not MatchAttributes, including null, fail instanceof and fall through to
    // false.
    if (o instanceof MatchAttributes) {
      MatchAttributes that = (MatchAttributes) o;
      // createdAt is compared directly because the constructor guarantees it is non-null;
      // nullable fields count as equal when both sides are null.
      return (this.createdAt.equals(that.getCreatedAt()))
           && (this.duration == null ? that.getDuration() == null : this.duration.equals(that.getDuration()))
           && (this.gameMode == null ? that.getGameMode() == null : this.gameMode.equals(that.getGameMode()))
           && (this.mapName == null ? that.getMapName() == null : this.mapName.equals(that.getMapName()))
           && (this.shardId == null ? that.getShardId() == null : this.shardId.equals(that.getShardId()))
           && (this.stats == null ? that.getStats() == null : this.stats.equals(that.getStats()))
           && (this.tags == null ? that.getTags() == null : this.tags.equals(that.getTags()))
           && (this.titleId == null ? that.getTitleId() == null : this.titleId.equals(that.getTitleId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order affects the result and int overflow wraps silently. The first step gives 1 * 1000003 =
    // 1000003 before the hash of createdAt is XORed in.
    h$ *= 1000003;
    h$ ^= this.createdAt.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, which keeps hashCode in line with equals, where two
    // nulls count as equal.
    h$ ^= (duration == null) ? 0 : this.duration.hashCode();
    h$ *= 1000003;
    h$ ^= (gameMode == null) ? 0 : this.gameMode.hashCode();
    h$ *= 1000003;
    h$ ^= (mapName == null) ? 0 : this.mapName.hashCode();
    h$ *= 1000003;
    h$ ^= (shardId == null) ? 0 : this.shardId.hashCode();
    h$ *= 1000003;
    h$ ^= (stats == null) ? 0 : this.stats.hashCode();
    h$ *= 1000003;
    h$ ^= (tags == null) ? 0 : this.tags.hashCode();
    h$ *= 1000003;
    h$ ^= (titleId == null) ? 0 : this.titleId.hashCode();
    return h$;
  }

}
