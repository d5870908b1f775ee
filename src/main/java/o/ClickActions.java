package o;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The series carousel title's tap (ViewInstrumentationCompanion): the list switches between the series' episodes
 * and the titles of the product's series, and the title's arrow follows.
 */
final class ClickActions {
    private ClickActions() {
    }

    static void handleClick(CarouselOverlay overlay) {
        if (overlay.isInteractionBlocked()) {
            return;
        }
        RecyclerView list = overlay.getCarouselList();
        boolean showTitles = list.getAdapter() != overlay.getTitleAdapter();
        if (showTitles) {
            list.setAdapter(overlay.getTitleAdapter());
            overlay.getTitleIndicator().setIcon(BTIconView.Icon.UP);
            overlay.scrollTo(overlay.getSelectedTitlePosition());
        } else {
            list.setAdapter(overlay.getSeriesAdapter());
            overlay.updateSelection();
        }
        overlay.resumeHideTimer();
    }
}
