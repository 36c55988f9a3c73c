/*
 * Holds six required SeasonStats values, one for each game mode: duo, solo and squad, each with a
 * first-person variant. The object is immutable and compares by its fields. The constructor
 * rejects every null, so the getters, equals, hashCode and toString can use the fields without
 * checks. Each getter declares the JSON key it maps to. The first-person keys are hyphenated
 * (duo-fpp), while the Java names are camel case (duoFpp).
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Equality is defined against the abstract GameModeStats type rather than this class, so any
 * GameModeStats whose getters return equal values counts as equal.
 */
abstract class $AutoValue_GameModeStats extends GameModeStats {
    private final SeasonStats duo;
    private final SeasonStats duoFpp;
    private final SeasonStats solo;
    private final SeasonStats soloFpp;
    private final SeasonStats squad;
    private final SeasonStats squadFpp;

    /**
     * Arguments are checked in declaration order, so when several are null the message names the
     * first one. For example, a null duo and a null solo give "Null duo".
     */
    $AutoValue_GameModeStats(
            SeasonStats duo,
            SeasonStats duoFpp,
            SeasonStats solo,
            SeasonStats soloFpp,
            SeasonStats squad,
            SeasonStats squadFpp) {
        if (duo == null) {
            throw new NullPointerException("Null duo");
        }
        this.duo = duo;
        if (duoFpp == null) {
            throw new NullPointerException("Null duoFpp");
        }
        this.duoFpp = duoFpp;
        if (solo == null) {
            throw new NullPointerException("Null solo");
        }
        this.solo = solo;
        if (soloFpp == null) {
            throw new NullPointerException("Null soloFpp");
        }
        this.soloFpp = soloFpp;
        if (squad == null) {
            throw new NullPointerException("Null squad");
        }
        this.squad = squad;
        if (squadFpp == null) {
            throw new NullPointerException("Null squadFpp");
        }
        this.squadFpp = squadFpp;
    }

    @SerializedName("duo")
    @NonNull
    @Override
    public SeasonStats getDuo() {
        return duo;
    }

    /**
     * The key "duo-fpp" differs from the method name, so changing the key changes which JSON
     * member feeds duoFpp.
     */
    @SerializedName("duo-fpp")
    @NonNull
    @Override
    public SeasonStats getDuoFpp() {
        return duoFpp;
    }

    @SerializedName("solo")
    @NonNull
    @Override
    public SeasonStats getSolo() {
        return solo;
    }

    @SerializedName("solo-fpp")
    @NonNull
    @Override
    public SeasonStats getSoloFpp() {
        return soloFpp;
    }

    @SerializedName("squad")
    @NonNull
    @Override
    public SeasonStats getSquad() {
        return squad;
    }

    @SerializedName("squad-fpp")
    @NonNull
    @Override
    public SeasonStats getSquadFpp() {
        return squadFpp;
    }

    @Override
    public String toString() {
        return "GameModeStats{"
                + "duo=" + duo + ", "
                + "duoFpp=" + duoFpp + ", "
                + "solo=" + solo + ", "
                + "soloFpp=" + soloFpp + ", "
                + "squad=" + squad + ", "
                + "squadFpp=" + squadFpp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through its getters, so its values compare through
        // SeasonStats.equals. The chain stops at the first mode that differs.
        if (o instanceof GameModeStats) {
            GameModeStats that = (GameModeStats) o;
            return (this.duo.equals(that.getDuo()))
                    && (this.duoFpp.equals(that.getDuoFpp()))
                    && (this.solo.equals(that.getSolo()))
                    && (this.soloFpp.equals(that.getSoloFpp()))
                    && (this.squad.equals(that.getSquad()))
                    && (this.squadFpp.equals(that.getSquadFpp()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, letting int overflow wrap. With a single field hashing to 0, one step
        // gives 1000003. Swapping two mode values usually changes the result because the order
        // matters.
        int h = 1;
        h *= 1000003;
        h ^= this.duo.hashCode();
        h *= 1000003;
        h ^= this.duoFpp.hashCode();
        h *= 1000003;
        h ^= this.solo.hashCode();
        h *= 1000003;
        h ^= this.soloFpp.hashCode();
        h *= 1000003;
        h ^= this.squad.hashCode();
        h *= 1000003;
        h ^= this.squadFpp.hashCode();
        return h;
    }

}
