/*
 * Reports an enabled flag fixed at construction; both isEnabled overloads ignore any Emitter and
 * return that same value.
 */
package o;

final class ConstantConfigurationUpdate implements TrackingConfigUpdate {
    private final boolean value;

    public ConstantConfigurationUpdate(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean isEnabled(Emitter emitter) {
        return this.value;
    }

    @Override
    public final boolean isEnabled() {
        return this.value;
    }
}
