/*
 * Virtual layout that wraps only its first child. While solving, it pins the child's four edges to
 * its own. When measured, it takes the child's size plus padding, bounded by its minimum size and
 * by the parent's measure spec.
 */
package o;

public final class PaddedLayout extends VirtualWidgetLayout {
    @Override
    public final void addToSolver(LinearSolver solver, boolean optimize) {
        super.addToSolver(solver, optimize);
        // With no children, nothing is added beyond the base constraints.
        if (this.widgetCount > 0) {
            LayoutWidget widget = widgets[0];
            // Existing constraints are cleared first so they cannot conflict with the four edge
            // connections.
            widget.resetAllConstraints();
            widget.connect(WidgetAnchor.Type.LEFT, this, WidgetAnchor.Type.LEFT);
            widget.connect(WidgetAnchor.Type.RIGHT, this, WidgetAnchor.Type.RIGHT);
            widget.connect(WidgetAnchor.Type.TOP, this, WidgetAnchor.Type.TOP);
            widget.connect(WidgetAnchor.Type.BOTTOM, this, WidgetAnchor.Type.BOTTOM);
        }
    }

    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int resultWidth;
        int resultHeight;
        int contentWidth = this.paddingLeft + this.paddingRight;
        int contentHeight = this.paddingTop + this.paddingBottom;
        // Size to the first child (unless gone) plus padding.
        if (this.widgetCount > 0) {
            LayoutWidget widget = widgets[0];
            // A child with visibility 8 adds no size, so only padding counts.
            contentWidth += widget.visibility == 8 ? 0 : widget.width;
            contentHeight += widget.visibility == 8 ? 0 : widget.height;
        }
        int desiredWidth = Math.max(getMinWidth(), contentWidth);
        int desiredHeight = Math.max(getMinHeight(), contentHeight);
        // 1073741824 is the exact mode, Integer.MIN_VALUE the at-most mode.
        if (widthMode == 1073741824) {
            resultWidth = widthSize;
        } else {
            // For example, with a desired width of 120, at-most 100 gives 100 and unspecified (0)
            // gives 120. Any other mode gives 0.
            resultWidth = widthMode == java.lang.Integer.MIN_VALUE ? Math.min(desiredWidth, widthSize) : widthMode == 0 ? desiredWidth : 0;
        }
        if (heightMode == 1073741824) {
            resultHeight = heightSize;
        } else {
            resultHeight = heightMode == java.lang.Integer.MIN_VALUE ? Math.min(desiredHeight, heightSize) : heightMode != 0 ? 0 : desiredHeight;
        }
        this.measuredWidth = resultWidth;
        this.measuredHeight = resultHeight;
        setWidth(resultWidth);
        setHeight(resultHeight);
        // The solver callback is requested only when there is a child to place.
        this.needsSolverCallback = this.widgetCount > 0;
    }
}
