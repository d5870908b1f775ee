/*
 * Abstract base whose subclasses build a Path between two points. Both constructors do nothing.
 */
package o;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathMotion {
    public PathMotion() {
    }

    public PathMotion(Context context, AttributeSet attrs) {
    }

    public abstract Path buildPath(float x1, float y1, float x2, float y2);
}
