/*
 * Pairs with a set-top box through the cloud by calling the native layer on a background step,
 * then saves the returned credentials, pairing state, region, box id and recordings list id.
 * pair() sets startTime and fills pairingResponse, and onPostExecute reads both, so it depends on
 * pair() having run first. The listener gets SUCCESS only when the final code is zero.
 */
package app;

import o.ConnectivityProvider;
import o.NavigationInstrumentationCompanion;

import o.PreferenceStore;
import o.TrackerEvent;

import android.os.Handler;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import java.lang.Integer;

public final class PairingTask extends TrackerEvent {
    final Listener listener;
    private final NavigationInstrumentationCompanion.SetTopBox pairingRequest;
    private StringBuilder pairingResponse;
    private long startTime;
    /**
     * Set only when the native call returns nonzero; it stays null on success and also when a zero
     * code comes with JSON that does not parse.
     */
    ConnectivityProvider errorResponse = null;

    public enum Status {
        SUCCESS,
        FAILURE
    }

    public interface Listener {
        void onPairingResult(Status result, ConnectivityProvider errorResponse);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return pair();
    }

    @Override
    protected final void onPostExecute(Object status) {
        Status result;
        Integer code = (Integer) status;
        // Any nonzero code is recorded as a failure, including the -1 that pair() sets when
        // parsing fails.
        if (code.intValue() != 0) {
            DiagnosticsLog.recordFailure(this.pairingResponse);
        }
        if (code.intValue() == 0) {
            result = Status.SUCCESS;
        } else {
            result = Status.FAILURE;
        }
        // The result is delivered no earlier than five seconds after the request started.
        long currentTimeMillis = 5000 - (System.currentTimeMillis() - this.startTime);
        // For example, finishing 2000 ms after start leaves 3000 ms to wait through the Handler,
        // while finishing 7000 ms after gives -2000, so the listener is called at once.
        if (currentTimeMillis <= 0) {
            this.listener.onPairingResult(result, this.errorResponse);
        } else {
            new Handler().postDelayed(new CompletionRunnable(this, result), currentTimeMillis);
        }
    }

    public PairingTask(NavigationInstrumentationCompanion.SetTopBox pairingRequest, Listener pairingListener) {
        super("YVPairingAsyncRequest");
        this.listener = pairingListener;
        this.pairingRequest = pairingRequest;
    }

    private Integer pair() {
        // A fresh buffer on each call gives the native layer an empty response to write into;
        // onPostExecute and DiagnosticsLog later read this same buffer.
        this.pairingResponse = new StringBuilder();
        this.startTime = System.currentTimeMillis();
        DiagnosticsLog.record(DiagnosticsCategory.YOUVIEW_PAIR, "pairing requested: " + this.pairingRequest.model);
        Log.d(getLogTag(), "Cloud pairing to " + this.pairingRequest);
        getTracker();
        int bttv_yv_cloud_pair = Jni.bttv_yv_cloud_pair(this.pairingRequest.stb_id, this.pairingRequest.ip, this.pairingRequest.port, this.pairingRequest.model, this.pairingResponse);
        Jni.logResponse(this.pairingResponse, "bttv_yv_cloud_pair");
        if (bttv_yv_cloud_pair == 0) {
            CloudPairingResult cloudPairingResult = parseJson(this.pairingResponse, CloudPairingResult.class);
            if (cloudPairingResult == null) {
                // A zero native code with JSON that does not parse becomes -1, so onPostExecute
                // reports FAILURE and saves nothing.
                bttv_yv_cloud_pair = -1;
            } else {
                PreferenceStore store = PreferenceStore.INSTANCE;
                EncryptedSettings.INSTANCE.setYvCredentials(cloudPairingResult.mUsername, cloudPairingResult.mPassword);
                store.putString("YV_PAIR_STATE", "YV_PAIR_STATE_CLOUD", true);
                // Region is written only when present, so any TV_REGION stored earlier is kept
                // otherwise.
                if (cloudPairingResult.mRegion != null) {
                    String region = cloudPairingResult.mRegion;
                    store.putString("TV_REGION", region, true);
                }
                store.putString("YV_STBID", this.pairingRequest.stb_id, true);
                store.putString("YV_RECORDING_LIST_ID", cloudPairingResult.mRecordingsListId, true);
                DiagnosticsLog.record(DiagnosticsCategory.YOUVIEW_PAIR, "cloud pairing complete: " + this.pairingRequest.model);
            }
        } else {
            this.errorResponse = parseError(this.pairingResponse);
        }
        return Integer.valueOf(bttv_yv_cloud_pair);
    }
}
