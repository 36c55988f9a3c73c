package ru.renvenia.pubgassistant.data.telemetry;

import java.util.Comparator;

import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

/**
 * Orders telemetry events by their time, earliest first.
 */
public class EventsSortedByTime implements Comparator<TelemetryEvent> {

    @Override
    public int compare(TelemetryEvent event1, TelemetryEvent event2) {
        return event1.getTimestamp().compareTo(event2.getTimestamp());
    }
}
