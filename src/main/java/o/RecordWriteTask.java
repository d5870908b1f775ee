/*
 * Packages a record call as a Runnable so it can execute later with the values fixed at
 * construction.
 */
package o;

public final class RecordWriteTask implements Runnable {
    public final RecordManager.Client client;
    public final String key;
    public final long firstValue;
    public final long secondValue;

    @Override
    public final void run() {
        // Looks up the store from the client's source only when run, then records the key with
        // both values.
        RecordStore.get(this.client.source).record(this.key, this.firstValue, this.secondValue);
    }

    public RecordWriteTask(RecordManager.Client client, String str, long j, long j2) {
        this.client = client;
        this.key = str;
        this.firstValue = j;
        this.secondValue = j2;
    }
}
