/*
 * Holds one mutable float that is shared by every holder of the reference.
 */
package app;

public final class CollapseState {
    public float value;
}
