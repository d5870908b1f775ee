/*
 * Measures and lays out a vertical dialog panel made of at most one header, one button panel and
 * one middle panel, each picked out by child view id. Height is shared out in stages. The header
 * comes first, then the button panel at its minimum height, then the middle panel with what is
 * left. Any spare height then goes first to the button panel, up to its measured height, and the
 * rest to the middle panel. A visible child with another id, or a second middle panel, makes
 * onMeasure fall back to CompatLinearLayout's own measuring. Layout stacks the visible children
 * top to bottom, with dividers and per-child horizontal gravity.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DialogPanelLayout extends CompatLinearLayout
{
    public DialogPanelLayout(final Context context) {
        super(context);
    }
    
    public DialogPanelLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Worked example with no padding and a height size of 1000. The header measures 100 and the
     * button panel 150 with a minimum of 100 (extra 50), so usedHeight is 200 and the middle panel
     * is offered 800. If it takes 700, usedHeight is 900 and 100 remains. The button panel gets
     * min(100, 50) = 50 extra and is fixed at 150, making usedHeight 950. The middle panel is then
     * measured again with 50 + 700 = 750.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int childCount = this.getChildCount();
        View headerPanel = null;
        View buttonPanel = null;
        View middlePanel = null;
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            // GONE children are skipped here and again when the maximum width is taken, so they
            // affect neither size.
            if (child.getVisibility() != View.GONE) {
                final int id = child.getId();
                // Only ids are compared, so the order of children does not affect how they are
                // classified.
                if (id == 2131363277) {
                    headerPanel = child;
                }
                else if (id == 2131362016) {
                    buttonPanel = child;
                }
                else {
                    // Any other child, or a second middle panel, falls back to the default measuring
                    if (id != 2131362139 && id != 2131362163 || middlePanel != null) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                        return;
                    }
                    middlePanel = child;
                }
            }
        }
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int usedHeight = this.getPaddingTop() + this.getPaddingBottom();
        int childState;
        if (headerPanel != null) {
            // The header is measured with a height spec of 0 before any space is shared, and its
            // whole measured height is reserved.
            headerPanel.measure(widthMeasureSpec, 0);
            usedHeight += headerPanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(0, headerPanel.getMeasuredState());
        }
        else {
            childState = 0;
        }
        int buttonMinHeight;
        int buttonExtraHeight;
        if (buttonPanel != null) {
            buttonPanel.measure(widthMeasureSpec, 0);
            View current = buttonPanel;
            // Walk down single-child groups until a minimum height is found
            while (true) {
                buttonMinHeight = ViewHelper.getMinimumHeight(current);
                if (buttonMinHeight > 0) {
                    break;
                }
                if (current instanceof ViewGroup) {
                    final ViewGroup viewGroup = (ViewGroup)current;
                    if (viewGroup.getChildCount() == 1) {
                        current = viewGroup.getChildAt(0);
                        continue;
                    }
                }
                // The walk ends with a minimum of 0 when it reaches a view with no positive
                // minimum that is not a single-child group. The button panel's whole measured
                // height then counts as extra.
                buttonMinHeight = 0;
                break;
            }
            // Only the minimum is reserved now; buttonExtraHeight is what the button panel can
            // take later if space is left over.
            buttonExtraHeight = buttonPanel.getMeasuredHeight() - buttonMinHeight;
            usedHeight += buttonMinHeight;
            childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }
        else {
            buttonExtraHeight = 0;
            buttonMinHeight = 0;
        }
        int middleHeight;
        if (middlePanel != null) {
            final int middleSpec;
            // With a height mode of 0 the middle panel gets a spec of 0. Otherwise it is offered
            // the height left after the header and the button minimum, never below 0, in the
            // parent's mode.
            if (heightMode != 0) {
                middleSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - usedHeight), heightMode);
            }
            else {
                middleSpec = 0;
            }
            middlePanel.measure(widthMeasureSpec, middleSpec);
            middleHeight = middlePanel.getMeasuredHeight();
            usedHeight += middleHeight;
            childState = View.combineMeasuredStates(childState, middlePanel.getMeasuredState());
        }
        else {
            middleHeight = 0;
        }
        // When remainingHeight is zero or negative, the button panel keeps its minimum height and
        // the middle panel is not measured a second time.
        int remainingHeight = heightSize - usedHeight;
        if (buttonPanel != null) {
            final int extraHeight = Math.min(remainingHeight, buttonExtraHeight);
            int buttonHeight;
            if (extraHeight > 0) {
                remainingHeight -= extraHeight;
                buttonHeight = extraHeight + buttonMinHeight;
            }
            else {
                buttonHeight = buttonMinHeight;
            }
            // The button panel is measured again with buttonHeight in mode 1073741824. usedHeight
            // then swaps the reserved minimum for the new measured height.
            buttonPanel.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(buttonHeight, 1073741824));
            usedHeight = usedHeight - buttonMinHeight + buttonPanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }
        if (middlePanel != null && remainingHeight > 0) {
            // The middle panel is offered its earlier height plus whatever remains, in the
            // parent's height mode, and usedHeight is corrected by the difference.
            middlePanel.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(remainingHeight + middleHeight, heightMode));
            usedHeight = usedHeight - middleHeight + middlePanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(childState, middlePanel.getMeasuredState());
        }
        int maxWidth = 0;
        for (int k = 0; k < childCount; ++k) {
            final View child = this.getChildAt(k);
            if (child.getVisibility() != View.GONE) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            }
        }
        // Width is the widest visible child plus horizontal padding and carries the combined child
        // state. Height is resolved from usedHeight with no child state.
        this.setMeasuredDimension(View.resolveSizeAndState(maxWidth + (this.getPaddingLeft() + this.getPaddingRight()), widthMeasureSpec, childState), View.resolveSizeAndState(usedHeight, heightMeasureSpec, 0));
        // With width mode 1073741824 the children stay as measured. Otherwise every visible child
        // whose layout width is -1 is measured again at the panel's final width.
        if (widthMode == 1073741824) {
            return;
        }
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 1073741824);
        for (int l = 0; l < childCount; ++l) {
            final View child = this.getChildAt(l);
            if (child.getVisibility() != View.GONE) {
                final ViewGroup.LayoutParams layoutParams = (CompatLinearLayout.LayoutParams)child.getLayoutParams();
                if (layoutParams.width == -1) {
                    final int height = layoutParams.height;
                    // The child's height param is pinned to its measured height for this pass, so
                    // the second measurement keeps the height from the staged pass. It is put back
                    // afterwards so the layout params are left unchanged.
                    layoutParams.height = child.getMeasuredHeight();
                    this.measureChildWithMargins(child, measureSpec, 0, heightMeasureSpec, 0);
                    layoutParams.height = height;
                }
            }
        }
    }
    
    /**
     * Children are placed in order starting from childTop. Each one moves childTop down by its
     * height and its vertical margins, plus the divider height wherever hasDividerBeforeChildAt is
     * true. Right and bottom edges come from measured sizes, not from the given bounds.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int paddingLeft = this.getPaddingLeft();
        final int width = right - left;
        final int paddingRight = this.getPaddingRight();
        final int paddingRight2 = this.getPaddingRight();
        final int measuredHeight = this.getMeasuredHeight();
        final int childCount = this.getChildCount();
        final int gravity = this.getGravity();
        // A vertical value of 16 centres the block in the spare height, and 80 pushes it down by
        // all of it. Example: bounds 600 tall, measured height 500 and top padding 10 give
        // childTop 60 when centred and 110 for 80.
        final int verticalGravity = gravity & 0x70;
        int childTop;
        if (verticalGravity != 16) {
            if (verticalGravity != 80) {
                childTop = this.getPaddingTop();
            }
            else {
                childTop = this.getPaddingTop() + bottom - top - measuredHeight;
            }
        }
        else {
            childTop = this.getPaddingTop() + (bottom - top - measuredHeight) / 2;
        }
        final Drawable divider = this.getDividerDrawable();
        final int dividerHeight;
        if (divider == null) {
            dividerHeight = 0;
        }
        else {
            dividerHeight = divider.getIntrinsicHeight();
        }
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child != null) {
                if (child.getVisibility() != View.GONE) {
                    final int measuredWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    final CompatLinearLayout.LayoutParams layoutParams = (CompatLinearLayout.LayoutParams)child.getLayoutParams();
                    int childGravity = layoutParams.gravity;
                    // A negative child gravity falls back to the panel's own gravity masked with
                    // 0x800007.
                    if (childGravity < 0) {
                        childGravity = 0x800007 & gravity;
                    }
                    // After resolving against the layout direction, a value of 1 centres the child
                    // and 5 puts it against the right padding less the right margin. Any other
                    // value puts it at the left padding plus the left margin. Centred example:
                    // width 400, padding 20 on each side, a child 100 wide and no margins give
                    // (400 - 20 - 20 - 100) / 2 + 20 = 150.
                    final int horizontalGravity = GravityHelper.getAbsoluteGravity(childGravity, this.getLayoutDirection()) & 0x7;
                    int childLeft;
                    if (horizontalGravity != 0x1) {
                        if (horizontalGravity != 0x5) {
                            childLeft = layoutParams.leftMargin + paddingLeft;
                        }
                        else {
                            childLeft = width - paddingRight - measuredWidth - layoutParams.rightMargin;
                        }
                    }
                    else {
                        childLeft = (width - paddingLeft - paddingRight2 - measuredWidth) / 2 + paddingLeft + layoutParams.leftMargin - layoutParams.rightMargin;
                    }
                    if (this.hasDividerBeforeChildAt(i)) {
                        childTop += dividerHeight;
                    }
                    final int marginTop = childTop + layoutParams.topMargin;
                    child.layout(childLeft, marginTop, measuredWidth + childLeft, childHeight + marginTop);
                    childTop = marginTop + (childHeight + layoutParams.bottomMargin);
                }
            }
        }
    }
}
