package app;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import o.ConnectivityProvider;
import o.TrackerEvent;

/**
 * Sends the play point of the running stream to the backend, so that continue watching resumes
 * there. Nothing waits on the answer; a failure is only logged.
 */
public final class DeviceInfoMonitor extends TrackerEvent {
    private final int playPointSeconds;
    private ConnectivityProvider error;

    public DeviceInfoMonitor(long positionMs) {
        super("UpdatePlayPointAsyncRequest");
        this.playPointSeconds = (int) (positionMs / 1000);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder response = new StringBuilder();
        getTracker();
        int result = Jni.bttv_update_playpoint(this.playPointSeconds, response);
        if (result != 0) {
            this.error = parseError(response);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O034", "Null ErrorResponse from bttv_update_playpoint", response.toString(), null);
            }
        }
        return Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((Integer) result).intValue() != 0) {
            Log.w(getLogTag(), "Play point " + this.playPointSeconds + " not updated: " + this.error);
        }
    }
}
