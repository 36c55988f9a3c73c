/*
 * Immutable value holder for a Type and an id, both required non-null at construction, with
 * equality, hashing and toString built from the two fields; AutoValue_DataObject extends it to add
 * Gson reading and writing.
 */
package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.constant.Type;

abstract class $AutoValue_DataObject extends DataObject {

  private final Type type;

  private final String id;

  $AutoValue_DataObject(
      Type type,
      String id) {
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
  @Override
  @NonNull
  public Type getType() {
    return type;
  }

  @SerializedName("id")
  @Override
  @NonNull
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "DataObject{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DataObject, not only this class, comparing through its getters.
    if (o instanceof DataObject) {
      DataObject that = (DataObject) o;
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes with the multiplier 1000003 in type-then-id order, so swapping
    // the two values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
