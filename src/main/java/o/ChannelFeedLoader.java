package o;

/** Loads a channel carousel's channels. */
public final class ChannelFeedLoader {
    private ChannelFeedLoader() {
    }

    public interface Callback {
        void onChannelFeedResult(ChannelItem[] result, ErrorReporter errorReporter);
    }
}
