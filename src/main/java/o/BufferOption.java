/*
 * Applies its stored int by passing it to write on a target cast to Foreground.
 */
package o;

public final class BufferOption implements TargetAction {
    public final int value;

    @Override
    public final void applyTo(Object target) {
        ((Foreground) target).write(this.value);
    }

    public BufferOption(int value) {
        this.value = value;
    }
}
