package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bt.tve.otg.reporting.ErrorResponse;

import core.ErrorActionListener;

/**
 * The buttons of an error on the start screen: one a button of the error, each handed to the
 * listener when tapped.
 */
public final class ErrorActionHandler {
    private final Context context;
    private final ErrorResponse response;
    public ErrorActionListener errorType;
    public ErrorResponse.ErrorButton[] actions;
    public ViewGroup buttonContainer;

    public ErrorActionHandler(Context context, ErrorResponse response) {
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
        for (ErrorResponse.ErrorButton action : actions) {
            Button button = new Button(context);
            button.setText(action.mLabel);
            button.setOnClickListener(view -> onClick(view, action));
            buttonContainer.addView(button);
        }
    }

    private void onClick(View view, ErrorResponse.ErrorButton button) {
        if (errorType == null) {
            return;
        }
        ErrorResponse.ErrorAction action = ErrorResponse.ErrorAction.isValid(button.mAction)
                ? ErrorResponse.ErrorAction.valueOf(button.mAction) : ErrorResponse.ErrorAction.NONE;
        if (action == ErrorResponse.ErrorAction.RESTART) {
            errorType.onRestart(response);
        } else if (action == ErrorResponse.ErrorAction.CLOSE) {
            errorType.onClose(response);
        } else {
            errorType.onAction(response, action);
        }
    }
}
