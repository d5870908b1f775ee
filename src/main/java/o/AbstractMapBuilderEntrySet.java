/*
 * Base for an entry set that passes membership tests and removals to subclass hooks. contains and
 * remove return false for any argument that is not a Map.Entry, and otherwise forward it to
 * containsEntry or removeEntry.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class AbstractMapBuilderEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends onSessionResumed<E> {
    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);
    public final boolean contains(Object obj) {
        if (!(obj instanceof  Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry,"");

        return containsEntry(entry);
    }

    /**
     * By default, removal goes to the inherited remove. Subclasses can override this to remove
     * entries another way.
     */
    public boolean removeEntry(Map.Entry<?,?> entry){
        return super.remove(entry);
    }

    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) obj);
    }
}
