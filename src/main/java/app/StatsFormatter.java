package app;

import java.util.Map;

/**
 * Writes a playback's statistics as one line for the reports, such as
 * "bitrateEstimate=2500000, droppedFrames=3".
 */
public final class StatsFormatter {
    private StatsFormatter() {
    }

    public static String format(Map<String, Object> stats) {
        if (stats == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        synchronized (stats) {
            for (Map.Entry<String, Object> stat : stats.entrySet()) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                line.append(stat.getKey()).append('=').append(stat.getValue());
            }
        }
        return line.toString();
    }
}
