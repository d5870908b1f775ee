package o;

/** An item whose tap is reported to the analytics with the stream it plays. */
public interface ConvivaItem {
}
