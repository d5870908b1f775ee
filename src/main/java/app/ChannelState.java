package app;

/** What a channel row of the watch-live list holds of its channels; dropped to reload them. */
public final class ChannelState {
    public boolean loaded;
}
