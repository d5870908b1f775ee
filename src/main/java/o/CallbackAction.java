package o;

/** An action that an o.ActionCallback is handed. */
public interface CallbackAction {
}
