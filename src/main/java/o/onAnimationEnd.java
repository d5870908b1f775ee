/*
 * Adds nothing to checkLayoutParams; it only supplies a package-private no-argument constructor.
 */
package o;

class onAnimationEnd extends checkLayoutParams {
    public onAnimationEnd() {
    }
}
