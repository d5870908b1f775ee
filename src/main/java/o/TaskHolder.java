package o;

import android.os.Handler;

/** Holds a task and the handler it runs on. */
public interface TaskHolder {
    Task getTask();

    abstract class Task {
        public Handler handler;

        public abstract void execute();
    }
}
