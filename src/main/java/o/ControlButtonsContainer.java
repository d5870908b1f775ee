/*
 * Task handle that exposes its result and accepts a failure cause.
 */
package o;

public interface ControlButtonsContainer extends TaskHandle {
    TaskResult getResult();

    boolean setFailure(Throwable th);
}
