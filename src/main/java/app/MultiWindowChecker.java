/*
 * Reports whether an activity is in multi-window mode through one shared instance, and the private
 * constructor keeps INSTANCE the only one.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class MultiWindowChecker {
    public static final MultiWindowChecker INSTANCE = new MultiWindowChecker();

    private MultiWindowChecker() {
    }

    public final boolean isInMultiWindowMode(Activity activity) {
        // A null activity fails here instead of at the platform call.
        Intrinsics.checkNotNullParameter((Object) activity, "");
        return activity.isInMultiWindowMode();
    }
}
