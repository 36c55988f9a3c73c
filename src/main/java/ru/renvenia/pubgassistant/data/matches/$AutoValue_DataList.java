/*
 * Wraps a response that may carry a "data" list of any element type T, an "errors" list of
 * PubgError, or both. Neither is required. equals and hashCode treat a null list as a value that
 * matches only another null.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.renvenia.pubgassistant.data.PubgError;

abstract class $AutoValue_DataList<T> extends DataList<T> {

  private final List<T> list;
  private final List<PubgError> errors;

  /**
   * Both lists are stored as passed, not copied, so later changes to them show through the
   * getters, equals and hashCode.
   */
  $AutoValue_DataList(
      @Nullable List<T> list,
      @Nullable List<PubgError> errors) {
    this.list = list;
    this.errors = errors;
  }

  @SerializedName("data")
  @Nullable
  @Override
  public List<T> getList() {
    return list;
  }

  @SerializedName("errors")
  @Nullable
  @Override
  public List<PubgError> getErrors() {
    return errors;
  }

  @Override
  public String toString() {
    return "DataList{"
        + "list=" + list + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test ignores T, so two instances with different type arguments are equal when
    // their lists are equal.
    if (o instanceof DataList) {
      DataList<?> that = (DataList<?>) o;
      return ((this.list == null) ? (that.getList() == null) : this.list.equals(that.getList()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both lists null the hash is 1 times 1000003, times 1000003 again, which wraps to
    // -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (this.list == null) ? 0 : this.list.hashCode();
    h *= 1000003;
    h ^= (this.errors == null) ? 0 : this.errors.hashCode();
    return h;
  }

}
