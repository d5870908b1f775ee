/*
 * Abstracts the activity operations a host must offer: view and focus lookup, lifecycle state
 * queries (destroyed, finishing, resumed, stopped, multi-window, task root), finishing, starting
 * intents, navigating to a Destinations.Destination, and access to the window, window manager,
 * package manager and support fragment manager.
 */
package app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

public interface ActivityHost extends HostLifecycle {
    <T extends View> T findViewById(int id);

    void finish();

    boolean hasPendingAction();

    boolean isDestroyed();

    boolean isFinishing();

    boolean isInMultiWindowMode();

    boolean isResumed();

    boolean isStopped();

    boolean isTaskRoot();

    void navigate(Destinations.Destination entry);

    void startActivity(Intent intent);

    View getCurrentFocus();

    Intent getIntent();

    PackageManager getPackageManager();

    FragmentManager getSupportFragmentManager();

    Window getWindow();

    WindowManager getWindowManager();
}
