package app;

/** The receivers that an app.ReceiverController reports. */
public final class Receivers {
    public interface Receiver {
    }
}
