/*
 * Assembles one composite check from six individual checks each time createCheck is called. The
 * constructor makes a single SourceChecker and points it at the app's source directory. That same
 * checker instance is then shared by the two checks that also take the context.
 */
package o;

import android.content.Context;

public final class DefaultCheckProvider implements CheckProvider {
    private final Context context;
    private final SourceChecker sourceChecker;

    public DefaultCheckProvider(Context context) {
        this.context = context;
        SourceChecker checker = new SourceChecker();
        this.sourceChecker = checker;
        // Points the checker at the installed APK file
        checker.setSourcePath(context.getApplicationInfo().sourceDir);
    }

    @Override
    public final Check createCheck() {
        // PrimaryCheck appears twice, as the first and fifth entry, and the array order is handed
        // to CompositeCheck unchanged.
        Check[] checks = new Check[]{new PrimaryCheck(), new ContextSourceCheck(this.context, this.sourceChecker), new SecondaryCheck(), new TertiaryCheck(), new PrimaryCheck(), new ConvivaVideoAnalytics(this.context, this.sourceChecker)};
        return new CompositeCheck(checks);
    }
}
