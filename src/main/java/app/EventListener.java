package app;

import android.content.Context;

/**
 * Told of the app's events: contexts starting and stopping, state, messages, values, properties
 * and labels. Each event does nothing unless a listener overrides it.
 */
public abstract class EventListener {
    public void onStart(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onStateChanged(boolean state) {
    }

    public void onCleared() {
    }

    public void onDetails(Details details) {
    }

    public void onMessage(String message) {
    }

    public void onStatus(boolean flag, String first, String second, String third) {
    }

    public void onValues(String... values) {
    }

    public void onFlush() {
    }

    public void read() {
    }

    public void onProperty(String name, String value) {
    }

    public void write(boolean flag) {
    }

    public void onLabel(String label) {
    }

    public void read(ViewportInfo viewport) {
    }

    /** The details that an event carries. */
    public static class Details {
    }
}
