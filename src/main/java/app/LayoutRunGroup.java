/*
 * Works out how much space a layout run needs along one orientation by walking the graph of
 * dependency nodes that links runs together. Both walks start at a node of the owner run and
 * recurse into nodes of other runs, summing margins and run sizes. The forward walk keeps the
 * largest total and the backward walk the smallest, and each stops when it reaches a boundary run.
 * computeWrapExtent picks a formula from whether the owner's start and end nodes target the
 * container's matching start and end nodes, then combines the walk results with the owner's
 * margins, size and bias.
 */
package app;

import java.util.ArrayList;

/**
 * Group of layout runs linked through their dependency nodes.
 */
 final class LayoutRunGroup {
    private int id = 0;
    private int depth;
    public boolean visited = false;
    private LayoutRun owner = null;
    LayoutRun root = null;
    ArrayList<LayoutRun> children = new ArrayList<>();
    /**
     * Each new group takes the current shared counter value and then increments it, so order
     * follows creation sequence across all groups; nothing here resets counter.
     */
    private int order = counter++;
    public static int counter = 0;

    /**
     * A new group's root is its owner, and children starts empty.
     */
    public LayoutRunGroup(LayoutRun owner, int depth) {
        this.owner = owner;
        this.root = owner;
        this.depth = depth;
    }

    /**
     * Follows the dependencies of a node and keeps the largest distance reached.
     *
     * @param widget the node the walk starts from
     * @param distanceToGo distance accumulated so far
     * @return the largest distance
     */
    private long maxDistanceFrom(LayoutNode widget, long distanceToGo) {
        LayoutRun owner = widget.run;
        // Reaching a boundary run ends the path, and the distance gathered so far is its length.
        if (owner instanceof BoundaryRun) {
            return distanceToGo;
        }
        long distance = distanceToGo;
        int count = widget.dependencies.size();
        for (int i = 0; i < count; i++) {
            LayoutDependency interleaverAnchor = widget.dependencies.get(i);
            if (interleaverAnchor instanceof LayoutNode) {
                LayoutNode dim = (LayoutNode) interleaverAnchor;
                // Dependencies inside the same run are skipped here; crossing the owner run itself
                // is handled only from its start node below.
                if (dim.run != owner) {
                    // Each hop adds the dependent node's margin, e.g. 10 so far plus a margin of 8
                    // recurses with 18.
                    long localDistance = distanceToGo + dim.margin;
                    distance = Math.max(distance, maxDistanceFrom(dim, localDistance));
                }
            }
        }
        // From the start node the walk crosses the run by adding wrapSize and continues from the
        // end node. It also keeps the run's own far edge as a candidate: distance 0, size 100 and
        // end margin -8 give 0 + 100 - (-8) = 108.
        if (widget == owner.start) {
            long w = owner.wrapSize();
            long localDistance = distanceToGo + w;
            distance = Math.max(distance, maxDistanceFrom(owner.end, localDistance));
            distance = Math.max(distance, localDistance - owner.end.margin);
        }
        return distance;
    }

    /**
     * Follows the dependencies of a node and keeps the smallest distance reached.
     *
     * @param widget the node the walk starts from
     * @param distanceToGo distance accumulated so far
     * @return the smallest distance
     */
    private long minDistanceFrom(LayoutNode widget, long distanceToGo) {
        LayoutRun owner = widget.run;
        if (owner instanceof BoundaryRun) {
            return distanceToGo;
        }
        long distance = distanceToGo;
        int count = widget.dependencies.size();
        for (int i = 0; i < count; i++) {
            LayoutDependency interleaverAnchor = widget.dependencies.get(i);
            if (interleaverAnchor instanceof LayoutNode) {
                LayoutNode dim = (LayoutNode) interleaverAnchor;
                if (dim.run != owner) {
                    long localDistance = distanceToGo + dim.margin;
                    distance = Math.min(distance, minDistanceFrom(dim, localDistance));
                }
            }
        }
        // Mirrors the forward walk: from the end node it subtracts wrapSize and continues from the
        // start node, keeping the smallest value.
        if (widget == owner.end) {
            long w = owner.wrapSize();
            long localDistance = distanceToGo - w;
            distance = Math.min(distance, minDistanceFrom(owner.start, localDistance));
            distance = Math.min(distance, localDistance - owner.start.margin);
        }
        return distance;
    }

    /**
     * Computes the size the group needs along the given orientation.
     *
     * @param container the container holding the horizontal and vertical runs
     * @param orientation 0 for horizontal, 1 for vertical
     * @return the computed size, or 0 if the owner does not apply to the orientation
     */
    public final long computeWrapExtent(LayoutContainer container, int orientation) {
        // only a run matching the orientation contributes a size
        LayoutRun owner = this.owner;
        boolean canDoTransitivity;
        // A run with an explicit orientation field must match the argument; otherwise the run's
        // class decides, with 0 meaning horizontal and anything else vertical.
        if (owner instanceof OrientedRun) {
            canDoTransitivity = (((OrientedRun) this.owner).orientation == orientation);
        } else if (orientation == 0) {
            canDoTransitivity = owner instanceof HorizontalRun;
        } else {
            canDoTransitivity = owner instanceof VerticalRun;
        }
        LayoutNode left; LayoutNode right;
        if (canDoTransitivity) {
            if (orientation == 0) {
                left = container.horizontalRun.start;
                right = container.horizontalRun.end;
            } else {
                left = container.verticalRun.start;
                right = container.verticalRun.end;
            }
        } else {
            return 0;
        }
        // Whether the owner's start and end nodes target the container's start and end nodes picks
        // one of four sizing cases.
        boolean conditionLeft = this.owner.start.targets.contains(left);
        boolean conditionRight = this.owner.end.targets.contains(right);
        long wrapDimension = this.owner.wrapSize();
        if (conditionLeft && conditionRight) {
            long l_chainWrapMin = maxDistanceFrom(this.owner.start, 0);
            long r_chainWrapMin = minDistanceFrom(this.owner.end, 0);
            // The largest forward distance loses the owner's size, and the end margin is folded in
            // only when the result stays at or above minus that margin.
            l_chainWrapMin = l_chainWrapMin - wrapDimension;
            if (l_chainWrapMin >= (-this.owner.end.margin)) {
                l_chainWrapMin += this.owner.end.margin;
            }
            r_chainWrapMin = (-r_chainWrapMin) - wrapDimension - this.owner.start.margin;
            if (r_chainWrapMin >= this.owner.start.margin) {
                r_chainWrapMin = r_chainWrapMin - this.owner.start.margin;
            }
            LayoutWidget widget = this.owner.widget;
            float bias;
            if (orientation == 0) {
                bias = widget.horizontalBias;
            } else if (orientation == 1) {
                bias = widget.verticalBias;
            } else {
                // Any orientation other than 0 or 1 gives bias -1, which is not positive, so
                // bias_left stays 0 and both sides round to 0.
                bias = -1.0f;
            }
            float bias_left = 0;
            // The two side lengths are scaled up by their bias shares and summed. With bias 0.5,
            // right 20 and left 30: 20 / 0.5 + 30 / 0.5 = 100, then each side becomes (long)(100 *
            // 0.5 + 0.5) = 50.
            if (bias > 0) {
                bias_left = (long) (r_chainWrapMin / bias + l_chainWrapMin / (1 - bias));
            }
            l_chainWrapMin = (long) ((bias_left * bias) + 0.5f);
            r_chainWrapMin = (long) ((bias_left * (1 - bias)) + 0.5f);
            return l_chainWrapMin + this.owner.start.margin + wrapDimension + r_chainWrapMin - this.owner.end.margin;
        } else if (conditionLeft) {
            // Only the start is tied to the container, so the size is the longer of the forward
            // walk seeded with the start margin and the start margin plus the run's size.
            long left_dimension = maxDistanceFrom(this.owner.start, this.owner.start.margin);
            return Math.max(left_dimension, this.owner.start.margin + wrapDimension);
        } else if (conditionRight) {
            // The backward walk yields a negative offset, so it is negated before being compared
            // with the run's size less its end margin.
            long right_dimension = -minDistanceFrom(this.owner.end, this.owner.end.margin);
            return Math.max(right_dimension, (-this.owner.end.margin) + wrapDimension);
        } else {
            // Neither side is tied to the container, so only the owner's own margins and size
            // count.
            return this.owner.start.margin + this.owner.wrapSize() - this.owner.end.margin;
        }
    }
}
