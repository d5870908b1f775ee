package o;

/** What the set-top box is asked to record: an episode, or with its series the whole series. */
public interface RecordableItem {
    String getId();

    String getEpisodeId();

    String getSeriesId();

    /** The kind of recording the item offers: "series" where it has a series, else "event" */
    String getRequestType();

    /** Its title, for the box's list */
    String getExtra();

    /** When it starts, in epoch seconds */
    long getTimestamp();
}
