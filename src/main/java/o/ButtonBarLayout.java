/*
 * Lays out a row of buttons and turns it into a vertical stack when the children do not fit the
 * width. onMeasure first measures an unstacked row with an AT_MOST width so that an oversized row
 * reports MEASURED_STATE_TOO_SMALL. It then calls setStacked, which changes orientation, gravity,
 * one view's visibility and the child order, and measures again. lastWidth keeps the previous
 * width so that a later, wider pass can undo the stacking. Stacking happens only while
 * allowStacking is set, and that flag comes from a styled attribute that defaults to true.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ButtonBarLayout extends LinearLayout {
    private boolean stacked;
    private boolean allowStacking;
    /**
     * Holds the width from the previous measure pass. Starting at -1 makes any first width count
     * as wider, so a layout stacked in the constructor is unstacked and tried as a row on its
     * first measure.
     */
    private int lastWidth = -1;

    public ButtonBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, onSetShuffleMode.RemoteActionCompatParcelizer.peekAvailableContext);
        setOptimizationLevel.yL_(this, context, onSetShuffleMode.RemoteActionCompatParcelizer.peekAvailableContext, attributeSet, obtainStyledAttributes, 0, 0);
        this.allowStacking = obtainStyledAttributes.getBoolean(onSetShuffleMode.RemoteActionCompatParcelizer.onRetainNonConfigurationInstance, true);
        obtainStyledAttributes.recycle();
        // A layout declared vertical starts stacked only if stacking is allowed. Otherwise
        // setStacked(false) does nothing, because stacked is still false.
        if (getOrientation() == 1) {
            setStacked(this.allowStacking);
        }
    }

    public void setAllowStacking(boolean allowStacking) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking;
            // The row must be restored here, because once allowStacking is false setStacked(true)
            // is refused and the layout could never unstack through onMeasure.
            if (!allowStacking && this.stacked) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = 0;
        int firstVisible;
        boolean remeasure;
        int makeMeasureSpec;
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (this.allowStacking) {
            // A wider layout may fit in one row again
            if (size > this.lastWidth && this.stacked) {
                setStacked(false);
            }
            this.lastWidth = size;
        }
        // For an EXACTLY width on an unstacked row, this measures with AT_MOST at the same size so
        // the too-small state can show up. remeasure then asks for a final pass with the caller's
        // original spec.
        if (this.stacked || View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            makeMeasureSpec = widthMeasureSpec;
            remeasure = false;
        } else {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
            remeasure = true;
        }
        super.onMeasure(makeMeasureSpec, heightMeasureSpec);
        // Stack the children vertically when they are too wide for one row
        if (!this.allowStacking || this.stacked || (getMeasuredWidthAndState() & -16777216) != 16777216) {
            // When no stacking happens, this second pass puts back the exact width that the
            // AT_MOST pass replaced.
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // The row reported too small, so this switches to a column and measures again with the
            // caller's spec.
            setStacked(true);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        int childCount = getChildCount();
        // -1 means no child is visible, and in that case the minimum height stays 0.
        firstVisible = -1;
        for (int index = 0; index < childCount; index++) {
            if (getChildAt(index).getVisibility() == View.VISIBLE) {
                firstVisible = index;
                break;
            }
        }
        if (firstVisible >= 0) {
            View childAt = getChildAt(firstVisible);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            // Counts the first visible child's height, the layout's top padding and that child's
            // vertical margins.
            int measuredHeight = childAt.getMeasuredHeight() + getPaddingTop() + layoutParams.topMargin + layoutParams.bottomMargin;
            if (this.stacked) {
                int childCount2 = getChildCount();
                int nextVisible = -1;
                int next = firstVisible + 1;
                while (true) {
                    if (next < childCount2) {
                        if (getChildAt(next).getVisibility() == View.VISIBLE) {
                            nextVisible = next;
                            break;
                        }
                        next++;
                    } else {
                        break;
                    }
                }
                // When stacked, the minimum also reveals part of the next visible child: its top
                // padding plus 16dp in pixels. For example, density 2.0 adds 32px. With no further
                // visible child, the minimum is just measuredHeight.
                minHeight = nextVisible >= 0 ? measuredHeight + (getChildAt(nextVisible).getPaddingTop() + (int) (getResources().getDisplayMetrics().density * 16.0f)) : measuredHeight;
            } else {
                // A single row adds the bottom padding so the whole row stays visible.
                minHeight = measuredHeight + getPaddingBottom();
            }
        }
        if (setOptimizationLevel.MediaBrowserCompatSearchResultReceiver(this) != minHeight) {
            setMinimumHeight(minHeight);
            // A spec of 0 is UNSPECIFIED with size 0. Only in that case does another pass run, so
            // the new minimum height is applied.
            if (heightMeasureSpec == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private void setStacked(boolean stacked) {
        // Nothing happens if the state is unchanged. Turning stacking on is refused while
        // allowStacking is false, but turning it off always goes through.
        if (this.stacked != stacked && (!stacked || this.allowStacking)) {
            this.stacked = stacked;
            setOrientation(stacked ? 1 : 0);
            // Uses END gravity for the column and BOTTOM gravity for the row.
            setGravity(stacked ? 8388613 : 80);
            View findViewById = findViewById(2131363113);
            if (findViewById != null) {
                // The view is GONE while stacked and INVISIBLE in a row, so in a row it still
                // takes up space.
                findViewById.setVisibility(stacked ? 8 : 4);
            }
            // Reverse the order of the children
            for (int childCount = getChildCount() - 2; childCount >= 0; childCount--) {
                // Bringing children to the front from second-to-last down to first reverses them.
                // For example, A,B,C becomes A,C,B and then C,B,A, and a second call restores the
                // order.
                bringChildToFront(getChildAt(childCount));
            }
        }
    }
}
