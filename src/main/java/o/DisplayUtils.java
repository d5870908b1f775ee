package o;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** The device's display as the player's logs describe it. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The display's size in pixels, of the display that the context's window manager uses. */
    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
