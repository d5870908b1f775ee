/*
 * A LinkEvents event that holds a Uri set once at construction.
 */
package o;

import android.net.Uri;

public final class UriEvent extends LinkEvents.Event {
    private final Uri uri;

    public UriEvent(Uri input) {
        this.uri = input;
    }
}
