package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** One of an error's action buttons (OfflineErrorActionButtonHelper), in the theme it is made with. */
public class ActionButton extends AppCompatButton {
    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
