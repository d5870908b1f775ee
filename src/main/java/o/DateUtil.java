package o;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import java.util.Date;
import java.util.TimeZone;

/**
 * The Date Util
 */
public final class DateUtil {
    private static final String TAG = DateUtil.class.getSimpleName();
    private static final StringBuilderPool POOL = StringBuilderPool.getInstance();
    /**
     * Starts at 0, so the first checkDeviceTime call always queries the offset.
     */
    private static long lastCheckMillis = 0;
    private static long lastOffsetMinutes = 0;
    /**
     * Never cleared, so at most one time or timezone error is reported per process.
     */
    private static boolean offsetDialogShown = false;

    /**
     * Get the formatted string of date in given format.
     *
     * @param date       the date.
     * @param dateFormat the date format.
     * @return the formatted date string.
     */
    public static String formatTime(final Date date, final DateFormat dateFormat) {

        // A null date gives an empty string instead of an exception.
        if (date == null) {
            Log.w(TAG, "Date null to get time");
            return "";
        }
        return formatDates(date, null, dateFormat);
    }


    /**
     * Get the formatted string of date range in given format.
     *
     * @param startDate  the start date.
     * @param endDate    the end date.
     * @param dateFormat the date format.
     * @return the formatted date range string.
     */
    public static String formatTimeRange(final Date startDate,
                                         final Date endDate,
                                         final DateFormat dateFormat) {
        if (startDate == null || endDate == null) {
            Log.w(TAG, "Date null to get time range");
            return "";
        }
        return formatDates(startDate, endDate, dateFormat);
    }

    /**
     * Get the formatted string duration in given format.
     *
     * @param durationInSeconds the duration in seconds.
     * @param durationFormat    the duration format.
     * @return the formatted duration string.
     */
    public static String formatDuration(final int durationInSeconds,
                                        final DurationFormat durationFormat) {
        // Defaults: truncateSeconds false (it is ignored anyway) and excludeUnits true.
        return formatDuration(durationInSeconds, durationFormat, false, true);
    }


    /**
     * Get the formatted string of duration in given format.
     *
     * @param durationInSeconds the duration in seconds.
     * @param durationFormat    the duration format.
     * @param truncateSeconds   not used; the native call is always made without truncating seconds
     * @param excludeUnits      passed on to the native formatter
     * @return the formatted duration string.
     */
    public static String formatDuration(final int durationInSeconds,
                                        final DurationFormat durationFormat,
                                        final boolean truncateSeconds,
                                        final boolean excludeUnits) {
        String formatted = null;
        // The pooled builder is released in finally even if the native call throws. The string is
        // copied out first, so the builder must not be read after release.
        final StringBuilder builder =
                POOL.get(StringBuilderPool.BUCKET_SIZES[StringBuilderPool.BucketSize.TINY.ordinal()]);
        try {
            Jni.bt_get_duration_str((long) durationInSeconds,
                    durationFormat.value,
                    false,
                    excludeUnits,
                    builder);
            formatted = builder.toString();
        } finally {
            POOL.release(builder);
        }

        return formatted;
    }

    private static String formatDates(final Date startDate, final Date endDate,
                                      final DateFormat dateFormat) {
        // Milliseconds become whole seconds, e.g. 1500 ms gives 1. A missing end date is sent as
        // 0, and only the range formats read it.
        return formatDateMillis(startDate.getTime() / 1000, endDate != null ? endDate.getTime() / 1000 : 0, dateFormat);
    }

    private static String formatDateMillis(final long startTimestamp, final long endTimestamp, final DateFormat dateFormat) {
        String formatted = null;
        final StringBuilder builder =
                POOL.get(StringBuilderPool.BUCKET_SIZES[StringBuilderPool.BucketSize.TINY.ordinal()]);
        try {
            switch (dateFormat) {
                case TIME:
                case FRIENDLY_DATE:
                case FRIENDLY_DATE_TIME:
                case FRIENDLY_DATE_TIME_V3:
                case DATE_PICKER:
                case DATE:
                    Jni.bt_get_date(startTimestamp, dateFormat.code, builder);
                    formatted = builder.toString();
                    break;
                case TIME_RANGE:
                case FRIENDLY_DATE_TIME_RANGE:
                    Jni.bt_get_date_range(startTimestamp, endTimestamp, dateFormat.code, builder);
                    formatted = builder.toString();
                    break;
                default:
                    formatted = "N/A";
                    Log.e(TAG, "Invalid Date Format for the function");
                    break;
            }
        } finally {
            POOL.release(builder);
        }
        return formatted;
    }

    /**
     * Checks for device time offset for suspicious modification, at most once a minute.
     * <p>
     * The first time a significant offset is detected, an incorrect time or incorrect timezone error is reported.
     */
    public static void checkDeviceTime() {
        final long now = System.currentTimeMillis();
        // Runs at most once per 60000 ms. If the clock moves back, the difference is negative, and
        // checks pause until the clock passes the old check time plus a minute.
        if (now - lastCheckMillis > 60000) {
            final long offsetMinutes = Jni.bt_get_time_offset();
            // Logs only when the reading changes, so an unchanged offset is not logged again.
            if (offsetMinutes != lastOffsetMinutes) {
                Log.e(TAG, "Device time has been detected as being out by " + offsetMinutes + " minutes");

                // Stored even when small, so getTimeOffsetMillis always reflects the latest
                // reading.
                lastOffsetMinutes = offsetMinutes;

                // Only report suspicious offsets of a significant length
                if (!offsetDialogShown && Math.abs(offsetMinutes) > 10) {
                    // Set before posting, so a further large change does not queue a second report
                    // before this one runs. The threshold is strictly over 10 minutes either way:
                    // -11 reports, 10 does not.
                    offsetDialogShown = true;

                    // Report the error
                    AndroidUtils.runOnMainThread(() -> {
                        final TimeZone deviceTimeZone = TimeZone.getDefault();
                        final TimeZone uKCorrectTimeZone = TimeZone.getTimeZone("Europe/London");

                        // Determine if there could be an issue with the user's timezone
                        if (deviceTimeZone.hasSameRules(uKCorrectTimeZone)) {
                            // The zone follows Europe/London rules, so the clock itself is
                            // reported wrong (N017). lastOffsetMinutes is read when the task runs
                            // and may be newer than the reading that triggered it.
                            ErrorHandler.showError(ConnectivityProvider.create("N017", "Incorrect time",
                                    "offset:" + lastOffsetMinutes, null), new ErrorHandlerEvent(), false);
                            return;
                        }

                        // Otherwise a timezone error (N018) carries both zones' current offsets,
                        // e.g. "GMT+01:00" and "GMT+00:00".
                        final String deviceGmtStr = formatGmtOffset(deviceTimeZone);
                        final String locationTimeZoneStr = formatGmtOffset(uKCorrectTimeZone);
                        final ConnectivityProvider errorType = ConnectivityProvider.create("N018", "Incorrect timezone",
                                "timezone:" + deviceGmtStr, null);
                        errorType.formatArgs = new String[]{deviceGmtStr, locationTimeZoneStr};

                        ErrorHandler.showError(errorType, new ErrorHandlerEvent(), false);
                    });
                }
            }
            // Updated only when a query ran, so the minute is counted from the last query.
            lastCheckMillis = now;
        }
    }

    /**
     * Converts the last reading to milliseconds, e.g. 15 minutes gives 900000. It is 0 until an
     * offset is read.
     */
    public static long getTimeOffsetMillis() {
        return lastOffsetMinutes * 60 * 1000;
    }

    private static String formatGmtOffset(final TimeZone timeZone) {
        // The offset at this instant, so daylight saving time is included.
        final int gmtOffsetMillis = timeZone.getOffset(System.currentTimeMillis());
        // The sign comes from the millisecond value and the digits from its absolute minutes, e.g.
        // -5400000 ms gives 90 minutes and "GMT-01:30".
        final int gmtOffsetMinutes = Math.abs(gmtOffsetMillis / 1000 / 60);
        int offsetHours = gmtOffsetMinutes / 60;
        String offsetHoursStr = (offsetHours < 10 ? "0" : "") + offsetHours;
        int offsetMinutes = gmtOffsetMinutes % 60;
        String offsetMinutesStr = (offsetMinutes < 10 ? "0" : "") + offsetMinutes;
        return "GMT" + (gmtOffsetMillis < 0 ? "-" : "+") + offsetHoursStr + ":" + offsetMinutesStr;
    }

    /**
     * The enum which represents valid formats for date.
     */
    public enum DateFormat {
        TIME(1),
        TIME_RANGE(2),
        DATE(3),
        FRIENDLY_DATE(4),
        FRIENDLY_DATE_TIME(5),
        FRIENDLY_DATE_TIME_RANGE(6),
        DATE_PICKER(7),
        /**
         * Codes go to the native formatter unchanged; 8 to 13 are not used here.
         */
        FRIENDLY_DATE_TIME_V3(14);
        private final int code;

        private DateFormat(int code) {
            this.code = code;
        }
    }

    /**
     * The enum which represents formats for duration.
     */
    public enum DurationFormat {
        /**
         * Values go unchanged to the native duration formatter.
         */
        HH_MM_SS(1),
        DESCRIPTIVE(2),
        EXTENDED_DESCRIPTIVE(3);
        private final int value;

        private DurationFormat(int value) {
            this.value = value;
        }
    }

}
