/*
 * Dialog that lets the user choose recent log files and sends them in a LogShareRequest tagged
 * "SETTINGS". onCreateView fetches logs from LogStore, keeps up to six, and labels those from the
 * last 24 hours as Today or Yesterday with a clock time. When no log gets a label, it shows a
 * toast and dismisses. When exactly one log is labelled, or when LogStore.onCustomAction() is
 * true, it shares every labelled log at once. Otherwise it builds a checkbox row per log; clicks
 * add or remove files in selectedFiles, which the share button sends.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.R;

import o.BaseDialog;
import o.Toaster;
import o.TrackerEvent;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ShareLogsDialog extends BaseDialog {

    /**
     * Files to send; filled in bulk in the auto-share path or by checkbox clicks, and read by the
     * share button.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();

    static {
        // Creates and discards a Companion; the byte argument only selects the public constructor,
        // which delegates to the private one.
        new Companion((byte) 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(R.layout.debug_dialog_logs, viewGroup, false);

        final LogStore.LogFile[] logs = LogStore.listLogs();
        Intrinsics.checkNotNullExpressionValue(logs, "");

        // listLogs is called again here, so the empty case is handled even if logs vanished after
        // open(); the inflated view is still returned after dismissing.
        if (logs.length == 0) {
            Toaster.show("No logs found");
            dismiss();
            Intrinsics.checkNotNull(view);
            return view;
        }

        // At most six logs are offered; missing slots are left null.
        final LogStore.LogFile[] recentLogs = Arrays.copyOf(logs, 6);
        Intrinsics.checkNotNullExpressionValue(recentLogs, "");
        Map<LogStore.LogFile, String> logLabels = new LinkedHashMap<>();
        // A 12-hour time with zero-padded minutes and an AM/PM marker; Locale.UK fixes the marker
        // text whatever the device locale is.
        DateFormat timeFormat = new SimpleDateFormat("h:mmaa", Locale.UK);
        Calendar today = Calendar.getInstance();
        long now = today.getTimeInMillis();

        for (LogStore.LogFile log : recentLogs) {
            if (log != null) {
                String dayLabel;
                // 86400000 ms is 24 hours, so older logs never get a label and are dropped.
                if (log.timestamp >= now - 86400000) {
                    Calendar logTime = Calendar.getInstance();
                    logTime.setTimeInMillis(log.timestamp);
                    // Field 5 is Calendar.DAY_OF_MONTH, so only the day number is compared. At
                    // 10:00 on the 14th, a log from 22:00 on the 13th has day 13, misses Today,
                    // then matches the shifted copy and becomes Yesterday.
                    if (today.get(5) == logTime.get(5)) {
                        dayLabel = "Today";
                    } else {
                        Calendar yesterday = (Calendar) today.clone();
                        yesterday.add(5, -1);
                        dayLabel = yesterday.get(5) == logTime.get(5) ? "Yesterday" : "";
                    }
                    // Only labelled logs enter the map; LinkedHashMap keeps them in listing order
                    // for the rows.
                    if (dayLabel.length() > 0) {
                        logLabels.put(log, dayLabel + ' ' + timeFormat.format(logTime.getTime()));
                    }
                }
            }
        }

        if (logLabels.isEmpty()) {
            Toaster.show("No logs found");
            dismiss();
            Intrinsics.checkNotNull(view);
            return view;
        }

        // With one candidate there is nothing to choose, so all labelled files are shared and the
        // dialog closes without showing rows.
        if (logLabels.size() == 1 || LogStore.onCustomAction()) {
            for (Map.Entry entry : logLabels.entrySet()) {
                selectedFiles.add(((LogStore.LogFile) entry.getKey()).file);
            }

            new LogShareRequest("SETTINGS", selectedFiles).send(TrackerEvent.Priority.DEFAULT);
            dismiss();
            Intrinsics.checkNotNull(view);
            return view;
        }

        // The cast assumes the logs view is a ViewGroup, which holds one inflated row per labelled
        // log.
        View logsView = view.findViewById(R.id.logs);
        Intrinsics.checkNotNullExpressionValue(logsView, "");
        ViewGroup logsGroup = (ViewGroup) logsView;

        LayoutInflater itemInflater = LayoutInflater.from(getContext());
        for (Map.Entry logEntry : logLabels.entrySet()) {
            View itemView = itemInflater.inflate(R.layout.debug_dialog_logs_checkitem, logsGroup, false);
            View checkBoxView = itemView.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "");
            CheckItemView checkItem = (CheckItemView) checkBoxView;
            String logName = ((LogStore.LogFile) logEntry.getKey()).name;
            Intrinsics.checkNotNullExpressionValue(logName, "");
            Typeface nameTypeface = Fonts.primaryTypeface(getContext());
            Intrinsics.checkNotNullExpressionValue(nameTypeface, "");
            SpannableString nameText = buildStyledText(logName, nameTypeface);
            String timeLabel = (String) logEntry.getValue();
            Typeface timeTypeface = Fonts.secondaryTypeface(getContext());
            Intrinsics.checkNotNullExpressionValue(timeTypeface, "");
            // Row text is the log name and its day-and-time label, each in its own typeface,
            // joined by three spaces.
            checkItem.setText(TextUtils.concat(nameText, "   ", buildStyledText(timeLabel, timeTypeface)));

            checkItem.setOnClickListener(v -> {
                com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
                Intrinsics.checkNotNullParameter(ShareLogsDialog.this, "");
                Intrinsics.checkNotNullParameter(logEntry, "");
                Intrinsics.checkNotNullParameter(v, "");
                // The checked state after the click decides the action: add the file when checked,
                // remove one matching entry when unchecked.
                if (((CheckItemView) v).isChecked()) {
                    selectedFiles.add(((LogStore.LogFile) logEntry.getKey()).file);
                } else {
                    selectedFiles.remove(((LogStore.LogFile) logEntry.getKey()).file);
                }
            });
            logsGroup.addView(itemView);
        }

        view.findViewById(R.id.share).setOnClickListener(v -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
            Intrinsics.checkNotNullParameter(ShareLogsDialog.this, "");
            // With nothing selected the button does nothing and the dialog stays open.
            if (selectedFiles.size() > 0) {
                new LogShareRequest("SETTINGS", selectedFiles).send(TrackerEvent.Priority.DEFAULT);
                dismiss();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
            Intrinsics.checkNotNullParameter(ShareLogsDialog.this, "");
            dismiss();
        });

        Intrinsics.checkNotNull(view);

        return view;
    }

    /**
     * Spans the whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps the typeface from extending over text
     * inserted at either end.
     */
    private static SpannableString buildStyledText(String text, Typeface typeface) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Checks for logs before creating the dialog, so an empty store shows only a toast;
     * onCreateView repeats the check.
     */
    public static final void open() {
        final LogStore.LogFile[] logs = LogStore.listLogs();
        Intrinsics.checkNotNullExpressionValue(logs, "");
        if (logs.length == 0) {
            Toaster.show("No logs found");
            return;
        }
        show(new ShareLogsDialog(), null);
    }
}
