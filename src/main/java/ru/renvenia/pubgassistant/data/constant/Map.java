/*
 * Gson maps the API's map ids onto these constants, and toString gives the player-facing name. For
 * example, "Savage_Main" parses to SANHOK and prints as "Sanhok".
 */
package ru.renvenia.pubgassistant.data.constant;

import com.google.gson.annotations.SerializedName;

public enum Map {
    @SerializedName("Desert_Main")
    DESERT_MAIN("Miramar"),
    @SerializedName("Erangel_Main")
    ERANGEL_MAIN("Erangel"),
    @SerializedName("Savage_Main")
    SANHOK("Sanhok");

    private final String map;

    Map(String map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return map;
    }
}
