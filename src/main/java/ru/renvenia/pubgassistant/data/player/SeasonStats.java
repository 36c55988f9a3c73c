/*
 * Carries one player's statistics for a single game mode and season as twenty-nine immutable
 * values. Each value is bound to its JSON key by SerializedName and read through the adapter that
 * typeAdapter returns. The class is Serializable, so an instance can be passed whole.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class SeasonStats implements Serializable {

    /**
     * Returns the Gson adapter for this class, built on the supplied Gson instance.
     */
    public static TypeAdapter<SeasonStats> typeAdapter(Gson gson) {
        return new AutoValue_SeasonStats.GsonTypeAdapter(gson);
    }

    /**
     * The getters mix Integer, Float and String types, and the JSON value must fit the declared
     * type. Callers must parse String-typed counts such as boosts before doing arithmetic on them.
     */
    @NonNull @SerializedName("assists")
    public abstract Integer getAssists();

    @NonNull @SerializedName("boosts")
    public abstract String getBoosts();

    @NonNull @SerializedName("dBNOs")
    public abstract String getDBNOs();

    @NonNull @SerializedName("dailyKills")
    public abstract String getDailyKills();

    @NonNull @SerializedName("damageDealt")
    public abstract Float getDamageDealt();

    @NonNull @SerializedName("days")
    public abstract String getDays();

    @NonNull @SerializedName("headshotKills")
    public abstract Integer getHeadshotKills();

    @NonNull @SerializedName("heals")
    public abstract Integer getHeals();

    @NonNull @SerializedName("killPoints")
    public abstract Float getKillPoints();

    @NonNull @SerializedName("kills")
    public abstract Integer getKills();

    @NonNull @SerializedName("longestKill")
    public abstract Float getLongestKill();

    /**
     * This getter's name differs from its JSON key longestTimeSurvived, so match against the API
     * by key, not by getter name.
     */
    @NonNull @SerializedName("longestTimeSurvived")
    public abstract Float getLongestTimeSurvd();

    @NonNull @SerializedName("losses")
    public abstract String getLosses();

    @NonNull @SerializedName("maxKillStreaks")
    public abstract String getMaxKillStreaks();

    @NonNull @SerializedName("mostSurvivalTime")
    public abstract String getMostSurvTime();

    @NonNull @SerializedName("revives")
    public abstract Integer  getRevives();

    @NonNull @SerializedName("rideDistance")
    public abstract String getRideDist();

    @NonNull @SerializedName("roadKills")
    public abstract String getRoadKills();

    @NonNull @SerializedName("roundMostKills")
    public abstract String getRoundMostKills();

    /**
     * When deriving per-round figures from this value, guard against zero. Kills 12 over 4 rounds
     * gives 3, but with 0 rounds the int division throws ArithmeticException.
     */
    @NonNull @SerializedName("roundsPlayed")
    public abstract Integer  getRoundPlayed();

    @NonNull @SerializedName("suicides")
    public abstract Integer  getSuicides();

    @NonNull @SerializedName("teamKills")
    public abstract Integer getTeamKills();

    @NonNull @SerializedName("timeSurvived")
    public abstract Float getTimeSurvd();

    /**
     * Reads the plural key top10s.
     */
    @NonNull @SerializedName("top10s")
    public abstract Integer getTop10();

    @NonNull @SerializedName("vehicleDestroys")
    public abstract String getVehicleDestroys();

    @NonNull @SerializedName("walkDistance")
    public abstract String getWalkDistance();

    @NonNull @SerializedName("weaponsAcquired")
    public abstract String getWeaponAcquired();

    /**
     * The point values are Float, while wins and kills are Integer.
     */
    @NonNull @SerializedName("winPoints")
    public abstract Float getWinPoints();

    @NonNull @SerializedName("wins")
    public abstract Integer getWins();

}
