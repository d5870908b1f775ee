package o;

import com.google.android.gms.tasks.Task;

/** Handles the result of a task under a key, for the callback it was asked with (o.StreamerError). */
public interface IJsonInterface {
    interface ResultCallback {
    }

    void handleResult(Task task, ResultCallback callback, String key, boolean retried);
}
