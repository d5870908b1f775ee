package app;

/** A recording on the paired set-top box. */
public class Recording {
    /**
     * Where a programme's recording stands. The guide sends it as its ordinal
     * ("recordingStatus"), so the order is part of the JSON. FAILED, which the guide checks its events
     * for (EpgEvent.recordingState), comes after the states that the JSON carries.
     */
    public enum Status {
        UNDEFINED, REQUESTED_SINGLE, REQUESTED_SERIES, NOT_STARTED_SERIES, IN_PROGRESS, PARTIAL, COMPLETE, FAILED
    }
}
