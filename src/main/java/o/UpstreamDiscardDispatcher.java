/*
 * ListenerGroup callback that reports an upstream discard to each SourceEventListener, passing the
 * origin and LoadInfo fixed at construction. One instance can be sent to many listeners with the
 * same pair.
 */
package o;

public final class UpstreamDiscardDispatcher implements ListenerGroup.Callback {
    public final SourceEventListener.Origin source;
    public final LoadInfo scheme;

    @Override // o.ListenerGroup.Callback
    public final void send(Object obj) {
        ((SourceEventListener) obj).onUpstreamDiscarded(this.source, this.scheme);
    }

    public UpstreamDiscardDispatcher(SourceEventListener.Origin origin, LoadInfo loadInfo) {
        this.source = origin;
        this.scheme = loadInfo;
    }
}
