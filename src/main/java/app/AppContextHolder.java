package app;

import android.content.Context;

import com.bt.tve.otg.TVEApplication;

/** The current screen's context, for code that has none of its own: TVEApplication's current context. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return TVEApplication.getInstance().getCurrentContext();
    }
}
