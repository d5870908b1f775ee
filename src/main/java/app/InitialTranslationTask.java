/*
 * Runs the carousel's first translation for the screen held by a CarouselScreen$4 callback,
 * notifying the screen at the start and at the end.
 */
package app;

import android.view.View;
import com.bt.tv.common.reporting.Log;

public final class InitialTranslationTask implements Runnable {
    private CarouselScreen$4 state;

    @Override
    public final void run() {
        CarouselScreen$4 callback = state;
        Log.d(callback.val$screen.getLogTag(), "initialCarouselTranslation: entering handler");
        callback.val$screen.onInitialTranslationStart();
        // If the carousel is already at rest and the overlay is visible, it is treated as shown,
        // and the offset reset, the translation, the end notification and the exit log are all
        // skipped.
        if (callback.val$screen.getCarouselView().getTranslationY() == 0.0f && callback.val$screen.getOverlayView().getVisibility() == View.VISIBLE) {
            callback.val$screen.onCarouselShown();
        } else {
            CarouselScreen screen = callback.val$screen;
            screen.setCarouselOffset(screen.getInitialCarouselOffset());
            callback.val$screen.startCarouselTranslation();
            callback.val$screen.onInitialTranslationEnd();
            Log.d(callback.val$screen.getLogTag(), "initialCarouselTranslation: exiting handler");
        }
    }

    public InitialTranslationTask(CarouselScreen$4 callback) {
        this.state = callback;
    }
}
