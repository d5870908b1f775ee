/*
 * An error dialog variant whose isEnabled check always returns true.
 */
package o;

public class CodecErrorDialog extends BaseErrorDialog {

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
