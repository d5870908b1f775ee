package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** The carousel's genre button: it opens the genres' list, or closes it again. */
final class GenreClickListener implements View.OnClickListener {
    private final CarouselOverlay overlay;

    GenreClickListener(CarouselOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        if (overlay.getHeaderView().getVisibility() == View.VISIBLE) {
            overlay.collapse();
        } else {
            overlay.expand();
        }
    }
}
