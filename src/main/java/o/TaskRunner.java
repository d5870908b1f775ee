package o;

import android.os.Handler;
import android.os.Looper;

/**
 * execute and executeNow are separate entry points; subclasses define each.
 */
public abstract class TaskRunner {

   /**
    * Runs the task on the main thread on a later turn of its looper, never inside the caller.
    */
   public static void run(final Runnable task) {
      new Handler(Looper.getMainLooper()).post(task);
   }

   public abstract void execute(final Runnable runnable);

   public abstract void executeNow(final Runnable runnable);

   public abstract boolean isRunning();
}
