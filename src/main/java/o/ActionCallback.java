package o;

/** Handed each action. */
public interface ActionCallback {
    void onAction(CallbackAction action);
}
