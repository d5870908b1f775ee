package o;

/**
 * A part of the app analytics tracker; it is handed its inputs one at a time.
 */
public class TrackerComponent {
    /** One input of a tracker component. */
    public interface Input {
    }
}
