/*
 * Exercises LoginRepository's static state directly: updateLoginType is weighed against the
 * current LoginProgress, and a LoginRequest posted through Events is either acted on or parked in
 * pendingRequest, depending on the process lifecycle. Each test calls ContextInitializer.init with
 * the Robolectric application before touching the repository.
 */
package com.bt.tve.otg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import o.ConnectivityProvider;
import com.bt.tve.otg.util.ContextInitializer;

import o.Events;

/**
 * Login type changes go through LoginTypeUpdater, which holds them back while a retry runs; a login
 * request waits while the app is in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {
    @Test
    public void loginTypeChangesAreIgnoredDuringARetry() {
        Application app = RuntimeEnvironment.getApplication();
        ContextInitializer.init(app);
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        assertTrue(LoginRepository.isLoggedIn());

        // While progress is RETRY, the NOT_LOGGED_IN update below leaves the user logged in.
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.RETRY, "test");
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        assertTrue(LoginRepository.isLoggedIn());

        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.COMPLETE, "test");
        // Once progress is COMPLETE a forced logout does take effect, and promptLoginIfNeeded then
        // reports true and starts LoginActivity.
        LoginRepository.handleForcedLogout();
        assertFalse(LoginRepository.isLoggedIn());
        assertTrue(LoginRepository.promptLoginIfNeeded(null));
        assertEquals("com.bt.tve.otg.LoginActivity",
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginRequestWaitsWhileTheAppIsInTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        ContextInitializer.init(app);
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        // Clears earlier starts so the null check below sees only what this post starts.
        Shadows.shadowOf(app).clearNextStartedActivities();
        LoginRepository.LoginRequest request = new LoginRepository.LoginRequest(ConnectivityProvider.create("E1", "login"), true);

        Events.post(request, true);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        // getAndSet(null) both proves the request was parked and empties the slot, so the
        // foreground post starts with nothing pending.
        assertSame(request, LoginRepository.INSTANCE.pendingRequest.getAndSet(null));

        // In the foreground, the request opens the login screen at once
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // STARTED is the process lifecycle's foreground state; finally returns it to CREATED so
        // later tests see the app in the background again.
        process.setCurrentState(Lifecycle.State.STARTED);
        try {
            Events.post(request, true);
            assertEquals("com.bt.tve.otg.LoginActivity",
                    Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertNull(LoginRepository.INSTANCE.pendingRequest.get());
        } finally {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }
}
