package app;

import model.ContentItem;

import o.AnalyticsEvent;

/**
 * A command to play content: the asset a VOD request is built from (or the channel), whether its
 * trailer is asked for, and the user's DRM key that a cast request hands on.
 */
public class PlayAction {
    /** A channel's play from the guide, as the analytics report it */
    public static final AnalyticsEvent EPG_PLAY_CHANNEL = AnalyticsEvent.EPG_PLAY_CHANNEL;

    public ContentItem asset;
    public boolean playTrailer;
    public String userDrmKey = "";
    /** Where the item starts, in ms, as a cast asks for it */
    public long positionMs;
}
