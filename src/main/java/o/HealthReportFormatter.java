/*
 * Serialises a map of health samples keyed by time into one JSON-like object string for logging.
 * The first entry sets a start time and adds the time elapsed since it. Each later sampled entry
 * is written under its key's offset from that start, as the Gson JSON of a delta against the
 * previously written raw sample. A null or empty map yields a fixed message instead of JSON.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import java.util.Map;

public final class HealthReportFormatter
{
    private static final String TAG;
    
    static {
        TAG = "PlayerHealthReport";
    }
    
    // Each written sample is merged with the last written one; maps with more than ten entries only write every third entry.
    public static String format(final Map<Long, HealthSample> map) {
        String s;
        if (map == null || map.isEmpty()) {
            s = "HealthMap is null or empty.";
        }
        else {
            final StringBuilder sb = new StringBuilder().append("{");
            final Gson gson = new GsonBuilder().create();
            // Start time; zero means not yet set, so the header branch keeps running until a
            // nonzero start is found.
            long longValue = 0L;
            // Offset of the current key from the start time; it stays 0 for the first entry. For
            // example, start 1000 and key 1500 give the key "500".
            long longValue2 = 0L;
            // Sampling counter: it advances on each skip and on each written entry, but not when a
            // sampled entry produces no data, so the next entry is tried in its place.
            int n = 0;
            HealthSample previous = null;
            int n2;
            // A step of 1 writes every entry. Above ten entries the step is 3: n at 0 writes, 1
            // and 2 skip, 3 writes, and so on.
            if (map.size() <= 10) {
                n2 = 1;
            }
            else {
                n2 = 3;
            }
            // Entries are handled in the map's iteration order, so offsets come out ascending only
            // if the map iterates its keys in order.
            for (Map.Entry<Long, HealthSample> entry : map.entrySet()) {
                final Long value = entry.getKey();
                final HealthSample emitter = entry.getValue();
                if (longValue == 0L) {
                    sb.append("\"startTime\":");
                    final Number timestamp = emitter.timestamp;
                    if (timestamp != null) {
                        longValue = timestamp.longValue();
                        sb.append(longValue).append(", ").append("\"duration\":").append(System.currentTimeMillis() - longValue).append(", ");
                    }
                    else {
                        // Without a timestamp, the first key itself becomes the start, and
                        // duration is written as "unknown".
                        longValue = value;
                        sb.append("\"unknown\", ");
                    }
                }
                else {
                    longValue2 = value - longValue;
                }
                if (n % n2 == 0) {
                    HealthSample sample;
                    if (previous != null) {
                        // Later samples are built as deltas against the last written raw sample,
                        // not against the last delta.
                        sample = new HealthSample.DeltaBuilder(emitter, previous).build();
                    }
                    else {
                        sample = emitter;
                    }
                    String s3;
                    if (sample == null) {
                        s3 = gson.toJson(JsonNull.INSTANCE);
                    }
                    else {
                        // Serialising by the runtime class includes the fields of any HealthSample
                        // subclass.
                        s3 = gson.toJson(sample, sample.getClass());
                    }
                    // Output of two characters or fewer, such as "{}", counts as no data and is
                    // left out.
                    if (s3.length() > 2) {
                        sb.append("\"").append(longValue2).append("\":").append(s3).append(", ");
                        com.bt.tv.common.reporting.Log.d(HealthReportFormatter.TAG, new StringBuilder("Used loop ").append(n).toString());
                        ++n;
                        previous = emitter;
                    }
                    else {
                        com.bt.tv.common.reporting.Log.d(HealthReportFormatter.TAG, new StringBuilder("Didn't get any data from loop ").append(n).toString());
                    }
                }
                else {
                    com.bt.tv.common.reporting.Log.d(HealthReportFormatter.TAG, new StringBuilder("Skipping loop ").append(n).toString());
                    ++n;
                }
            }
            // Drops the trailing ", " left by the last field, whether it came from a sample or
            // from the header.
            if (sb.charAt(sb.length() - 2) == ',') {
                sb.setLength(sb.length() - 2);
            }
            sb.append("}");
            s = sb.toString();
        }
        return s;
    }
}
