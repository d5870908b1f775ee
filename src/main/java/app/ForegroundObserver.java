/*
 * Observer that, on every change, has the dispatcher notify the stored listener; the new value is
 * cast to Foreground but otherwise unused.
 */
package app;

import androidx.lifecycle.Observer;

public final class ForegroundObserver implements Observer
{
    public final Dispatcher path;
    public final Tracking.Listener receiver;
    
    @Override
    public final void onChanged(final Object o) {
        // The observed value is always a Foreground.
        final Foreground foreground = (Foreground)o;
        this.path.notifyListener(this.receiver);
    }
    
    public ForegroundObserver(final Dispatcher path, final Tracking.Listener receiver) {
        this.path = path;
        this.receiver = receiver;
    }
}
