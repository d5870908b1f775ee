package app;

/** The replay timeline, as its marker's long press and its hours row reach it. */
public interface ReplayTimeline {
    /** Whether it took the long press on that marker */
    boolean onMarkerLongClick(TimelineMarkerData markerData);

    /** Its hours row (TimelineHoursRow) is laid out, so the timeline can scroll to its time. */
    void onHoursRowLaidOut();
}
