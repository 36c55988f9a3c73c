/*
 * Holds one match: a required header from the "data" key, a required list of included entries, and
 * an optional won flag from the "won" key. The constructor rejects a null header or list but
 * accepts a null flag. equals and hashCode follow that split, comparing the flag null-aware and
 * hashing it as 0 when absent.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Match extends Match {

  private final MatchHeader header;
  private final List<MatchIncluded> included;
  private final Boolean rosterWon;

  $AutoValue_Match(
      MatchHeader header,
      List<MatchIncluded> included,
      @Nullable Boolean rosterWon) {
    // header is checked first, so when both header and included are null the exception names
    // header.
    if (header == null) {
      throw new NullPointerException("Null header");
    }
    this.header = header;
    if (included == null) {
      throw new NullPointerException("Null included");
    }
    // The included list is stored as passed, not copied, so equality and the hash follow later
    // changes made to it.
    this.included = included;
    this.rosterWon = rosterWon;
  }

  @SerializedName("data")
  @NonNull
  @Override
  public MatchHeader getHeader() {
    return header;
  }

  @SerializedName("included")
  @NonNull
  @Override
  public List<MatchIncluded> getIncluded() {
    return included;
  }

  @SerializedName("won")
  @Nullable
  @Override
  public Boolean getRosterWon() {
    // Has three states: TRUE, FALSE, or null when no value was given. Callers that unbox it must
    // test for null first.
    return rosterWon;
  }

  @Override
  public String toString() {
    return "Match{"
        + "header=" + header + ", "
        + "included=" + included + ", "
        + "rosterWon=" + rosterWon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Match) {
      Match that = (Match) o;
      // header and included are compared directly because the constructor has already ruled out
      // null for both.
      return (this.header.equals(that.getHeader()))
          && (this.included.equals(that.getIncluded()))
          && ((this.rosterWon == null) ? (that.getRosterWon() == null) : this.rosterWon.equals(that.getRosterWon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.header.hashCode();
    h *= 1000003;
    h ^= this.included.hashCode();
    h *= 1000003;
    // Boolean.TRUE hashes to 1231 and FALSE to 1237, both distinct from the 0 used for null.
    h ^= (this.rosterWon == null) ? 0 : this.rosterWon.hashCode();
    return h;
  }

}
