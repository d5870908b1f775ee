package app;

import o.RecordableItem;

/**
 * A programme or broadcast of the guide that a recording can be asked for: what the box records
 * comes from the record links that the guide gives it ("event", "series").
 */
public interface Recordable extends RecordableItem {
    String getId();

    String getEventRecordId();

    String getSeriesRecordId();

    String getTitle();

    long getStartTimeSeconds();

    default String getEpisodeId() {
        return getEventRecordId();
    }

    default String getSeriesId() {
        return getSeriesRecordId();
    }

    default String getRequestType() {
        return getSeriesRecordId() != null ? "series" : "event";
    }

    default String getExtra() {
        return getTitle();
    }

    default long getTimestamp() {
        return getStartTimeSeconds();
    }
}
