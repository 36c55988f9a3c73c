/*
 * Implements SeasonAttributes as an immutable pair of Boolean flags. The constructor rejects null
 * for either flag, and toString, equals and hashCode all rest on both.
 */
package ru.renvenia.pubgassistant.data.season;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SeasonAttributes extends SeasonAttributes {

  private final Boolean isCurrentSeason;
  private final Boolean isOffseason;

  /**
   * A flag that arrives as null, from JSON null or a missing key, throws NullPointerException
   * here; isCurrentSeason is checked first.
   */
  $AutoValue_SeasonAttributes(
      Boolean isCurrentSeason,
      Boolean isOffseason) {
    if (isCurrentSeason == null) {
      throw new NullPointerException("Null isCurrentSeason");
    }
    this.isCurrentSeason = isCurrentSeason;
    if (isOffseason == null) {
      throw new NullPointerException("Null isOffseason");
    }
    this.isOffseason = isOffseason;
  }

  @SerializedName("isCurrentSeason")
  @NonNull
  @Override
  public Boolean getIsCurrentSeason() {
    return isCurrentSeason;
  }

  @SerializedName("isOffseason")
  @NonNull
  @Override
  public Boolean getIsOffseason() {
    return isOffseason;
  }

  @Override
  public String toString() {
    return "SeasonAttributes{"
         + "isCurrentSeason=" + isCurrentSeason + ", "
         + "isOffseason=" + isOffseason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares by Boolean.equals against any SeasonAttributes, so two instances match only when
    // both flags agree.
    if (o instanceof SeasonAttributes) {
      SeasonAttributes that = (SeasonAttributes) o;
      return (this.isCurrentSeason.equals(that.getIsCurrentSeason()))
           && (this.isOffseason.equals(that.getIsOffseason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For flags true and false, h = (1*1000003 ^ 1231)*1000003 ^ 1237, because Boolean.hashCode
    // gives 1231 for true and 1237 for false.
    int h = 1;
    h *= 1000003;
    h ^= isCurrentSeason.hashCode();
    h *= 1000003;
    h ^= isOffseason.hashCode();
    return h;
  }

}
