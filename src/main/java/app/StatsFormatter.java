package app;

import java.util.Map;

import o.HealthReportFormatter;
import o.HealthSample;

/** The player's health report under the name the playback session writes it by: o/HealthReportFormatter's. */
final class StatsFormatter {
    private StatsFormatter() {
    }

    static String format(Map<Long, HealthSample> history) {
        return HealthReportFormatter.format(history);
    }
}
