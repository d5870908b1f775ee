/*
 * Runs one offline heartbeat pass. It queues a database cleanup, then sends heartbeats when a
 * network is connected and otherwise queues an EmptyDatabaseTask. A SynchronizationException
 * resends with the retry count raised by one. The completion callback runs on every exit.
 */
package o;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class OfflineHeartbeatRunnable implements Runnable {
    private ConvivaDataBaseHandler handler;
    private Runnable onComplete;
    private PlayerState playerState;
    private int retryCount;

    public OfflineHeartbeatRunnable(ConvivaDataBaseHandler dataHandler, PlayerState state, int retries, Runnable completion) {
        handler = dataHandler;
        playerState = state;
        retryCount = retries;
        onComplete = completion;
    }

    @Override
    public final void run() {
        // Copies the fields into locals so the rest of the pass works on a single snapshot.
        ConvivaDataBaseHandler dataHandler = handler;
        PlayerState state = playerState;
        int retries = retryCount;
        Runnable completion = onComplete;

        try {
            // The cleanup is only submitted to taskExecutor, so it is not guaranteed to finish
            // before the sends below.
            dataHandler.taskExecutor.execute(dataHandler.database::cleanUp);
            // getActiveNetworkInfo returns null when there is no default network, which the null
            // check treats as offline.
            NetworkInfo networkInfo = ((ConnectivityManager)dataHandler.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                dataHandler.sendHeartbeats(state, retries);
                return;
            }

            // Offline path: the same state and retry count go to EmptyDatabaseTask instead of
            // being sent.
            dataHandler.taskExecutor.execute(new EmptyDatabaseTask(dataHandler, state, retries));
            return;
        } catch (SynchronizationException e) {
            // Retry with the attempt count increased
            dataHandler.heartbeatSender.send(state, retries + 1);
        } finally {
            // Runs after both returns and after a failed-sync resend, so completion fires exactly
            // once per run, for example with retries going from 2 to 3.
            completion.run();
        }

    }
}
