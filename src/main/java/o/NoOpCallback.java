/*
 * An ActionCallback whose onAction ignores every action, for places that require a callback.
 */
package o;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction(CallbackAction action) {
    }
}
