/*
 * Holds the callback through which operations are obtained by type, start, count and payload, then
 * recycled.
 */
package o;

final class OperationHandler {
    final OperationHandler.Callback callback;

    OperationHandler(OperationHandler.Callback callback) {
        this.callback = callback;
    }

    interface Callback {
        UpdateHelper.Operation obtainOperation(int type, int start, int count, Object payload);

        void recycleOperation(UpdateHelper.Operation operation);
    }
}
