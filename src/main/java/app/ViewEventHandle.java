/*
 * Pairs a view with an event source. The source is volatile, so a value written on one thread is
 * visible to readers on others.
 */
package app;

import android.view.View;

public final class ViewEventHandle
        implements ViewHandle {

    private final View view;
    volatile EventSource<? extends ViewEvent> eventSource;

    public ViewEventHandle(View view,
                           EventSource<? extends ViewEvent> eventSource) {
        this.view = view;
        this.eventSource = eventSource;
    }
}
