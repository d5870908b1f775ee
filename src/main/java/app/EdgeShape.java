/*
 * Base edge shape that draws a straight line to (width, 0), ignoring its other arguments.
 */
package app;

public class EdgeShape {
    public void buildEdgePath(float width, float pointCount, float cornerRadius, PathBuilder path) {
        path.lineTo(width, 0.0f);
    }
}
