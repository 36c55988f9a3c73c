/*
 * Server shards that Gson reads from their lowercase ids. The constant names equal those ids, so
 * name() gives the id (for example "krjp") and toString gives the full label, "KOREA JAPAN". The
 * list also includes the aggregate shard "agg".
 */
package ru.renvenia.pubgassistant.data.constant;

import com.google.gson.annotations.SerializedName;

public enum Region {
    @SerializedName("ru")
    ru("RUSSIA"),
    @SerializedName("kakao")
    kakao("KAKAO"),
    @SerializedName("agg")
    agg("AGGREGATE"),
    @SerializedName("na")
    na("NORTH AMERICA"),
    @SerializedName("eu")
    eu("EUROPE"),
    @SerializedName("as")
    as("ASIA"),
    @SerializedName("oc")
    oc("OCEANIA"),
    @SerializedName("sa")
    sa("SOUTH AMERICA"),
    @SerializedName("sea")
    sea("SOUTH EAST ASIA"),
    @SerializedName("krjp")
    krjp("KOREA JAPAN");

    private final String region;

    Region(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
