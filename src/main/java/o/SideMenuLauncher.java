/*
 * Runnable that logs an intent, shows a new side menu fragment under the tag "sidemenu" with the
 * intent's extras as its arguments, then clears the intent's action.
 */
package o;

import android.content.Intent;

public final class SideMenuLauncher implements Runnable {
    private Intent intent;

    public SideMenuLauncher(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        IntentLogger.log(intent, "");
        SideMenuFragment sideMenuFragment = new SideMenuFragment();
        // getExtras returns null when the intent has no extras, and the fragment then has no
        // arguments.
        sideMenuFragment.setArguments(intent.getExtras());
        FragmentNavigator.show((Fragment) sideMenuFragment, true, "sidemenu");
        intent.setAction("");
    }
}
