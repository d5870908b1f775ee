package o;

/** What takes an entry state once it is rebuilt (o/TrackerController). */
public interface StateConsumer {
    void accept(EntryState state);
}
