/*
 * Fragment notification message that stores one text string.
 */
package o;

public final class StopMessage extends FragmentNotifications.Message {
    private final String message;

    public StopMessage(String message) {
        super();
        this.message = message;
    }
}
