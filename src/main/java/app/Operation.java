/*
 * Cloneable operation for one request that runs through execute or enqueue and can be cancelled;
 * Factory creates one per request.
 */
package app;

public interface Operation extends Cloneable {
    OperationResponse execute();

    OperationRequest request();

    void enqueue(OperationCallback callback);

    void cancel();

    boolean isCanceled();

    public interface Factory {
        Operation newOperation(OperationRequest request);
    }
}
