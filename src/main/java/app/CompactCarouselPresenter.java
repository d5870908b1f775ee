package app;

import android.view.View;

/** The carousel overlay on the tablet's layout: the same carousel on the layout's compact view. */
public class CompactCarouselPresenter extends ExpandedCarouselPresenter {
    public CompactCarouselPresenter(VodPlayerCarouselOverlayController controller, View view) {
        super(view, controller);
    }
}
