package o;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;

/**
 * Shows a splash ad over the current screen. While it shows, the screen's navigation is off; once
 * it is gone, navigation comes back and the screen's cast state is refreshed.
 */
public final class SplashAdController {

    /** A screen whose navigation a splash ad takes over. */
    public interface NavigationListener {
        void setNavigationEnabled(boolean enabled);

        void refreshCastState();
    }

    private SplashAdController() {
    }

    public static void show(SplashScreen splash) {
        BaseActivity activity = TVEApplication.getInstance().getCurrentActivity();
        if (activity instanceof NavigationListener) {
            NavigationListener listener = (NavigationListener) activity;
            listener.setNavigationEnabled(false);
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            if (f instanceof RequestCallback) {
                                fm.unregisterFragmentLifecycleCallbacks(this);
                                listener.setNavigationEnabled(true);
                                listener.refreshCastState();
                            }
                        }
                    }, false);
        }
        RequestCallback.newInstance(splash);
    }
}
