package o;

/**
 * execute and executeNow are separate entry points; subclasses define each.
 */
public abstract class TaskRunner {

   public abstract void execute(final Runnable runnable);

   public abstract void executeNow(final Runnable runnable);

   public abstract boolean isRunning();
}
