/*
 * Packages one error callback's arguments so it can be posted as a Runnable and delivered later
 * through the forwarder's outer dispatcher.
 */
package o;

import android.util.Pair;

import java.io.IOException;

public final class RunnableDispatch implements Runnable {
    public final Pair argsPair;
    public final IOException exception;
    public final boolean flag;
    public final EventData eventData;
    public final EventInfo eventInfo;
    public final EventHub.Forwarder holder;

    @Override
    public final void run() {
        EventHub.Forwarder forwarder = holder;
        Pair pair = argsPair;
        EventInfo info = eventInfo;
        EventData data = eventData;
        IOException error = exception;
        boolean flagValue = flag;

        // The pair carries two arguments: first must be an Integer, unboxed to int, and second an
        // EventSource.Key, or the casts throw ClassCastException.
        forwarder.outer.dispatcher.onError(((Integer) pair.first).intValue(),
                (EventSource.Key) pair.second, info, data, error, flagValue);
    }

    /**
     * Stores each argument reference as given.
     */
    public RunnableDispatch(EventHub.Forwarder forwarder, Pair pair, EventInfo info, EventData data, IOException error, boolean flagValue) {
        holder = forwarder;
        argsPair = pair;
        eventInfo = info;
        eventData = data;
        exception = error;
        flag = flagValue;
    }
}
