/*
 * Walks down a chain of context wrappers to find the context to use for UI work, through one
 * shared instance.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.InputMethodService;

public final class UiContextResolver {
    public static final UiContextResolver INSTANCE = new UiContextResolver();

    private UiContextResolver() {
    }

    // Unwraps context wrappers until an Activity, an InputMethodService or an unwrappable context is reached
    public final Context findUiContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            if (current instanceof InputMethodService) {
                return current;
            }
            Context baseContext = ((ContextWrapper) current).getBaseContext();
            // A wrapper with no base context ends the walk and is returned itself, even though it
            // is neither an Activity nor an InputMethodService.
            if (baseContext == null) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(current, "");
        }
        // This is reached only when the chain ends in a context that is not a ContextWrapper, for
        // example a plain Context passed in directly or found as a base.
        StringBuilder sb = new StringBuilder();
        sb.append("Context ");
        sb.append(context);
        sb.append(" is not a UiContext");
        throw new IllegalArgumentException(sb.toString());
    }
}
