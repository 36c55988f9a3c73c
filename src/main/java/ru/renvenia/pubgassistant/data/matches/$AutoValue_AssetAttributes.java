/*
 * Holds an asset's URL, creation time, optional description and name as strings tied to JSON keys
 * by annotations. Only description may be null at construction. equals, hashCode and toString
 * follow that split: only description gets a null-aware comparison and adds 0 to the hash when
 * absent. createdAt is kept as the raw string and is not parsed.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AssetAttributes extends AssetAttributes {

  private final String url;
  private final String createdAt;
  private final String description;
  private final String name;

  $AutoValue_AssetAttributes(
      String url,
      String createdAt,
      @Nullable String description,
      String name) {
    // A null url, createdAt or name throws NullPointerException whose message carries the getter's
    // name. description is stored without a check.
    if (url == null) {
      throw new NullPointerException("Null getUrl");
    }
    this.url = url;
    if (createdAt == null) {
      throw new NullPointerException("Null getCreatedAt");
    }
    this.createdAt = createdAt;
    this.description = description;
    if (name == null) {
      throw new NullPointerException("Null getName");
    }
    this.name = name;
  }

  /**
   * The JSON key here is upper-case "URL" while the getter is getUrl.
   */
  @SerializedName("URL")
  @NonNull
  @Override
  public String getUrl() {
    return url;
  }

  @SerializedName("createdAt")
  @NonNull
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("description")
  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("name")
  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "AssetAttributes{"
        + "getUrl=" + url + ", "
        + "getCreatedAt=" + createdAt + ", "
        + "getDescription=" + description + ", "
        + "getName=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssetAttributes) {
      AssetAttributes that = (AssetAttributes) o;
      // The required strings are compared directly, because the constructor guarantees they are
      // non-null on this side.
      return (this.url.equals(that.getUrl()))
          && (this.createdAt.equals(that.getCreatedAt()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    // An absent description adds 0 to the XOR, so the multiply-then-XOR chain stays the same
    // length whether or not it is present.
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
