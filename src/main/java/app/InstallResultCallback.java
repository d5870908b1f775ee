/*
 * Completes the pending update task from the service's completion bundle, after the base class
 * handling. An error.code of 0 sets a null result; any other code, or a missing key read as -2,
 * fails the task with an InstallException carrying that code. Both trySet calls do nothing if the
 * task is already complete.
 */
package app;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

final class InstallResultCallback
extends UpdateServiceCallback {
    InstallResultCallback(UpdateServiceConnector updateServiceConnector, TaskCompletionSource taskCompletionSource) {
        super(updateServiceConnector, new ServiceLogger("OnCompleteUpdateCallback"), taskCompletionSource);
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) {
        super.onCompleteUpdate(bundle);
        if (bundle.getInt("error.code", -2) != 0) {
            this.taskSource.trySetException(new InstallException(bundle.getInt("error.code", -2)));
            return;
        }
        this.taskSource.trySetResult(null);
    }
}
