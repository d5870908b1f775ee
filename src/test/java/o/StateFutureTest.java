/*
 * Checks the network monitor StateFuture against Robolectric's shadow connectivity manager:
 * building one registers one network callback, and each subscriber added to its subscribers list
 * receives state strings such as DISCONNECTED and CONNECTED. Both tests drive the callbacks or the
 * monitor's retry method directly, then run the main looper so that queued work and delayed polls
 * can reach the subscribers. The second test also moves the process-wide lifecycle to STARTED and
 * must put it back afterwards.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The network monitor registers for the default network and tells its subscribers when it is lost. */
@RunWith(RobolectricTestRunner.class)
public class StateFutureTest {
    @Test
    public void aLostNetworkReachesTheSubscribersAsDisconnected() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // the application's own connectivity watcher may have registered first
        int before = shadowOf(manager).getNetworkCallbacks().size();
        StateFuture monitor = new StateFuture(app);
        List<String> heard = new ArrayList<>();
        monitor.subscribers.add(heard::add);
        // Counting relative to the earlier size keeps this check true whether or not another
        // watcher registered first.
        assertEquals(before + 1, shadowOf(manager).getNetworkCallbacks().size());

        // Every registered callback is told, so the monitor's own is reached without knowing which
        // one it is.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        // Idling runs whatever the callbacks posted to the main looper before the heard list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("DISCONNECTED"), heard);
    }

    /** A network still blocked after the 40 polls is polled afresh when it is seen blocked again, and its unblocking is told. */
    @Test
    public void aNetworkBlockedPastTheRetriesIsPolledAgainWhenSeenBlockedOnceMore() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        StateFuture monitor = new StateFuture(app);
        List<String> heard = new ArrayList<>();
        monitor.subscribers.add(heard::add);
        NetworkInfo info = manager.getNetworkInfo(manager.getActiveNetwork());
        // The active network reads as BLOCKED while its capabilities include internet.
        shadowOf(info).setDetailedState(NetworkInfo.DetailedState.BLOCKED);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        // The process lifecycle is a shared singleton, so this STARTED state is reset to CREATED
        // in the finally block for the tests that follow.
        process.setCurrentState(Lifecycle.State.STARTED);
        try {
            assertTrue(monitor.checkBlockedAndScheduleRetry());
            // 40 polls at 500 ms, then it gives up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // Thirty seconds covers the 40 polls of 500 ms, 20 s in all, with the network still
            // blocked, so nothing has been heard.
            assertEquals(Collections.emptyList(), heard);
            // Seen blocked once more, the check answers true again and polls afresh, so the
            // CONNECTED state set next is told within the one-second idle.
            assertTrue(monitor.checkBlockedAndScheduleRetry());
            shadowOf(info).setDetailedState(NetworkInfo.DetailedState.CONNECTED);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Collections.singletonList("CONNECTED"), heard);
        } finally {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }
}
