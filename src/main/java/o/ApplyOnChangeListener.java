/*
 * Applies each changed item as soon as its change is reported, whatever index comes with the
 * notification.
 */
package o;

public final class ApplyOnChangeListener implements Tracking.Listener {
    public final boolean enabled;

    public ApplyOnChangeListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // o.Tracking.Listener
    public final void onChanged(ChangeTracking.Item item, int i) {
        item.apply();
    }
}
