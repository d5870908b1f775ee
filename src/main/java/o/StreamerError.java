/*
 * Task completion listener that forwards the finished Google Play services task, with the callback
 * and key captured at construction, to the interface's handleResult, passing false as the last
 * argument.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class StreamerError implements OnCompleteListener {
    private IJsonInterface jsonInterface;
    private IJsonInterface.ResultCallback callback;
    private String key;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.jsonInterface.handleResult(task, this.callback, this.key, false);
    }

    public StreamerError(IJsonInterface jsonInterface, IJsonInterface.ResultCallback callback, String key) {
        this.jsonInterface = jsonInterface;
        this.callback = callback;
        this.key = key;
    }
}
