/*
 * Holds a roster's required list of participants and an optional team string. The constructor
 * rejects a null participants list but accepts a null team, so equals and hashCode use
 * participants directly and handle team null-safely. Two objects are equal only if their
 * participant lists compare equal and their team values match, with two nulls counting as a match.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RosterRelationships extends RosterRelationships {
  private final DataList<RosterParticipants> participants;
  private final String team;

  $AutoValue_RosterRelationships(
      DataList<RosterParticipants> participants,
      @Nullable String team) {
    // The exception names participants as the missing argument, and it fires before any field is
    // assigned.
    if (participants == null) {
      throw new NullPointerException("Null participants");
    }
    this.participants = participants;
    this.team = team;
  }

  @SerializedName("participants")
  @NonNull
  @Override
  public DataList<RosterParticipants> getParticipants() {
    return participants;
  }

  @SerializedName("team")
  @Nullable
  @Override
  public String getTeam() {
    return team;
  }

  @Override
  public String toString() {
    return "RosterRelationships{"
        + "participants=" + participants + ", "
        + "team=" + team
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RosterRelationships) {
      RosterRelationships that = (RosterRelationships) o;
      return (this.participants.equals(that.getParticipants()))
           && (this.team == null ? that.getTeam() == null : this.team.equals(that.getTeam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.participants.hashCode();
    h$ *= 1000003;
    // A null team contributes 0 to the final XOR step.
    h$ ^= (team == null) ? 0 : this.team.hashCode();
    return h$;
  }

}
