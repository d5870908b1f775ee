/*
 * An event that ListenerGroup invokes on each listener, calling onSurfaceSizeChanged with the
 * captured event info, width and height.
 */
package o;

public final class SurfaceSizeCallback implements ListenerGroup.Event {
    public final PlaybackEventListener.EventInfo eventInfo;
    public final int width;
    public final int height;

    public SurfaceSizeCallback(PlaybackEventListener.EventInfo eventInfo, int i, int i2) {
        this.eventInfo = eventInfo;
        this.width = i;
        this.height = i2;
    }

    @Override // o.ListenerGroup.Event
    public final void invoke(Object obj) {
        PlaybackEventListener.EventInfo eventInfo = this.eventInfo;
        int i = this.width;
        int i2 = this.height;
        ((PlaybackEventListener) obj).onSurfaceSizeChanged(eventInfo, i, i2);
    }
}
