package o;

/** The messages that an o.CommandHost receives. */
public final class CommandChannel {
    public interface Message {
    }
}
