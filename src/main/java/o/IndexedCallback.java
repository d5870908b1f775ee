/*
 * Binds a ResultSource to an index and an id; running it resolves a value from the source and
 * submits it to the target tagged with the id.
 */
package o;

public final class IndexedCallback implements ResultSource.Callback {
    public final ResultSource delegate;
    public final long id;
    public final int index;

    public IndexedCallback(ResultSource resultSource, int index, long id) {
        this.delegate = resultSource;
        this.index = index;
        this.id = id;
    }

    @Override
    public final void run(ValueTarget target, CallbackContext.Receiver receiver) {
        target.submit(this.delegate.resolve(receiver, target, this.index), this.id);
    }
}
