/*
 * Consumer that, given a Foreground, calls its apply with the float fixed at construction.
 */
package app;

public final class FloatConsumer implements ValueConsumer {
    public final float value;

    public FloatConsumer(float f) {
        this.value = f;
    }

    @Override
    public final void accept(Object obj) {
        ((Foreground) obj).apply(this.value);
    }
}
