/*
 * Holds one asset as three required values: a type, an id and an attributes object. Each is paired
 * through its annotation with the JSON key of the same name. The constructor rejects nulls, so the
 * getters, equals, hashCode and toString read the fields without null checks, and equals and
 * hashCode use the three fields in the same order.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Asset extends Asset {

  private final String type;
  private final String id;
  private final AssetAttributes attributes;

  $AutoValue_Asset(
      String type,
      String id,
      AssetAttributes attributes) {
    // Each argument is checked before its field is set, so a null throws NullPointerException
    // naming that argument and no instance is created.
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
  public AssetAttributes getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "Asset{"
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
    if (o instanceof Asset) {
      Asset that = (Asset) o;
      // Fields are read directly on this side but through getters on the other, so any Asset
      // subclass compares equal when its getters return equal values.
      return (this.type.equals(that.getType()))
          && (this.id.equals(that.getId()))
          && (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in its hash. Int overflow wraps,
    // and reordering the fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

}
