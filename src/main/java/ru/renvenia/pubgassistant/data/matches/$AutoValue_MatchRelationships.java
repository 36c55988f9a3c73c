/*
 * Holds two optional lists of DataObject references, keyed in JSON as participants and team, with
 * null-safe equals and hashCode. Both parameters have the type DataList<DataObject>, so swapping
 * them at a call site compiles without error. Only the constructor's order, with the participants
 * list first, decides which list goes where.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.DataObject;

abstract class $AutoValue_MatchRelationships extends MatchRelationships {
  private final DataList<DataObject> rosterParticipantsId;

  private final DataList<DataObject> rosterTeam;

  $AutoValue_MatchRelationships(
      @Nullable DataList<DataObject> rosterParticipantsId,
      @Nullable DataList<DataObject> rosterTeam) {
    this.rosterParticipantsId = rosterParticipantsId;
    this.rosterTeam = rosterTeam;
  }

  /**
   * The serialized name participants differs from the getter name getRosterParticipantsId.
   */
  @SerializedName("participants")
  @Nullable
  @Override
  public DataList<DataObject> getRosterParticipantsId() {
    return rosterParticipantsId;
  }

  @SerializedName("team")
  @Nullable
  @Override
  public DataList<DataObject> getRosterTeam() {
    return rosterTeam;
  }

  @Override
  public String toString() {
    return "MatchRelationships{"
        + "rosterParticipantsId=" + rosterParticipantsId + ", "
        + "rosterTeam=" + rosterTeam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchRelationships) {
      MatchRelationships that = (MatchRelationships) o;
      return (this.rosterParticipantsId == null ? that.getRosterParticipantsId() == null : this.rosterParticipantsId.equals(that.getRosterParticipantsId()))
           && (this.rosterTeam == null ? that.getRosterTeam() == null : this.rosterTeam.equals(that.getRosterTeam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With both lists null, the first step gives 1000003 and the second gives 1000003 * 1000003
    // wrapped to int, which is -721379959. That is also the result, since XOR with 0 leaves it
    // unchanged.
    h$ ^= (rosterParticipantsId == null) ? 0 : this.rosterParticipantsId.hashCode();
    h$ *= 1000003;
    h$ ^= (rosterTeam == null) ? 0 : this.rosterTeam.hashCode();
    return h$;
  }

}
