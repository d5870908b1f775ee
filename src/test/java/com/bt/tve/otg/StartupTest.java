package com.bt.tve.otg;

import app.TvApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.StartupDataSource;
import internal.StartupViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The app's start: its start-up steps against the backend (the main screen it hands on to: MainNavigationTest). */
public class StartupTest extends NativeBackendTestBase {

    @Test
    public void anOutdatedAppStopsAtStartUpWithTheUpgradeError() throws Exception {
        // (a version of its own: the core has the app restart into the upgrade path once a version)
        TvApp.appVersion = "0.7";
        // a device display that tells its HDR types, as real ones do
        shadowOf(((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()[0])
                .setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 500f, 500f, 0f, Display.HdrCapabilities.HDR_TYPE_HDR10);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StartupViewModel model = new StartupViewModel((TVEApplication) app);
        StartupDataSource.InitialisationState state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.dataSource.initApp(activity, continuation));
        assertTrue(state.getInitSuccess());
        assertNotNull(state.getError());
        assertEquals("V001", state.getError().getErrorCode());
    }
}
