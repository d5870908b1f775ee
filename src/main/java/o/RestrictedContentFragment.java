package o;

import android.os.Bundle;

import app.NavigationManager;

/** Shown in place of a MyTV tab whose content is locked until the user logs in. */
public class RestrictedContentFragment extends TabbedFragment {
    private static final String TAG = "RestrictedContentFragment";

    public static final class Companion {
        private Companion() {
        }

        /** Shows the locked tab at position of the MyTV menu, titled toolbarTitle. */
        public static void show(int position, String carouselContext, String toolbarTitle) {
            Bundle bundle = new Bundle();
            bundle.putInt("mCurrentTabPosition", position);
            bundle.putString("carousel_context", carouselContext);
            bundle.putString("param_toolbar_title", toolbarTitle);
            RestrictedContentFragment fragment = new RestrictedContentFragment();
            fragment.setArguments(bundle);
            NavigationManager.addFragment(fragment, true, TAG);
        }
    }
}
