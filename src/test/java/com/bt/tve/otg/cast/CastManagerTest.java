package com.bt.tve.otg.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import o.PreferenceStore;

/** A Cast session that starts connects its receiver: the app is connected and casts go to it. */
public class CastManagerTest extends NativeBackendTestBase {
    @Test
    public void anAuthenticatedSessionTakesTheCasts() {
        PreferenceStore.init(app);
        assertEquals(0, initDevice("Tab 10"));
        List<CastManager.CastState> states = new ArrayList<>();
        CastManager.addListener(states::add);

        CastManager.getInstance().authenticate(
                new CastSession("session-1", new CastDevice("receiver-1", "Living room TV", "Chromecast", "1.0")));

        assertEquals(CastManager.CastState.CONNECTED, states.get(states.size() - 1));
        StringBuilder auth = new StringBuilder();
        assertEquals(0, Jni.bt_cast_linear_caf("101", "key", auth));
        assertTrue(auth.toString().contains("cast:receiver-1"));
        Jni.bt_disconnect_cast_device();
    }
}
