package com.bt.tve.otg.widgets;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bt.tv.common.reporting.Log;

import o.ConnectivityActionClickListener;
import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

/**
 * The buttons of an error that BTErrorView shows full screen: one a button of the error's actions,
 * each tap handed to the error's handler (retry, or close).
 */
public class ErrorButtons {
    private static final String TAG = ErrorButtons.class.getSimpleName();

    protected final Context context;
    private final ConnectivityProvider response;
    private ProcessLaunchProvider errorActions;

    public ErrorButtons(Context context, ConnectivityProvider response) {
        this.context = context;
        this.response = response;
    }

    public final void setErrorActions(ProcessLaunchProvider errorActions) {
        this.errorActions = errorActions;
    }

    /** Replaces the container's buttons with one a action. */
    public final void addButtons(ConnectivityProvider.Action[] actions, ViewGroup container) {
        container.removeAllViews();
        if (actions == null) {
            return;
        }
        for (final ConnectivityProvider.Action action : actions) {
            Button button = new Button(context);
            button.setText(action.mLabel);
            button.setLayoutParams(layoutParams());
            button.setOnClickListener(new ConnectivityActionClickListener(this, action));
            container.addView(button);
        }
    }

    protected LinearLayout.LayoutParams layoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void handleAction(ConnectivityProvider.Action action) {
        Log.v(TAG, "Processing action:" + action);
        String name = action.mAction != null ? action.mAction.toUpperCase() : "";
        if (name.equals(ConnectivityProvider.ActionType.HEAD_TO_SETTING.name())
                || name.equals(ConnectivityProvider.ActionType.DEVICE_SETTINGS.name())) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (errorActions == null) {
            Log.d(TAG, "No handler for " + name);
        } else if (name.equals(ConnectivityProvider.ActionType.TRY_AGAIN.name())
                || name.equals(ConnectivityProvider.ActionType.RETRY.name())) {
            errorActions.onRetry(response);
        } else {
            errorActions.onClose(response);
        }
    }
}
