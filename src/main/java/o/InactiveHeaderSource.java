/*
 * HeaderSource variant whose isEnabled always returns false.
 */
package o;

public class InactiveHeaderSource extends HeaderSource {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
