/*
 * Handles the EPG "now" click. It records the click with ViewInstrumentation, tracks the EPG_NOW
 * analytics event, and then moves the controller's date selector to index 7.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import com.bt.tve.otg.reporting.Analytics;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.EpgDatePicker;

public final class EpgNowClickListener implements View.OnClickListener {
    private EpgLayoutManager controller;

    public EpgNowClickListener(EpgLayoutManager controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpgLayoutManager controller = this.controller;
        ViewInstrumentation.onClick(view);
        Analytics.track(AnalyticsEvent.EPG_NOW);
        EpgDatePicker datePicker = controller.dateSelector;
        // Moves to the entry at index 7, through the spinner or by clicking the matching child view.
        if (datePicker.useSpinner) {
            if (datePicker.spinner.getSelectedItemPosition() != 7) {
                datePicker.spinner.setSelection(7);
            } else {
                datePicker.listener.onDateSelected(datePicker.selectedIndex);
            }
        } else {
            ViewGroup viewGroup = datePicker.dateContainer;
            // With a null container, or one holding seven or fewer children, childAt stays null
            // and the click does nothing. With eight children, index 7 is the last one.
            View childAt = (viewGroup == null || viewGroup.getChildCount() <= 7) ? null : datePicker.dateContainer.getChildAt(7);
            if (childAt != null) {
                childAt.performClick();
            }
        }
    }
}
