package ru.renvenia.pubgassistant.data.telemetry.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import ru.renvenia.pubgassistant.data.telemetry.object.Common;

/**
 * One telemetry record; "_T" names the subclass that RetrofitService reads it into.
 */
public class TelemetryEvent implements Serializable {
    /**
     * "_D" is the event time; PUBGClientTest reads it back as a Date and compares it by its
     * millisecond value.
     */
    @SerializedName("_D")
    private Date timestamp;
    /**
     * Holds the simple class name of the subclass, as EventFactoryTest writes it when it builds
     * events.
     */
    @SerializedName("_T")
    private String type;
    @SerializedName("common")
    private Common common;

    public Date getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }
}
