package o;

/** The entries that o.FlagRegistry reports. */
public final class FlagStore {
    public interface Entry {
    }
}
