/*
 * Holds one participant's attributes, all six optional: actor, shard id, stats, a won flag, a URL
 * and a creation date. The constructor stores whatever it receives, including null, and equals and
 * hashCode compare each field null-safely. toString, equals and hashCode follow the order of the
 * constructor parameters, not the order in which the fields are declared.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $AutoValue_ParticipantAttributes extends ParticipantAttributes {
  private final String actor;

  private final String URL;

  private final String shardId;

  private final IncludedStats stats;

  /**
   * A boxed Boolean has three states, true, false and null, and equals keeps null distinct from
   * false.
   */
  private final Boolean won;

  private final Date createdAt;

  /**
   * The parameter order is actor, shardId, stats, won, URL, createdAt. Because actor, shardId and
   * URL are all Strings, passing them in another order still compiles but stores values under the
   * wrong names.
   */
  $AutoValue_ParticipantAttributes(
      @Nullable String actor,
      @Nullable String shardId,
      @Nullable IncludedStats stats,
      @Nullable Boolean won,
      @Nullable String URL,
      @Nullable Date createdAt) {
    this.actor = actor;
    this.shardId = shardId;
    this.stats = stats;
    this.won = won;
    this.URL = URL;
    this.createdAt = createdAt;
  }

  @SerializedName("actor")
  @Nullable
  @Override
  public String getActor() {
    return actor;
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
  public IncludedStats getStats() {
    return stats;
  }

  @SerializedName("won")
  @Nullable
  @Override
  public Boolean getWon() {
    return won;
  }

  /**
   * The JSON key keeps the upper-case name URL, matching the field.
   */
  @SerializedName("URL")
  @Nullable
  @Override
  public String getURL() {
    return URL;
  }

  @SerializedName("createdAt")
  @Nullable
  @Override
  public Date getCreatedAt() {
    return createdAt;
  }

  @Override
  public String toString() {
    return "ParticipantAttributes{"
        + "actor=" + actor + ", "
        + "shardId=" + shardId + ", "
        + "stats=" + stats + ", "
        + "won=" + won + ", "
        + "URL=" + URL + ", "
        + "createdAt=" + createdAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParticipantAttributes) {
      ParticipantAttributes that = (ParticipantAttributes) o;
      return (this.actor == null ? that.getActor() == null : this.actor.equals(that.getActor()))
           && (this.shardId == null ? that.getShardId() == null : this.shardId.equals(that.getShardId()))
           && (this.stats == null ? that.getStats() == null : this.stats.equals(that.getStats()))
           && (this.won == null ? that.getWon() == null : this.won.equals(that.getWon()))
           && (this.URL == null ? that.getURL() == null : this.URL.equals(that.getURL()))
           && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (actor == null) ? 0 : this.actor.hashCode();
    h$ *= 1000003;
    h$ ^= (shardId == null) ? 0 : this.shardId.hashCode();
    h$ *= 1000003;
    h$ ^= (stats == null) ? 0 : this.stats.hashCode();
    h$ *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so each of the
    // three states feeds a different value into the hash.
    h$ ^= (won == null) ? 0 : this.won.hashCode();
    h$ *= 1000003;
    h$ ^= (URL == null) ? 0 : this.URL.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    return h$;
  }

}
