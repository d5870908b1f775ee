package app;

/**
 * A command to play content: the asset a VOD request is built from and whether its trailer is
 * asked for.
 */
public class PlayAction {
    public Object asset;
    public boolean playTrailer;
}
