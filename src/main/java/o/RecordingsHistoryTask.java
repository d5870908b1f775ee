/*
 * Background task that fetches the recording request history through a native call and reports it
 * to a Listener. doInBackground stores either a parsed result or a parsed error in fields, and
 * onPostExecute hands both to the listener, so it must run after doInBackground.
 */
package o;

import com.bt.tve.otg.Jni;

public final class RecordingsHistoryTask extends TrackerEvent {
    private RecordingRequestsHistory result;
    private ConnectivityProvider error = null;
    private final Listener listener;

    public RecordingsHistoryTask(final Listener paramListener) {
        super("RecordingsHistoryAsyncRequest");
        this.listener = paramListener;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        final Void[] args = (Void[]) params;
        final StringBuilder responseData = new StringBuilder();
        getTracker();
        // The native call fills responseData with the response text, and a return code of 0 marks
        // success.
        final int responseCode = Jni.bttv_get_recording_requests_history(responseData);
        Jni.logResponse(responseData, "bttv_get_recording_requests_history");
        // Only one of result and error is set, so the listener gets null for the other.
        if (responseCode == 0) {
            result = parseJson(responseData, RecordingRequestsHistory.class);
        } else {
            error = parseError(responseData);
        }
        return responseCode;
    }

    @Override
    protected final void onPostExecute(final Object cloudStatus) {
        final java.lang.Integer latestCloudStatus = (java.lang.Integer) cloudStatus;
        // When no result was parsed, the listener receives null entries instead of an empty array.
        listener.onHistoryLoaded(result != null ? result.mEntries : null, error);
    }

    public interface Listener {
        void onHistoryLoaded(RecordingRequest[] response, ConnectivityProvider error);
    }
}
