package app;

import analytics.EventTracking;

/** What a playback payload reports to Conviva about what is played: its tags (analytics.EventTracking is one). */
public abstract class StatsEvent {
    /** The tags, by name */
    public final EventTracking.TagSet tagSet = new EventTracking.TagSet();

    /** @return the name of what is played, as Conviva reports it */
    public abstract String getAssetName();
}
