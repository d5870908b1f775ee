/*
 * Adapts a ReadSource to the Reader interface. Each read passes the callback, the foreground and
 * the stored code to the delegate, then hands the result to foreground.accept.
 */
package o;

public final class DelegatingReader implements ReadSource.Reader {
    public final ReadSource delegate;
    public final int code;

    @Override // o.ReadSource.Reader
    public final void read(Foreground foreground, Tracking.Callback callback) {
        foreground.accept(this.delegate.read(callback, foreground, this.code));
    }

    public DelegatingReader(ReadSource delegate, int code) {
        this.delegate = delegate;
        this.code = code;
    }
}
