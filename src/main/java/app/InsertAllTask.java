/*
 * Transaction task that inserts every item through the DAO's insert adapter; call always returns
 * null because there is no result.
 */
package app;

public final class InsertAllTask implements TransactionRunner.Task
{
    private DatabaseDao handler;
    private Iterable items;
    
    @Override
    public final Object call() {
        this.handler.insertAdapter.insert(this.items);
        return null;
    }
    
    public InsertAllTask(final DatabaseDao handler, final Iterable items) {
        this.handler = handler;
        this.items = items;
    }
}
