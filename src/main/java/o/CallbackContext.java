package o;

/** The context of an o.ResultSource's callback. */
public final class CallbackContext {
    public interface Receiver {
    }
}
