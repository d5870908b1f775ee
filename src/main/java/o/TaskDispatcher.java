package o;

/** Hands each task it is given to its listener (o.ViewModelRunner). */
public final class TaskDispatcher {
    public interface Listener {
        void onTask(TaskHolder holder);
    }
}
