/*
 * Producer that begins a transaction on the stored SQLite database when produce is called and
 * returns null; the caller must later end that transaction.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionStarter implements EventStore.Producer {
    private SQLiteDatabase database;

    public TransactionStarter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object produce() {
        this.database.beginTransaction();
        return null;
    }
}
