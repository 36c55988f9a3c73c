/*
 * Holds a single optional team string with null-safe equals and hashCode.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RosterTeam extends RosterTeam {
  private final String team;

  $AutoValue_RosterTeam(@Nullable String team) {
    this.team = team;
  }

  @SerializedName("team")
  @Nullable
  @Override
  public String getTeam() {
    return team;
  }

  @Override
  public String toString() {
    return "RosterTeam{"
        + "team=" + team
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RosterTeam) {
      RosterTeam that = (RosterTeam) o;
      return (this.team == null ? that.getTeam() == null : this.team.equals(that.getTeam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With team null the hash is 1 * 1000003 XOR 0 = 1000003. Otherwise it is 1000003 XOR the
    // string's hash.
    h$ ^= (team == null) ? 0 : this.team.hashCode();
    return h$;
  }

}
