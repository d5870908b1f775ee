/*
 * Reacts to Play Core install-state updates. Once the update is downloaded, it finds the current
 * activity and, if that is a MainActivity with a content view, shows a Snackbar whose Restart
 * action hands the stored Client to RestartClickListener. Every other status is ignored, and any
 * throwable raised on the way is rethrown unchanged through sneakyThrow.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import o.Client;

public final class ClientUpdateStateListener implements InstallStateUpdatedListener {
    /**
     * Client passed on to the Restart action; it is never reassigned after construction.
     */
    private Client client;

    public ClientUpdateStateListener(Client client) {
        this.client = client;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        try {
            Client client = this.client;
            InstallState state = obj;
            // Kotlin null checks: a null client or state throws NullPointerException, which the
            // catch block rethrows as is.
            Intrinsics.checkNotNullParameter(client, "");
            Intrinsics.checkNotNullParameter(state, "");
            // Status 11: the update has been downloaded
            if (state.installStatus() == 11) {
                // The application context is fetched reflectively through
                // ActivityThread.currentApplication, so no Context has to be passed into the
                // listener.
                Context applicationContext = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext();
                android.view.View view = null;

                int applicationInfo = applicationContext.getApplicationInfo().targetSdkVersion + 602960815;
                Object appState = TVEApplication.getInstance();
                BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{appState}, -1991544025, 1991544027, applicationInfo);
                Activity activity;
                // Only a MainActivity gets the Snackbar; any other BaseActivity, or null, leaves
                // view null and nothing is shown.
                if (current instanceof com.bt.tve.otg.MainActivity) {
                    activity = (com.bt.tve.otg.MainActivity) current;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    view = activity.findViewById(android.R.id.content);
                }
                if (view != null) {
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user acts
                    // on it or it is dismissed.
                    int duration = -2;
                    Snackbar.make(view, (CharSequence) "An update has just been downloaded", duration).setAnchorView(2131361982).setAction((CharSequence) "Restart", new RestartClickListener(client)).show();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective lookup without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
