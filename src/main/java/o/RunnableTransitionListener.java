/*
 * A transition listener that runs its runnable when the RemoteActionCompatParcelizer callback
 * fires, and AudioAttributesCompatParcelizer forwards there as well. read forwards to an empty
 * IconCompatParcelizer, and the remaining callbacks do nothing.
 */
package o;

final class RunnableTransitionListener implements getDescEventsInRange.read {
    final FragmentTransitionHelper owner;
    final Runnable runnable;

    RunnableTransitionListener(FragmentTransitionHelper owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void RemoteActionCompatParcelizer(getDescEventsInRange transition) {
        // The listener does not remove itself here, so each time this fires the runnable runs
        // again.
        this.runnable.run();
    }

    @Override
    public final void AudioAttributesCompatParcelizer(getDescEventsInRange transition) {
        RemoteActionCompatParcelizer(transition);
    }

    @Override
    public final void read(getDescEventsInRange transition) {
        IconCompatParcelizer(transition);
    }

    @Override
    public final void IconCompatParcelizer() {
    }

    @Override
    public final void IconCompatParcelizer(getDescEventsInRange transition) {
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
    }

    @Override
    public final void write() {
    }
}
