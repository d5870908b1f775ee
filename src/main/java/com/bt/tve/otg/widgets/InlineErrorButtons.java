package com.bt.tve.otg.widgets;

import android.content.Context;

import o.ConnectivityProvider;

/**
 * The buttons of an error shown inline with the info icon, stacked in its container.
 */
public class InlineErrorButtons extends ErrorButtons {

    public InlineErrorButtons(Context context, ConnectivityProvider response) {
        super(context, response);
    }
}
