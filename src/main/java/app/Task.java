/*
 * A Runnable base holding a mutable timeout in milliseconds and a TaskContext, which default to 0
 * and TaskContexts.DEFAULT.
 */
package app;

public abstract class Task implements Runnable {
    public long timeoutMillis;
    public TaskContext error;

    public Task(long timeoutMillis, TaskContext e) {
        this.timeoutMillis = timeoutMillis;
        this.error = e;
    }

    public Task() {
        this(0L, TaskContexts.DEFAULT);
    }
}
