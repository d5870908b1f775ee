/*
 * Wraps one event with its poster so delivery can run later as a Runnable; run passes the event to
 * the poster's handler.
 */
package app;

public final class PostEventRunnable implements Runnable
{
    public final EventPoster poster;
    public final EventSource.Event event;
    
    public PostEventRunnable(final EventPoster poster, final EventSource.Event event) {
        this.poster = poster;
        this.event = event;
    }
    
    @Override
    public final void run() {
        this.poster.handler.handle(this.event);
    }
}
