/*
 * Callback that, whenever invoked, calls notifyChange on its owner, whatever object it receives.
 */
package o;

public final class RemoteConfigTimerTask implements ObjectCallback {
    public final ChangeNotifier owner;
    public final EventRecord event;

    public RemoteConfigTimerTask(ChangeNotifier owner, EventRecord event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void invoke(Object obj) {
        owner.notifyChange();
    }
}
