package o;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {

    private static final List<Listener> LISTENERS = new ArrayList();

    public static abstract class Listener {
    }

    /**
     * Adding the same listener twice stores two entries, and each remove call drops only one.
     */
    public static void add(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void remove(Listener listener) {
        LISTENERS.remove(listener);
    }
}
