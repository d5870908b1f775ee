/*
 * Handles a permission result by logging it at debug level and, only when it is granted, passing
 * the request fixed at construction to holder.write. The ownership check and that call both run
 * while holding the lock on holder.this$0.
 */
package o;

public final class PermissionResultListener implements RemoteMediaPlayerOnStatusUpdatedListener.AudioAttributesCompatParcelizer {

    private TextTrackStyle.write holder;
    private RequestData data;

    @Override
    public final void write(boolean granted) {
        TextTrackStyle.write holder = this.holder;
        RequestData request = this.data;
        zaC zac = TextTrackStyle.read;
        getSharedInstance.write(zaH.DEBUG, zac, "permission result {}", Boolean.valueOf(granted));
        // A denial is only logged, and the request is dropped.
        if (granted) {
            // Run the request only if it is still the owner's current one
            synchronized (holder.this$0) {
                if (holder.this$0.IconCompatParcelizer == holder) {
                    holder.write.invoke(request);
                }
            }
        }
    }

    public PermissionResultListener(TextTrackStyle.write holder, RequestData request) {
        this.holder = holder;
        this.data = request;
    }
}
