package o;

import java.util.Map;

/**
 * Value holder that, while active, observes its source values and forwards their changes to the
 * observer registered with each source.
 */
public final class SourceMediator<T> extends MutableObservableValue<T> {

    /**
     * Keyed by source value; each Source is attached to its value only while this holder is
     * active.
     */
    IterableMap<ObservableValue<?>, Source<?>> sources =
            new IterableMap<ObservableValue<?>, Source<?>>();

    public SourceMediator() {
        super();
    }

    public SourceMediator(T value) {
        super(value);
    }

    @Override
    protected final void onActive() {
        // Attaches every Source on activation and detaches it on deactivation, so inactive holders
        // keep no observers on their sources.
        for (Map.Entry<ObservableValue<?>, Source<?>> entry :
                sources) {
            Source source = entry.getValue();
            source.liveData.addObserver(source);
        }
    }

    @Override
    protected final void onInactive() {
        for (Map.Entry<ObservableValue<?>, Source<?>> entry :
                sources) {
            Source source = entry.getValue();
            source.liveData.removeObserver(source);
        }
    }

    /**
     * Links a source value to an observer and forwards a change only when the source's version
     * differs from the last one seen.
     */
    static final class Source<V> implements ValueObserver<V> {
        /**
         * Starts at -1 so the first callback forwards unless the source's own version is also -1.
         */
        private int version = -1;
        final ObservableValue<V> liveData;
        final ValueObserver<? super V> observer;

        Source(ObservableValue<V> liveData, final ValueObserver<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override
        public final void onChanged(V newValue) {
            // Skips a version already forwarded, such as a repeat delivery after re-attaching in
            // onActive.
            if (version != liveData.version) {
                version = liveData.version;
                observer.onChanged(newValue);
            }
        }
    }
}
