/*
 * Holds a type and an id that together identify one roster participant. Both are required, and
 * equals and hashCode compare them as plain strings.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RosterParticipants extends RosterParticipants {
  private final String id;

  private final String type;

  /**
   * Arguments come as type, then id. Both are Strings, so a call with them swapped still compiles.
   */
  $AutoValue_RosterParticipants(String type, String id) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @SerializedName("type")
  @NonNull
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("id")
  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "RosterParticipants{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RosterParticipants) {
      RosterParticipants that = (RosterParticipants) o;
      // The comparison goes through the other object's getters, so any RosterParticipants
      // implementation with the same type and id is equal.
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    return h$;
  }

}
