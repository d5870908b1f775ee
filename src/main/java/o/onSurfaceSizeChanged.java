/*
 * Callback contract with one no-argument action, execute.
 */
package o;

public interface onSurfaceSizeChanged {
    void execute();
}
