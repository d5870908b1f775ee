/*
 * Unpairs the app from a cloud-paired set-top box through a native call and clears the local
 * pairing state. unpair makes the native call only when the stored pair state is the cloud value;
 * otherwise it logs and reports success without doing anything. A zero native result clears the
 * stored credentials, removes the three pairing keys, notifies their listeners and logs an
 * analytics event. A nonzero result returns a failed CallResult whose error is built from the text
 * the native call wrote into sb.
 */
package o;

import com.bt.tve.otg.reporting.Analytics;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.EncryptedSettings;

public final class CloudUnpair extends BaseNativeCall {
    private final String TAG = "YVCoroutines";

    public CloudUnpair() {
        super(CloudUnpair.class.getName());
    }

    public final CallResult<Boolean> unpair(boolean force) {
        if (Intrinsics.areEqual((Object) PreferenceStore.getString("YV_PAIR_STATE", ""), (Object) "YV_PAIR_STATE_CLOUD")) {
            StringBuilder sb = new StringBuilder();
            String[] credentials = EncryptedSettings.INSTANCE.getCredentials();
            // Without stored credentials both user and password are passed as null.
            String user = credentials != null ? credentials[0] : null;
            String password = credentials != null ? credentials[1] : null;
            if (com.bt.tve.otg.Jni.bttv_yv_cloud_unpair(user, password, PreferenceStore.getString("YV_STBID", null), force, sb) == 0) {
                // The pair state is read before its key is removed so the analytics label below
                // can still use it.
                String pairState = PreferenceStore.getString("YV_PAIR_STATE", null);
                EncryptedSettings.INSTANCE.setYvCredentials(null, null);
                String[] keys = {"YV_STBID", "YV_RECORDING_LIST_ID", "YV_PAIR_STATE"};
                Intrinsics.checkNotNullParameter(keys, "");
                if (PreferenceStore.prefs == null) {
                    Intrinsics.checkNotNull("");
                }
                // Each key is removed from the persisted preferences, and its listeners hear of it.
                SharedPreferences.Editor edit = PreferenceStore.prefs.edit();
                // The bound 3 matches keys.length.
                for (int i = 0; i < 3; i++) {
                    edit.remove(keys[i]);
                }
                edit.apply();
                // Listeners are told only after apply, with null as the new value of each removed
                // key.
                for (int i = 0; i < 3; i++) {
                    PreferenceStore.notifyListeners(keys[i], (Object) null);
                }
                if (Intrinsics.areEqual("YV_PAIR_STATE_CLOUD", (Object) pairState)) {
                    Analytics.logEvent(AnalyticsEvent.YOUVIEW_UNPAIR, "unpaired-cloud");
                } else {
                    Analytics.logEvent(AnalyticsEvent.YOUVIEW_UNPAIR, "unpaired-legacy");
                }
                return new CallResult<>(true, Boolean.TRUE, null, (byte) 0);
            }
            return new CallResult<>(false, null, buildError(sb, "001", "Error response from bttv_yv_cloud_unpair", null), (byte) 0);
        }
        com.bt.tv.common.reporting.Log.d(this.TAG, "Not calling unpair for legacy pairing");
        return new CallResult<>(true, Boolean.TRUE, null, (byte) 0);
    }
}
