/*
 * Holds a time amount packed into one long, with static helpers that work on the raw long
 * directly: unit conversion, sign and finiteness checks. Two raw values act as positive and
 * negative infinity; conversion maps them to Long.MAX_VALUE and Long.MIN_VALUE, and formatting
 * prints "Infinity" and "-Infinity". Instances wrap a raw value only for comparison, equality,
 * hashing and toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import o.bindTextViewToSmartSubtitle;
import o.onClosedCaptionClicked;
import o.onLaunchExpandedControllerClicked;

/**
 * A time amount kept in one long. The lowest bit marks the unit (set: milliseconds, clear: nanoseconds),
 * the remaining bits hold the amount.
 */
public final class TimeSpan implements Comparable {
    public static final Companion INSTANCE = new Companion((byte) 0);
    /**
     * Sentinel raw value for positive infinity. It is checked before any unit decoding, so its own
     * unit bit and amount are never read.
     */
    private static final long INFINITE;
    private static final long NEG_INFINITE;

    public final long rawValue;

    static {
        onClosedCaptionClicked.write();
        onClosedCaptionClicked.write();
        INFINITE = Long.MAX_VALUE;
        onClosedCaptionClicked.write();
        NEG_INFINITE = -9223372036854775805L;
    }

    private TimeSpan(long j) {
        this.rawValue = j;
    }

    @Override
    public final int compareTo(Object other) {
        long otherValue = ((TimeSpan) other).rawValue;
        long j = this.rawValue;
        // XOR of the two raw values: a non-negative result means both share a sign, and an odd
        // result means their unit bits differ.
        long diff = j ^ otherValue;
        // Same sign, but one value is in milliseconds and the other in nanoseconds
        if (diff >= 0L && ((int) diff & 1) != 0) {
            // With mixed units the millisecond-flagged value ranks further from zero. For two
            // positives with this one in milliseconds the result is 1 - 0 = 1; for two negatives
            // the sign is flipped to -1.
            int unitDiff = ((int) j & 1) - ((int) otherValue & 1);
            return j < 0L ? -unitDiff : unitDiff;
        }
        // With the same unit, or with opposite signs, shifting out the unit bit keeps the order,
        // so comparing raw values orders the amounts.
        return Long.compare(j, otherValue);
    }

    public static long fromRaw(long j) {
        onClosedCaptionClicked.write();
        return j;
    }

    /**
     * Decodes the raw value and converts its amount from the stored unit into the requested unit.
     * For example, raw 2001 is odd, so it is 1000 milliseconds before conversion; raw 2000 is 1000
     * nanoseconds.
     */
    private static long toUnit(long j, onLaunchExpandedControllerClicked unit) {
        Intrinsics.checkNotNullParameter(unit, "");
        long result;
        if (j == INFINITE) {
            result = Long.MAX_VALUE;
        } else if (j == NEG_INFINITE) {
            result = Long.MIN_VALUE;
        } else {
            long value = j >> 1;
            onLaunchExpandedControllerClicked storageUnit;
            if (((int) j & 1) != 0) {
                storageUnit = onLaunchExpandedControllerClicked.MILLISECONDS;
            } else {
                storageUnit = onLaunchExpandedControllerClicked.NANOSECONDS;
            }
            Intrinsics.checkNotNullParameter(storageUnit, "");
            Intrinsics.checkNotNullParameter(unit, "");
            result = unit.AudioAttributesImplApi26Parcelizer.convert(value, storageUnit.AudioAttributesImplApi26Parcelizer);
        }
        return result;
    }

    public static final long toWholeSeconds(long j) {
        return toUnit(j, onLaunchExpandedControllerClicked.SECONDS);
    }

    public static final long toWholeMillis(long j) {
        // A finite millisecond value returns its stored amount with no conversion, so raw 2001
        // gives 1000 directly. Nanosecond values and both infinities go through toUnit.
        return ((int) j & 1) != 1 || ((j != INFINITE && j != NEG_INFINITE ? 0 : 1) ^ 1) == 0
                ? toUnit(j, onLaunchExpandedControllerClicked.MILLISECONDS) : j >> 1;
    }

    @Override
    public final String toString() {
        long j = this.rawValue;
        String result;
        if (j == 0L) {
            result = "0s";
        } else {
            long infinite = TimeSpan.INFINITE;
            if (j == infinite) {
                result = "Infinity";
            } else {
                long negInfinite = NEG_INFINITE;
                if (j == negInfinite) {
                    result = "-Infinity";
                } else {
                    // The sign is recorded first, then the value is made positive, so every part
                    // below is computed on the absolute amount.
                    boolean negative = j < 0L;
                    StringBuilder sb = new StringBuilder();
                    if (negative) {
                        sb.append('-');
                    }
                    // For example, raw -2001 (amount -1001, millisecond bit set) becomes 2003
                    // (amount 1001, bit still set).
                    if (j < 0L) {
                        // Absolute value, keeping the unit bit
                        j = ((int) j & 1) + (-(j >> 1) << 1);
                        onClosedCaptionClicked.write();
                    }
                    long days = toUnit(j, onLaunchExpandedControllerClicked.DAYS);
                    int hours = (j != infinite && j != negInfinite)
                            ? (int) (toUnit(j, onLaunchExpandedControllerClicked.HOURS) % 24L) : 0;
                    int minutes = (j != infinite && j != negInfinite)
                            ? (int) (toUnit(j, onLaunchExpandedControllerClicked.MINUTES) % 60L) : 0;
                    int seconds = (j != infinite && j != negInfinite)
                            ? (int) (toUnit(j, onLaunchExpandedControllerClicked.SECONDS) % 60L) : 0;
                    // This is the sub-second part in nanoseconds. A nanosecond amount keeps its
                    // remainder below one second; a millisecond amount keeps its millisecond
                    // remainder times 1,000,000, so 1,250 ms gives 250,000,000.
                    int nanoseconds = (j != infinite && j != negInfinite)
                            ? (int) (((int) j & 1) != 1 ? (j >> 1) % 1000000000L : (j >> 1) % 1000L * 1000000L) : 0;
                    boolean hasDays = days != 0L;
                    boolean hasHours = hours != 0;
                    boolean hasMinutes = minutes != 0;
                    boolean hasSeconds = seconds != 0 || nanoseconds != 0;
                    int components = 0;
                    if (hasDays) {
                        sb.append(days);
                        sb.append('d');
                        components = 1;
                    }
                    // Hours are printed when non-zero, or as a zero filler between days and a
                    // smaller non-zero part, so one day plus 5 minutes prints "1d 0h 5m".
                    if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
                        if (components > 0) {
                            sb.append(' ');
                        }
                        sb.append(hours);
                        sb.append('h');
                        components++;
                    }
                    // Minutes follow the same rule and print "0m" when seconds sit under hours or
                    // days.
                    if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
                        if (components > 0) {
                            sb.append(' ');
                        }
                        sb.append(minutes);
                        sb.append('m');
                        components++;
                    }
                    if (hasSeconds) {
                        if (components > 0) {
                            sb.append(' ');
                        }
                        // With no larger part and zero whole seconds, the fraction is shown in the
                        // largest sub-second unit that reaches 1. For example, 1,500,000 ns gives
                        // a whole part of 1 ms, a remainder of 500,000 and six digits.
                        if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                            if (nanoseconds >= 1000000) {
                                appendFractional(sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms");
                            } else if (nanoseconds >= 1000) {
                                appendFractional(sb, nanoseconds / 1000, nanoseconds % 1000, 3, "us");
                            } else {
                                sb.append(nanoseconds);
                                sb.append("ns");
                            }
                        } else {
                            appendFractional(sb, seconds, nanoseconds, 9, "s");
                        }
                        components++;
                    }
                    // A negative value with several parts wraps them in brackets after the minus
                    // sign, as in "-(1h 30m)"; a single part stays as "-30m".
                    if (negative && components > 1) {
                        sb.insert(1, '(').append(')');
                    }
                    result = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(result, "");
                }
            }
        }
        return result;
    }

    /**
     * Appends the whole part. If the fraction is non-zero, it then appends a dot and the start of
     * the string read from the fraction and digit count, cut after its last non-zero character.
     * Cuts of one or two characters are kept; longer cuts grow to a multiple of three, so
     * "123400000" gives ".123400" and "500000000" gives ".5".
     */
    private static final void appendFractional(StringBuilder sb, int whole, int fractional, int decimals, String unit) {
        sb.append(whole);
        if (fractional != 0) {
            sb.append('.');
            CharSequence padded = (CharSequence) bindTextViewToSmartSubtitle.read(String.valueOf(fractional), decimals);
            int index = padded.length() - 1;
            int lastNonZero = -1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (padded.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            int length = lastNonZero + 1;
            if (length < 3) {
                sb.append(padded, 0, length);
                Intrinsics.checkNotNullExpressionValue(sb, "");
            } else {
                // Round the shown digits up to a multiple of three
                sb.append(padded, 0, (lastNonZero + 3) / 3 * 3);
                Intrinsics.checkNotNullExpressionValue(sb, "");
            }
        }
        sb.append(unit);
    }

    public static final boolean isFinite(long j) {
        return !(j == INFINITE || j == NEG_INFINITE);
    }

    @Override
    public final boolean equals(Object obj) {
        long j = this.rawValue;
        if (!(obj instanceof TimeSpan)) {
            return false;
        }
        // Equality and the hash both use the raw bits, so the same duration stored once in
        // milliseconds and once in nanoseconds is not equal.
        return j == ((TimeSpan) obj).rawValue;
    }

    public static final TimeSpan wrap(long j) {
        return new TimeSpan(j);
    }

    public static final boolean isPositive(long j) {
        // The unit bit does not change the sign, so a positive raw value means a positive amount;
        // positive infinity counts as positive.
        return j > 0L;
    }

    @Override
    public final int hashCode() {
        long j = this.rawValue;
        return (int) ((j >>> 32) ^ j);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
