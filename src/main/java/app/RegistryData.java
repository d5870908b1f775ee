/*
 * Holds five lists: ChainHandler instances, tracker/class pairs, registrar/class pairs,
 * listener/class pairs and EntryTypes entries. Builder collects them in ArrayLists, either empty
 * or copied from an existing RegistryData. build passes each list through ListCopies.readOnlyCopy
 * into a new RegistryData. To extend an existing instance, call new Builder(data), add to it and
 * build, which leaves the original instance untouched.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RegistryData {
    /**
     * Package-private, unlike the other lists; holds ChainHandler instances.
     */
    final List<ChainHandler> stringList;

    /**
     * Each pair couples a tracker with the Class of its first type argument; addTracker's generic
     * T ties the two together.
     */
    public final List<TypedPair<InstallTracker<? extends Object, ? extends Object>, Class<? extends Object>>> trackerList;

    public final List<TypedPair<Registrar<? extends Object>, Class<? extends Object>>> registerList;

    public final List<TypedPair<TransitionSchemas.Listener<? extends Object>, Class<? extends Object>>> listenerList;

    public final List<EntryTypes.Entry> entryList;


    /**
     * Stores the given list references without copying. The casts only change generic types, which
     * are erased, so element types are not checked at run time.
     */
    private RegistryData(List<? extends ChainHandler> list, List<? extends TypedPair<? extends InstallTracker<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> list2, List<? extends TypedPair<? extends Registrar<? extends Object>, ? extends Class<? extends Object>>> list3, List<? extends TypedPair<? extends TransitionSchemas.Listener<? extends Object>, ? extends Class<? extends Object>>> list4, List<? extends EntryTypes.Entry> list5) {
        this.stringList = (List<ChainHandler>) list;
        this.trackerList = (List<TypedPair<InstallTracker<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) list2;
        this.registerList = (List<TypedPair<Registrar<? extends Object>, Class<? extends Object>>>) (List) list3;
        this.listenerList = (List<TypedPair<TransitionSchemas.Listener<? extends Object>, Class<? extends Object>>>) (List) list4;
        this.entryList = (List<EntryTypes.Entry>) list5;
    }

    public RegistryData() {
        // All five lists start as ListDefaults.EMPTY.
        this((List) ListDefaults.EMPTY, (List) ListDefaults.EMPTY, (List) ListDefaults.EMPTY, (List) ListDefaults.EMPTY, (List) ListDefaults.EMPTY);
    }

    public static final class Builder {
        private final List<ChainHandler> stringList;

        private final List<TypedPair<InstallTracker<? extends Object, ?>, Class<? extends Object>>> trackerList;

        private final List<TypedPair<Registrar<? extends Object>, Class<? extends Object>>> registerList;

        /**
         * Public and mutable, unlike the first three builder lists, so callers can add to it
         * directly; entryList has no add method and can only be filled that way.
         */
        public final List<TypedPair<TransitionSchemas.Listener<? extends Object>, Class<? extends Object>>> listenerList;

        public final List<EntryTypes.Entry> entryList;

        public Builder() {
            this.stringList = new ArrayList<>();
            this.trackerList = new ArrayList<>();
            this.registerList = new ArrayList<>();
            this.listenerList = new ArrayList<>();
            this.entryList = new ArrayList<>();
        }

        /**
         * Copies each list into a fresh ArrayList, so builder changes never reach the source
         * RegistryData. The checks throw when any source list is null.
         */
        public Builder(RegistryData registryData) {

            Collection collection = registryData.stringList;
            Intrinsics.checkNotNullParameter(collection, "");
            this.stringList = new ArrayList(collection);

            Collection collection2 = registryData.trackerList;
            Intrinsics.checkNotNullParameter(collection2, "");
            this.trackerList = new ArrayList(collection2);

            Collection collection3 = registryData.registerList;
            Intrinsics.checkNotNullParameter(collection3, "");
            this.registerList = new ArrayList(collection3);

            Collection collection4 = registryData.listenerList;
            Intrinsics.checkNotNullParameter(collection4, "");
            this.listenerList = new ArrayList(collection4);

            Collection collection5 = registryData.entryList;
            Intrinsics.checkNotNullParameter(collection5, "");
            this.entryList = new ArrayList(collection5);
        }

        /**
         * Appends without checking for duplicates; the same tracker added twice appears twice, in
         * insertion order.
         */
        public final <T> Builder addTracker(InstallTracker<T, ?> installTracker, Class<T> cls) {
            ((Collection) this.trackerList).add(new TypedPair(installTracker, cls));
            return this;
        }

        public final <T> Builder addRegister(Registrar<T> registrar, Class<T> cls) {
            ((Collection) this.registerList).add(new TypedPair(registrar, cls));
            return this;
        }

        public final <T> Builder addListener(TransitionSchemas.Listener<T> listener, Class<T> cls) {
            ((Collection) this.listenerList).add(new TypedPair(listener, cls));
            return this;
        }

        /**
         * The extra byte argument selects the public six-argument constructor.
         */
        public final RegistryData build() {
            return new RegistryData(ListCopies.readOnlyCopy(this.stringList), ListCopies.readOnlyCopy(this.trackerList), ListCopies.readOnlyCopy(this.registerList), ListCopies.readOnlyCopy(this.listenerList), ListCopies.readOnlyCopy(this.entryList), (byte) 0);
        }
    }

    /**
     * The byte argument is ignored; the lists are passed on unchanged.
     */
    public RegistryData(List list, List list2, List list3, List list4, List list5, byte b) {
        this(list, list2, list3, list4, list5);
    }
}
