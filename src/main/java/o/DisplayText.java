/*
 * Holds a fixed string that toString hands back as is, null included.
 */
package o;

public class DisplayText {
    private final String text;

    public DisplayText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
