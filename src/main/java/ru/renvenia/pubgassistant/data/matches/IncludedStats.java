/*
 * Holds one player's statistics for a match as an immutable value read from JSON, and each
 * getter's @SerializedName names the key that fills it. Every property is boxed and nullable, so a
 * key missing from the JSON gives null rather than zero, and callers must null-check before
 * unboxing. It is built as the "stats" value of ParticipantAttributes while a Match is parsed.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class IncludedStats implements Serializable {
    /**
     * Returns the Gson adapter generated with the AutoValue subclass; it takes the Gson instance
     * so that fields of other types are read with that instance's adapters.
     */
    public static TypeAdapter<IncludedStats> typeAdapter(Gson gson) {
        return new AutoValue_IncludedStats.GsonTypeAdapter(gson);
    }

    /**
     * Integer properties use Gson's integer reading, which rejects a fractional number such as 2.5
     * with a syntax error that fails the whole parse; the Float properties accept fractions.
     */
    @Nullable
    @SerializedName("DBNOs")
    public abstract Integer getDBNOs();

    @Nullable
    @SerializedName("assists")
    public abstract Integer getAssists();

    @Nullable
    @SerializedName("boosts")
    public abstract Integer getBoosts();

    @Nullable
    @SerializedName("damageDealt")
    public abstract Float getDamageDealt();

    @Nullable
    @SerializedName("deathType")
    public abstract String getDeathType();

    @Nullable
    @SerializedName("headshotKills")
    public abstract Integer getHeadshotKills();

    @Nullable
    @SerializedName("heals")
    public abstract Integer getHeals();

    @Nullable
    @SerializedName("killPlace")
    public abstract Integer getKillPlace();

    @Nullable
    @SerializedName("killPoints")
    public abstract Integer getKillPoints();

    @Nullable
    @SerializedName("killStreaks")
    public abstract Integer getKillStreaks();

    @Nullable
    @SerializedName("kills")
    public abstract Integer getKills();

    /**
     * Read into a String: Gson keeps a JSON number's text here, so 123.4 comes back as "123.4" and
     * must be parsed before any arithmetic; rideDistance and walkDistance behave the same way.
     */
    @Nullable
    @SerializedName("longestKill")
    public abstract String getLongestKill();

    @Nullable
    @SerializedName("mostDamage")
    public abstract Integer getMostDamage();

    @Nullable
    @SerializedName("name")
    public abstract String getName();

    @Nullable
    @SerializedName("playerId")
    public abstract String getPlayerId();

    @Nullable
    @SerializedName("revives")
    public abstract Integer getRevives();

    @Nullable
    @SerializedName("rideDistance")
    public abstract String getRideDistance();

    @Nullable
    @SerializedName("roadKills")
    public abstract Integer getRoadKills();

    @Nullable
    @SerializedName("teamKills")
    public abstract Integer getTeamKills();

    @Nullable
    @SerializedName("timeSurvived")
    public abstract Float getTimeSurvived();

    @Nullable
    @SerializedName("vehicleDestroys")
    public abstract Integer getVehicleDestroys();

    @Nullable
    @SerializedName("walkDistance")
    public abstract String getWalkDistance();

    @Nullable
    @SerializedName("weaponsAcquired")
    public abstract Integer getWeaponsAcquired();

    @Nullable
    @SerializedName("winPlace")
    public abstract Integer getWinPlace();

    @Nullable
    @SerializedName("winPoints")
    public abstract Integer getWinPoints();

    @Nullable
    @SerializedName("winPointsDelta")
    public abstract Float getWinPointsDelta();

    @Nullable
    @SerializedName("killPointsDelta")
    public abstract Float getKillPointsDelta();

    @Nullable
    @SerializedName("lastKillPoints")
    public abstract Integer getLastKillPoints();

    @Nullable
    @SerializedName("lastWinPoints")
    public abstract Integer getLastWinPoints();

    /**
     * The Java name differs from the key: this reads "rank", and getRosterTeadId reads "teamId",
     * so renaming a getter leaves parsing unchanged while editing the annotation does not.
     */
    @Nullable
    @SerializedName("rank")
    public abstract Integer getRosterRank();

    @Nullable
    @SerializedName("teamId")
    public abstract String getRosterTeadId();
}
