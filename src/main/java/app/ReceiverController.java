package app;

/** Hands each receiver it learns of to its handler (app.ReceiverForwarder). */
public final class ReceiverController {
    public Handler handler;

    public interface ReceiverCallback {
        void onReceiver(Receivers.Receiver receiver);
    }

    public interface Handler {
        void handle(Receivers.Receiver receiver, boolean added);
    }
}
