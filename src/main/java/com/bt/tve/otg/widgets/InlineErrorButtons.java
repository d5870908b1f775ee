package com.bt.tve.otg.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import o.ConnectivityProvider;

/**
 * The buttons of an error shown inline with the info icon: stacked, each as wide as the error.
 */
public class InlineErrorButtons extends ErrorButtons {

    public InlineErrorButtons(Context context, ConnectivityProvider response) {
        super(context, response);
    }

    @Override
    protected LinearLayout.LayoutParams layoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
