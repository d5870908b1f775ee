/*
 * Validates a number base, returning it unchanged when it lies between 2 and 36 inclusive and
 * throwing IllegalArgumentException otherwise.
 */
package o;

public class UIMediaController {
    public static final int checkRadix(int i) {
        if (2 > i || i >= 37) {
            StringBuilder sb = new StringBuilder("radix ");
            sb.append(i);
            sb.append(" was not in valid range ");
            sb.append(new NumberRange(2, 36));
            throw new IllegalArgumentException(sb.toString());
        }
        return i;
    }
}
