package o;

/** A channel of a channel carousel. */
public interface ChannelItem {
}
