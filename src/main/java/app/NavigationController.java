/*
 * Keeps a back stack of entries and a copy-on-write list of listeners told when the destination
 * changes. The static block builds one Holder and discards it.
 */
package app;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class NavigationController {
    public BackStack<BackStackEntry> destinationChangedListener;
    /**
     * Copy-on-write lets callers iterate over the listeners while others are added or removed.
     */
    public CopyOnWriteArrayList<OnDestinationChangedListener> listeners;

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavigationController navigationController, Destination destination, Bundle bundle);
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(byte b) {
            this();
        }
    }

    static {
        new Holder((byte) 0);
    }
}
