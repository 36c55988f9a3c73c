/*
 * Implements Season as an immutable value of type, id and attributes. The constructor rejects null
 * for each field, and toString, equals and hashCode are all derived from the three fields.
 * AutoValue_Season extends this class to add the JSON adapter.
 */
package ru.renvenia.pubgassistant.data.season;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.constant.Type;

abstract class $AutoValue_Season extends Season {

  private final Type type;
  private final String id;
  private final SeasonAttributes attributes;

  /**
   * Throws NullPointerException naming the first null argument, checked in the order type, id,
   * attributes, so a JSON object missing any of them fails here.
   */
  $AutoValue_Season(
      Type type,
      String id,
      SeasonAttributes attributes) {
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
  public SeasonAttributes getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "Season{"
         + "type=" + type + ", "
         + "id=" + id + ", "
         + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Season, not only this class, and compares field by field through the getters.
    if (o instanceof Season) {
      Season that = (Season) o;
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()))
           && (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1*1000003 ^ type)*1000003 ^ id)*1000003 ^ attributes, letting int overflow wrap,
    // so equal fields give equal hashes as equals requires.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

}
