/*
 * Signs in and out through the real screens on Robolectric against the test backend that
 * NativeBackendTestBase provides as backend, with initDevice and app from the same base. signIn
 * types into the login fields and clicks the button, and waitFor then polls a condition while
 * running the main looper's queued work, because each result lands only after posted callbacks
 * run. backendSignedIn asks the backend itself for the account's state. Login state is reached
 * through static LoginRepository calls and cookies through the process-wide CookieHandler, so both
 * carry across the steps of a test.
 */
package com.bt.tve.otg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import o.ConnectivityProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Signing in and out: a wrong password is refused, the right one signs in to the backend, logging out from the side menu signs out of it and drops the cookies. */
public class LoginActivityTest extends NativeBackendTestBase {
    @Test
    public void theRightPasswordSignsTheUserIn() throws Exception {
        // A non-zero result from initDevice stops the test before any screen is built.
        assertEquals(0, initDevice("Tab 10"));
        // LoginRepository's state is reached through static calls, so it is set explicitly before
        // the screen is built rather than taken from whatever ran before.
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.IN_PROGRESS, "startLogin");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView error = activity.findViewById(R.id.login_error);

        signIn(activity, "viewer@example.com", "wrong");
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The email address or password is not right.", error.getText().toString());
        assertFalse(LoginRepository.isLoggedIn());

        signIn(activity, "viewer@example.com", "watch-tv-1");
        waitFor(LoginRepository::isLoggedIn);
        assertTrue(activity.isFinishing());
        assertTrue(backendSignedIn());
        assertEquals("viewer@example.com", LoginRepository.getUserName());

        // the side menu's logout signs out with the backend and drops the sign-in's cookies
        CookieStore cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        // The cast requires the default CookieHandler to be a CookieManager; the cookie is added
        // under the backend's URI so that logout clearing the store can be seen.
        cookies.add(URI.create(backend.url()), new HttpCookie("session", "s-1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_view).performClick();
        waitFor(() -> !LoginRepository.isLoggedIn());
        assertFalse(backendSignedIn());
        // Emptying the cookie store is waited for separately from the logout itself rather than
        // assumed done.
        waitFor(() -> cookies.getCookies().isEmpty());
        assertEquals("Log in", ((TextView) main.findViewById(R.id.login_out_textview)).getText().toString());
    }

    @Test
    public void aLoginErrorHandedToTheMainScreenOpensItsDialog() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        Intent intent = new Intent(app, MainActivity.class).putExtra("login_error", ConnectivityProvider.create("L001", "test"));
        // MainActivity hands the error to LoginManager, whose dialog stops in its hidden-string check
        RuntimeException stop = assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            Robolectric.buildActivity(MainActivity.class, intent).setup();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        });
        // The exception's top frame must be the dialog's onCreate, so an index error raised
        // anywhere else fails the test.
        assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        assertEquals("o.LoginErrorDialogFragment$LoginErrorDialog", stop.getStackTrace()[0].getClassName());
        // Even though the dialog stops, the error code has reached the repository's loginError.
        assertEquals("L001", LoginRepository.loginError.getValue().details.getErrorCode());

        // past the check (its method, which the blank table names, held in the lookup cache) the dialog
        // offers a network error's Retry, which signs in again
        o.RuntimeClasses.methodCache.put(1476894496, o.SettingsNativeTest.class.getMethod("matchingHashes", int.class));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            LoginManager.getInstance().handleLoginError(ConnectivityProvider.create("N001", "test"));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            TextView retry = ShadowDialog.getLatestDialog().findViewById(2131361860);
            assertEquals("Retry", retry.getText().toString());
            retry.performClick();
            // Retry is judged by the next activity the application started, which must be
            // LoginActivity.
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            o.RuntimeClasses.methodCache.remove(1476894496);
        }
    }

    private boolean backendSignedIn() throws Exception {
        // Success is a plain substring match on the body read as UTF-8, so it depends on the exact
        // JSON spelling with no space after the colon.
        try (InputStream in = new URL(backend.url() + "/auth?username=viewer@example.com").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"signedIn\":true");
        }
    }

    private static void signIn(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    /**
     * Checks up to 200 times, sleeping 25 ms and then running queued main-looper tasks between
     * checks, so about five seconds at most. The final assertTrue fails the test if the condition
     * is still false, and a condition that is already true returns without any sleep.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
