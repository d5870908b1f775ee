package app;

import android.os.Handler;

/** A handler that runs a view's click action on a later turn (ClickActionListener posts it). */
public class ClickHandler extends Handler {
    public Runnable clickAction;
}
