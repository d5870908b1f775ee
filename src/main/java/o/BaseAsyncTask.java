package o;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Base of the named background tasks that call the native core: doInBackground runs on the
 * executor it is started on, onPostExecute on the main thread. Subclasses parse the native answer
 * with parseJson, or its error body with parseError.
 */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask {
    private final String name;
    private volatile boolean softCancelled;

    public BaseAsyncTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void executeOn(Executor executor) {
        executeOnExecutor(executor, new Void[0]);
    }

    protected final void beforeNativeCall() {
        com.bt.tv.common.reporting.Log.v(this.name, "Calling native");
    }

    /**
     * Null when the text is not JSON of that type.
     */
    protected final <T> T parseJson(StringBuilder sb, Class<T> cls) {
        return new ResponseParser(this.name).parse(sb, cls);
    }

    /**
     * The error the native core wrote instead of an answer, or null when the text holds none.
     */
    protected final ConnectivityProvider parseError(StringBuilder sb) {
        return new ResponseParser(this.name).parse(sb, ConnectivityProvider.class);
    }

    /**
     * Marks the task so that its results are ignored; the native call itself runs to its end.
     */
    public boolean softCancel() {
        this.softCancelled = true;
        return true;
    }

    public final boolean isSoftCancelled() {
        return this.softCancelled;
    }

    public interface ResultCallback {
        void onResult(ConnectivityProvider error);
    }
}
