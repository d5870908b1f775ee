/*
 * Two static helpers that produce column-aligned log text. formatNanos renders a nanosecond
 * duration in a fixed-width column. log writes one FINE-level line made of a result field, a
 * padded message and a batch field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.logging.Logger;

public final class AvailabilityException {

    // Rounds nanoseconds to the nearest s, ms or µs and right-aligns the result in six characters.
    public static final String formatNanos(final long l) {
        final String string;
        // Negative branches subtract half a unit and positive ones add it, because integer
        // division truncates toward zero; this rounds halves away from zero on both sides.
        if (l <= -999500000L) {
            string = new StringBuilder().append((l - 500000000L) / 1000000000L).append(" s ").toString();
        }
        else if (l <= -999500L) {
            string = new StringBuilder().append((l - 500000L) / 1000000L).append(" ms").toString();
        }
        else if (l <= 0L) {
            string = new StringBuilder().append((l - 500L) / 1000L).append(" \u00b5s").toString();
        }
        else if (l < 999500L) {
            string = new StringBuilder().append((l + 500L) / 1000L).append(" \u00b5s").toString();
        }
        else if (l < 999500000L) {
            string = new StringBuilder().append((l + 500000L) / 1000000L).append(" ms").toString();
        }
        else {
            // Seconds carry a trailing space so " s " is as wide as " ms" and " µs".
            string = new StringBuilder().append((l + 500000000L) / 1000000000L).append(" s ").toString();
        }
        final setForward30DrawableResId instance = setForward30DrawableResId.write;
        final String format = String.format("%6s", Arrays.copyOf(new Object[]{string}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }

    /**
     * Output has the form "<result field> <message left-justified to 22 chars>: <batch field>", so
     * messages line up in a column.
     */
    public static final void log(final Logger logger, final BatchBuilder batchBuilder, final getConnectionResult result, final String message) {
        final StringBuilder append = new StringBuilder().append(result.IconCompatParcelizer).append(' ');
        final setForward30DrawableResId instance = setForward30DrawableResId.write;
        final String format = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "");
        logger.fine(append.append(format).append(": ").append(batchBuilder.write).toString());
    }
}
