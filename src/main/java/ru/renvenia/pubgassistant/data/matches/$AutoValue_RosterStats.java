/*
 * Holds a roster's rank and team id, both required Integers checked in the constructor, with
 * equals and hashCode based on their values.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RosterStats extends RosterStats {
  private final Integer rank;

  private final Integer teamId;

  $AutoValue_RosterStats(
      Integer rank,
      Integer teamId) {
    if (rank == null) {
      throw new NullPointerException("Null rank");
    }
    this.rank = rank;
    if (teamId == null) {
      throw new NullPointerException("Null teamId");
    }
    this.teamId = teamId;
  }

  @SerializedName("rank")
  @NonNull
  @Override
  public Integer getRank() {
    return rank;
  }

  @SerializedName("teamId")
  @NonNull
  @Override
  public Integer getTeamId() {
    return teamId;
  }

  @Override
  public String toString() {
    return "RosterStats{"
        + "rank=" + rank + ", "
        + "teamId=" + teamId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RosterStats) {
      RosterStats that = (RosterStats) o;
      // Integer.equals compares values, so two separately boxed but equal numbers still match,
      // unlike ==.
      return (this.rank.equals(that.getRank()))
           && (this.teamId.equals(that.getTeamId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Integer.hashCode returns the value itself. For rank 1 the first step gives 1000003 XOR 1 =
    // 1000002 before teamId is mixed in.
    h$ ^= this.rank.hashCode();
    h$ *= 1000003;
    h$ ^= this.teamId.hashCode();
    return h$;
  }

}
