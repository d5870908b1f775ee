/*
 * Fetches splash-screen data for one programme id from the native layer on a background step,
 * parses it into a SplashScreen and gives it to the listener afterwards. onPostExecute ignores the
 * integer result, so the listener gets null whenever no screen was parsed.
 */
package app;

import o.ConnectivityProvider;

import o.SplashScreen;
import o.TrackerAsyncTaskBase;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import java.lang.Integer;

public final class SplashScreenRequest extends TrackerAsyncTaskBase {
    private final SplashScreenAsyncTask listener;
    private final String programmeId;
    private SplashScreen splashScreen;

    @Override
    protected final Object doInBackground(Object[] params) {
        return doInBackground((Void[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.listener.onResult(this.splashScreen);
    }

    public SplashScreenRequest(String programmeId, SplashScreenAsyncTask splashScreenAsyncTask) {
        super("SplashScreenAsyncTask");
        this.programmeId = programmeId;
        this.listener = splashScreenAsyncTask;
    }

    private Integer doInBackground(Void... voids) {
        // Starts at -1, so the empty-response path and the unparsed-error path both return -1.
        int result = -1;
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int status = Jni.bttv_get_splashscreen(this.programmeId, stringBuilder);
        // The empty-buffer check comes first, so an empty response is reported as O009 whatever
        // the native status.
        if (stringBuilder.length() == 0) {
            ConnectivityProvider.report("O009", "Null JSON from bt_vod_programme", this.programmeId, null);
        } else if (status == 0) {
            Log.d(getLogTag(), "Response for the Splash screen - " + stringBuilder.toString());
            this.splashScreen = (SplashScreen) parseJson(stringBuilder, SplashScreen.class);
            if (this.splashScreen == null) {
                ConnectivityProvider.report("O010", "Null ProgramProduct from bt_vod_programme", stringBuilder.toString(), null);
                status = -1;
            }
            result = status;
        } else if (parseError(stringBuilder) == null) {
            ConnectivityProvider.report("O011", "Null ErrorResponse from bt_vod_programme", stringBuilder.toString(), null);
        } else {
            result = status;
        }
        return Integer.valueOf(result);
    }

    public interface SplashScreenAsyncTask {
        void onResult(SplashScreen splashScreen);
    }
}
