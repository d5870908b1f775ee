/*
 * Holds a foreground flag, false until set, and registers the class with reportSignOut when it
 * loads.
 */
package o;

public class onAppEnteredForeground {
    public boolean foreground = false;

    static {
        reportSignOut.AudioAttributesCompatParcelizer(onAppEnteredForeground.class);
    }
}
