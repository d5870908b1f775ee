/*
 * Transactional work unit that loads every stored entry from the dispatcher's store and hands each
 * one to its listener as attempt 1. It returns null.
 */
package app;

public final class OfflineHeartbeatTask implements TransactionRunner.Work {
    private EntryDispatcher executor;

    public OfflineHeartbeatTask(EntryDispatcher dispatcher) {
        this.executor = dispatcher;
    }

    @Override
    public final Object perform() {
        EntryDispatcher dispatcher = this.executor;
        for (StoredEntry entry : dispatcher.store.loadAll()) {
            dispatcher.listener.handle(entry, 1);
        }
        return null;
    }
}
