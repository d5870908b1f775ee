/*
 * Flag registry listener that stores an enabled value but ignores every update it receives.
 */
package o;

public final class FlagListener implements FlagRegistry.Listener {
    public final boolean enabled;

    public FlagListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onUpdate(FlagStore.Entry entry, int index) {
    }
}
