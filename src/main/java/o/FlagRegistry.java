package o;

/** Holds flags; its listener is told of each updated entry with its index. */
public final class FlagRegistry {
    public interface Listener {
        void onUpdate(FlagStore.Entry entry, int index);
    }
}
