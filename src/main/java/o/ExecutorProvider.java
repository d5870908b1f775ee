/*
 * Supplies an Executor: every get() call builds a new single-thread executor wrapped in
 * getAverageBitrateKbps, while InstanceHolder keeps one shared provider.
 */
package o;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements PlayerStateManager10<java.util.concurrent.Executor> {

  static final class InstanceHolder {
    static final o.ExecutorProvider INSTANCE = new o.ExecutorProvider();
  }

  @Override
  public java.util.concurrent.Executor get() {
    return (java.util.concurrent.Executor) new getAverageBitrateKbps(Executors.newSingleThreadExecutor());
  }
}
