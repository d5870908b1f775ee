/*
 * An empty subclass of onAnimationEnd that adds no fields or behaviour.
 */
package o;

public class onLayoutChange extends onAnimationEnd {
}
