/*
 * Immutable value holder for an error's title and detail, rejecting null for either in the
 * constructor and deriving equals, hashCode and toString from both; the getters carry the JSON
 * names title and detail.
 */
package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PubgError extends PubgError {

  private final String title;

  private final String detail;

  $AutoValue_PubgError(
      String title,
      String detail) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (detail == null) {
      throw new NullPointerException("Null detail");
    }
    this.detail = detail;
  }

  @SerializedName("title")
  @Override
  @NonNull
  public String getTitle() {
    return title;
  }

  @SerializedName("detail")
  @Override
  @NonNull
  public String getDetail() {
    return detail;
  }

  @Override
  public String toString() {
    return "PubgError{"
        + "title=" + title + ", "
        + "detail=" + detail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PubgError instance can be equal, since the comparison goes through its getters rather
    // than its fields.
    if (o instanceof PubgError) {
      PubgError that = (PubgError) o;
      return (this.title.equals(that.getTitle()))
           && (this.detail.equals(that.getDetail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash combines title then detail, each step multiplying by 1000003 and XORing in the next
    // field's hash.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= detail.hashCode();
    return h;
  }

}
