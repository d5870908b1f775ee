package o;

public final class ApplyOnChangeListener implements Tracking.Listener {
    public final boolean enabled;

    public ApplyOnChangeListener(boolean z) {
        this.enabled = z;
    }

    @Override // o.Tracking.Listener
    public final void onChanged(ChangeTracking.Item item, int i) {
        item.apply();
    }
}
