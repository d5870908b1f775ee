package o;

import app.ChannelRequest;

/** The genre list's request under the name the player's channel carousel gives it. */
public final class GenreLoadTask extends ChannelRequest {
    public GenreLoadTask(boolean sports, Listener listener) {
        super(sports, listener);
    }
}
