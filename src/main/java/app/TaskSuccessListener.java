package app;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a task success to ResultCallback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    private ResultCallback callback;

    public TaskSuccessListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "");
        // Forwards the task result unchanged, including a null result.
        callback.invoke(obj);
    }
}
