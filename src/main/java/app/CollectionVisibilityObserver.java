/*
 * Reacts to a true result by showing a collection screen's title and list, reloading it and
 * clearing its view model's load request. Results that are false, or that arrive while the screen
 * is hidden, do nothing.
 */
package app;

import android.view.View;

public final class CollectionVisibilityObserver implements ResultListener
{
    private CollectionScreen collection;
    
    public final void onResult(final Object o) {
        final CollectionScreen collection = this.collection;
        // o must be a Boolean; any other type fails the cast, and null fails the unboxing.
        if ((boolean)o && !collection.hidden) {
            collection.titleView.setVisibility(View.VISIBLE);
            collection.listView.setVisibility(View.VISIBLE);
            collection.reload();
            collection.viewModel.loadRequested.setValue(false);
        }
    }
    
    public CollectionVisibilityObserver(final CollectionScreen collection) {
        this.collection = collection;
    }
}
