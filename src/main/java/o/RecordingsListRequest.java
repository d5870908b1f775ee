/*
 * Background request that fetches recordings through a native call: either the episodes of one
 * series identified by a CRID, or the full recordings list for the stored credentials and pairing
 * id. doInBackground fills a StringBuilder with the native JSON response, then parses it into
 * entries or builds an error. onPostExecute passes entries, error and includeAll to the callback.
 * The constructor chosen fixes the mode.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

import app.EncryptedSettings;

import com.bt.tv.common.reporting.Log;

public final class RecordingsListRequest extends TrackerEvent {
    private final Callback callback;
    /**
     * Set only when the native call returns 0 and the JSON parses. On that path error stays null;
     * on each other path after a non-cancelled call, entries stays null.
     */
    private RecordingEntry[] entries;
    private ConnectivityProvider error;
    /**
     * Set only by the list constructor; a series request leaves it false, and it is still passed
     * back to the callback.
     */
    private boolean includeAll;
    private boolean isSeriesRequest;
    private String seriesCrid;

    public interface Callback {
        void onResult(RecordingEntry[] entries, ConnectivityProvider error, boolean includeAll);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer num;
        StringBuilder stringBuilder = new StringBuilder();
        if (this.isSeriesRequest) {
            // A missing CRID is only logged; the native call is still made with it.
            if (seriesCrid == null || seriesCrid.isEmpty()) {
                Log.e(getLogTag(), "Y125: YouView Series CRID is null or empty");
            }
            getTracker();
            num = Integer.valueOf(com.bt.tve.otg.Jni.bttv_get_recorded_episodes_for_series(seriesCrid, stringBuilder));
            Jni.logResponse(stringBuilder, "bttv_get_recorded_episodes_for_series");
        } else {
            Log.i(getLogTag(), "Attempting get recordings");
            // Index 0 holds the user and index 1 the password. No credentials gives null for both;
            // missing values are logged, with the password masked, but the call still goes ahead.
            String[] credentials = EncryptedSettings.INSTANCE.getCredentials();
            String user = credentials == null ? null : credentials[0];
            String password = credentials != null ? credentials[1] : null;
            String pairingId = PreferenceStore.getString("YV_RECORDING_LIST_ID", "");
            if (user == null || password == null || pairingId == null || user.length() == 0 || password.length() == 0 || pairingId.length() == 0) {
                Log.e(getLogTag(), String.format("Y125 : user %s, pass %s, pairingID %s", user, password != null ? "hidden" : "null", pairingId));
            }
            getTracker();
            num = Integer.valueOf(com.bt.tve.otg.Jni.bttv_get_recordings(user, password, pairingId, this.includeAll, stringBuilder));
            Jni.logResponse(stringBuilder, "bttv_get_recordings");
        }
        // When cancelled, the raw native code is returned and neither entries nor error is set.
        if (isCancelled()) {
            Log.d(getLogTag(), "Not parsing response - task cancelled");
        } else {
            String tag = getLogTag();
            StringBuilder stringBuilder2 = new StringBuilder("RecordedList returned code ");
            stringBuilder2.append(num);
            Log.v(tag, stringBuilder2.toString());
            // Emptiness is checked before the return code, so a call that returns 0 with an empty
            // body still ends in error O021 with result -1.
            if (stringBuilder.length() == 0) {
                this.error = ConnectivityProvider.create("O021", "Null JSON from bttv_get_recordings", null, null);
                num = Integer.valueOf(-1);
            } else if (num.intValue() == 0) {
                // A body that parses to null gives error O022, keeping the raw text for diagnosis.
                RecordingEntry.EntryList entryList = parseJson(stringBuilder, RecordingEntry.EntryList.class);
                if (entryList != null) {
                    this.entries = entryList.mEntries;
                } else {
                    this.error = ConnectivityProvider.create("O022", "Null RecordedList from bttv_get_recordings", stringBuilder.toString(), null);
                    num = Integer.valueOf(-1);
                }
            } else {
                // For a non-zero code the body is read as an error response. If that works, the
                // native code is kept as the result; for example 5 stays 5. Only an unparseable
                // body becomes O023 with -1.
                this.error = parseError(stringBuilder);
                if (this.error == null) {
                    this.error = ConnectivityProvider.create("O023", "Null ErrorResponse from bttv_get_recordings", stringBuilder.toString(), null);
                    num = Integer.valueOf(-1);
                }
            }
        }
        // The result is the native code, or -1 for errors built here; onPostExecute does not read
        // it.
        return num;
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.callback.onResult(this.entries, this.error, this.includeAll);
    }

    /**
     * Series mode: includeAll stays false and the credentials branch is never used.
     */
    public RecordingsListRequest(String seriesCrid, Callback callback) {
        super("RecordingsListAsyncRequest");
        this.entries = null;
        this.error = null;
        this.isSeriesRequest = true;
        this.callback = callback;
        this.seriesCrid = seriesCrid;
    }

    /**
     * List mode: seriesCrid stays null, and includeAll is forwarded to the native call and echoed
     * to the callback.
     */
    public RecordingsListRequest(boolean includeAll, Callback callback) {
        super("RecordingsListAsyncRequest");
        this.entries = null;
        this.error = null;
        this.includeAll = includeAll;
        this.callback = callback;
        this.isSeriesRequest = false;
    }
}
