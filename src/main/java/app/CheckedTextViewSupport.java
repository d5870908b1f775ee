/*
 * Static helpers for tinting and reading the check mark of a CheckedTextView. The two tint setters
 * go through the nested Api21Impl, which calls the platform methods, while the drawable getter
 * calls the view directly.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewSupport
{
    public static void setCheckMarkTintList(final CheckedTextView checkedTextView, final ColorStateList list) {
        Api21Impl.setCheckMarkTintList(checkedTextView, list);
    }
    
    public static void setCheckMarkTintMode(final CheckedTextView checkedTextView, final PorterDuff.Mode mode) {
        Api21Impl.setCheckMarkTintMode(checkedTextView, mode);
    }
    
    public static Drawable getCheckMarkDrawable(final CheckedTextView checkedTextView) {
        return checkedTextView.getCheckMarkDrawable();
    }
    
    /**
     * Each method forwards its arguments unchanged to the matching CheckedTextView setter.
     */
    static class Api21Impl
    {
        static void setCheckMarkTintList(final CheckedTextView checkedTextView, final ColorStateList checkMarkTintList) {
            checkedTextView.setCheckMarkTintList(checkMarkTintList);
        }
        
        static void setCheckMarkTintMode(final CheckedTextView checkedTextView, final PorterDuff.Mode checkMarkTintMode) {
            checkedTextView.setCheckMarkTintMode(checkMarkTintMode);
        }
    }
}
