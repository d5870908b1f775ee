/*
 * Schedules ProfileInstallerInitializer.read on the main looper after a short random delay.
 */
package app;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallDelayRunnable implements Runnable {
    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public ProfileInstallDelayRunnable(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // From API 28 an async handler is used, so the posted message is not held back by sync
        // barriers; older versions fall back to a plain main-looper handler.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // Math.max(1000, 1) is always 1000, so nextInt yields 0 to 999 ms, added to a 5000 ms
        // base.
        Random random = new Random();
        // Runs after a random delay of 5 to 6 seconds.
        handler.postDelayed(() -> ProfileInstallerInitializer.read(context), (long) (random.nextInt(Math.max(1000, 1)) + 5000));
    }
}
