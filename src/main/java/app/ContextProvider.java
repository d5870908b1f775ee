package app;

import android.content.Context;

/**
 * Hands out the application's context to code that has none of its own; ContextInitializer gives it
 * at start.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context context;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public static Context get() {
        return INSTANCE.context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
