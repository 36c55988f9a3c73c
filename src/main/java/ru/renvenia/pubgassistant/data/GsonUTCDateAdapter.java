/*
 * Gson deserializer that turns date strings into Date, choosing between two UTC patterns by
 * whether the text has a fractional-seconds dot.
 */
package ru.renvenia.pubgassistant.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the API's ISO-8601 UTC dates, such as "2018-06-01T12:34:56Z" or, in telemetry,
 * "2018-06-01T12:34:56.789Z".
 */
public class GsonUTCDateAdapter implements JsonDeserializer<Date> {

    /**
     * Both formats belong to this adapter instance and are reused; SimpleDateFormat keeps state
     * while parsing, which is why deserialize is synchronized.
     */
    private final DateFormat secondsFormat = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private final DateFormat millisFormat = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private static DateFormat utcFormat(String pattern) {
        // Locale.US keeps parsing independent of the device locale.
        DateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String text = json.getAsString();
        try {
            // Example: "2018-06-01T12:34:56.789Z" contains a dot, so the millisecond pattern
            // parses it; "2018-06-01T12:34:56Z" has none and goes to the seconds pattern.
            return (text.contains(".") ? millisFormat : secondsFormat).parse(text);
        } catch (ParseException e) {
            // The text that failed to parse becomes the exception message.
            throw new JsonParseException(text, e);
        }
    }
}
