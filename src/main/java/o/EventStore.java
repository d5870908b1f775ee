/*
 * Keeps an int and, when invoked, passes it to a Foreground's update.
 */
package o;

public final class EventStore implements ObjectCallback {
    public final int value;

    @Override
    public final void invoke(Object obj) {
        ((Foreground) obj).update(value);
    }

    public EventStore(int i) {
        this.value = i;
    }
}
