package app;

import java.util.List;

/**
 * Holds a list, start index and deadline, and handle forwards them with the target and receiver to
 * Dispatcher, ignoring its int argument.
 */
public final class ListHandler implements Dispatcher.Handler {
    public final List items;
    public final long deadline;
    public final int start;

    public ListHandler(List list, int start, long deadline) {
        this.items = list;
        this.start = start;
        this.deadline = deadline;
    }

    @Override
    public final Object handle(Target target, Tracking.Receiver receiver, int i) {
        return Dispatcher.access$4200(this.items, this.start, this.deadline, target, receiver);
    }
}
