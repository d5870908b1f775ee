package app;

import model.ContentItem;

/**
 * A command to play content: the asset a VOD request is built from (or the channel), whether its
 * trailer is asked for, and the user's DRM key that a cast request hands on.
 */
public class PlayAction {
    public ContentItem asset;
    public boolean playTrailer;
    public String userDrmKey = "";
}
