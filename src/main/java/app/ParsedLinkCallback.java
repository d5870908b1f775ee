/*
 * Runs when dynamic-link parsing completes. If an intent was given, it clears that intent's data
 * and the activity's current intent. It then turns off the activity's dynamic-link check.
 */
package app;

import android.content.Intent;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;

public final class ParsedLinkCallback implements LinkParser.Callback {
    private MainActivity activity;
    private Intent intent;

    public ParsedLinkCallback(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override // app.LinkParser.Callback
    public final void onComplete() {
        MainActivity mainActivity = this.activity;
        Intent intent = this.intent;
        Log.d(MainActivity.TAG, "Dynamiclink parsing complete");
        if (intent != null) {
            intent.setData(null);
            mainActivity.setIntent(null);
        }
        Log.v(MainActivity.TAG, "Setting to NOT check for dynamic link after processing intent");
        mainActivity.checkDynamicLink = false;
        // The flag is already false when the launch resumes.
        MainActivity.resumeLaunch();
    }
}
