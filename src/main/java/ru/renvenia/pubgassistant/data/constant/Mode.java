/*
 * Game modes that Gson reads from the API's lowercase strings; for example, "squad-fpp" becomes
 * SQUAD_FIRST_PERSON and "warmodetpp" becomes WARMODETPP. Each constant also stores an uppercase
 * label such as "SQUAD FP".
 */
package ru.renvenia.pubgassistant.data.constant;

import com.google.gson.annotations.SerializedName;

public enum Mode {
    @SerializedName("solo")
    SOLO("SOLO"),
    @SerializedName("duo")
    DUO("DUO"),
    @SerializedName("squad")
    SQUAD("SQUAD"),
    @SerializedName("warmodetpp")
    WARMODETPP("WARMODE TPP"),
    @SerializedName("warmodefpp")
    WARMODEFPP("WARMODE FPP"),
    @SerializedName("solo-fpp")
    SOLO_FIRST_PERSON("SOLO FP"),
    @SerializedName("duo-fpp")
    DUO_FIRST_PERSON("DUO FP"),
    @SerializedName("squad-fpp")
    SQUAD_FIRST_PERSON("SQUAD FP");

    private final String mode;

    Mode(String mode) {
        this.mode = mode;
    }
}
