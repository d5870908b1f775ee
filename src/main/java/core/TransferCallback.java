/*
 * Callbacks for a Transfer starting, finishing and reporting a progress count.
 */
package core;

public interface TransferCallback {
    void onStarted(Transfer transfer, boolean flag);

    void onFinished(Transfer transfer, boolean flag);

    void onProgress(Transfer transfer, boolean flag, int count);
}
