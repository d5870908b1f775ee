package o;

/** The number of the channel that plays, which the channel carousel marks. */
public interface ChannelProvider {
    int getCurrentChannelNumber();
}
