package o;

import android.widget.PopupWindow;

/** Holds the popup window that a channel list shows in. */
public class PopupController {
    public PopupWindow popupWindow;
}
