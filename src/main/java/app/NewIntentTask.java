/*
 * Logs an intent event for the main activity, then adds the side menu screen under the "sidemenu"
 * tag.
 */
package app;

import com.bt.tve.otg.MainActivity;

public final class NewIntentTask implements Runnable {
    private MainActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        EventLogger.getInstance().log(this.activity, "onNewIntent1");
        NavigationManager.addFragment(new SideMenuScreen(), true, "sidemenu");
    }

    public NewIntentTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
