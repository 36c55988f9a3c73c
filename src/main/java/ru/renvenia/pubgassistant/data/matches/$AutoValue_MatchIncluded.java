/*
 * Holds one included item of a match response: a type, an id, its participant attributes and
 * optional relationships. Type, id and attributes are required and checked in the constructor.
 * rosterRelationships may be null, so equals and hashCode treat it null-safely while the other
 * three need no null checks. Equality uses Type.equals for the type and compares
 * ParticipantAttributes and MatchRelationships by their values.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.constant.Type;

abstract class $AutoValue_MatchIncluded extends MatchIncluded {
  private final ParticipantAttributes attributes;

  private final String id;

  private final MatchRelationships rosterRelationships;

  private final Type type;

  $AutoValue_MatchIncluded(
      Type type,
      String id,
      ParticipantAttributes attributes,
      @Nullable MatchRelationships rosterRelationships) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
    // Stored without a check, because null is a valid state that getRosterRelationships returns as
    // is.
    this.rosterRelationships = rosterRelationships;
  }

  @SerializedName("type")
  @NonNull
  @Override
  public Type getType() {
    return type;
  }

  @SerializedName("id")
  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("attributes")
  @NonNull
  @Override
  public ParticipantAttributes getAttributes() {
    return attributes;
  }

  /**
   * The JSON key is relationships even though the getter is named getRosterRelationships, so
   * renaming the getter leaves the key unchanged.
   */
  @SerializedName("relationships")
  @Nullable
  @Override
  public MatchRelationships getRosterRelationships() {
    return rosterRelationships;
  }

  @Override
  public String toString() {
    return "MatchIncluded{"
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "attributes=" + attributes + ", "
        + "rosterRelationships=" + rosterRelationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchIncluded) {
      MatchIncluded that = (MatchIncluded) o;
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()))
           && (this.attributes.equals(that.getAttributes()))
           && (this.rosterRelationships == null ? that.getRosterRelationships() == null : this.rosterRelationships.equals(that.getRosterRelationships()));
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
    h$ *= 1000003;
    h$ ^= this.attributes.hashCode();
    h$ *= 1000003;
    // A null rosterRelationships contributes 0 here. equals still tells it apart from a non-null
    // value, because it checks for null explicitly.
    h$ ^= (rosterRelationships == null) ? 0 : this.rosterRelationships.hashCode();
    return h$;
  }

}
