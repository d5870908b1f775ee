/*
 * Transaction task that updates the given items, then sets the given status with a time computed
 * from the handler's clock, and returns null.
 */
package o;

public final class ItemUpdateTask implements TransactionRunner.Task {
    private DatabaseHandler $dbHandler;
    private Iterable $itemIds;
    private ItemStatus $status;
    private long $updateTime;

    @Override
    public final Object run() {
        this.$dbHandler.itemDao.updateItems(this.$itemIds);
        // The stored time is added to the clock's current reading: 5000 plus a reading of 100000
        // gives 105000.
        this.$dbHandler.itemDao.updateStatus(this.$status, this.$updateTime + this.$dbHandler.clock.now());
        return null;
    }

    public ItemUpdateTask(DatabaseHandler dbHandler, Iterable itemIds, ItemStatus status, long updateTime) {
        this.$dbHandler = dbHandler;
        this.$itemIds = itemIds;
        this.$status = status;
        this.$updateTime = updateTime;
    }
}
