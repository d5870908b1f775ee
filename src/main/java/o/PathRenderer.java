/*
 * Path operation that resolves the points at its start and end positions of the PathSource for the
 * given frame and foreground, then has the foreground connect them into the supplied list. Both
 * points are resolved again on each apply.
 */
package o;

import java.util.List;

public final class PathRenderer implements PathSource.Operation {
    public final PathSource path;
    public final int start;
    public final int end;

    public PathRenderer(PathSource pathSource, int i, int i2) {
        this.path = pathSource;
        this.start = i;
        this.end = i2;
    }

    @Override // o.PathSource.Operation
    public final void apply(Foreground foreground, PathModel.Frame frame, List list) {
        foreground.connect(this.path.pointAt(frame, foreground, this.start), this.path.pointAt(frame, foreground, this.end), list);
    }
}
