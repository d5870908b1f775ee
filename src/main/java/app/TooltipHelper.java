/*
 * Sets a view's tooltip text: on API level 26 and above it calls View.setTooltipText directly, and
 * below that it hands the text to TooltipCompatLegacy.
 */
package app;

import android.os.Build;
import android.view.View;

public class TooltipHelper {
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            ApiLevel26Impl.apply(view, charSequence);
        } else {
            TooltipCompatLegacy.setTooltipText(view, charSequence);
        }
    }

    static class ApiLevel26Impl {
        static void apply(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }
}
