/*
 * Base corner shape; buildCornerPath draws nothing unless overridden.
 */
package app;

public class CornerShape {
    public void buildCornerPath(PathBuilder path, float offset, float bottomRadius, float sectorCount) {
    }
}
