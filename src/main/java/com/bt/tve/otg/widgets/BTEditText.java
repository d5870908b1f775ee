/*
 * Edit text that gives up focus when the back key is released, since key events reach onKeyPreIme
 * before the input method can act on them.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.bt.tv.common.reporting.Log;

public class BTEditText extends androidx.appcompat.widget.k{

	public BTEditText(Context context) {
		super(context);
	}

    public BTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Only the ACTION_UP half matches, so each back press clears focus once; the down event
        // passes straight through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            Log.d(BTEditText.class.getSimpleName(), "Keyboard back key is triggered");
            clearFocus();
        }
        // The event still goes through the default pre-IME handling, so clearing focus does not consume it.
        return super.onKeyPreIme(keyCode, event);
    }
}
