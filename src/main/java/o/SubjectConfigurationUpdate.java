package o;

import java.util.Objects;

public final class SubjectConfigurationUpdate {
    private static final String TAG = "ConvivaConfig";
    private static String convivaId;
    public static final SubjectConfigurationUpdate INSTANCE = new SubjectConfigurationUpdate();
    private static final String DEFAULT_CONVIVA_ID = "CONVIVA_CUSTOMER_KEY_PLACEHOLDER";

    private SubjectConfigurationUpdate() {
    }

    /**
     * The first call reads the persisted id, or the built-in default, and caches it for the
     * process lifetime. Later calls never reread storage.
     */
    public static String getConvivaId() {
        String str = convivaId;
        if (str != null) {
            return str;
        }
        String strWrite = PreferenceStore.getString("CachedConvivaId", null);
        if (strWrite == null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Using default ConvivaId: " + DEFAULT_CONVIVA_ID + ' ');
            strWrite = DEFAULT_CONVIVA_ID;
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Using persisted ConvivaId");
        }
        convivaId = strWrite;
        return strWrite;
    }

    public static String getGateway() {
        return PreferenceStore.getString("CachedConvivaGateway", null);
    }

    /**
     * Returns true only when the id equals the cached one and nothing new was stored. The gateway
     * is always written or removed.
     */
    public static boolean update(String updatedConvivaId, String updatedGateway) {
        boolean z = false;
        // A null gateway removes the stored value instead of storing null.
        if (updatedGateway != null) {
            PreferenceStore.INSTANCE.putString("CachedConvivaGateway", updatedGateway, true);
        } else {
            PreferenceStore.INSTANCE.remove("CachedConvivaGateway");
        }
        if (!Objects.equals(convivaId, updatedConvivaId)) {
            PreferenceStore.INSTANCE.putString("CachedConvivaId", updatedConvivaId, true);
            PreferenceStore.commit();
            z = true;
        }
        return !z;
    }
}
