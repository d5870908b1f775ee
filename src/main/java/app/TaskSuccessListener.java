/*
 * Lets a Kotlin function receive the result of a successful Google Play services Task; the stored
 * callback is null-checked on each success and then invoked with the raw result.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a task success to a function of its result.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    private Function1 callback;

    public TaskSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "");
        callback.invoke(result);
    }
}
