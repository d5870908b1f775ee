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
        Context context2 = context;
        while (context2 instanceof ContextWrapper) {
            if (context2 instanceof Activity) {
                return context2;
            }
            if (context2 instanceof InputMethodService) {
                return context2;
            }
            Context baseContext = ((ContextWrapper) context2).getBaseContext();
            // A wrapper with no base context is returned as it is rather than walked into null.
            if (baseContext == null) {
                return context2;
            }
            context2 = ((ContextWrapper) context2).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context2, "");
        }
        // Reached when the input, or a base context along the chain, is not a ContextWrapper. Such
        // a context is rejected.
        StringBuilder sb = new StringBuilder();
        sb.append("Context ");
        sb.append(context);
        sb.append(" is not a UiContext");
        throw new IllegalArgumentException(sb.toString());
    }
}
