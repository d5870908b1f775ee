/*
 * Reports whether Android tracing is enabled by calling Trace.isEnabled directly, unless that
 * fails to link or the reflective isTagEnabled method is already cached, in which case
 * isEnabledReflective is used.
 */
package o;

import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceUtils {
    private static long appTraceTag;
    private static Method isTagEnabledMethod;

    public static boolean isEnabled() {
        try {
            if (TraceUtils.isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        }
        catch (NoSuchMethodError noSuchMethodError) {}
        catch (NoClassDefFoundError noClassDefFoundError) {}
        return isEnabledReflective();
    }

    // Falls back to the hidden Trace.isTagEnabled(TRACE_TAG_APP) via reflection.
    private static boolean isEnabledReflective() {
        try {
            if (TraceUtils.isTagEnabledMethod == null) {
                // The lookup runs only once, and the tag and method are cached in static fields
                // for later calls.
                TraceUtils.appTraceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                TraceUtils.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return (boolean)TraceUtils.isTagEnabledMethod.invoke(null, new Object[] { TraceUtils.appTraceTag });
        }
        catch (Exception ex) {
            // Lookup or access failures report tracing as disabled; an exception thrown by
            // isTagEnabled itself is rethrown, and a RuntimeException cause is unwrapped.
            if (!(ex instanceof InvocationTargetException)) {
                return false;
            }
            final Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
