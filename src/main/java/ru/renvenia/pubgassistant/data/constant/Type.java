/*
 * Resource type names that Gson reads from the API's lowercase or camelCase strings; for example,
 * "playerSeason" becomes PLAYERSEASON. Each constant also holds an uppercase label.
 */
package ru.renvenia.pubgassistant.data.constant;

import com.google.gson.annotations.SerializedName;

public enum Type {
    @SerializedName("participant")
    PARTICIPANT("PARTICIPANT"),
    @SerializedName("roster")
    ROSTER("ROSTER"),
    @SerializedName("match")
    MATCH("MATCH"),
    @SerializedName("player")
    PLAYER("PLAYER"),
    @SerializedName("asset")
    ASSET("ASSET"),
    @SerializedName("season")
    SEASON("SEASON"),
    @SerializedName("playerSeason")
    PLAYERSEASON("PLAYERSEASON");

    private final String type;

    Type(String type) {
        this.type = type;
    }
}
