/*
 * Static argument, state and null checks that throw IllegalArgumentException,
 * IllegalStateException or NullPointerException when a condition fails, plus helpers that build
 * index error messages through MessageFormatter. The message helpers return text rather than
 * throwing, except when given a negative size.
 */
package o;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String template, int first, int second) {
        if (!expression) {
            // The ints are boxed so they can be passed to the formatter as an argument array.
            Object[] args = {Integer.valueOf(first), Integer.valueOf(second)};
            throw new IllegalArgumentException(MessageFormatter.format(template, args));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf lets a null message become the text null rather than failing.
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Unlike the String overload below, this one throws NullPointerException; passing a String
     * message selects the other overload.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference  an object reference
     * @param errorMessage the name put before " may not be null" in the exception message
     * @return the non-null reference that was validated
     * @throws IllegalArgumentException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(builder.append(errorMessage).append(" may not be null").toString());
        }
        return reference;
    }

    public static String elementIndexMessage(int index, int size, String desc) {
        // A negative index is reported first; otherwise the index is taken to be too large, so the
        // message compares it with size, for example index 5 and size 3.
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return MessageFormatter.format("%s (%s) must be less than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            // Position indexes may equal size, hence "greater than" here versus "less than" for
            // element indexes.
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * The final message is reached when both indexes lie within 0 to size, so it takes end to be
     * below start, for example start 4 and end 2.
     */
    public static String checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || start > size) {
            return positionIndexMessage(start, size, "start index");
        } else if (end < 0 || end > size) {
            return positionIndexMessage(end, size, "end index");
        } else {
            return MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
        }
    }

    // Returns the reference unchanged; no null check is made.
    public static <T> T assumeNotNull(T reference) {
        return reference;
    }
}
