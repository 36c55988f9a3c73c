/*
 * Holds a match's type, id, attributes and relationships, all four required, with equals and
 * hashCode based on their values. The constructor rejects any null argument, so the later methods
 * dereference every field without null checks. Equality delegates to the equals of MatchAttributes
 * and Relationships, so two headers match only when their nested values match field by field.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MatchHeader extends MatchHeader {
  private final MatchAttributes attributes;

  private final String id;

  private final Relationships relationships;

  private final String type;

  $AutoValue_MatchHeader(
      String type,
      String id,
      MatchAttributes attributes,
      Relationships relationships) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one, for example type before id.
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
    if (relationships == null) {
      throw new NullPointerException("Null relationships");
    }
    this.relationships = relationships;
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

  @SerializedName("attributes")
  @NonNull
  @Override
  public MatchAttributes getAttributes() {
    return attributes;
  }

  @SerializedName("relationships")
  @NonNull
  @Override
  public Relationships getRelationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "MatchHeader{"
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "attributes=" + attributes + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchHeader) {
      MatchHeader that = (MatchHeader) o;
      // No null branches are needed because the constructor has already rejected null for every
      // field.
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()))
           && (this.attributes.equals(that.getAttributes()))
           && (this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Uses the same multiply-by-1000003-then-XOR sequence as the other value classes, over type,
    // id, attributes and relationships in that order.
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.attributes.hashCode();
    h$ *= 1000003;
    h$ ^= this.relationships.hashCode();
    return h$;
  }

}
