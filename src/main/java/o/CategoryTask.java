/*
 * Counts down a category's pending count under its lock, skipping cancelled categories, and calls
 * complete() only when the count lands exactly on zero.
 */
package o;

public final class CategoryTask implements Runnable {
  public final PreferenceCategory category;

  @Override
  public final void run() {
    PreferenceCategory category = this.category;
    synchronized (category.lock) {
      if (category.cancelled) {
        return;
      }
      // From 2 it drops to 1 and returns; from 1 to 0 and completes; from 0 to -1 and records a
      // failure.
      long remaining = --category.pendingCount;
      if (remaining > 0) {
        // The counter has not reached zero yet.
        return;
      } else if (remaining < 0) {
        IllegalStateException e = new IllegalStateException();
        synchronized (category.lock) {
          category.failure = e;
        }
        return;
      }
      category.complete();
    }
  }

  public CategoryTask(PreferenceCategory category) {
    this.category = category;
  }

}
