/*
 * Runnable whose run() returns at once and does nothing.
 */
package o;

public final class NoOpRunnable implements Runnable {
  @Override
  public final void run() {}
}
