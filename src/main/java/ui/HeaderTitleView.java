/*
 * Hosts a toolbar title made of a text view, a container around it and an optional arrow, all
 * inflated from a layout into this view. setTitle stores the title, measures its pixel width at
 * the toolbar text size and records whether it should be centered. On each layout with centering
 * on, onLayout compares the free space on both sides of this view inside its parent, or inside the
 * nearest TitleCoordinatorLayout when the findAncestor attribute is set, and widens the margin on
 * the shorter side. It also caps the text view's max width at this view's width and reposts the
 * title text 100 ms later; detaching cancels that pending post. Alpha reads and writes go to the
 * title container rather than to this view.
 */
package ui;

import android.view.Gravity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class HeaderTitleView extends LinearLayout {
    /**
     * Fixed in the constructor; only used for the error logged in onLayout when the parent is not
     * a View.
     */
    private final String LOG_TAG;
    private TitleArrowView arrowView;
    /**
     * Read from the ToolbarTitleView styleable and false when absent; when true, onLayout measures
     * against the nearest TitleCoordinatorLayout ancestor instead of the direct parent.
     */
    private boolean findAncestor;
    /**
     * Reads the toolbar_title_margin dimension once, on the first getValue call; onLayout uses it
     * as the base margin on both sides.
     */
    private final Lazy marginProvider;
    private String title;
    /**
     * Starts true, so onLayout balances margins even before setTitle is called.
     */
    private boolean titleCentered;
    public LinearLayout titleParent;
    private Runnable titleUpdater;
    public TextView titleView;
    /**
     * Pixel width of the title's text bounds at the toolbar text size; 0 until a non-null title is
     * measured, and a null title keeps the previous width.
     */
    private int titleWidth;

    // Bit 2 of the mask drops the attribute set.
    private HeaderTitleView(Context context, AttributeSet attributeSet, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public HeaderTitleView(Context context) {
        // Mask 6 has the 2 bit set, so the attribute set is dropped, though it is already null
        // here.
        this(context, null, 6, (byte) 0);
    }

    public HeaderTitleView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves the 2 bit clear, so the attribute set is passed on, with defStyle 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    public HeaderTitleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.LOG_TAG = "ToolbarTitleView";
        // Sets the stored title again, doing nothing if either the title or the text view is null;
        // onLayout posts it after changing the max width.
        this.titleUpdater = () -> {
            String currentTitle = this.title;
            if (currentTitle == null) {
                return;
            }
            TextView textView = this.titleView;
            if (textView == null) {
                return;
            }
            textView.setText(currentTitle);
        };
        Function0<Integer> producer = () -> getResources().getDimensionPixelOffset(R.dimen.toolbar_title_margin);
        this.marginProvider = (Lazy) LazyKt.lazy(producer);
        this.titleCentered = true;
        // Attaches the toolbar_title layout as children of this view; the findViewById calls below
        // depend on it running first.
        LayoutInflater.from(context).inflate(R.layout.toolbar_title, (ViewGroup) this, true);
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ToolbarTitleView);
            this.findAncestor = attributes.getBoolean(R.styleable.ToolbarTitleView_findAncestor, false);
            attributes.recycle();
        }
        // These stay null if the layout lacks the ids, and every later use checks for null.
        this.titleView = (TextView) findViewById(R.id.toolbar_title_text);
        this.titleParent = (LinearLayout) findViewById(R.id.toolbar_title_parent);
        this.arrowView = (TitleArrowView) findViewById(R.id.toolbar_title_arrow);
    }

    /**
     * Only swaps the container used by later centering and alpha calls; gravity already set on the
     * old one is not moved.
     */
    public final void setTitleParent(LinearLayout layout) {
        this.titleParent = layout;
    }

    public final void setTitleTextView(TextView textView) {
        this.titleView = textView;
    }

    /**
     * Measures, stores and shows the title; onLayout later uses the stored width and the centered
     * flag to balance margins.
     */
    public final void setTitle(String title, View.OnClickListener onClickListener, boolean centered) {
        this.title = title;
        if (title != null) {
            Rect rect = new Rect();
            TextView textView = this.titleView;
            Paint paint = textView == null ? null : textView.getPaint();
            if (paint != null) {
                // This writes the size onto the text view's own paint, so the bounds below are
                // measured at the toolbar size; without a paint, rect stays empty and titleWidth
                // becomes 0.
                paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.toolbar_title_text_size));
            }
            if (paint != null) {
                paint.getTextBounds(title, 0, title.length(), rect);
            }
            this.titleWidth = rect.width();
        }
        this.titleCentered = centered;
        View titleView = this.titleView;
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        // When centered is false the container's gravity is left as it was.
        if (centered) {
            LinearLayout linearLayout = this.titleParent;
            if (linearLayout != null) {
                linearLayout.setGravity(Gravity.CENTER);
            }
        }
        TextView titleText = this.titleView;
        if (titleText != null) {
            titleText.setText(title);
        }
        View clickableTitle = this.titleView;
        if (clickableTitle != null) {
            clickableTitle.setOnClickListener(onClickListener);
        }
    }

    /**
     * A non-null listener is attached and the arrow shown; null hides the arrow with GONE but
     * leaves its previous listener set.
     */
    public final void setTitleArrow(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            View arrowView = this.arrowView;
            if (arrowView != null) {
                arrowView.setOnClickListener(onClickListener);
            }
            View shownArrow = this.arrowView;
            if (shownArrow != null) {
                shownArrow.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View arrowView = this.arrowView;
        if (arrowView != null) {
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override // android.view.View
    public final void setAlpha(float alpha) {
        LinearLayout linearLayout = this.titleParent;
        if (linearLayout == null) {
            return;
        }
        linearLayout.setAlpha(alpha);
    }

    @Override // android.view.View
    public final float getAlpha() {
        LinearLayout linearLayout = this.titleParent;
        if (linearLayout == null) {
            return 0.0f;
        }
        return linearLayout.getAlpha();
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View ancestor;
        super.onLayout(changed, left, top, right, bottom);
        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            // Covers a parent that is not a View, such as the view root; margins and max width are
            // then left unchanged.
            Log.e(this.LOG_TAG, "Invalid parent - should never happen");
            return;
        }
        View reference = (View) parent;
        // Falls back to the direct parent when no TitleCoordinatorLayout is found above.
        if (this.findAncestor && (ancestor = (View) findCoordinatorAncestor(parent)) != null) {
            reference = ancestor;
        }
        if (this.titleCentered) {
            int width = reference.getWidth();
            int paddingLeft = reference.getPaddingLeft();
            int paddingRight = reference.getPaddingRight();
            // rightSpace is the space right of this view inside the reference view, and ownWidth is
            // this view's width. Example: reference width 1000, no padding, left=100, right=700
            // gives rightSpace=300 and ownWidth=600.
            int rightSpace = (width - (paddingLeft + paddingRight)) - right;
            int ownWidth = right - left;
            LinearLayout linearLayout = this.titleParent;
            // The container's layout params must be MarginLayoutParams or this cast throws; with
            // no container the margin steps are skipped.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (linearLayout == null ? null : linearLayout.getLayoutParams());
            if (marginLayoutParams != null) {
                // Both margins are reset to the base first, so balancing from an earlier layout
                // does not pile up.
                marginLayoutParams.leftMargin = ((Number) this.marginProvider.getValue()).intValue();
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.rightMargin = ((Number) this.marginProvider.getValue()).intValue();
            }
            // The short side is padded to balance the free space. In the example, leftMargin
            // becomes 200 plus the base, giving 300 on each side. With left=400 and right=900,
            // rightMargin becomes 300 plus the base instead. Changes to the margin fields take
            // effect only on a later layout.
            if (ownWidth > this.titleWidth) {
                if (rightSpace < left) {
                    if (marginLayoutParams != null) {
                        marginLayoutParams.rightMargin = (left - rightSpace) + ((Number) this.marginProvider.getValue()).intValue();
                    }
                } else if (marginLayoutParams != null) {
                    marginLayoutParams.leftMargin = (rightSpace - left) + ((Number) this.marginProvider.getValue()).intValue();
                }
            }
            TextView textView = this.titleView;
            if (textView != null) {
                // Runs only when the width changed and is positive, so repeated layouts at the
                // same width do not keep posting the updater.
                if (ownWidth != textView.getMaxWidth() && ownWidth > 0) {
                    TextView resizedTitle = this.titleView;
                    if (resizedTitle != null) {
                        resizedTitle.setMaxWidth(ownWidth);
                    }
                    TextView updatingTitle = this.titleView;
                    if (updatingTitle != null) {
                        // Reapplies the text 100 ms later, after the new max width is set.
                        updatingTitle.postDelayed(this.titleUpdater, 100L);
                    }
                }
            }
        }
    }

    /**
     * Recurses up from the given parent; returns null once it reaches a parent that is not a View,
     * such as the view root.
     */
    private TitleCoordinatorLayout findCoordinatorAncestor(ViewParent viewParent) {
        if (viewParent instanceof View) {
            if (viewParent instanceof TitleCoordinatorLayout) {
                return (TitleCoordinatorLayout) viewParent;
            }
            ViewParent parent = viewParent.getParent();
            return findCoordinatorAncestor(parent);
        }
        return null;
    }

    @Override // android.view.View
    protected final void onDetachedFromWindow() {
        TextView textView = this.titleView;
        if (textView != null) {
            // Cancels a pending title update so it does not run on a detached view.
            textView.removeCallbacks(this.titleUpdater);
        }
        super.onDetachedFromWindow();
    }
}
