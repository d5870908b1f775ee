package o;

import android.content.Context;
import android.view.ViewGroup;

import com.bt.tve.otg.widgets.ErrorButtons;

/** An error view's full-screen buttons under the names ErrorView sets them by: each refresh hands them to ErrorButtons. */
public final class ErrorButtonsBinder extends ErrorButtons {
    public ProcessLaunchProvider listener;
    public ConnectivityProvider.Action[] actions;
    public ViewGroup container;

    public ErrorButtonsBinder(Context context, ConnectivityProvider response) {
        super(context, response);
    }

    /** Rebuilds the buttons from what is set (none until actions are); ErrorView passes null. */
    public void refresh(Object unused) {
        setErrorActions(listener);
        addButtons(actions, container);
    }
}
