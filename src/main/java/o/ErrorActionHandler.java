package o;

import android.content.Context;

import com.bt.tve.otg.widgets.ErrorButtons;

/** Takes the action of an error that its screen leaves, as the error's buttons take it. */
public final class ErrorActionHandler {
    private ErrorActionHandler() {
    }

    public static void handle(ConnectivityProvider error, Context context, ConnectivityProvider.ActionType action) {
        new ErrorButtons(context, error).handleAction(ConnectivityProvider.Action.create(action, null));
    }
}
