/*
 * Wraps one Source and exposes it as a composite with a single child. Descriptor queries and
 * period creation and release go straight to the delegate, while child ids, indexes and times pass
 * through unchanged. Preparing the wrapper prepares the delegate. Loader changes from that child
 * flow through handle into updateLoader, so subclasses can intercept ids through mapDelegateId and
 * loaders through handle.
 */
package o;

public abstract class DelegatingWrapper extends CompositeSource {
    public final Source delegate;

    public DelegatingWrapper(Source source) {
        delegate = source;
    }

    @Override
    protected final void prepare(PrepareContext context) {
        // Runs the parent preparation before release(), which passes the delegate to prepareChild
        // with a null child id; a subclass that overrides release() changes this step.
        super.prepare(context);
        release();
    }

    @Override
    public final Loader2 getInitialLoader() {
        return delegate.getInitialLoader();
    }

    @Override
    public final boolean isSingleEntry() {
        return delegate.isSingleEntry();
    }

    @Override
    public final MediaDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public boolean canUpdateDescriptor(MediaDescriptor descriptor) {
        return delegate.canUpdateDescriptor(descriptor);
    }

    @Override
    public void updateDescriptor(MediaDescriptor descriptor) {
        delegate.updateDescriptor(descriptor);
    }

    @Override
    public SourcePeriod createPeriod(Source.Id id, PeriodAllocator allocator, long j) {
        return delegate.createPeriod(id, allocator, j);
    }

    @Override
    public void releasePeriod(SourcePeriod period) {
        delegate.releasePeriod(period);
    }

    @Override
    protected final Source.Id mapChildId(Object childId, Source.Id id) {
        // Ignores childId, since the delegate is the only source passed to prepareChild here.
        return mapDelegateId(id);
    }

    @Override
    protected final void onChildLoaderChanged(Object childId, Source source, Loader2 loader2) {
        handle(loader2);
    }

    protected Source.Id mapDelegateId(Source.Id id) {
        return id;
    }

    protected void handle(Loader2 loader2) {
        updateLoader(loader2);
    }

    protected final void reset() {
        prepareChild(null, this.delegate);
    }

    protected void release() {
        prepareChild(null, this.delegate);
    }

    @Override
    protected final int mapChildIndex(Object childId, int i) {
        return i;
    }

    @Override
    protected final long mapChildTime(Object childId, long j, Source.Id id) {
        return j;
    }
}
