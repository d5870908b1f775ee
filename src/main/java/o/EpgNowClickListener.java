package o;

import android.view.View;
import android.view.ViewGroup;

import com.bt.tve.otg.reporting.Analytics;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.EpgDatePicker;

public final class EpgNowClickListener implements View.OnClickListener {
    private EpgLayoutManager metadata;

    public EpgNowClickListener(EpgLayoutManager onmetadata) {
        this.metadata = onmetadata;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpgLayoutManager onmetadata = this.metadata;
        ViewInstrumentation.onClick(view);
        // The event is written before the selection changes.
        Analytics.track(AnalyticsEvent.EPG_NOW);
        EpgDatePicker ondrmsessionacquired = onmetadata.dateSelector;
        // Moves to the entry at index 7, through the spinner or by clicking the matching child view.
        if (ondrmsessionacquired.useSpinner) {
            if (ondrmsessionacquired.spinner.getSelectedItemPosition() != 7) {
                ondrmsessionacquired.spinner.setSelection(7);
            } else {
                // Already at 7, so setSelection would report no change; the listener is called
                // directly instead.
                ondrmsessionacquired.listener.onDateSelected(ondrmsessionacquired.selectedIndex);
            }
        } else {
            ViewGroup viewGroup = ondrmsessionacquired.dateContainer;
            // With no container or at most 7 children, the click does nothing.
            View childAt = (viewGroup == null || viewGroup.getChildCount() <= 7) ? null : ondrmsessionacquired.dateContainer.getChildAt(7);
            if (childAt != null) {
                childAt.performClick();
            }
        }
    }
}
