/*
 * Wraps a Loader2 and an int; dispatch passes the loader to the read method of the listener it is
 * given.
 */
package o;

public final class setBundleInfoAutotracking implements targetUrl.RemoteActionCompatParcelizer {
    public final int index;
    public final Loader2 loader;

    @Override
    public final void dispatch(anrTracking.IconCompatParcelizer listener, int i) {
        listener.read(this.loader);
    }

    public setBundleInfoAutotracking(Loader2 loader, int i) {
        this.loader = loader;
        this.index = i;
    }
}
