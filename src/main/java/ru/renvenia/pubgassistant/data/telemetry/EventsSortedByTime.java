package ru.renvenia.pubgassistant.data.telemetry;

import java.util.Comparator;

import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

/**
 * Orders telemetry events by their time, earliest first. Events of a type the app does not know
 * are parsed as null; they go last.
 */
public class EventsSortedByTime implements Comparator<TelemetryEvent> {

    @Override
    public int compare(TelemetryEvent event1, TelemetryEvent event2) {
        // Two nulls compare equal. A null compares greater than any event, so nulls sort after all
        // events.
        if (event1 == null || event2 == null) return event1 == event2 ? 0 : event1 == null ? 1 : -1;
        return event1.getTimestamp().compareTo(event2.getTimestamp());
    }
}
