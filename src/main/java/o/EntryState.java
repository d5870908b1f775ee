package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A list of entries, each a stored item with its data; rebuilt through a builder (o/TrackerController). */
public final class EntryState {
    public final Entries entries;

    public EntryState(List<StateEntry> entries) {
        this.entries = new Entries(entries);
    }

    /** A builder that starts from this state. */
    public Builder buildUpon() {
        return new Builder(this.entries.list);
    }

    public static final class Entries {
        private final List<StateEntry> list;

        Entries(List<StateEntry> list) {
            this.list = Collections.unmodifiableList(new ArrayList<>(list));
        }

        public boolean isEmpty() {
            return this.list.isEmpty();
        }

        public Entries entryList() {
            return this;
        }

        public Iterator<StateEntry> entryIterator() {
            return this.list.iterator();
        }
    }

    public static final class Builder {
        private final List<StateEntry> entries;

        Builder(List<StateEntry> entries) {
            this.entries = new ArrayList<>(entries);
        }

        /** A builder of the same state without its entries, to add them again. */
        public Builder builder() {
            return new Builder(Collections.emptyList());
        }

        public Builder add(StateEntry entry) {
            this.entries.add(entry);
            return this;
        }

        public EntryState build() {
            return new EntryState(this.entries);
        }
    }
}
