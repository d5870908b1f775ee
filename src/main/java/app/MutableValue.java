/*
 * Subclass of ObservableValue that passes read and update straight to the parent, with read made
 * final so subclasses can override only update.
 */
package app;

public class MutableValue<T> extends ObservableValue<T> {
    public MutableValue(T t) {
        super(t);
    }

    public MutableValue() {
    }

    @Override
    public final void read(T t) {
        super.read(t);
    }

    @Override
    public void update(T t) {
        super.update(t);
    }
}
