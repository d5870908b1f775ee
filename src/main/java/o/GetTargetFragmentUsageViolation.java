/*
 * Deferred listener callback that passes a stored event time and a skip-silence flag to
 * onSkipSilenceEnabledChanged. read casts its argument to onFragmentViewCreated, so any other
 * listener type throws ClassCastException.
 */
package o;

public final class GetTargetFragmentUsageViolation implements requireDialog.IconCompatParcelizer {
    public final onFragmentViewCreated.RemoteActionCompatParcelizer write;
    public final boolean IconCompatParcelizer;

    @Override // o.requireDialog.IconCompatParcelizer
    public final void read(Object listener) {
        onFragmentViewCreated.RemoteActionCompatParcelizer eventTime = this.write;
        boolean enabled = this.IconCompatParcelizer;
        ((onFragmentViewCreated) listener).onSkipSilenceEnabledChanged(eventTime, enabled);
    }

    public GetTargetFragmentUsageViolation(onFragmentViewCreated.RemoteActionCompatParcelizer eventTime, boolean enabled) {
        this.write = eventTime;
        this.IconCompatParcelizer = enabled;
    }
}
