package o;

/** Hands each entry of an o.EntryRegistry, with its flags, to a handler. */
public final class EntryDispatcher {
    public interface Handler {
        void handle(EntryRegistry.Entry entry, int flags);
    }
}
