package com.bt.tve.otg;

import backend.BackendStandIn;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main(): starts the backend stand-in on loopback, then boots the app under
 * Robolectric through JUnit and shows the screen it reaches (see LaunchScreen for the settings).
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = BackendStandIn.start(0);
        System.setProperty("bttv.backend.url", standIn.url());
        System.out.println("Backend stand-in at " + standIn.url());
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        standIn.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
