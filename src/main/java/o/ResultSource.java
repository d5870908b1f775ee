package o;

/** Resolves the value at an index for a receiver; its callback submits it (o.IndexedCallback). */
public interface ResultSource {
    Object resolve(CallbackContext.Receiver receiver, ValueTarget target, int index);

    interface Callback {
        void run(ValueTarget target, CallbackContext.Receiver receiver);
    }
}
