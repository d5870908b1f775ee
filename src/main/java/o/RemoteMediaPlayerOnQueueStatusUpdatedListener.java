/*
 * Holds one public mutable flag, enabled, which starts as true.
 */
package o;

public final class RemoteMediaPlayerOnQueueStatusUpdatedListener {

    public boolean enabled = true;
}
