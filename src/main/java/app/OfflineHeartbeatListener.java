/*
 * Callback that handles a stored entry with an attempt number and an optional force flag.
 */
package app;

public interface OfflineHeartbeatListener {
    void handle(StoredEntry entry, int attempt, boolean force);

    void handle(StoredEntry entry, int attempt);
}
