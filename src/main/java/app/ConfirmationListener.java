/*
 * Handles the answer from a record confirmation prompt for a packshot menu. On a true answer it
 * marks the current programme on the helper's channel as requested for recording, updates the
 * matching menu option, and starts a RecordRequest. The new status is set before the request runs,
 * and the old status is handed to RecordResultHandler. The helper's listener gets onDone whenever
 * the answer is true, whether or not a programme was found.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.widgets.BTIconView;

import o.ResourceIds;
import o.TrackerEvent;
import o.RecordRequest;

import kotlin.jvm.functions.Function1;

public final class ConfirmationListener implements Function1 {
    private View anchorView;
    private PackshotOnTapMenuHelper helper;
    private boolean series;

    /**
     * Expects a Boolean; a false answer does nothing and returns null.
     */
    public final Object invoke(Object confirmed) {
        PackshotOnTapMenuHelper menuHelper = this.helper;
        View view = this.anchorView;
        boolean series = this.series;
        if (((Boolean) confirmed).booleanValue()) {
            // The anchor view is disabled while the request is set up and is re-enabled here only
            // when no programme is found.
            view.setEnabled(false);
            Programme entry = null;
            if (menuHelper.customAction != null) {
                entry = menuHelper.customAction.getProgrammeForChannel(menuHelper.channelNumber, "PackshotOnTapMenuHelper").getValue();
            }
            if (entry == null) {
                view.setEnabled(true);
                com.bt.tv.common.reporting.Log.e(PackshotOnTapMenuHelper.TAG, "No EPGNow entry to set to record");
            } else {
                Resources resources = TVEApplication.getInstance().getCurrentContext().getResources();
                int labelsArrayId = ResourceIds.Arrays.recordStatuses;
                // Labels are picked by Recording.Status ordinal, so the recording_statuses array
                // must stay in the same order as that enum.
                String[] stringArray = resources.getStringArray(R.array.recording_statuses);
                View optionView;
                if (series) {
                    optionView = menuHelper.container.findViewById(R.id.packshot_menu_record_series);
                    ((TextView) optionView.findViewById(R.id.packshot_menu_option_label)).setText(stringArray[Recording.Status.REQUESTED_SERIES.ordinal()]);
                } else {
                    optionView = menuHelper.container.findViewById(R.id.packshot_menu_record_episode);
                    ((TextView) optionView.findViewById(R.id.packshot_menu_option_label)).setText(stringArray[Recording.Status.REQUESTED_SINGLE.ordinal()]);
                }
                ((BTIconView) optionView.findViewById(R.id.packshot_menu_option_icon)).setIcon(BTIconView.Icon.TICK);
                // Kept so the result handler receives the status the programme had before this
                // change.
                Recording.Status previousStatus = entry.mRecordingStatus;
                if (series) {
                    entry.mRecordingStatus = Recording.Status.REQUESTED_SERIES;
                } else {
                    entry.mRecordingStatus = Recording.Status.REQUESTED_SINGLE;
                }
                menuHelper.invoker = new RecordRequest(entry, series, false, new RecordResultHandler(menuHelper, view, entry, previousStatus, series));
                menuHelper.invoker.execute(TrackerEvent.Mode.DEFAULT);
            }
            menuHelper.listener.onDone();
        }
        return null;
    }

    public ConfirmationListener(PackshotOnTapMenuHelper menuHelper, View view, boolean series) {
        this.helper = menuHelper;
        this.anchorView = view;
        this.series = series;
    }
}
