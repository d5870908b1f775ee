/*
 * Toggles a product's favourite state through native calls and keeps FavouritesManager in step.
 * The constructor records the expected new state at once, and doInBackground sends the add or
 * remove request. onPostExecute then records the state the request settled on and, on error, shows
 * a dialog whose retry starts a fresh task with the same arguments.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class TrackerStateSnapshot extends TrackerEvent {
    /**
     * When true, doInBackground sends a remove request, and when false an add; after a successful
     * call with a non-empty reply it holds the new favourite state.
     */
    boolean add;
    final ProductType item;
    final String productId;
    boolean refresh;
    private ConnectivityProvider error;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        int status;
        StringBuilder responseBuilder = new StringBuilder();
        if (this.add) {
            com.bt.tv.common.reporting.Log.d(getLogTag(), "remove from favourite to " + this.productId + ":" + this.item);
            getTracker();
            int removeResult = com.bt.tve.otg.Jni.bt_remove_from_favourites(this.productId, responseBuilder);
            Jni.logResponse(responseBuilder, "bt_remove_from_favourites");
            // Only a zero code with a reply flips the flag, so on failure add keeps its old value
            // and onPostExecute restores the earlier favourite state.
            if (removeResult == 0 && responseBuilder.length() > 0) {
                this.add = false;
            }
            status = removeResult;
            com.bt.tv.common.reporting.Log.v(getLogTag(), "RemoveFromFavourites returned code " + status);
        } else {
            com.bt.tv.common.reporting.Log.d(getLogTag(), "add to favourite to " + this.productId + ":" + this.item);
            getTracker();
            int addResult = com.bt.tve.otg.Jni.bt_add_to_favourites(this.productId, this.item.name(), responseBuilder);
            Jni.logResponse(responseBuilder, "bt_add_to_favourites");
            if (addResult == 0 && responseBuilder.length() > 0) {
                this.add = true;
            }
            status = addResult;
            com.bt.tv.common.reporting.Log.v(getLogTag(), "AddToFavourites returned code " + status);
        }
        // An empty reply overrides any native code with -1 and error O033, while a non-zero code
        // with a parsable error body keeps that code.
        if (responseBuilder.length() == 0) {
            this.error = ConnectivityProvider.create("O033", "Null JSON from bt_add_to_favourites or bt_remove_from_favourites", this.productId, null);
            status = -1;
        } else if (status != 0) {
            this.error = parseError(responseBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O034", "Null ErrorResponse from bt_add_to_favourites or bt_remove_from_favourites", responseBuilder.toString(), null);
                status = -1;
            }
        }
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        java.lang.Integer code = (java.lang.Integer) result;
        // Example: with add=true the constructor records false. If the remove succeeds, add
        // becomes false and false is recorded again; if it fails, add stays true and true is
        // recorded, undoing the early change.
        FavouritesManager.setFavourite(this.productId, this.add, this.refresh);
        if (this.error != null) {
            // On failure, offer to retry the same request.
            ErrorDialogs.show(this.error, new ProcessLaunchProvider() {
                @Override
                public final boolean canRetry(ConnectivityProvider connectivityProvider) {
                    return true;
                }

                @Override
                public final void onRetry(ConnectivityProvider connectivityProvider) {
                    new TrackerStateSnapshot(TrackerStateSnapshot.this.add, TrackerStateSnapshot.this.productId, TrackerStateSnapshot.this.item, TrackerStateSnapshot.this.refresh).start(TrackerEvent.ExecutionMode.DEFAULT);
                }

                @Override
                public final void onCancel(ConnectivityProvider connectivityProvider) {
                }
            }, false);
        }
    }

    public TrackerStateSnapshot(boolean add, String productId, ProductType item, boolean refresh) {
        super("UpdateFavouriteStateAsyncRequest");
        this.add = add;
        this.productId = productId;
        this.item = item;
        this.refresh = refresh;
        // Records !add before any request runs, and onPostExecute later confirms or reverts it.
        FavouritesManager.setFavourite(this.productId, !add, this.refresh);
    }
}
