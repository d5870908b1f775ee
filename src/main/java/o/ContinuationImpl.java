/*
 * Continuation base that keeps a getHeightInPixels context and caches the result of intercepting
 * itself. intercepted() fills the cache once: the ImageHints entry found under ImageHints.KEY in
 * the context wraps this object, or this object is used when no entry exists. releaseIntercepted()
 * gives a wrapper other than itself back to that same entry, then overwrites the cache.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends onReceiveActionSkipNext {
    private final getHeightInPixels _context;
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> getwidthinpixels, getHeightInPixels gethightinpixels) {
        super(getwidthinpixels);
        this._context = gethightinpixels;
    }

    public ContinuationImpl(Continuation<Object> getwidthinpixels) {
        // The context comes from the given continuation, or is null when that continuation is
        // null; getContext() then fails its not-null check.
        this(getwidthinpixels, getwidthinpixels != null ? getwidthinpixels.getContext() : null);
    }

    @Override
    public getHeightInPixels getContext() {
        getHeightInPixels gethightinpixels = this._context;
        Intrinsics.checkNotNull(gethightinpixels);
        return gethightinpixels;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> getwidthinpixels = this.intercepted;
        if (getwidthinpixels != null) {
            return getwidthinpixels;
        }
        ImageHints imageHints = (ImageHints) getContext().get(ImageHints.KEY);
        if (imageHints != null) {
            getwidthinpixels = imageHints.intercept((Continuation) this);
        } else {
            getwidthinpixels = (Continuation<Object>) this;
        }
        this.intercepted = getwidthinpixels;
        return getwidthinpixels;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> getwidthinpixels = this.intercepted;
        // Only a wrapper made by ImageHints is handed back; a null cache, or a cache holding this
        // object, needs no release.
        if (!(getwidthinpixels == null || getwidthinpixels == this)) {
            getHeightInPixels.read read = getContext().get(ImageHints.KEY);
            Intrinsics.checkNotNull(read);
            ((ImageHints) read).read(getwidthinpixels);
        }
        // The cache now holds onReceiveActionMediaButton.read, which is non-null, so a later
        // intercepted() call returns that value instead of intercepting again.
        this.intercepted = (Continuation<Object>) onReceiveActionMediaButton.read;
    }
}
