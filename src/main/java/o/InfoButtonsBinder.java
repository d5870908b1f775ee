package o;

import android.content.Context;
import android.view.ViewGroup;

import com.bt.tve.otg.widgets.InlineErrorButtons;

/** An error view's inline buttons under the names ErrorView sets them by: each refresh hands them to InlineErrorButtons. */
public final class InfoButtonsBinder extends InlineErrorButtons {
    public ProcessLaunchProvider listener;
    public ConnectivityProvider.Action[] actions;
    public ViewGroup container;

    public InfoButtonsBinder(Context context, ConnectivityProvider response) {
        super(context, response);
    }

    /** Rebuilds the buttons from what is set (none until actions are). */
    public void refresh() {
        setErrorActions(listener);
        addButtons(actions, container);
    }
}
