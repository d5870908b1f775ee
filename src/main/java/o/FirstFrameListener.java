package o;

public final class FirstFrameListener implements EngineCommands.Command {
    @Override
    public final void execute(PlaybackEngine engine) {
        ListenerQueue listeners = engine.listeners;
        // Event 26 notifies observers that the first frame was rendered.
        listeners.enqueue(26,
                (ListenerQueue.Notification<PlaybackCallbacks.Observer>) PlaybackCallbacks.Observer::onRenderedFirstFrame);
        // Flushing at once delivers the queued first-frame event now rather than at a later flush.
        listeners.flush();
    }
}
