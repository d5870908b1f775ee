/*
 * Turns a payload into text. The shared default delegates to MenuFormatter.toText.
 */
package o;

public interface PayloadFormatter {
    public static final PayloadFormatter FORMATTER = MenuFormatter::toText;

    String format(Payload payload);
}
