package o;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconWrapper {
    private final PointerIcon icon;

    /**
     * Keeps the API 24 call in its own class.
     */
    static class SystemIconLoader {
        static PointerIcon loadSystemIcon(Context context, int systemIconId) {
            return PointerIcon.getSystemIcon(context, systemIconId);
        }
    }

    private PointerIconWrapper(PointerIcon icon) {
        this.icon = icon;
    }

    public Object getIcon() {
        return icon;
    }

    /**
     * Loads a pointer icon for a particular style.
     *
     * @param context the context
     * @param style   the pointer icon style
     */
    public static PointerIconWrapper create(Context context, int style) {
        // PointerIcon.getSystemIcon needs API 24, so on older releases the wrapper holds null and
        // getIcon returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconWrapper(SystemIconLoader.loadSystemIcon(context, style));
        }
        return new PointerIconWrapper(null);
    }

}
