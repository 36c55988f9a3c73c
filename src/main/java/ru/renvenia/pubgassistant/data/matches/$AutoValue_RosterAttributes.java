/*
 * Holds a roster's shard id, stats and won value, all three required and checked in the
 * constructor. Because nulls are rejected up front, equals and hashCode call methods on each field
 * directly. won is kept as a String, so equality compares its exact text, and two won strings that
 * differ only in case are not equal.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RosterAttributes extends RosterAttributes {
  private final String shardId;

  private final RosterStats stats;

  private final String won;

  $AutoValue_RosterAttributes(
      String shardId,
      RosterStats stats,
      String won) {
    // Checks and assignments alternate, and the exception names the first null argument in the
    // order shardId, stats, won.
    if (shardId == null) {
      throw new NullPointerException("Null shardId");
    }
    this.shardId = shardId;
    if (stats == null) {
      throw new NullPointerException("Null stats");
    }
    this.stats = stats;
    if (won == null) {
      throw new NullPointerException("Null won");
    }
    this.won = won;
  }

  @SerializedName("shardId")
  @NonNull
  @Override
  public String getShardId() {
    return shardId;
  }

  @SerializedName("stats")
  @NonNull
  @Override
  public RosterStats getStats() {
    return stats;
  }

  @SerializedName("won")
  @NonNull
  @Override
  public String getWon() {
    return won;
  }

  @Override
  public String toString() {
    return "RosterAttributes{"
        + "shardId=" + shardId + ", "
        + "stats=" + stats + ", "
        + "won=" + won
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RosterAttributes) {
      RosterAttributes that = (RosterAttributes) o;
      // Equality of stats delegates to RosterStats, which compares rank and teamId by value.
      return (this.shardId.equals(that.getShardId()))
           && (this.stats.equals(that.getStats()))
           && (this.won.equals(that.getWon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.shardId.hashCode();
    h$ *= 1000003;
    h$ ^= this.stats.hashCode();
    h$ *= 1000003;
    h$ ^= this.won.hashCode();
    return h$;
  }

}
