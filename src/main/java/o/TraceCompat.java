/*
 * Thin wrappers over android.os.Trace. beginSection and endSection forward directly to the
 * platform calls, which must be paired on the same thread. Below API level 29, a static
 * initializer looks up TRACE_TAG_APP and the async and counter trace methods by reflection into
 * static fields, and the two public methods do not read them.
 */
package o;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

@Deprecated
public final class TraceCompat {
    private static long TRACE_TAG_APP;
    private static Method asyncTraceBeginMethod;
    private static Method asyncTraceEndMethod;
    private static Method isTagEnabledMethod;
    private static Method traceCounterMethod;

    static {
        if (Build.VERSION.SDK_INT < 29) {
            // Reflection lookups are best effort; failures leave the handles unset
            try {
                // TRACE_TAG_APP is read first, so if that field lookup throws, none of the method
                // handles are set either.
                TRACE_TAG_APP = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
                asyncTraceBeginMethod = Trace.class.getMethod("asyncTraceBegin", new Class[]{Long.TYPE, String.class, Integer.TYPE});
                asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", new Class[]{Long.TYPE, String.class, Integer.TYPE});
                traceCounterMethod = Trace.class.getMethod("traceCounter", new Class[]{Long.TYPE, String.class, Integer.TYPE});
            } catch (Exception e) {
            }
        }
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
