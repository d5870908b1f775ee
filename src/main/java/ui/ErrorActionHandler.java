package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import o.ConnectivityProvider;

import core.ErrorActionListener;

/**
 * The buttons of an error on the start screen: one a button of the error, each handed to the
 * listener when tapped.
 */
public final class ErrorActionHandler {
    private final Context context;
    private final ConnectivityProvider response;
    public ErrorActionListener errorType;
    public ConnectivityProvider.Action[] actions;
    public ViewGroup buttonContainer;

    public ErrorActionHandler(Context context, ConnectivityProvider response) {
        this.context = context;
        this.response = response;
    }

    /** Lays out the buttons anew; nothing shows until the actions and their container are set. */
    public void refresh() {
        if (buttonContainer == null) {
            return;
        }
        buttonContainer.removeAllViews();
        if (actions == null) {
            return;
        }
        for (ConnectivityProvider.Action action : actions) {
            Button button = new Button(context);
            button.setText(action.mLabel);
            button.setOnClickListener(view -> onClick(view, action));
            buttonContainer.addView(button);
        }
    }

    private void onClick(View view, ConnectivityProvider.Action button) {
        if (errorType == null) {
            return;
        }
        ConnectivityProvider.ActionType action = ConnectivityProvider.ActionType.isKnown(button.mAction)
                ? ConnectivityProvider.ActionType.valueOf(button.mAction) : ConnectivityProvider.ActionType.NONE;
        if (action == ConnectivityProvider.ActionType.RESTART) {
            errorType.onRestart(response);
        } else if (action == ConnectivityProvider.ActionType.CLOSE) {
            errorType.onClose(response);
        } else {
            errorType.onAction(response, action);
        }
    }
}
