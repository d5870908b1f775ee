/*
 * A popup window that reads the PopupWindow styled attributes at construction to set
 * overlap-anchor and the background drawable. MANUAL_OVERLAP_ANCHOR is false, so overlap is handed
 * to PopupWindowHelper, and the showAsDropDown and update overrides pass their offsets through
 * unchanged. In the manual branch, the flag is stored and the y offset is moved up by the anchor's
 * height.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

class StyledPopupWindow extends PopupWindow {
    /**
     * A compile-time switch between shifting offsets here and delegating overlap to
     * PopupWindowHelper.
     */
    private static final boolean MANUAL_OVERLAP_ANCHOR = false;
    private boolean overlapAnchor;

    public StyledPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAttributes(context, attributeSet, i, 0);
    }

    public StyledPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initAttributes(context, attributeSet, i, i2);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes));
        // Overlap is applied only when the attribute at index 2 is set; otherwise the window's
        // default stays.
        if (attributes.typedArray.hasValue(2)) {
            setOverlapAnchor(attributes.typedArray.getBoolean(2, false));
        }
        setBackgroundDrawable(attributes.getDrawable(R.styleable.PopupWindow_popupBackground));
        // The TypedArray is recycled after both reads and must not be used afterwards.
        attributes.typedArray.recycle();
    }

    public void showAsDropDown(View view, int i, int i2) {
        // When overlap is handled here, move the drop-down up over the anchor.
        if (MANUAL_OVERLAP_ANCHOR && this.overlapAnchor) {
            i2 -= view.getHeight();
        }
        super.showAsDropDown(view, i, i2);
    }

    public void showAsDropDown(View view, int i, int i2, int i3) {
        if (MANUAL_OVERLAP_ANCHOR && this.overlapAnchor) {
            // In manual mode, an anchor 48 px tall with a y offset of 10 gives -38, placing the
            // popup over the anchor.
            i2 -= view.getHeight();
        }
        super.showAsDropDown(view, i, i2, i3);
    }

    public void update(View view, int i, int i2, int i3, int i4) {
        if (MANUAL_OVERLAP_ANCHOR && this.overlapAnchor) {
            i2 -= view.getHeight();
        }
        super.update(view, i, i2, i3, i4);
    }

    /**
     * Stores the flag only in manual mode; otherwise the helper applies it to the window directly.
     */
    private void setOverlapAnchor(boolean overlapAnchor) {
        if (MANUAL_OVERLAP_ANCHOR) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupWindowHelper.setOverlapAnchor(this, overlapAnchor);
        }
    }
}
