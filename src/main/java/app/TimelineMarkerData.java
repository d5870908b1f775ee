package app;

/** What a replay timeline's marker view carries under its tag R.id.timeline_marker_data_tag. */
public interface TimelineMarkerData {
}
