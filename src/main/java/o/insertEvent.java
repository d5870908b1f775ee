package o;

public final class insertEvent implements getDescEventsInRange.Notifier {
    /**
     * Dispatches callbacks.
     *
     * @param it Callback to dispatch.
     */
    @Override
    public final void dispatch(getDescEventsInRange.Listener it, getDescEventsInRange key,
                               boolean fetching) {
        // The fetching flag is ignored; only the key is forwarded.
        it.read(key);
    }
}
