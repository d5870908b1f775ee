package o;

/** The host that o.StateHandler builds its state from. */
public class Host {
    public interface Listener {
    }
}
