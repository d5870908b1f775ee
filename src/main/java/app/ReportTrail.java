package app;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The most recent reports, oldest first; the oldest is dropped once the trail is full.
 */
final class ReportTrail {
    private static final int SIZE = 20;
    private static final Deque<String> entries = new ArrayDeque<>();

    private ReportTrail() {
    }

    static synchronized void add(String entry) {
        if (entries.size() == SIZE) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }
}
