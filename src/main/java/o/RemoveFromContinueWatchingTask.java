/*
 * Asks the native layer to remove one feed item from continue watching. On success it clears the
 * item's stored watch progress and announces the removal. In every case the listener, if set, gets
 * the item, its list position and any error built during the call.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import app.WatchProgressNotifier;

public final class RemoveFromContinueWatchingTask extends TrackerEvent {
    /**
     * Stays null when the call succeeds; otherwise it holds the error built in doInBackground.
     */
    private ConnectivityProvider result;
    private final FeedItem request;
    private final int position;
    private final ResultListener listener;
    @Override
    protected final Object doInBackground(Object... voidArr) {
        Void[] voidArr2 = (Void[]) voidArr;
        StringBuilder sb = new StringBuilder();
        Log.d(getLogTag(), "remove from continue watching " + this.request.getId());
        getTracker();
        // sb is passed to the native call and then treated as its response text; a zero return
        // code means success.
        int bt_remove_from_continuewatching = Jni.bt_remove_from_continuewatching(this.request.getId(), sb);
        Jni.logResponse(sb, "bt_remove_from_continuewatching");
        Log.v(getLogTag(), "RemoveFromContinueWatching returned code " + bt_remove_from_continuewatching + sb);
        // An empty response counts as an error even when the code is 0. The code is forced to -1,
        // so onPostExecute skips the success steps.
        if (sb.length() == 0) {
            this.result = ConnectivityProvider.create("O033", "Null JSON from bt_remove_from_continuewatching", this.request.getId(), null);
            bt_remove_from_continuewatching = -1;
        } else if (bt_remove_from_continuewatching != 0 && (this.result = parseError(sb)) == null) {
            this.result = ConnectivityProvider.create("O034", "Null ErrorResponse from bt_remove_from_continuewatching", sb.toString(), null);
            bt_remove_from_continuewatching = -1;
        }
        return Integer.valueOf(bt_remove_from_continuewatching);
    }

    @Override
    protected final void onPostExecute(Object resultCode) {
        // Only code 0 removes local progress and fires the removed event; failures still reach the
        // listener below.
        if (((Integer) resultCode).intValue() == 0) {
            WatchProgressNotifier.remove(this.request.getId());
            ContinueWatchingEvents.onRemoved(this.request.getId());
        }
        if (this.listener != null) {
            this.listener.onComplete(this.position, this.request, this.result);
        }
    }

    public RemoveFromContinueWatchingTask(int i, FeedItem request, ResultListener listener) {
        super("RemoveFromCWAsyncRequest");
        this.request = request;
        this.position = i;
        this.listener = listener;
    }

    public interface PositionCallback {
        void onPosition(int i);
    }

    public interface ResultListener {
        void onRemoveRequested(FeedItem item);

        void onComplete(int i, FeedItem item, ConnectivityProvider connectivityProvider);
    }
}
