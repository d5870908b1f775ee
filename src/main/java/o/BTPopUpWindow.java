/*
 * A non-focusable popup that shows a list in a RecyclerView, with optional dividers between rows,
 * and remembers the position it was last placed at. The public views, recyclerView, topView,
 * bottomView and footerView among them, must be assigned before setContent or measureContentHeight
 * is called, because both read them directly. showAt and update keep xOffset and yOffset in step
 * with the position given to the window. measureContentHeight estimates the height the visible
 * parts need, so a caller can size or place the popup.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

public final class BTPopUpWindow extends PopupWindow {
    private static final String TAG;
    public IconTextView holder;
    public View topView;
    public RecyclerView recyclerView;
    public View bottomView;
    public View footerView;
    public TextView titleView;
    public View shadowView;
    /**
     * -1 until showAt or update records a non-negative position.
     */
    public int xOffset;
    public int yOffset;
    final Listener listener;
    /**
     * One decoration instance is reused, so setContent can add or remove the same object when
     * dividers are switched.
     */
    private final DividerDecoration divider;

    static {
        TAG = "BTPopUpWindow";
    }

    public BTPopUpWindow(Context context, Listener listener, PopupWindow.OnDismissListener onDismissListener) {
        super(context);
        this.xOffset = -1;
        this.yOffset = -1;
        setOnDismissListener(onDismissListener);
        this.listener = listener;
        this.divider = new DividerDecoration((byte) 0);
    }

    /**
     * The offsets are stored even if showing fails. Gravity 0 places the popup at x and y from the
     * window's top-left. Clipping is disabled so the popup may extend past the screen edge.
     */
    public final void showAt(View anchor, int x, int y) {
        this.xOffset = x;
        this.yOffset = y;
        setOutsideTouchable(true);
        setFocusable(false);
        setTouchable(true);
        setClippingEnabled(false);
        try {
            showAtLocation(anchor, 0, x, y);
        } catch (WindowManager.BadTokenException e) {
            com.bt.tv.common.reporting.Log.e(TAG, "Failed to show - activity finished?", e);
        }
    }

    /**
     * The divider is attached or detached on each call. A vertical list layout manager is created
     * on the first call only, using the application context, and later calls only swap the
     * adapter.
     */
    public final void setContent(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, boolean dividers) {
        if (dividers) {
            this.recyclerView.addItemDecoration(this.divider);
        } else {
            this.recyclerView.removeItemDecoration(this.divider);
        }
        if (this.recyclerView.getLayoutManager() == null) {
            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(
                    TVEApplication.getInstance()));
        }
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void update(int x, int y, int widthSpec, int heightSpec) {
        // Only non-negative coordinates are recorded, so a negative value leaves the remembered
        // offset unchanged while still being passed to the window.
        if (x >= 0) {
            this.xOffset = x;
        }
        if (y >= 0) {
            this.yOffset = y;
        }
        super.update(x, y, widthSpec, heightSpec);
    }

    /**
     * Returns Integer.MAX_VALUE while topView is visible and -1 when the list is hidden. Otherwise
     * it measures each laid-out row and the visible bottom view at the popup's exact width and an
     * unspecified height, adds up their heights, and adds a fixed footer height when the footer is
     * visible.
     */
    public final int measureContentHeight() {
        if (this.topView.getVisibility() == View.VISIBLE) {
            return java.lang.Integer.MAX_VALUE;
        }
        if (this.recyclerView.getVisibility() != View.VISIBLE) {
            return -1;
        }
        this.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        int height = 0;
        // Only children currently attached to the RecyclerView are counted, not every adapter
        // item.
        for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
            View childView = this.recyclerView.getChildAt(i);
            childView.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            height += childView.getMeasuredHeight();
        }
        if (this.bottomView.getVisibility() == View.VISIBLE) {
            this.bottomView.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            height += this.bottomView.getMeasuredHeight();
        }
        if (this.footerView.getVisibility() == View.VISIBLE) {
            // The footer height is a dimension obtained through TVEApplication.dispatch rather
            // than by measuring the footer view.
            height += ((java.lang.Integer) TVEApplication.dispatch(
                    new Object[]{java.lang.Integer.valueOf(2131166159)}, -1689409841, 1689409842, 2131166159)).intValue();
        }
        return height;
    }

    public interface Listener {
        void onHidden();

        void onShown();
    }

    static final class DividerDecoration extends RecyclerView.ItemDecoration {
        /**
         * Loaded once per decoration from the application context.
         */
        private final Drawable divider = ContextCompat.getDrawable(
                TVEApplication.getInstance(), R.drawable.popup_divider);

        private DividerDecoration() {
        }

        DividerDecoration(byte b) {
            this();
        }

        @Override
        public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int width = parent.getWidth();
            int paddingRight = parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // No divider below the last child
            for (int i = 0; i <= childCount - 2; i++) {
                View childAt = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // The divider starts at the child's bottom margin edge, is as tall as the
                // drawable's intrinsic height, and spans the parent's width inside its horizontal
                // padding.
                int top = childAt.getBottom() + params.bottomMargin;
                int intrinsicHeight = this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, width - paddingRight, intrinsicHeight + top);
                this.divider.draw(canvas);
            }
        }
    }
}
