/*
 * Makes a newInstance sequence usable as a java.lang.Iterable by passing each iterator() call to
 * the wrapped sequence.
 */
package o;

import java.util.Iterator;

public final class ResourceProvider$write implements Iterable, setRewindDrawableResId {
    private newInstance read;

    public ResourceProvider$write(newInstance sequence) {
        this.read = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.read.RemoteActionCompatParcelizer();
    }
}
