/*
 * Hides the watch-live placeholder once its fade-out animation finishes; only the end callback
 * acts, while the start and repeat callbacks do nothing.
 */
package app;

import android.view.View;
import android.view.animation.Animation;

public final class WatchLiveFadeOutListener implements Animation.AnimationListener {
    private WatchLiveFragment fragment;

    WatchLiveFadeOutListener(WatchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View placeholderView = WatchLiveFragment.getPlaceholder(fragment);
        // The hide is skipped when the fragment holds no placeholder view.
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }
}
