/*
 * Runnable that delivers one event to each unreleased holder in a listener set. For each holder it
 * records the event type in that holder's flags builder, marks the holder as having a pending
 * event, and then passes the holder's listener to the Event invoker.
 */
package o;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    public final CopyOnWriteArraySet<ListenerRegistry.Holder> listeners;
    public final ListenerRegistry.Event invoker;
    public final int eventType;

    public ListenerNotifier(CopyOnWriteArraySet<ListenerRegistry.Holder> listeners, int i, ListenerRegistry.Event event) {
        this.listeners = listeners;
        this.eventType = i;
        this.invoker = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A CopyOnWriteArraySet iterator walks a snapshot, so holders added or removed while
        // delivery runs do not change this pass.
        Iterator<ListenerRegistry.Holder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerRegistry.Holder next = it.next();
            // Released holders are skipped; -1 means there is no event flag to record.
            if (!next.released) {
                if (this.eventType != -1) {
                    EventFlags.Builder flagsBuilder = next.flagsBuilder;
                    // A builder that is already built cannot take more flags, so the throw stops
                    // delivery to the holders still left in the iteration.
                    if (!flagsBuilder.built) {
                        flagsBuilder.flags.append(this.eventType, true);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                // The pending flag is set before invoke, so it already reads true while the
                // listener runs.
                next.hasPendingEvent = true;
                this.invoker.invoke(next.listener);
            }
        }
    }
}
