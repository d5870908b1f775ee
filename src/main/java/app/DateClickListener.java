/*
 * Handles taps on an EpgDatePicker's date views: it reports the click to instrumentation, selects
 * the date only when the view's Integer tag differs from the current selection, and tracks an
 * analytics event for an EpgScreen listener.
 */
package app;

import o.AnalyticsEvent;

import com.bt.tve.otg.reporting.Analytics;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class DateClickListener implements View.OnClickListener {
    private EpgDatePicker owner;

    public DateClickListener(EpgDatePicker that) {
        this.owner = that;
    }

    @Override
    public final void onClick(View view) {
        EpgDatePicker selector = this.owner;
        ViewInstrumentation.onClick(view);
        if (selector.selectedIndex != ((Integer) view.getTag()).intValue()) {
            selector.selectDate(view);
        }
        if (selector.listener instanceof EpgScreen) {
            Analytics.track(AnalyticsEvent.EPG_DATESELECT);
        }
        // Runs even when the tapped date was already selected, passing the picker's current index.
        selector.listener.onDateSelected(selector.selectedIndex);
    }
}
