/*
 * Arranges visible children left to right in rows and starts a new row when a child would pass the
 * available width, unless single-line mode is set. onMeasure sizes the group with the same
 * wrapping walk that onLayout repeats for placement, so both must use matching margins and
 * spacings. onLayout also counts rows into lineCount and tags each child with its zero-based row,
 * or -1 when gone. In right-to-left direction, horizontal positions are mirrored.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

// Lays children out in rows, starting a new row when the next child does not fit.
public class WrapLayout extends ViewGroup {
    private int lineCount;
    private int lineSpacing;
    private int itemSpacing;
    private boolean singleLine = false;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs, ResourceIds.Styleable.wrapLayout, 0, 0);
        // Attribute index 1 gives the gap between rows and index 0 the gap between items, both 0
        // px by default.
        lineSpacing = a.getDimensionPixelSize(1, 0);
        itemSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    protected final void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    protected final void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width, maxWidth is Integer.MAX_VALUE, so the wrap test never fires
        // and everything stays on one row.
        if (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.EXACTLY) {
            maxWidth = sizeWidth;
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int paddingRight = getPaddingRight();
        int maxChildRight = 0;
        // childTop is the current row's top. childBottom becomes the bottom of the most recently
        // measured child, and the next row starts lineSpacing below it.
        int childTop = childBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Children are measured against the group's own specs, with no padding or margin
                // subtracted.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int rightMargin = 0;
                int leftMargin = 0;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    rightMargin = ((ViewGroup.MarginLayoutParams) lp).rightMargin;
                    leftMargin = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                }
                // Example with width AT_MOST 100, no padding, itemSpacing 10, lineSpacing 5 and
                // three 40x20 children: the second ends at 90 and fits, the third would start at
                // 140 and wraps to top 25, giving a measured size of 90 by 45.
                if ((childLeft + leftMargin + child.getMeasuredWidth()) > (maxWidth - paddingRight)
                    && !isSingleLine()) {
                    childLeft = getPaddingLeft();
                    childTop = lineSpacing + childBottom;
                }
                int myRight = childLeft + leftMargin + child.getMeasuredWidth();
                int myBottom = child.getMeasuredHeight();
                maxChildRight = Math.max(maxChildRight, myRight);
                childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
                // Only the child at the last index, when not gone, adds its right margin, and
                // trailing itemSpacing is never counted.
                if (i == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
                childBottom = myBottom + childTop;
            }
        }
        childBottom += getPaddingBottom();
        maxChildRight += getPaddingRight();
        // AT_MOST caps the content size at the offered size, EXACTLY takes the offered size, and
        // UNSPECIFIED takes the content size.
        int myWidth = Math.min(maxChildRight, sizeWidth);
        switch (modeWidth) {
        case MeasureSpec.AT_MOST:
            myWidth = Math.min(maxChildRight, sizeWidth);
            break;
        case MeasureSpec.EXACTLY:
            myWidth = sizeWidth;
            break;
        case MeasureSpec.UNSPECIFIED:
            myWidth = maxChildRight;
            break;
        default:
        }

        int myHeight = Math.min(childBottom, sizeHeight);
        switch (modeHeight) {
        case MeasureSpec.AT_MOST:
            myHeight = Math.min(childBottom, sizeHeight);
            break;
        case MeasureSpec.EXACTLY:
            myHeight = sizeHeight;
            break;
        case MeasureSpec.UNSPECIFIED:
            myHeight = childBottom;
            break;
        default:
        }
        setMeasuredDimension(myWidth, myHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // An empty group reports zero rows; otherwise counting starts at one, even if every child
        // is gone.
        if (getChildCount() == 0) {
            lineCount = 0;
            return;
        }
        lineCount = 1;

        final boolean isRtl = ViewSupport.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
        final int startOffset = isRtl ? getPaddingRight() : getPaddingLeft();
        final int endOffset = isRtl ? getPaddingLeft() : getPaddingRight();
        int currentLineTop = getPaddingTop();
        int lastChildBottom = currentLineTop;
        int currentPosition = startOffset;
        // Wrapping is tested against the view width minus the end padding.
        final int lineWidth = right - left - endOffset;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Gone children get a row tag of -1 and take no space.
                child.setTag(2131363018, -1);
                continue;
            }

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int rightMargin = 0;
            int leftMargin = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // rightMargin holds the start margin, added before the child, and leftMargin holds
                // the end margin, added after it.
                rightMargin = MarginSupport.getMarginStart((ViewGroup.MarginLayoutParams) lp);
                leftMargin = MarginSupport.getMarginEnd((ViewGroup.MarginLayoutParams) lp);
            }

            final int childWidth = child.getMeasuredWidth();

            // A wrap moves the row top to lastChildBottom plus lineSpacing and raises lineCount,
            // so the tag below records the new row.
            if (!singleLine && currentPosition + rightMargin + childWidth > lineWidth) {
                currentLineTop = lastChildBottom + lineSpacing;
                lineCount++;
                currentPosition = startOffset;
            }

            // Zero-based row index: in the measuring example, the third child gets 1.
            child.setTag(2131363018, lineCount - 1);

            final int beginHorizontalMargin = currentPosition + rightMargin;
            final int endHorizontalMargin = beginHorizontalMargin + child.getMeasuredWidth();
            final int endVerticalMargin = currentLineTop + child.getMeasuredHeight();
            lastChildBottom = endVerticalMargin;
            // Mirroring subtracts from lineWidth: with no padding and width 100, a 30 px child at
            // position 0 spans 70 to 100.
            if (isRtl) {
                child.layout(lineWidth - endHorizontalMargin, currentLineTop,
                    lineWidth - currentPosition - rightMargin, endVerticalMargin);
            } else {
                child.layout(beginHorizontalMargin, currentLineTop,
                    endHorizontalMargin, endVerticalMargin);
            }
            // Steps past both margins, the child and itemSpacing, the same step that onMeasure
            // uses.
            currentPosition += rightMargin + leftMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    protected final int getLineCount() {
        return lineCount;
    }
}
