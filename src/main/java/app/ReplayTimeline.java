package app;

/** The replay timeline, as its marker's long press reaches it: whether it took the long press on that marker. */
public interface ReplayTimeline {
    boolean onMarkerLongClick(TimelineMarkerData markerData);
}
