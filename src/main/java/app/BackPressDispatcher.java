package app;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;

/**
 * Hands a back press from the toolbar to the back callbacks that the current screen registered on
 * its activity's OnBackPressedDispatcher.
 */
public final class BackPressDispatcher {
    private static final BackPressDispatcher INSTANCE = new BackPressDispatcher();

    private BackPressDispatcher() {
    }

    public static BackPressDispatcher getInstance() {
        return INSTANCE;
    }

    /** @return true when an enabled back callback of the current activity took the press */
    public boolean dispatch() {
        BaseActivity activity = TVEApplication.getInstance().getCurrentActivity();
        if (activity == null || !activity.getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            return false;
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
