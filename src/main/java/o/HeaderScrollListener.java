/*
 * Copies each reported scroll position onto the header scroller and moves the date picker to the
 * day under the middle of the viewport. When scrolling settles it records the position as a
 * percentage of the row width and loads the visible channels.
 */
package o;

import android.view.ViewGroup;

final class HeaderScrollListener implements ScrollSyncListener {
    private int scrollX;
    private EpgLayoutManager metadata;

    HeaderScrollListener(final EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onScrolled(final int x, final int y) {
        this.scrollX = x;
        this.metadata.headerScroll.scrollTo(x, y);
        final double scale = this.metadata.zoom.scale;
        final app.EpgDatePicker dateSelector = this.metadata.dateSelector;
        final int center = x + this.metadata.viewportWidth / 2;
        if (dateSelector.useSpinner) {
            // Day index is the viewport centre over the zoom scale times 48, truncated: scale 100,
            // width 1000 and x 9500 give 10000 / 4800 = 2.
            final int day = center / (int) (scale * 48.0);
            if (day != dateSelector.selectedIndex) {
                dateSelector.selectedIndex = day;
                dateSelector.spinner.setSelectionProgrammatically(day);
            }
        }
        else {
            final int day = center / (int) (scale * 48.0);
            final ViewGroup dates = dateSelector.dateContainer;
            // An index beyond the date views selects null.
            dateSelector.selectDate((dates != null && dates.getChildCount() > day) ? dateSelector.dateContainer.getChildAt(day) : null);
        }
    }

    @Override
    public final void onScrollSettled() {
        this.metadata.scrollPercent = this.scrollX * 100.0f / this.metadata.programRows.getWidth();
        this.metadata.updateVisibleChannels();
    }
}
