/*
 * Wraps a Loader2 so that each entry it fills carries this fixed MediaDescriptor, replacing
 * whatever the wrapped loader set.
 */
package o;

public final class PlayerStateUpdater extends ForwardingLoader {
    private final MediaDescriptor source;

    public PlayerStateUpdater(Loader2 loader2, MediaDescriptor descriptor) {
        super(loader2);
        this.source = descriptor;
    }

    @Override
    public final Loader2.Entry getEntry(int i, Loader2.Entry entry, long j) {
        super.getEntry(i, entry, j);
        entry.descriptor = this.source;
        // A descriptor without properties gives a null payload.
        entry.payload = this.source.properties != null ? this.source.properties.payload : null;
        return entry;
    }
}
