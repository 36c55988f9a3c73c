/*
 * Holds one match participant's statistics as a mutable bean that other code can treat as an
 * IncludedAdapter.AdapterObject. Each field has a plain getter and setter with no checks or
 * conversion, so callers read back exactly what was last stored. The constructor fills every field
 * with zero or an empty string, so a participant whose data never sets a field reads as zero or
 * empty instead of null. Point deltas, damage dealt and longest kill are kept as text and are
 * never parsed into numbers.
 */
package ru.renvenia.pubgassistant.match_details.models;

import ru.renvenia.pubgassistant.match_details.IncludedAdapter;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Participant implements IncludedAdapter.AdapterObject {

    private String id;
    private String name;
    private Integer winPlace;
    private Integer winPoints;
    // Stored as text, unlike winPoints, so the value is kept exactly as it was set, with no
    // parsing or rounding.
    private String winPointsDelta;
    private Integer killPlace;
    private Integer killPoints;
    private String killPointsDelta;
    private Integer kills;
    // Text rather than a number, like longestKill, so any number format is kept as given and no
    // arithmetic is done on it here.
    private String damageDealt;
    private String longestKill;
    private Integer headshotKills;
    private Integer assists;
    private Integer heals;
    private Integer timeSurvived;
    private String deathType;

    // Integers start at 0 and strings at empty, so getters return null only after a setter has
    // been given null.
    public Participant() {

        id = "";
        name = "";
        winPlace = 0;
        winPoints = 0;
        winPointsDelta = "";
        killPlace = 0;
        killPoints = 0;
        killPointsDelta = "";
        kills = 0;
        damageDealt = "";
        longestKill = "";
        headshotKills = 0;
        assists = 0;
        heals = 0;
        timeSurvived = 0;
        deathType = "";
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWinPlace() {
        return winPlace;
    }

    public void setWinPlace(Integer winPlace) {
        this.winPlace = winPlace;
    }

    public Integer getWinPoints() {
        return winPoints;
    }

    public void setWinPoints(Integer winPoints) {
        this.winPoints = winPoints;
    }

    public String getWinPointsDelta() {
        return winPointsDelta;
    }

    public void setWinPointsDelta(String winPointsDelta) {
        this.winPointsDelta = winPointsDelta;
    }

    public Integer getKillPlace() {
        return killPlace;
    }

    public void setKillPlace(Integer killPlace) {
        this.killPlace = killPlace;
    }

    public Integer getKillPoints() {
        return killPoints;
    }

    public void setKillPoints(Integer killPoints) {
        this.killPoints = killPoints;
    }

    public String getKillPointsDelta() {
        return killPointsDelta;
    }

    public void setKillPointsDelta(String killPointsDelta) {
        this.killPointsDelta = killPointsDelta;
    }

    public Integer getKills() {
        return kills;
    }

    public void setKills(Integer kills) {
        this.kills = kills;
    }

    public String getDamageDealt() {
        return damageDealt;
    }

    public void setDamageDealt(String damageDealt) {
        this.damageDealt = damageDealt;
    }

    public String getLongestKill() {
        return longestKill;
    }

    public void setLongestKill(String longestKill) {
        this.longestKill = longestKill;
    }

    public Integer getHeadshotKills() {
        return headshotKills;
    }

    public void setHeadshotKills(Integer headshotKills) {
        this.headshotKills = headshotKills;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getHeals() {
        return heals;
    }

    public void setHeals(Integer heals) {
        this.heals = heals;
    }

    public Integer getTimeSurvived() {
        return timeSurvived;
    }

    public void setTimeSurvived(Integer timeSurvived) {
        this.timeSurvived = timeSurvived;
    }

    public String getDeathType() {
        return deathType;
    }

    public void setDeathType(String deathType) {
        this.deathType = deathType;
    }
}
