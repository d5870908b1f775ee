package o;

/** The host that o.StateHandler builds its state from. */
public final class Host {
    public interface Listener {
    }
}
