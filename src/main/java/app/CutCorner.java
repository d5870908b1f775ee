/*
 * Corner shape that closes the corner with a single straight cut.
 */
package app;

/** Cuts the corner off with a straight line. */
public final class CutCorner extends CornerShape {
    float size = -1.0f;

    @Override // app.CornerShape
    public final void buildCornerPath(PathBuilder path, float offset, float bottomRadius, float sectorCount) {
        path.reset(0.0f, bottomRadius * sectorCount, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so the line ends at (sectorCount × bottomRadius, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * ((double) sectorCount) * ((double) bottomRadius)), (float) (Math.sin(Math.toRadians(0.0d)) * ((double) sectorCount) * ((double) bottomRadius)));
    }
}
