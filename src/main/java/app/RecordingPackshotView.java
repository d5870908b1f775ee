/*
 * Recording tile built on DownloadPackshotView. setRecordedPackshot fills badges, image, title and
 * a strapline from a Recording, and maps its status to a record icon and a label. It also sets up
 * the action area: in edit mode a tap toggles selection and tells the DownloadRowListener. Outside
 * edit mode a tap opens the series through that listener or opens the recording through
 * RecordingActions.
 */
package app;

import com.bt.tve.otg.model.ImageSource;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.BTIconView;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.DownloadRowListener;

public class RecordingPackshotView extends DownloadPackshotView {
    private ViewGroup recordContainer;
    private BTIconView recordButton;
    private TextView recordStatus;

    public RecordingPackshotView(Context context) {
        super(context);
    }

    public RecordingPackshotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected final void bindViews(View view, TypedArray typedArray) {
        super.bindViews(view, typedArray);
        this.recordContainer = (ViewGroup) view.findViewById(R.id.record_container);
        this.recordButton = (BTIconView) view.findViewById(R.id.record_button);
        this.recordStatus = (TextView) view.findViewById(R.id.record_status);
    }

    @Override
    public void setRecordedPackshot(Recording recording, boolean withDuration, boolean selectable, DownloadRowListener listener) {
        setEntitled(true);
        this.downloadedInfoText.setVisibility(View.GONE);
        this.straplineText.setVisibility(View.VISIBLE);
        this.editMode = selectable;
        this.downloadListener = listener;
        this.isItemSelected = listener.isSelected(recording);
        this.selectionCheckBox.setChecked(this.isItemSelected);
        this.subtitlesBadge.setVisibility(recording.mSubtitles ? View.VISIBLE : View.GONE);
        this.adBadge.setVisibility(recording.mAd ? View.VISIBLE : View.GONE);
        this.packshotImage.setImage(ImageSource.create(ImageSource.Source.RECORDING, recording.mPackshot, recording.mTitle, true));
        this.titleText.setText(recording.mTitle);
        // A series shows the episode count in plural form, so a count of 1 or 3 picks the matching
        // quantity string. Otherwise withDuration gives date and duration joined by ", ", and
        // without it the date is formatted with true.
        if (recording.mIsSeries) {
            int episodesCount = recording.mEpisodesCount;
            this.straplineText.setText(getResources().getQuantityString(R.plurals.recording_episodes, episodesCount, Integer.valueOf(episodesCount)));
        } else if (withDuration) {
            this.straplineText.setText(String.format("%s, %s", recording.getFormattedDate(false), recording.mFormattedDuration));
        } else {
            this.straplineText.setText(recording.getFormattedDate(true));
        }
        this.recordContainer.setVisibility(View.VISIBLE);
        this.recordButton.setVisibility(View.VISIBLE);
        BTIconView.Icon icon;
        // mRecordingStatus must be a valid Recording.Status ordinal, or indexing values() throws.
        // The default branch covers constants not listed here: it still sets the RECORD icon but
        // hides the button.
        switch (Recording.Status.values()[recording.mRecordingStatus]) {
            case NOT_STARTED:
            case REQUESTED_SINGLE:
                icon = BTIconView.Icon.RECORD;
                break;
            case IN_PROGRESS:
                icon = BTIconView.Icon.RECORD_INPROGRESS;
                break;
            case COMPLETE:
                icon = BTIconView.Icon.RECORD_COMPLETE;
                break;
            case PARTIAL:
                icon = BTIconView.Icon.RECORD_PARTIALLY;
                break;
            case FAILED:
                icon = BTIconView.Icon.ALERT;
                break;
            case NOT_STARTED_SERIES:
            case REQUESTED_SERIES:
                icon = BTIconView.Icon.RECORD_SERIES;
                break;
            default:
                icon = BTIconView.Icon.RECORD;
                this.recordButton.setVisibility(View.GONE);
                break;
        }
        this.recordButton.setIcon(icon);
        String[] stringArray = getResources().getStringArray(R.array.recording_statuses);
        // The ordinal of values()[n] is n, so the label is entry n of recording_statuses; the
        // array must follow the enum's order and hold an entry for each status.
        this.recordStatus.setText(stringArray[Recording.Status.values()[recording.mRecordingStatus].ordinal()]);
        this.selectionCheckBox.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        View cmp2 = this.groupIcon;
        // The group icon appears only for a series outside edit mode, where the checkbox is
        // hidden.
        cmp2.setVisibility(!this.editMode && recording.mIsSeries ? View.VISIBLE : View.GONE);
        this.actionArea.setVisibility(View.VISIBLE);
        // The listener captures this call's recording; a later bind replaces it with a new
        // listener.
        this.actionArea.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ViewInstrumentation.onClick(v);
                RecordingPackshotView packshotView = RecordingPackshotView.this;
                if (packshotView.editMode) {
                    // Selection is flipped locally and on the checkbox before notifying, so the
                    // listener gets the new state.
                    packshotView.isItemSelected = !packshotView.isItemSelected;
                    packshotView.selectionCheckBox.setChecked(packshotView.isItemSelected);
                    packshotView.downloadListener.onSelectionChanged(recording, packshotView.isItemSelected);
                } else if (recording.mIsSeries) {
                    packshotView.downloadListener.onSeriesClicked(recording);
                } else {
                    RecordingActions.openRecording(recording);
                }
            }
        });
    }
}
