/*
 * An edit text that drops focus when the back key is released before the input method handles it,
 * then lets normal back handling continue.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.bt.tv.common.reporting.Log;

public class BTEditText extends androidx.appcompat.widget.AppCompatEditText {
    public BTEditText(Context context) {
        super(context);
    }

    public BTEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BTEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Only the key-up event clears focus, so one back press acts once; super's result is still
        // returned, so the input method keeps its usual back behavior.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Log.d("BTEditText", "Keyboard back key is triggered");
            clearFocus();
        }
        return super.onKeyPreIme(i, keyEvent);
    }
}
