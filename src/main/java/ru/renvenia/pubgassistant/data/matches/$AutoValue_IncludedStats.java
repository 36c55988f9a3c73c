/*
 * Holds one participant's per-match statistics as 31 optional values, each tied to a JSON key by
 * annotation. Counts are Integer; damage, point deltas and survival time are Float; distances,
 * longest kill, death type, name and ids are String. No argument is checked, so any value may be
 * null and readers must test before unboxing. equals, hashCode and toString walk all fields in
 * declaration order, treating null as matching only null and hashing it as 0.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.Nullable;

/**
 * Nullable here comes from RxJava's annotations package, unlike the Android support annotation
 * used in the other types, and it marks every constructor parameter and getter.
 */
abstract class $AutoValue_IncludedStats extends IncludedStats {

  /**
   * The field keeps upper-case DBNOs to match its JSON key, while the constructor parameter is
   * spelled dbNOs.
   */
  private final Integer DBNOs;
  private final Integer assists;
  private final Integer boosts;
  /**
   * damageDealt, killPointsDelta, timeSurvived and winPointsDelta are the only Float fields. Every
   * other numeric stat is an Integer.
   */
  private final Float damageDealt;
  private final String deathType;
  private final Integer headshotKills;
  private final Integer heals;
  private final Integer killPlace;
  private final Float killPointsDelta;
  private final Integer killStreaks;
  private final Integer kills;
  /**
   * The kill-point and win-point values and their "last" counterparts are separate stored values.
   * Nothing here derives one from another or from the deltas.
   */
  private final Integer lastKillPoints;
  private final Integer killPoints;
  private final Integer lastWinPoints;
  private final Integer winPoints;
  /**
   * longestKill, rideDistance and walkDistance are kept as strings, so any arithmetic on them
   * needs parsing first.
   */
  private final String longestKill;
  private final Integer mostDamage;
  private final String name;
  private final String playerId;
  private final Integer revives;
  private final String rideDistance;
  private final Integer roadKills;
  private final Integer teamKills;
  private final Float timeSurvived;
  private final Integer vehicleDestroys;
  private final String walkDistance;
  private final Integer weaponsAcquired;
  private final Integer winPlace;
  private final Float winPointsDelta;
  /**
   * rosterRank and rosterTeadId map to the JSON keys "rank" and "teamId", not to names with a
   * roster prefix.
   */
  private final Integer rosterRank;
  private final String rosterTeadId;

  /**
   * Every argument is stored as given, with no null check or range test, so an instance can be
   * built with any subset of stats absent.
   */
  $AutoValue_IncludedStats(
      @Nullable Integer dbNOs,
      @Nullable Integer assists,
      @Nullable Integer boosts,
      @Nullable Float damageDealt,
      @Nullable String deathType,
      @Nullable Integer headshotKills,
      @Nullable Integer heals,
      @Nullable Integer killPlace,
      @Nullable Float killPointsDelta,
      @Nullable Integer killStreaks,
      @Nullable Integer kills,
      @Nullable Integer lastKillPoints,
      @Nullable Integer killPoints,
      @Nullable Integer lastWinPoints,
      @Nullable Integer winPoints,
      @Nullable String longestKill,
      @Nullable Integer mostDamage,
      @Nullable String name,
      @Nullable String playerId,
      @Nullable Integer revives,
      @Nullable String rideDistance,
      @Nullable Integer roadKills,
      @Nullable Integer teamKills,
      @Nullable Float timeSurvived,
      @Nullable Integer vehicleDestroys,
      @Nullable String walkDistance,
      @Nullable Integer weaponsAcquired,
      @Nullable Integer winPlace,
      @Nullable Float winPointsDelta,
      @Nullable Integer rosterRank,
      @Nullable String rosterTeadId) {
    // Assignments follow the parameters one to one. A new stat needs a parameter, field, getter,
    // and a clause each in toString, equals and hashCode, or equality and hashing will silently
    // ignore it.
    this.DBNOs = dbNOs;
    this.assists = assists;
    this.boosts = boosts;
    this.damageDealt = damageDealt;
    this.deathType = deathType;
    this.headshotKills = headshotKills;
    this.heals = heals;
    this.killPlace = killPlace;
    this.killPointsDelta = killPointsDelta;
    this.killStreaks = killStreaks;
    this.kills = kills;
    this.lastKillPoints = lastKillPoints;
    this.killPoints = killPoints;
    this.lastWinPoints = lastWinPoints;
    this.winPoints = winPoints;
    this.longestKill = longestKill;
    this.mostDamage = mostDamage;
    this.name = name;
    this.playerId = playerId;
    this.revives = revives;
    this.rideDistance = rideDistance;
    this.roadKills = roadKills;
    this.teamKills = teamKills;
    this.timeSurvived = timeSurvived;
    this.vehicleDestroys = vehicleDestroys;
    this.walkDistance = walkDistance;
    this.weaponsAcquired = weaponsAcquired;
    this.winPlace = winPlace;
    this.winPointsDelta = winPointsDelta;
    this.rosterRank = rosterRank;
    this.rosterTeadId = rosterTeadId;
  }

  /**
   * Returns the boxed value. Unboxing it to int throws NullPointerException when the stat was
   * absent.
   */
  @SerializedName("DBNOs")
  @Nullable
  @Override
  public Integer getDBNOs() {
    return DBNOs;
  }

  @SerializedName("assists")
  @Nullable
  @Override
  public Integer getAssists() {
    return assists;
  }

  @SerializedName("boosts")
  @Nullable
  @Override
  public Integer getBoosts() {
    return boosts;
  }

  /**
   * Returned as a boxed Float; a null must be handled before arithmetic.
   */
  @SerializedName("damageDealt")
  @Nullable
  @Override
  public Float getDamageDealt() {
    return damageDealt;
  }

  @SerializedName("deathType")
  @Nullable
  @Override
  public String getDeathType() {
    return deathType;
  }

  @SerializedName("headshotKills")
  @Nullable
  @Override
  public Integer getHeadshotKills() {
    return headshotKills;
  }

  @SerializedName("heals")
  @Nullable
  @Override
  public Integer getHeals() {
    return heals;
  }

  @SerializedName("killPlace")
  @Nullable
  @Override
  public Integer getKillPlace() {
    return killPlace;
  }

  @SerializedName("killPointsDelta")
  @Nullable
  @Override
  public Float getKillPointsDelta() {
    return killPointsDelta;
  }

  @SerializedName("killStreaks")
  @Nullable
  @Override
  public Integer getKillStreaks() {
    return killStreaks;
  }

  @SerializedName("kills")
  @Nullable
  @Override
  public Integer getKills() {
    return kills;
  }

  @SerializedName("lastKillPoints")
  @Nullable
  @Override
  public Integer getLastKillPoints() {
    return lastKillPoints;
  }

  @SerializedName("killPoints")
  @Nullable
  @Override
  public Integer getKillPoints() {
    return killPoints;
  }

  @SerializedName("lastWinPoints")
  @Nullable
  @Override
  public Integer getLastWinPoints() {
    return lastWinPoints;
  }

  @SerializedName("winPoints")
  @Nullable
  @Override
  public Integer getWinPoints() {
    return winPoints;
  }

  @SerializedName("longestKill")
  @Nullable
  @Override
  public String getLongestKill() {
    return longestKill;
  }

  @SerializedName("mostDamage")
  @Nullable
  @Override
  public Integer getMostDamage() {
    return mostDamage;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("playerId")
  @Nullable
  @Override
  public String getPlayerId() {
    return playerId;
  }

  @SerializedName("revives")
  @Nullable
  @Override
  public Integer getRevives() {
    return revives;
  }

  @SerializedName("rideDistance")
  @Nullable
  @Override
  public String getRideDistance() {
    return rideDistance;
  }

  @SerializedName("roadKills")
  @Nullable
  @Override
  public Integer getRoadKills() {
    return roadKills;
  }

  @SerializedName("teamKills")
  @Nullable
  @Override
  public Integer getTeamKills() {
    return teamKills;
  }

  @SerializedName("timeSurvived")
  @Nullable
  @Override
  public Float getTimeSurvived() {
    return timeSurvived;
  }

  @SerializedName("vehicleDestroys")
  @Nullable
  @Override
  public Integer getVehicleDestroys() {
    return vehicleDestroys;
  }

  @SerializedName("walkDistance")
  @Nullable
  @Override
  public String getWalkDistance() {
    return walkDistance;
  }

  @SerializedName("weaponsAcquired")
  @Nullable
  @Override
  public Integer getWeaponsAcquired() {
    return weaponsAcquired;
  }

  @SerializedName("winPlace")
  @Nullable
  @Override
  public Integer getWinPlace() {
    return winPlace;
  }

  @SerializedName("winPointsDelta")
  @Nullable
  @Override
  public Float getWinPointsDelta() {
    return winPointsDelta;
  }

  /**
   * The annotation pairs this getter with the JSON key "rank".
   */
  @SerializedName("rank")
  @Nullable
  @Override
  public Integer getRosterRank() {
    return rosterRank;
  }

  /**
   * The annotation pairs this getter with the JSON key "teamId"; getter and field keep the
   * spelling rosterTeadId.
   */
  @SerializedName("teamId")
  @Nullable
  @Override
  public String getRosterTeadId() {
    return rosterTeadId;
  }

  @Override
  public String toString() {
    // Null stats print as "null" through string concatenation, so every field appears even when
    // absent.
    return "IncludedStats{"
        + "DBNOs=" + DBNOs + ", "
        + "assists=" + assists + ", "
        + "boosts=" + boosts + ", "
        + "damageDealt=" + damageDealt + ", "
        + "deathType=" + deathType + ", "
        + "headshotKills=" + headshotKills + ", "
        + "heals=" + heals + ", "
        + "killPlace=" + killPlace + ", "
        + "killPointsDelta=" + killPointsDelta + ", "
        + "killStreaks=" + killStreaks + ", "
        + "kills=" + kills + ", "
        + "lastKillPoints=" + lastKillPoints + ", "
        + "killPoints=" + killPoints + ", "
        + "lastWinPoints=" + lastWinPoints + ", "
        + "winPoints=" + winPoints + ", "
        + "longestKill=" + longestKill + ", "
        + "mostDamage=" + mostDamage + ", "
        + "name=" + name + ", "
        + "playerId=" + playerId + ", "
        + "revives=" + revives + ", "
        + "rideDistance=" + rideDistance + ", "
        + "roadKills=" + roadKills + ", "
        + "teamKills=" + teamKills + ", "
        + "timeSurvived=" + timeSurvived + ", "
        + "vehicleDestroys=" + vehicleDestroys + ", "
        + "walkDistance=" + walkDistance + ", "
        + "weaponsAcquired=" + weaponsAcquired + ", "
        + "winPlace=" + winPlace + ", "
        + "winPointsDelta=" + winPointsDelta + ", "
        + "rosterRank=" + rosterRank + ", "
        + "rosterTeadId=" + rosterTeadId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IncludedStats can compare equal, not only this class, since the other side is read only
    // through its getters.
    if (o instanceof IncludedStats) {
      IncludedStats that = (IncludedStats) o;
      // Each clause is null-aware: null matches only null, otherwise the boxed type's equals
      // decides. The && chain stops at the first differing field.
      return ((this.DBNOs == null) ? (that.getDBNOs() == null) : this.DBNOs.equals(that.getDBNOs()))
          && ((this.assists == null) ? (that.getAssists() == null) : this.assists.equals(that.getAssists()))
          && ((this.boosts == null) ? (that.getBoosts() == null) : this.boosts.equals(that.getBoosts()))
          && ((this.damageDealt == null) ? (that.getDamageDealt() == null) : this.damageDealt.equals(that.getDamageDealt()))
          && ((this.deathType == null) ? (that.getDeathType() == null) : this.deathType.equals(that.getDeathType()))
          && ((this.headshotKills == null) ? (that.getHeadshotKills() == null) : this.headshotKills.equals(that.getHeadshotKills()))
          && ((this.heals == null) ? (that.getHeals() == null) : this.heals.equals(that.getHeals()))
          && ((this.killPlace == null) ? (that.getKillPlace() == null) : this.killPlace.equals(that.getKillPlace()))
          && ((this.killPointsDelta == null) ? (that.getKillPointsDelta() == null) : this.killPointsDelta.equals(that.getKillPointsDelta()))
          && ((this.killStreaks == null) ? (that.getKillStreaks() == null) : this.killStreaks.equals(that.getKillStreaks()))
          && ((this.kills == null) ? (that.getKills() == null) : this.kills.equals(that.getKills()))
          && ((this.lastKillPoints == null) ? (that.getLastKillPoints() == null) : this.lastKillPoints.equals(that.getLastKillPoints()))
          && ((this.killPoints == null) ? (that.getKillPoints() == null) : this.killPoints.equals(that.getKillPoints()))
          && ((this.lastWinPoints == null) ? (that.getLastWinPoints() == null) : this.lastWinPoints.equals(that.getLastWinPoints()))
          && ((this.winPoints == null) ? (that.getWinPoints() == null) : this.winPoints.equals(that.getWinPoints()))
          && ((this.longestKill == null) ? (that.getLongestKill() == null) : this.longestKill.equals(that.getLongestKill()))
          && ((this.mostDamage == null) ? (that.getMostDamage() == null) : this.mostDamage.equals(that.getMostDamage()))
          && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.playerId == null) ? (that.getPlayerId() == null) : this.playerId.equals(that.getPlayerId()))
          && ((this.revives == null) ? (that.getRevives() == null) : this.revives.equals(that.getRevives()))
          && ((this.rideDistance == null) ? (that.getRideDistance() == null) : this.rideDistance.equals(that.getRideDistance()))
          && ((this.roadKills == null) ? (that.getRoadKills() == null) : this.roadKills.equals(that.getRoadKills()))
          && ((this.teamKills == null) ? (that.getTeamKills() == null) : this.teamKills.equals(that.getTeamKills()))
          && ((this.timeSurvived == null) ? (that.getTimeSurvived() == null) : this.timeSurvived.equals(that.getTimeSurvived()))
          && ((this.vehicleDestroys == null) ? (that.getVehicleDestroys() == null) : this.vehicleDestroys.equals(that.getVehicleDestroys()))
          && ((this.walkDistance == null) ? (that.getWalkDistance() == null) : this.walkDistance.equals(that.getWalkDistance()))
          && ((this.weaponsAcquired == null) ? (that.getWeaponsAcquired() == null) : this.weaponsAcquired.equals(that.getWeaponsAcquired()))
          && ((this.winPlace == null) ? (that.getWinPlace() == null) : this.winPlace.equals(that.getWinPlace()))
          && ((this.winPointsDelta == null) ? (that.getWinPointsDelta() == null) : this.winPointsDelta.equals(that.getWinPointsDelta()))
          && ((this.rosterRank == null) ? (that.getRosterRank() == null) : this.rosterRank.equals(that.getRosterRank()))
          && ((this.rosterTeadId == null) ? (that.getRosterTeadId() == null) : this.rosterTeadId.equals(that.getRosterTeadId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1; each field multiplies the running value by 1000003, then XORs in that field's
    // hash, or 0 when null.
    int h = 1;
    h *= 1000003;
    // Integer's hash is its value, so with DBNOs of 2 the running value becomes 1000003 XOR 2,
    // which is 1000001.
    h ^= (this.DBNOs == null) ? 0 : this.DBNOs.hashCode();
    h *= 1000003;
    h ^= (this.assists == null) ? 0 : this.assists.hashCode();
    h *= 1000003;
    h ^= (this.boosts == null) ? 0 : this.boosts.hashCode();
    h *= 1000003;
    // Float's hash is derived from its bit pattern, matching Float.equals, so 0.0f and -0.0f hash
    // apart just as they compare unequal.
    h ^= (this.damageDealt == null) ? 0 : this.damageDealt.hashCode();
    h *= 1000003;
    h ^= (this.deathType == null) ? 0 : this.deathType.hashCode();
    h *= 1000003;
    h ^= (this.headshotKills == null) ? 0 : this.headshotKills.hashCode();
    h *= 1000003;
    h ^= (this.heals == null) ? 0 : this.heals.hashCode();
    h *= 1000003;
    h ^= (this.killPlace == null) ? 0 : this.killPlace.hashCode();
    h *= 1000003;
    h ^= (this.killPointsDelta == null) ? 0 : this.killPointsDelta.hashCode();
    h *= 1000003;
    h ^= (this.killStreaks == null) ? 0 : this.killStreaks.hashCode();
    h *= 1000003;
    h ^= (this.kills == null) ? 0 : this.kills.hashCode();
    h *= 1000003;
    h ^= (this.lastKillPoints == null) ? 0 : this.lastKillPoints.hashCode();
    h *= 1000003;
    h ^= (this.killPoints == null) ? 0 : this.killPoints.hashCode();
    h *= 1000003;
    h ^= (this.lastWinPoints == null) ? 0 : this.lastWinPoints.hashCode();
    h *= 1000003;
    h ^= (this.winPoints == null) ? 0 : this.winPoints.hashCode();
    h *= 1000003;
    h ^= (this.longestKill == null) ? 0 : this.longestKill.hashCode();
    h *= 1000003;
    h ^= (this.mostDamage == null) ? 0 : this.mostDamage.hashCode();
    h *= 1000003;
    // A null String and a String whose hash is 0 contribute the same 0 here; equals still tells
    // them apart.
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.playerId == null) ? 0 : this.playerId.hashCode();
    h *= 1000003;
    h ^= (this.revives == null) ? 0 : this.revives.hashCode();
    h *= 1000003;
    h ^= (this.rideDistance == null) ? 0 : this.rideDistance.hashCode();
    h *= 1000003;
    h ^= (this.roadKills == null) ? 0 : this.roadKills.hashCode();
    h *= 1000003;
    h ^= (this.teamKills == null) ? 0 : this.teamKills.hashCode();
    h *= 1000003;
    h ^= (this.timeSurvived == null) ? 0 : this.timeSurvived.hashCode();
    h *= 1000003;
    h ^= (this.vehicleDestroys == null) ? 0 : this.vehicleDestroys.hashCode();
    h *= 1000003;
    h ^= (this.walkDistance == null) ? 0 : this.walkDistance.hashCode();
    h *= 1000003;
    h ^= (this.weaponsAcquired == null) ? 0 : this.weaponsAcquired.hashCode();
    h *= 1000003;
    h ^= (this.winPlace == null) ? 0 : this.winPlace.hashCode();
    h *= 1000003;
    h ^= (this.winPointsDelta == null) ? 0 : this.winPointsDelta.hashCode();
    h *= 1000003;
    h ^= (this.rosterRank == null) ? 0 : this.rosterRank.hashCode();
    h *= 1000003;
    // The last field is XORed in with no trailing multiply. All steps wrap within int, so the
    // result can be negative.
    h ^= (this.rosterTeadId == null) ? 0 : this.rosterTeadId.hashCode();
    return h;
  }

}
