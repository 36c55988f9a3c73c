/*
 * Holds a match's optional lists of rosters and assets as DataObject references, with null-safe
 * equals and hashCode. The fields are declared assets first, but the constructor, toString, equals
 * and hashCode all take rosters first. Both parameters have the same type, so a call with the two
 * swapped still compiles.
 */
package ru.renvenia.pubgassistant.data.matches;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.DataObject;

abstract class $AutoValue_Relationships extends Relationships {
  private final DataList<DataObject> assets;
  private final DataList<DataObject> rosters;

  $AutoValue_Relationships(
      @Nullable DataList<DataObject> rosters,
      @Nullable DataList<DataObject> assets) {
    this.rosters = rosters;
    this.assets = assets;
  }

  @SerializedName("rosters")
  @Nullable
  @Override
  public DataList<DataObject> getRosters() {
    return rosters;
  }

  @SerializedName("assets")
  @Nullable
  @Override
  public DataList<DataObject> getAssets() {
    return assets;
  }

  @Override
  public String toString() {
    return "Relationships{"
        + "rosters=" + rosters + ", "
        + "assets=" + assets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Relationships) {
      Relationships that = (Relationships) o;
      return (this.rosters == null ? that.getRosters() == null : this.rosters.equals(that.getRosters()))
           && (this.assets == null ? that.getAssets() == null : this.assets.equals(that.getAssets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With both lists null, each list contributes 0 and the result is 1000003 * 1000003 wrapped to
    // int, which is -721379959.
    h$ ^= (rosters == null) ? 0 : this.rosters.hashCode();
    h$ *= 1000003;
    h$ ^= (assets == null) ? 0 : this.assets.hashCode();
    return h$;
  }

}
