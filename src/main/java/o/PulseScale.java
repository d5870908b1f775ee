/*
 * Empty class with a public no-argument constructor and no state.
 */
package o;

class PulseScale {
    public PulseScale() {
    }
}
