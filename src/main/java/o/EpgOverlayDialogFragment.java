/*
 * Shows a details dialog for one programme, fed by one of four static factories that each pack a
 * Bundle: a channel alone, a channel plus a Programme, an EPG search Broadcast, or a BoxRecording.
 * onCreateView binds every view, fills what the arguments already hold and starts a
 * ProgrammeDetailsTask. A channel without a programme gets its programme from ProgrammeViewModel
 * through showProgramme. updateRecordButtons turns a recording status into an icon, a status text
 * and the record buttons. Clicking a record button goes through a confirmation dialog and ends in
 * startRecordingTask. The detailsRequest field is shared by onCreateView, showProgramme, onResult
 * and onDestroy.
 */
package o;

import app.CustomTypefaceSpan;


import app.BackgroundTask;
import app.Broadcast;
import app.Fonts;
import app.Programme;
import app.Recordable;
import app.Recording;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;
import com.bt.tve.otg.widgets.BTIconView;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * Details overlay for one programme, filled from exactly one source: an EPG search result, a
 * recording, or a channel with an optional programme. Extra details are then loaded in the
 * background and applied in onResult.
 */
public class EpgOverlayDialogFragment extends BaseDialogFragment implements ProgrammeDetailsTask.Callback, View.OnClickListener {
    static final String LOG_TAG = "EPGOverlayDialogFragment";
    /**
     * Shown while a details request is pending and hidden by onResult, whether or not that result
     * is null.
     */
    public View loadingView;
    /**
     * Listeners are set in onCreateView. updateRecordButtons decides visibility for every source
     * except recordings, where onCreateView hides both buttons for good.
     */
    View recordOnceButton, recordSeriesButton;

    /**
     * Set to "EPG Search" or "EPG Overlay" by onCreateView; the recording path leaves it null.
     */
    private String sourceName;
    private BTDraweeView packshotImage;
    private TextView subtitleView, genresView, straplineView, descriptionView, durationView, recordStatusText, statusText;

    LinearLayout recordLinksLayout;
    private BTIconView recordIcon;
    private TextView noLinksText;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private BTIconView certificateView;
    private BTIconView audioDescriptionIcon, subtitledIcon;
    BTIconView recordOnceIcon, recordSeriesIcon;
    TextView headerTitle, recordOnceLabel, recordSeriesLabel;
    /**
     * Set only by showProgramme; read in onCreateView to build the status row for non-watchable
     * channels.
     */
    Programme overlayProgramme;
    /**
     * When non-null this selects the search path in onCreateView, and its certificate wins over
     * the one from the details result in onResult.
     */
    Broadcast epgSearchItem;
    /**
     * When non-null, updateRecordButtons returns after setting the status icon and text, and
     * onResult keeps this recording's duration, strapline and, when present, its image.
     */
    private BoxRecording recording;
    /**
     * Holds the most recent task started by startRecordingTask.
     */
    RecordTask recordTask;
    /**
     * Pending details task. It is cleared in onResult, so onDestroy cancels it only while no
     * result has arrived.
     */
    private TrackerEvent detailsRequest;
    private int channelNumber;
    private boolean watchable;

    /**
     * With no programme argument, onCreateView asks ProgrammeViewModel for the programme on this
     * channel number.
     */
    public static void newInstance(final String channelTitle,
                                   final int channelNumber,
                                   final ImageSource channelLogo,
                                   final boolean watchable) {
        final Bundle arguments = new Bundle();
        arguments.putString("param_channel_title", channelTitle);
        arguments.putInt("param_channel_number", channelNumber);
        arguments.putParcelable("param_channel_logo", channelLogo);
        arguments.putBoolean("param_channel_watchable", watchable);
        show(new EpgOverlayDialogFragment(), arguments);
    }

    /**
     * The programme argument is shown straight away by showProgramme, without going through the
     * view model.
     */
    public static void newInstance(final String channelTitle,
                                   final int channelNumber,
                                   final ImageSource channelLogo,
                                   final boolean watchable,
                                   final Programme programme) {
        final Bundle arguments = new Bundle();
        arguments.putString("param_channel_title", channelTitle);
        arguments.putInt("param_channel_number", channelNumber);
        arguments.putParcelable("param_channel_logo", channelLogo);
        arguments.putBoolean("param_channel_watchable", watchable);
        arguments.putParcelable("param_prog", programme);
        show(new EpgOverlayDialogFragment(), arguments);
    }

    /**
     * The "param_epg_earch" key must match the key read in onCreateView, spelling included.
     */
    public static void newEpgSearchInstance(Broadcast epgSearchItem) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("param_epg_earch", epgSearchItem);
        show(new EpgOverlayDialogFragment(), arguments);
    }

    public static void newInstance(BoxRecording recording) {
        final Bundle arguments = new Bundle();

        arguments.putParcelable("recorded_info", recording);
        show(new EpgOverlayDialogFragment(), arguments);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.bt.tve.otg.R.layout.fragment_epg_overlay_dialog, container, false);

        headerTitle = rootView.findViewById(R.id.title);
        logoImage = rootView.findViewById(R.id.logo_image);
        packshotImage = rootView.findViewById(R.id.packshot);
        progressBar = rootView.findViewById(R.id.prog);
        subtitleView = rootView.findViewById(R.id.subtitle);
        straplineView = rootView.findViewById(R.id.strapline);
        titleView = rootView.findViewById(R.id.title_secondary);
        descriptionView = rootView.findViewById(R.id.description);
        durationView = rootView.findViewById(R.id.duration);
        genresView = rootView.findViewById(R.id.genre);
        certificateView = rootView.findViewById(com.bt.tve.otg.R.id.certificate);
        audioDescriptionIcon = rootView.findViewById(R.id.audio_description_icon);
        subtitledIcon = rootView.findViewById(com.bt.tve.otg.R.id.subtitles);
        recordOnceButton = rootView.findViewById(R.id.record_once);
        recordSeriesButton = rootView.findViewById(R.id.record_series);
        recordOnceLabel = rootView.findViewById(R.id.record_once_label);
        recordSeriesLabel = rootView.findViewById(R.id.record_series_label);
        recordOnceIcon = rootView.findViewById(R.id.record_once_icon);
        recordSeriesIcon = rootView.findViewById(R.id.record_series_icon);
        noLinksText = rootView.findViewById(R.id.record_no_links);
        loadingView = rootView.findViewById(R.id.loading);
        recordLinksLayout = rootView.findViewById(R.id.record_links_layout);
        recordIcon = rootView.findViewById(R.id.record_icon);
        recordStatusText = rootView.findViewById(R.id.record_status_text);
        statusRow = rootView.findViewById(R.id.status_layout);
        statusText = rootView.findViewById(R.id.status_text);
        progressLayout = rootView.findViewById(R.id.progress_layout);

        // The cancel button shares onClick with both record buttons, which tells them apart by
        // view id.
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        recordOnceButton.setOnClickListener(this);
        recordSeriesButton.setOnClickListener(this);

        final Bundle arguments = getArguments();
        boolean validArguments = false;
        // A non-null Bundle always counts as valid, even with no known keys. It then falls to the
        // channel branch, where the missing channel number reads as 0, Bundle.getInt's default.
        if (arguments != null) {
            final ImageSource channelImage = arguments.getParcelable("param_channel_logo");
            final String channelTitle = arguments.getString("param_channel_title");

            channelNumber = arguments.getInt("param_channel_number");
            watchable = arguments.getBoolean("param_channel_watchable");

            // Both the search item and the recording are read. If a Bundle held both, the search
            // branch would win, because it is tested first.
            epgSearchItem = arguments.getParcelable("param_epg_earch");

            recording = arguments.getParcelable("recorded_info");

            if (epgSearchItem != null) {
                sourceName = "EPG Search";
                Broadcast item = epgSearchItem;
                // The logo comes from the search item's logo field and channel name, and the
                // listener gets the programme title.
                ImageSource image = ImageSource.create(ImageSource.Source.METABROADCAST, item.mLogo, epgSearchItem.mChannelName);
                String title = epgSearchItem.mTitle;
                logoImage.setImage(image);
                logoImage.setOnImageLoadedListener(new LogoLoadedListener(this, title));

                // Stays visible until onResult runs for the task started below.
                loadingView.setVisibility(View.VISIBLE);
                detailsRequest = new ProgrammeDetailsTask(item.mID, this);
                detailsRequest.start(BackgroundTask.Queue.EPG);
                // A percent of 0 or less hides the bar. For example, 40 shows it at 40.
                if (item.getProgressPercent() > 0) {
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgress(item.getProgressPercent());
                } else {
                    progressLayout.setVisibility(View.GONE);
                }

                titleView.setText(item.mTitle);
                packshotImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, item.mPackshot, item.mTitle, true));

                // Series recording is offered only if mRecord has a "series" key, single recording
                // only if it has an "event" key; hasEnded is passed as isCompleted.
                updateRecordButtons(item.mRecordingStatus, item.mRecord != null && item.mRecord.containsKey("series"), item.mRecord != null && item.mRecord.containsKey("event"), item.hasEnded());

                // For a non-watchable item, an on-now item reads as the label plus " 101." for
                // channel 101, in the highlight typeface. A later item reads as "101, " plus its
                // friendly start time, or just "101, " when start or end is null. An ended item
                // hides the row.
                if (!epgSearchItem.mWatchable) {
                    statusRow.setVisibility(View.VISIBLE);
                    if (epgSearchItem.isOnNow()) {
                        String label = getString(R.string.available_on_channel);
                        SpannableString channelText = new SpannableString(String.valueOf(epgSearchItem.mChannelNumber));
                        channelText.setSpan(new CustomTypefaceSpan("", Fonts.getHighlightTypeface(getContext())), 0, channelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusText.setText(TextUtils.concat(label, " ", channelText, "."));
                    } else if (!epgSearchItem.hasEnded()) {
                        String label = getString(R.string.available_on_channel);
                        String channelAndTime = epgSearchItem.mChannelNumber + ", "
                                + (epgSearchItem.mStart != null && epgSearchItem.mEnd != null
                                ? DateUtil.formatTime(epgSearchItem.mStart, DateUtil.DateFormat.FRIENDLY_DATE_TIME) : "");
                        SpannableString channelText = new SpannableString(channelAndTime);
                        channelText.setSpan(new CustomTypefaceSpan("", Fonts.getHighlightTypeface(getContext())), 0, channelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusText.setText(TextUtils.concat(label, " ", channelText, "."));
                    } else {
                        statusRow.setVisibility(View.GONE);
                    }
                }
            } else if (recording != null) {
                // mRecordingStatus indexes Recording.Status.values(), so it must be a valid
                // ordinal or this line throws. Only complete, in-progress and partial recordings
                // get the "available" status text.
                if (recording != null && (Recording.Status.values()[recording.mRecordingStatus] == Recording.Status.COMPLETE || Recording.Status.values()[recording.mRecordingStatus] == Recording.Status.IN_PROGRESS || Recording.Status.values()[recording.mRecordingStatus] == Recording.Status.PARTIAL)) {
                    statusRow.setVisibility(View.VISIBLE);
                    statusText.setText(getString(R.string.recording_status_available));
                }
                // The strapline is the recording's formatted time; an empty value hides the view.
                final String strapline = recording.formatRecordingTime(true);
                TextView stralineView = this.straplineView;
                if (!TextUtils.isEmpty(strapline)) {
                    stralineView.setVisibility(View.VISIBLE);
                    stralineView.setText(strapline);
                } else {
                    stralineView.setVisibility(View.GONE);
                }

                // Recordings show no progress, record buttons or no-links text.
                // updateRecordButtons returns before it would change the buttons again.
                progressLayout.setVisibility(View.GONE);


                recordOnceButton.setVisibility(View.GONE);
                recordSeriesButton.setVisibility(View.GONE);
                noLinksText.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

                // The details lookup uses the recording's programme id, so onResult can still fill
                // description, genres and flags.
                detailsRequest = new ProgrammeDetailsTask(recording.mProgrammeId, this);
                detailsRequest.start(BackgroundTask.Queue.EPG);

                titleView.setText(recording.mTitle);
                packshotImage.setImage(ImageSource.create(ImageSource.Source.RECORDING, recording.mPackshot, recording.mTitle, true));

                // The flags are all false because, for a recording, only the status icon and text
                // are used.
                updateRecordButtons(Recording.Status.values()[recording.mRecordingStatus], false, false, false);

                recordLinksLayout.setGravity(Gravity.LEFT);
                // Set here only. onResult skips duration when recording is set, so this text
                // stays.
                String durationText = getString(R.string.programme_secondary_duration, recording.mFormattedDuration);


                durationView.setText(durationText);

            } else {
                sourceName = "EPG Overlay";
                // With a programme argument the programme is shown at once. Otherwise the observer
                // calls showProgramme each time a value arrives, and each call starts a new
                // details task.
                if (arguments.containsKey("param_prog")) {
                    final Programme programme = arguments.getParcelable("param_prog");
                    if (programme != null) {
                        showProgramme(programme);
                    }
                } else {
                    new ViewModelProvider(requireActivity())
                            .get(ProgrammeViewModel.class)
                            .getProgrammeForChannel(channelNumber, "EPGOverlayDialogFragment - loadArguments")
                            .observe(this, this::showProgramme);
                }
                logoImage.setImage(channelImage);
                logoImage.setOnImageLoadedListener(new LogoLoadedListener(this, channelTitle));

                loadingView.setVisibility(View.VISIBLE);
                // This runs only if overlayProgramme is already set at this point, as it is after
                // the programme argument path. The text rules match the search branch, using the
                // channel number from the arguments.
                if (overlayProgramme != null && !watchable) {
                    statusRow.setVisibility(View.VISIBLE);
                    if (overlayProgramme.isOnNow()) {
                        String label = getString(R.string.available_on_channel);
                        SpannableString channelText = new SpannableString(String.valueOf(channelNumber));
                        channelText.setSpan(new CustomTypefaceSpan("", Fonts.getHighlightTypeface(getContext())), 0, channelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusText.setText(TextUtils.concat(label, " ", channelText, "."));
                    } else if (!overlayProgramme.hasEnded()) {
                        String label = getString(R.string.available_on_channel);
                        String channelAndTime = channelNumber + ", "
                                + (overlayProgramme.mStart != null && overlayProgramme.mEnd != null
                                ? DateUtil.formatTime(overlayProgramme.mStart, DateUtil.DateFormat.FRIENDLY_DATE_TIME) : "");
                        SpannableString channelText = new SpannableString(channelAndTime);
                        channelText.setSpan(new CustomTypefaceSpan("", Fonts.getHighlightTypeface(getContext())), 0, channelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusText.setText(TextUtils.concat(label, " ", channelText, "."));
                    } else {
                        statusRow.setVisibility(View.GONE);
                    }
                }
            }

            validArguments = true;
        }

        // The close is posted so it runs after onCreateView returns instead of dismissing the
        // dialog while its view is still being created.
        if (!validArguments) {
            Log.e(LOG_TAG, "Request to show EPGOverlayDialogFragment with no arguments");
            rootView.post(this::closeDialog);
        }

        final Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves the inflated layout as the only visible
            // background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only a request still waiting for its result is cancelled, since onResult sets the field
        // to null.
        if(detailsRequest != null) {
            detailsRequest.cancel(true);
            detailsRequest = null;
        }

        super.onDestroy();
    }

    /**
     * Used for both the programme argument and view-model updates. Each call replaces
     * detailsRequest with a new task, and only the newest one is cancelled by onDestroy.
     */
    private void showProgramme(Programme programme) {
        this.overlayProgramme = programme;

        String programmeId = overlayProgramme.mProgrammeId;
        // Fetches extra details for the programme, such as its certificate and subtitle
        detailsRequest = new ProgrammeDetailsTask(programmeId, this);
        detailsRequest.start(BackgroundTask.Queue.EPG);
        // Placeholder programmes never show progress, even with a positive percent.
        if (!overlayProgramme.mIsPlaceholder && overlayProgramme.getProgressPercent() > 0) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(overlayProgramme.getProgressPercent());
        } else {
            progressLayout.setVisibility(View.GONE);
        }

        titleView.setText(overlayProgramme.mTitle);


        // Falls back to the wallpaper only when the packshot is null, not when it is empty.
        String programmeImage = programme.mPackshot != null ? programme.mPackshot : programme.mWallpaper;
        packshotImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, programmeImage, programme.mTitle, true));

        updateRecordButtons(programme.mRecordingStatus, programme.mRecord != null && programme.mRecord.containsKey("series"), programme.mRecord != null && programme.mRecord.containsKey("event"), programme.hasEnded());

    }

    /**
     * Shown for non-watchable items and for recordings whose status is available; left at its
     * layout default otherwise.
     */
    private View statusRow;
    private BTDraweeView logoImage;
    private TextView titleView;

    /**
     * The status text is the string-array entry at the status ordinal, so the array needs an entry
     * for each ordinal that reaches this call. Only the default case clears both icon and text,
     * which hides the whole record-links layout. It also marks the status unknown and allows both
     * buttons.
     */
    private void updateRecordButtons(Recording.Status status, boolean canRecordSeries, boolean canRecordSingle, boolean isCompleted) {
        String recordingsStatus = getResources().getStringArray(ResourceIds.Arrays.recordStatuses)[status.ordinal()];
        BTIconView.Icon icons = null;
        boolean forSeries = false;
        boolean unknownStatus = false;

        switch (status) {
            // A single request or a not-started single recording may still offer the series button
            // when the programme can be recorded as a series.
            case REQUESTED_SINGLE:
            case NOT_STARTED:
                icons = BTIconView.Icon.RECORD;
                forSeries = canRecordSeries;
                unknownStatus = false;
                break;
            // Series statuses offer no buttons: forSeries is false and unknownStatus is false.
            case REQUESTED_SERIES:
            case NOT_STARTED_SERIES:
                icons = BTIconView.Icon.RECORD_SERIES;
                forSeries = false;
                unknownStatus = false;
                break;
            // For in-progress, complete and partial, forSeries keeps its false start value, so
            // neither button can show.
            case IN_PROGRESS:
                icons = BTIconView.Icon.RECORD_INPROGRESS;
                unknownStatus = false;
                break;
            case COMPLETE:
                icons = BTIconView.Icon.RECORD_COMPLETE;
                unknownStatus = false;
                break;
            case PARTIAL:
                icons = BTIconView.Icon.RECORD_PARTIALLY;
                unknownStatus = false;
                break;
            default:
                recordingsStatus = null;
                icons = null;
                unknownStatus = true;
                forSeries = true;
                break;
        }

        if (icons != null || recordingsStatus != null) {
            recordLinksLayout.setVisibility(View.VISIBLE);

            recordIcon.setIcon(icons);
            recordStatusText.setText(recordingsStatus);
        } else {
            recordLinksLayout.setVisibility(View.GONE);
        }


        // Recordings get their status icon and text only; the button state set in onCreateView is
        // left alone.
        if (recording != null) {
            return;
        }

        // Record once needs the default case. For example, an unknown status with only an "event"
        // key on a programme that has not ended shows record once and hides record series.
        // NOT_STARTED with a "series" key shows only record series.
        final boolean canRecordOnce = unknownStatus && canRecordSingle && !isCompleted;
        final boolean canRecordNextFew = forSeries && canRecordSeries && !isCompleted;

        recordOnceButton.setVisibility(canRecordOnce ? View.VISIBLE : View.GONE);
        recordSeriesButton.setVisibility(canRecordNextFew ? View.VISIBLE : View.GONE);
        // Both buttons are gone when neither is allowed, and centring happens only when at least
        // one shows and the current activity's resources enable it.
        if ((canRecordOnce || canRecordNextFew) && TVEApplication.getInstance().getCurrentActivity().getResources().getBoolean(R.bool.single_horizontal_record_button)) {
            recordLinksLayout.setGravity(Gravity.CENTER);
        }

        // In the single cases, forSeries implies canRecordSeries, so this text can appear only in
        // the default case. For example, an unknown status, no mRecord and a programme that has
        // not ended shows the message.
        if ((unknownStatus || forSeries) && !canRecordOnce && !canRecordNextFew && !isCompleted) {
            noLinksText.setText("Recording links are not available for this programme at this time.");
            noLinksText.setVisibility(View.VISIBLE);
        } else {
            noLinksText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        ViewInstrumentation.onClick(v);
        // Record buttons are disabled before recording so a second tap cannot start a second
        // confirmation. The view is passed along so the later callbacks get it.
        if (R.id.cancel == v.getId()) {
            closeDialog();
        } else if (R.id.record_once == v.getId()) {
            v.setEnabled(false);
            recordProgramme(false, v);
        } else if (R.id.record_series == v.getId()) {
            v.setEnabled(false);
            recordProgramme(true, v);
        }
    }

    @Override
    public final void onResult(ProgrammeDetail programme) {
        // Cleared first, so onDestroy no longer cancels a request that has already finished.
        detailsRequest = null;

        TextView subtitleTextView = this.subtitleView;
        String subtitleString = null;
        if (programme != null) {

            // An empty title from the details keeps the title set in onCreateView or
            // showProgramme.
            if (programme.mTitle != null) {
                if (!programme.mTitle.isEmpty()) {
                    titleView.setText(programme.mTitle);
                }
            }

            // A recording keeps its own image when it has one
            boolean hasRecordingImage = false;
            // A recording keeps its image only when its RECORDING image URL is non-empty.
            // Otherwise the details packshot, or the wallpaper if the packshot is null, replaces
            // it.
            if (recording != null) {
                ImageSource recordingImage = ImageSource.create(ImageSource.Source.RECORDING, recording.mPackshot, recording.mTitle, true);
                hasRecordingImage = recordingImage.url != null && recordingImage.url.length() != 0;
            }
            if (!hasRecordingImage) {
                String programmeImage = programme.mPackshot != null ? programme.mPackshot : programme.mWallpaper;
                packshotImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, programmeImage, programme.mTitle, true));

            }

            subtitleString = programme.mSubtitle;
            subtitleTextView = this.subtitleView;
            // A null subtitle becomes empty, which hides the view.
            if (subtitleString == null) {
                subtitleString = "";
            }
            if (!TextUtils.isEmpty(subtitleString)) {
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(subtitleString);
            } else {
                subtitleTextView.setVisibility(View.GONE);
            }

            descriptionView.setText(programme.mDescription);
            // Search results keep their own certificate; the other sources use the one from the
            // details.
            if (epgSearchItem != null) {
                certificateView.setCertificate(epgSearchItem.mCertificate);
            } else {
                certificateView.setCertificate(programme.mCertificate);
            }
            String genre = programme.mGenres;
            TextView genreTextView = this.genresView;
            if (!TextUtils.isEmpty(genre)) {
                genreTextView.setVisibility(View.VISIBLE);
                genreTextView.setText(genre);
            } else {
                genreTextView.setVisibility(View.GONE);
            }
            if (programme.mAudioDescription) {
                audioDescriptionIcon.setVisibility(View.VISIBLE);
            } else {
                audioDescriptionIcon.setVisibility(View.GONE);
            }
            if (programme.mSubtitled) {
                subtitledIcon.setVisibility(View.VISIBLE);
            } else {
                subtitledIcon.setVisibility(View.GONE);
            }

            // Recordings keep the duration and strapline set in onCreateView. An empty display
            // duration here leaves the duration text unchanged rather than clearing it.
            if (recording == null) {
                String duration = programme.mDisplayDuration;
                if (!TextUtils.isEmpty(duration)) {
                    durationView.setText(getString(R.string.programme_secondary_duration, duration));
                }

                String strapline = programme.mStrapline;
                TextView stralineView = this.straplineView;
                if (!TextUtils.isEmpty(strapline)) {
                    stralineView.setVisibility(View.VISIBLE);
                    stralineView.setText(strapline);
                } else {
                    stralineView.setVisibility(View.GONE);
                }

            }
        } else {
            // With no details, both checks below always see null, so subtitle and strapline are
            // hidden for non-recordings.
            if (recording == null) {
                subtitleString = null;
                subtitleTextView = this.subtitleView;
                if (!TextUtils.isEmpty(subtitleString)) {
                    subtitleTextView.setVisibility(View.VISIBLE);
                    subtitleTextView.setText(subtitleString);
                } else {
                    subtitleTextView.setVisibility(View.GONE);
                }

                String strapline = null;
                TextView stralineView = this.straplineView;
                if (!TextUtils.isEmpty(strapline)) {
                    stralineView.setVisibility(View.VISIBLE);
                    stralineView.setText(strapline);
                } else {
                    stralineView.setVisibility(View.GONE);
                }
            }


            // Any certificate is cleared and a fixed synopsis text is shown. Title, image and
            // icons keep their earlier state.
            certificateView.setCertificate(null);
            descriptionView.setText("Synopsis not available");
        }

        // Runs for both null and non-null results, so the loading view never stays up after a
        // result arrives.
        loadingView.setVisibility(View.GONE);
    }

    private void recordProgramme(boolean series, View view) {
        // If there is no current activity, no dialog is shown and the button disabled in onClick
        // stays disabled.
        Activity activity = (Activity) TVEApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            ConfirmationDialog.Companion.show(activity, R.string.setting_has_setup_whole_series, new RecordConfirmListener(this, series, view));
        }
    }

    /**
     * Keeps the new task in recordTask and starts it on the DEFAULT queue, not the EPG queue used
     * for details. The callback gets the fragment, the clicked view, the item and the series flag.
     */
    final void startRecordingTask(Recordable programme, boolean series, View view) {
        recordTask = new RecordTask(programme, series, false, new RecordingRevertCallback(this, view, programme, series));
        recordTask.start(BackgroundTask.Queue.DEFAULT);

    }

}
