/*
 * Deprecated two-method callback contract; implementers define start and stop.
 */
package o;

@Deprecated
public interface LegacyComponentCallbacks {
    void start();

    void stop();
}
