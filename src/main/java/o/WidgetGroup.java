/*
 * Groups layout widgets by orientation under sequential ids and measures a group by solving its
 * constraints. mergeInto copies this group's widgets into a target group, sets each widget's
 * horizontal or vertical group to the target's id, and records that id as this group's anchor.
 * prune later uses the anchor to merge into matching groups in a list, and drops this group from
 * the list when it is empty. computeSpacing fills a Solver from the widgets' shared parent, solves
 * it, snapshots each widget into a WidgetNode and returns the parent's rounded extent.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetGroup {
    /**
     * Going by toString, 0 is horizontal, 1 vertical and 2 both; any other value prints as
     * Unknown.
     */
    public int orientation;
    /**
     * A static counter that each constructor reads and then increments, so ids run 0, 1, 2 in
     * creation order.
     */
    private static int nextId = 0;
    public ArrayList<LayoutWidget> widgets = new ArrayList<>();
    private boolean resolved = false;
    /**
     * Stays null until computeSpacing fills it with one snapshot per solved widget.
     */
    private ArrayList<WidgetNode> nodes = null;
    /**
     * A value of -1 means no merge target has been recorded; mergeInto sets it.
     */
    private int anchorGroupId = -1;
    int id;

    public WidgetGroup(int i) {
        int i2 = nextId;
        this.id = i2;
        nextId = i2 + 1;
        this.orientation = i;
    }

    @Override
    public final String toString() {
        String str;
        if (this.orientation == 0) {
            str = "Horizontal";
        } else {
            str = this.orientation == 1 ? "Vertical" : this.orientation == 2 ? "Both" : "Unknown";
        }
        // For example, orientation 1, id 3 and widgets named a and b produce "Vertical [3] < a b
        // >".
        String str2 = str + " [" + this.id + "] <";
        Iterator<LayoutWidget> it = this.widgets.iterator();
        String str3 = str2;
        while (it.hasNext()) {
            LayoutWidget widget = it.next();
            str3 = str3 + " " + widget.debugName;
        }
        return str3 + " >";
    }

    public final void mergeInto(int i, WidgetGroup widgetGroup) {
        Iterator<LayoutWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            LayoutWidget next = it.next();
            // A widget is added only if the target lacks it, so repeated merges leave no
            // duplicates.
            if (!widgetGroup.widgets.contains(next)) {
                widgetGroup.widgets.add(next);
            }
            // Orientation 0 updates the horizontal group id; any other value, including 2, updates
            // the vertical one.
            if (i == 0) {
                next.horizontalGroup = widgetGroup.id;
            } else {
                next.verticalGroup = widgetGroup.id;
            }
        }
        // The target's id is kept so prune can find that group again.
        this.anchorGroupId = widgetGroup.id;
    }

    // Solves the widgets and returns the parent's resolved extent along the given orientation.
    public final int computeSpacing(Solver solver, ArrayList<LayoutWidget> arrayList, int i) {
        int start;
        int end = 0;
        // The list must be non-empty and its first widget's parent must be a WidgetContainer; the
        // parents of the other widgets are not checked.
        WidgetContainer container = (WidgetContainer) arrayList.get(0).parent;
        // The solver is cleared before the container and then each widget are added, so only this
        // group's constraints are solved.
        solver.reset();
        container.addToSolver(solver, false);
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            arrayList.get(i3).addToSolver(solver, false);
        }
        // Chains are applied only on the axis being measured, and only when the container has
        // chains on that axis.
        if (i == 0 && container.horizontalChainCount > 0) {
            Chains.apply(container, solver, arrayList, 0);
        }
        if (i == 1 && container.verticalChainCount > 0) {
            Chains.apply(container, solver, arrayList, 1);
        }
        // A failed solve is printed and ignored, and the code below still reads whatever values
        // the variables then hold.
        try {
            solver.solve();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Snapshots are taken after solving, so they record solved positions, and they replace any
        // earlier list.
        this.nodes = new ArrayList<>();
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            WidgetNode widgetNode = new WidgetNode(arrayList.get(i4), i);
            this.nodes.add(widgetNode);
        }
        if (i == 0) {
            Anchor leftAnchor = container.left;
            if (leftAnchor.variable != null) {
                // Adding 0.5 before the int cast rounds non-negative values to the nearest
                // integer: 10.6 becomes 11 and 10.4 becomes 10.
                start = (int) (leftAnchor.variable.value + 0.5f);
            } else {
                // A missing variable counts as 0 on either edge.
                start = 0;
            }
            Anchor rightAnchor = container.right;
            if (rightAnchor.variable != null) {
                end = (int) (rightAnchor.variable.value + 0.5f);
            }
            solver.reset();
        } else {
            Anchor topAnchor = container.top;
            if (topAnchor.variable != null) {
                start = (int) (topAnchor.variable.value + 0.5f);
            } else {
                start = 0;
            }
            Anchor bottomAnchor = container.bottom;
            if (bottomAnchor.variable != null) {
                end = (int) (bottomAnchor.variable.value + 0.5f);
            }
            solver.reset();
        }
        // For example, left 12 and right 340 give 328; if only the end variable exists, the result
        // is that end value alone.
        return end - start;
    }

    public final void prune(ArrayList<WidgetGroup> arrayList) {
        int size = this.widgets.size();
        // size is read before merging, and it stays correct because mergeInto only adds to the
        // target group.
        if (this.anchorGroupId != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                WidgetGroup widgetGroup = arrayList.get(i);
                // Every group in the list that carries the anchor id is merged into, not only the
                // first one.
                if (this.anchorGroupId == widgetGroup.id) {
                    mergeInto(this.orientation, widgetGroup);
                }
            }
        }
        if (size == 0) {
            // WidgetGroup does not override equals, so remove matches by identity and drops only
            // this exact group.
            arrayList.remove(this);
        }
    }

    /**
     * A snapshot of one widget's solved edges and baseline, each rounded as in computeSpacing and
     * set to 0 when its anchor has no variable.
     */
    final class WidgetNode {
        private int baseline;
        private int bottom;
        private int left;
        private int orientation;
        private int right;
        private int top;
        private WeakReference<LayoutWidget> widgetRef;

        public WidgetNode(LayoutWidget widget, int i) {
            // A weak reference lets the widget be collected even while this snapshot still exists.
            this.widgetRef = new WeakReference<>(widget);
            Anchor leftAnchor = widget.left;
            this.left = leftAnchor.variable != null ? (int) (leftAnchor.variable.value + 0.5f) : 0;
            Anchor topAnchor = widget.top;
            this.top = topAnchor.variable != null ? (int) (topAnchor.variable.value + 0.5f) : 0;
            Anchor rightAnchor = widget.right;
            this.right = rightAnchor.variable != null ? (int) (rightAnchor.variable.value + 0.5f) : 0;
            Anchor bottomAnchor = widget.bottom;
            this.bottom = bottomAnchor.variable != null ? (int) (bottomAnchor.variable.value + 0.5f) : 0;
            Anchor baselineAnchor = widget.baseline;
            this.baseline = baselineAnchor.variable != null ? (int) (baselineAnchor.variable.value + 0.5f) : 0;
            this.orientation = i;
        }
    }
}
