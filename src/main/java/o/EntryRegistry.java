package o;

/** The entries that o.EntryDispatcher hands on. */
public final class EntryRegistry {
    public interface Entry {
        void trigger();
    }
}
