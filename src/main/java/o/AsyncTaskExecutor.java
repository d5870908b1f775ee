/*
 * Fetches native C-library debug information as JSON and hands it to a callback as a
 * ClibDebugInfo. doInBackground makes the native call and stores the parsed result in a field.
 * onPostExecute reads that field, so it only sees a value once the work step has finished.
 */
package o;

import com.bt.tve.otg.Jni;

public  final class AsyncTaskExecutor extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onResult(ClibDebugInfo info);
    }

    private final Callback callback;
    private ClibDebugInfo result;

    public AsyncTaskExecutor(Callback callback) {
        super("ClibDebugInfoAsyncTask");
        this.callback = callback;
    }

    /**
     * Parses only when the native code returns 0; on any other code, result stays null and the
     * callback receives null.
     */
    protected Integer doInBackground(Void... voids) {
        StringBuilder jsonBuilder = new StringBuilder();
        getTracker();
        int returnCode = Jni.bt_get_clib_debug(jsonBuilder);
        if (returnCode == 0) {
            result = parseJson(jsonBuilder, ClibDebugInfo.class);
        }
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        // The return code is ignored here, so callers can tell failure apart only by the null
        // info.
        this.callback.onResult(this.result);
    }
}
