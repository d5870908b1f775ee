/*
 * A singleton marker object; the private constructor leaves INSTANCE as the only instance.
 */
package o;

import app.Marker;

public final class Duration implements Marker {
    public static final Duration INSTANCE = new Duration();

    private Duration() {
    }
}
