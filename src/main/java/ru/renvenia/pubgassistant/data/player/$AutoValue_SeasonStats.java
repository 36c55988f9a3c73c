/*
 * Holds one set of per-season player statistics as 29 immutable values. Each value is checked for
 * null once, at construction, and is only read after that. Each getter returns its field as stored
 * and carries the JSON key for that value, which in several cases differs from the Java name.
 * equals, hashCode and toString walk all 29 values in the same declaration order, so two instances
 * compare and hash alike only when every value matches. Counts are kept in three types: some as
 * Integer, some as Float and some as String, so no arithmetic is done on the String ones.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come only from a concrete subclass. It supplies the overridden
 * SeasonStats accessors and the value semantics, and holds no state beyond these 29 fields.
 */
abstract class $AutoValue_SeasonStats extends SeasonStats {

  private final Integer assists;

  /**
   * Kept as a String, as are DBNOs, dailyKills, days, losses, maxKillStreaks, mostSurvTime,
   * rideDist, roadKills, roundMostKills, vehicleDestroys, walkDistance and weaponAcquired.
   * Equality on these is textual, so "5" and "5.0" count as different values.
   */
  private final String boosts;

  private final String DBNOs;

  private final String dailyKills;

  /**
   * Float values are compared with Float.equals, which compares bit patterns. NaN therefore equals
   * NaN, but 0.0f and -0.0f are unequal and also hash differently.
   */
  private final Float damageDealt;

  private final String days;

  private final Integer headshotKills;

  private final Integer heals;

  private final Float killPoints;

  private final Integer kills;

  private final Float longestKill;

  private final Float longestTimeSurvd;

  private final String losses;

  private final String maxKillStreaks;

  private final String mostSurvTime;

  private final Integer revives;

  private final String rideDist;

  private final String roadKills;

  private final String roundMostKills;

  private final Integer roundPlayed;

  private final Integer suicides;

  private final Integer teamKills;

  private final Float timeSurvd;

  private final Integer top10;

  private final String vehicleDestroys;

  private final String walkDistance;

  private final String weaponAcquired;

  private final Float winPoints;

  private final Integer wins;

  /**
   * Every argument is required. A null in any position throws NullPointerException naming that
   * parameter, and no object is built. The checks run in parameter order, so only the first null
   * found is reported. Because all fields are final and non-null after this, equals and hashCode
   * can call methods on them without null checks.
   */
  $AutoValue_SeasonStats(
      Integer assists,
      String boosts,
      String DBNOs,
      String dailyKills,
      Float damageDealt,
      String days,
      Integer headshotKills,
      Integer heals,
      Float killPoints,
      Integer kills,
      Float longestKill,
      Float longestTimeSurvd,
      String losses,
      String maxKillStreaks,
      String mostSurvTime,
      Integer revives,
      String rideDist,
      String roadKills,
      String roundMostKills,
      Integer roundPlayed,
      Integer suicides,
      Integer teamKills,
      Float timeSurvd,
      Integer top10,
      String vehicleDestroys,
      String walkDistance,
      String weaponAcquired,
      Float winPoints,
      Integer wins) {
    // For example, if both assists and wins are null, the message is "Null assists", because
    // assists is checked first.
    if (assists == null) {
      throw new NullPointerException("Null assists");
    }
    this.assists = assists;
    if (boosts == null) {
      throw new NullPointerException("Null boosts");
    }
    this.boosts = boosts;
    if (DBNOs == null) {
      throw new NullPointerException("Null DBNOs");
    }
    this.DBNOs = DBNOs;
    if (dailyKills == null) {
      throw new NullPointerException("Null dailyKills");
    }
    this.dailyKills = dailyKills;
    if (damageDealt == null) {
      throw new NullPointerException("Null damageDealt");
    }
    this.damageDealt = damageDealt;
    if (days == null) {
      throw new NullPointerException("Null days");
    }
    this.days = days;
    if (headshotKills == null) {
      throw new NullPointerException("Null headshotKills");
    }
    this.headshotKills = headshotKills;
    if (heals == null) {
      throw new NullPointerException("Null heals");
    }
    this.heals = heals;
    if (killPoints == null) {
      throw new NullPointerException("Null killPoints");
    }
    this.killPoints = killPoints;
    if (kills == null) {
      throw new NullPointerException("Null kills");
    }
    this.kills = kills;
    if (longestKill == null) {
      throw new NullPointerException("Null longestKill");
    }
    this.longestKill = longestKill;
    if (longestTimeSurvd == null) {
      throw new NullPointerException("Null longestTimeSurvd");
    }
    this.longestTimeSurvd = longestTimeSurvd;
    if (losses == null) {
      throw new NullPointerException("Null losses");
    }
    this.losses = losses;
    if (maxKillStreaks == null) {
      throw new NullPointerException("Null maxKillStreaks");
    }
    this.maxKillStreaks = maxKillStreaks;
    if (mostSurvTime == null) {
      throw new NullPointerException("Null mostSurvTime");
    }
    this.mostSurvTime = mostSurvTime;
    if (revives == null) {
      throw new NullPointerException("Null revives");
    }
    this.revives = revives;
    if (rideDist == null) {
      throw new NullPointerException("Null rideDist");
    }
    this.rideDist = rideDist;
    if (roadKills == null) {
      throw new NullPointerException("Null roadKills");
    }
    this.roadKills = roadKills;
    if (roundMostKills == null) {
      throw new NullPointerException("Null roundMostKills");
    }
    this.roundMostKills = roundMostKills;
    if (roundPlayed == null) {
      throw new NullPointerException("Null roundPlayed");
    }
    this.roundPlayed = roundPlayed;
    if (suicides == null) {
      throw new NullPointerException("Null suicides");
    }
    this.suicides = suicides;
    if (teamKills == null) {
      throw new NullPointerException("Null teamKills");
    }
    this.teamKills = teamKills;
    if (timeSurvd == null) {
      throw new NullPointerException("Null timeSurvd");
    }
    this.timeSurvd = timeSurvd;
    if (top10 == null) {
      throw new NullPointerException("Null top10");
    }
    this.top10 = top10;
    if (vehicleDestroys == null) {
      throw new NullPointerException("Null vehicleDestroys");
    }
    this.vehicleDestroys = vehicleDestroys;
    if (walkDistance == null) {
      throw new NullPointerException("Null walkDistance");
    }
    this.walkDistance = walkDistance;
    if (weaponAcquired == null) {
      throw new NullPointerException("Null weaponAcquired");
    }
    this.weaponAcquired = weaponAcquired;
    if (winPoints == null) {
      throw new NullPointerException("Null winPoints");
    }
    this.winPoints = winPoints;
    if (wins == null) {
      throw new NullPointerException("Null wins");
    }
    this.wins = wins;
  }

  @SerializedName("assists")
  @NonNull
  @Override
  public Integer getAssists() {
    return assists;
  }

  @SerializedName("boosts")
  @NonNull
  @Override
  public String getBoosts() {
    return boosts;
  }

  /**
   * The key "dBNOs" starts with a lowercase d, while the field and getter use DBNOs. Keep the
   * annotation in step if either name changes.
   */
  @SerializedName("dBNOs")
  @NonNull
  @Override
  public String getDBNOs() {
    return DBNOs;
  }

  @SerializedName("dailyKills")
  @NonNull
  @Override
  public String getDailyKills() {
    return dailyKills;
  }

  @SerializedName("damageDealt")
  @NonNull
  @Override
  public Float getDamageDealt() {
    return damageDealt;
  }

  @SerializedName("days")
  @NonNull
  @Override
  public String getDays() {
    return days;
  }

  @SerializedName("headshotKills")
  @NonNull
  @Override
  public Integer getHeadshotKills() {
    return headshotKills;
  }

  @SerializedName("heals")
  @NonNull
  @Override
  public Integer getHeals() {
    return heals;
  }

  @SerializedName("killPoints")
  @NonNull
  @Override
  public Float getKillPoints() {
    return killPoints;
  }

  @SerializedName("kills")
  @NonNull
  @Override
  public Integer getKills() {
    return kills;
  }

  @SerializedName("longestKill")
  @NonNull
  @Override
  public Float getLongestKill() {
    return longestKill;
  }

  /**
   * The key "longestTimeSurvived" differs from the Java name longestTimeSurvd.
   */
  @SerializedName("longestTimeSurvived")
  @NonNull
  @Override
  public Float getLongestTimeSurvd() {
    return longestTimeSurvd;
  }

  @SerializedName("losses")
  @NonNull
  @Override
  public String getLosses() {
    return losses;
  }

  @SerializedName("maxKillStreaks")
  @NonNull
  @Override
  public String getMaxKillStreaks() {
    return maxKillStreaks;
  }

  /**
   * The key "mostSurvivalTime" differs from the Java name mostSurvTime.
   */
  @SerializedName("mostSurvivalTime")
  @NonNull
  @Override
  public String getMostSurvTime() {
    return mostSurvTime;
  }

  @SerializedName("revives")
  @NonNull
  @Override
  public Integer getRevives() {
    return revives;
  }

  /**
   * The key "rideDistance" differs from the Java name rideDist.
   */
  @SerializedName("rideDistance")
  @NonNull
  @Override
  public String getRideDist() {
    return rideDist;
  }

  @SerializedName("roadKills")
  @NonNull
  @Override
  public String getRoadKills() {
    return roadKills;
  }

  @SerializedName("roundMostKills")
  @NonNull
  @Override
  public String getRoundMostKills() {
    return roundMostKills;
  }

  /**
   * The key is plural, "roundsPlayed", while the field and getter are roundPlayed.
   */
  @SerializedName("roundsPlayed")
  @NonNull
  @Override
  public Integer getRoundPlayed() {
    return roundPlayed;
  }

  @SerializedName("suicides")
  @NonNull
  @Override
  public Integer getSuicides() {
    return suicides;
  }

  @SerializedName("teamKills")
  @NonNull
  @Override
  public Integer getTeamKills() {
    return teamKills;
  }

  @SerializedName("timeSurvived")
  @NonNull
  @Override
  public Float getTimeSurvd() {
    return timeSurvd;
  }

  /**
   * The key "top10s" differs from the Java name top10.
   */
  @SerializedName("top10s")
  @NonNull
  @Override
  public Integer getTop10() {
    return top10;
  }

  @SerializedName("vehicleDestroys")
  @NonNull
  @Override
  public String getVehicleDestroys() {
    return vehicleDestroys;
  }

  @SerializedName("walkDistance")
  @NonNull
  @Override
  public String getWalkDistance() {
    return walkDistance;
  }

  /**
   * The key is plural, "weaponsAcquired", while the field and getter are weaponAcquired.
   */
  @SerializedName("weaponsAcquired")
  @NonNull
  @Override
  public String getWeaponAcquired() {
    return weaponAcquired;
  }

  @SerializedName("winPoints")
  @NonNull
  @Override
  public Float getWinPoints() {
    return winPoints;
  }

  @SerializedName("wins")
  @NonNull
  @Override
  public Integer getWins() {
    return wins;
  }

  @Override
  public String toString() {
    // Uses the Java field names, not the JSON keys, in declaration order. For example, a value
    // serialized under "roundsPlayed" prints as roundPlayed=..., and String values print without
    // quotes.
    return "SeasonStats{"
        + "assists=" + assists + ", "
        + "boosts=" + boosts + ", "
        + "DBNOs=" + DBNOs + ", "
        + "dailyKills=" + dailyKills + ", "
        + "damageDealt=" + damageDealt + ", "
        + "days=" + days + ", "
        + "headshotKills=" + headshotKills + ", "
        + "heals=" + heals + ", "
        + "killPoints=" + killPoints + ", "
        + "kills=" + kills + ", "
        + "longestKill=" + longestKill + ", "
        + "longestTimeSurvd=" + longestTimeSurvd + ", "
        + "losses=" + losses + ", "
        + "maxKillStreaks=" + maxKillStreaks + ", "
        + "mostSurvTime=" + mostSurvTime + ", "
        + "revives=" + revives + ", "
        + "rideDist=" + rideDist + ", "
        + "roadKills=" + roadKills + ", "
        + "roundMostKills=" + roundMostKills + ", "
        + "roundPlayed=" + roundPlayed + ", "
        + "suicides=" + suicides + ", "
        + "teamKills=" + teamKills + ", "
        + "timeSurvd=" + timeSurvd + ", "
        + "top10=" + top10 + ", "
        + "vehicleDestroys=" + vehicleDestroys + ", "
        + "walkDistance=" + walkDistance + ", "
        + "weaponAcquired=" + weaponAcquired + ", "
        + "winPoints=" + winPoints + ", "
        + "wins=" + wins
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips comparing 29 fields when an instance is compared with itself.
    if (o == this) {
      return true;
    }
    // Any SeasonStats is accepted, not just this class, and the other side's values are read
    // through its getters. Another implementation holding the same values therefore compares
    // equal. A null or non-SeasonStats argument falls through to false.
    if (o instanceof SeasonStats) {
      SeasonStats that = (SeasonStats) o;
      // Comparison stops at the first differing value. This side is never null, by the constructor
      // rule. A null returned by the other side's getter makes the matching equals return false
      // rather than throw.
      return (this.assists.equals(that.getAssists()))
           && (this.boosts.equals(that.getBoosts()))
           && (this.DBNOs.equals(that.getDBNOs()))
           && (this.dailyKills.equals(that.getDailyKills()))
           && (this.damageDealt.equals(that.getDamageDealt()))
           && (this.days.equals(that.getDays()))
           && (this.headshotKills.equals(that.getHeadshotKills()))
           && (this.heals.equals(that.getHeals()))
           && (this.killPoints.equals(that.getKillPoints()))
           && (this.kills.equals(that.getKills()))
           && (this.longestKill.equals(that.getLongestKill()))
           && (this.longestTimeSurvd.equals(that.getLongestTimeSurvd()))
           && (this.losses.equals(that.getLosses()))
           && (this.maxKillStreaks.equals(that.getMaxKillStreaks()))
           && (this.mostSurvTime.equals(that.getMostSurvTime()))
           && (this.revives.equals(that.getRevives()))
           && (this.rideDist.equals(that.getRideDist()))
           && (this.roadKills.equals(that.getRoadKills()))
           && (this.roundMostKills.equals(that.getRoundMostKills()))
           && (this.roundPlayed.equals(that.getRoundPlayed()))
           && (this.suicides.equals(that.getSuicides()))
           && (this.teamKills.equals(that.getTeamKills()))
           && (this.timeSurvd.equals(that.getTimeSurvd()))
           && (this.top10.equals(that.getTop10()))
           && (this.vehicleDestroys.equals(that.getVehicleDestroys()))
           && (this.walkDistance.equals(that.getWalkDistance()))
           && (this.weaponAcquired.equals(that.getWeaponAcquired()))
           && (this.winPoints.equals(that.getWinPoints()))
           && (this.wins.equals(that.getWins()));
    }
    return false;
  }

  /**
   * Combines all 29 values in declaration order: for each one, it multiplies the running value by
   * 1000003 and then XORs in that value's hash. Int overflow wraps silently. Equal objects hold
   * equal values, and each wrapper's hashCode agrees with its equals, so equal objects always hash
   * alike, as hash-based collections require.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    // Worked start: 1 * 1000003 = 1000003. With assists = 5, an Integer hashes to its own value,
    // so the XOR gives 1000006, which the next multiply carries forward. Multiplying before each
    // XOR makes position matter, so swapping values between two fields usually changes the result.
    h$ *= 1000003;
    h$ ^= assists.hashCode();
    h$ *= 1000003;
    h$ ^= boosts.hashCode();
    h$ *= 1000003;
    h$ ^= DBNOs.hashCode();
    h$ *= 1000003;
    h$ ^= dailyKills.hashCode();
    h$ *= 1000003;
    h$ ^= damageDealt.hashCode();
    h$ *= 1000003;
    h$ ^= days.hashCode();
    h$ *= 1000003;
    h$ ^= headshotKills.hashCode();
    h$ *= 1000003;
    h$ ^= heals.hashCode();
    h$ *= 1000003;
    h$ ^= killPoints.hashCode();
    h$ *= 1000003;
    h$ ^= kills.hashCode();
    h$ *= 1000003;
    h$ ^= longestKill.hashCode();
    h$ *= 1000003;
    h$ ^= longestTimeSurvd.hashCode();
    h$ *= 1000003;
    h$ ^= losses.hashCode();
    h$ *= 1000003;
    h$ ^= maxKillStreaks.hashCode();
    h$ *= 1000003;
    h$ ^= mostSurvTime.hashCode();
    h$ *= 1000003;
    h$ ^= revives.hashCode();
    h$ *= 1000003;
    h$ ^= rideDist.hashCode();
    h$ *= 1000003;
    h$ ^= roadKills.hashCode();
    h$ *= 1000003;
    h$ ^= roundMostKills.hashCode();
    h$ *= 1000003;
    h$ ^= roundPlayed.hashCode();
    h$ *= 1000003;
    h$ ^= suicides.hashCode();
    h$ *= 1000003;
    h$ ^= teamKills.hashCode();
    h$ *= 1000003;
    h$ ^= timeSurvd.hashCode();
    h$ *= 1000003;
    h$ ^= top10.hashCode();
    h$ *= 1000003;
    h$ ^= vehicleDestroys.hashCode();
    h$ *= 1000003;
    h$ ^= walkDistance.hashCode();
    h$ *= 1000003;
    h$ ^= weaponAcquired.hashCode();
    h$ *= 1000003;
    h$ ^= winPoints.hashCode();
    h$ *= 1000003;
    h$ ^= wins.hashCode();
    return h$;
  }

}
