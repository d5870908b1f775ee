package app;

import android.view.ViewGroup;

/**
 * Runs 150 ms after the finger lifts from an app.SnappingScrollView: while the view still moves it checks again, and
 * once it stands it scrolls to the start of the nearest item of its content.
 */
final class ScrollSnapRunnable implements Runnable {
    private final SnappingScrollView view;

    ScrollSnapRunnable(SnappingScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int x = view.getScrollX();
        if (x != view.snapScrollX) {
            view.snapScrollX = x;
            view.postDelayed(this, 150);
            return;
        }
        view.flinging = false;
        view.tracking = false;
        if (view.touching || view.getChildCount() == 0 || !(view.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) view.getChildAt(0);
        int target = -1;
        for (int i = 0; i < content.getChildCount(); i++) {
            int left = content.getChildAt(i).getLeft();
            if (target < 0 || Math.abs(left - x) < Math.abs(target - x)) {
                target = left;
            }
        }
        if (target >= 0) {
            view.smoothScrollTo(target, 0);
        }
    }
}
