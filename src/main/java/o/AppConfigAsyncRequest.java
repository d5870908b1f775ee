/*
 * Loads the app configuration with AppConfigLoader and passes the result to a Callback.
 * fetchAppConfig stores either the loaded config or the error taken from the AppException in
 * fields, and onPostExecute hands both fields to onComplete. On failure config stays null; on
 * success error stays null.
 */
package o;

import com.bt.tve.otg.coroutine.AppException;

public final class AppConfigAsyncRequest extends TrackerEvent {
    private final Callback callback;
    private AppConfig config;
    private ConnectivityProvider error;

    public interface Callback {
        void onComplete(AppConfig appConfig, ConnectivityProvider connectivityProvider);
    }

    public AppConfigAsyncRequest(Callback callback) {
        super("AppConfigAsyncRequest");
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        return fetchAppConfig();
    }

    /**
     * Always returns 0, so the outcome reaches the callback only through the config and error
     * fields.
     */
    private java.lang.Integer fetchAppConfig() {
        try {
            this.config = new AppConfigLoader().load();
        } catch (AppException e) {
            this.error = e.error;
            this.error.report();
        }
        return java.lang.Integer.valueOf(0);
    }

    @Override
    protected final void onPostExecute(Object result) {
        java.lang.Integer code = (java.lang.Integer) result;
        this.callback.onComplete(this.config, this.error);
    }
}
