/*
 * A layout run for a guide widget with one node, start, which is tied to the parent's begin or end
 * by a fixed margin or set to a fraction of the parent's end. apply links the node, update
 * computes the fraction, and applyToWidget writes the value to X or Y.
 */
package o;

public final class ScaledSelector extends LayoutRun {

    /**
     * The widget must be a GuideWidget, because its orientation is read through a cast; its
     * horizontal and vertical runs are reset first so no earlier links or resolved values remain.
     */
    public ScaledSelector(LayoutWidget layoutWidget) {
        super(layoutWidget);
        LayoutRun run = layoutWidget.horizontalRun;
        run.group = null;
        run.start.clear();
        run.end.clear();
        run.dimension.clear();
        run.resolved = false;
        layoutWidget.verticalRun.clear();
        this.orientation = ((GuideWidget) layoutWidget).orientation;
    }

    @Override
    final void clear() {
        // Only start is cleared, since it is the one node this run uses.
        this.start.clear();
    }

    @Override
    public final void update() {
        // Nothing happens until the target is ready or after the node is resolved, so the value is
        // set only once.
        if (!this.start.readyToSolve) {
            return;
        }
        if (this.start.resolved) {
            return;
        }
        LayoutNode target = this.start.targets.get(0);
        GuideWidget guide = (GuideWidget) this.widget;
        // Positions the guide at a fraction of the target's resolved value.
        int i = (int) ((target.value * guide.relativePercent) + 0.5f);
        // For example, a target of 333 with a percent of 0.5 gives 167.
        this.start.resolve(i);
    }

    @Override
    final void apply() {
        GuideWidget guide = (GuideWidget) this.widget;
        int relativeBegin = guide.relativeBegin;
        int relativeEnd = guide.relativeEnd;
        float relativePercent = guide.relativePercent;
        if (guide.orientation == 1) {
            // A begin offset takes priority over an end offset, and an end offset becomes a
            // negative margin from the parent's end. With neither, delegateToRun marks percent
            // mode and update reads the parent's end.
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
                this.start.margin = -relativeEnd;
            } else {
                this.start.delegateToRun = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
            }
            // The widget's own start and end on the same axis become dependents of this node and
            // list it as their target.
            this.start.dependencies.add(this.widget.horizontalRun.start);
            this.widget.horizontalRun.start.targets.add(this.start);
            this.start.dependencies.add(this.widget.horizontalRun.end);
            this.widget.horizontalRun.end.targets.add(this.start);
            return;
        }
        if (relativeBegin != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(this.start);
            this.start.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
            this.start.margin = -relativeEnd;
        } else {
            this.start.delegateToRun = true;
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
        }
        this.start.dependencies.add(this.widget.verticalRun.start);
        this.widget.verticalRun.start.targets.add(this.start);
        this.start.dependencies.add(this.widget.verticalRun.end);
        this.widget.verticalRun.end.targets.add(this.start);
    }

    @Override
    public final void applyToWidget() {
        if (((GuideWidget) this.widget).orientation == 1) {
            this.widget.setX(this.start.value);
            return;
        }
        this.widget.setY(this.start.value);
    }

    @Override
    final boolean supportsWrapContent() {
        return false;
    }
}
