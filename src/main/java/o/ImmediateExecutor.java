/*
 * Single shared Executor that runs each task at once on the calling thread.
 */
package o;

final class ImmediateExecutor implements java.util.concurrent.Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    private ImmediateExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
