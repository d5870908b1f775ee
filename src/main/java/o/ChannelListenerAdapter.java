package o;

/** A channel listener that ignores the channel's results; subclasses take what they need. */
public class ChannelListenerAdapter implements TvChannel.ChannelListener {
    @Override
    public void onChannelError(TvChannel channel) {
    }
}
