/*
 * The four shards listed for Xbox, using the same ids and labels as the matching Region constants.
 * name() gives the id and toString the readable label.
 */
package ru.renvenia.pubgassistant.data.constant;

import com.google.gson.annotations.SerializedName;

public enum RegionXbox {
    @SerializedName("na")
    na("NORTH AMERICA"),
    @SerializedName("eu")
    eu("EUROPE"),
    @SerializedName("as")
    as("ASIA"),
    @SerializedName("oc")
    oc("OCEANIA");

    private final String region;

    RegionXbox(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
