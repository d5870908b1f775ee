package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals(before + 1, shadowOf(manager).getNetworkCallbacks().size());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("DISCONNECTED"), heard);
    }
}
