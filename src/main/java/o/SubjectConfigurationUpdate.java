/*
 * Keeps an id and a gateway in the preference store, with the id also held in a static field after
 * its first read. getConvivaId returns the held value, else the stored one, else the built-in
 * default, logging which source it used. update rewrites the gateway on every call and the id only
 * when it differs from the held value.
 */
package o;

import java.util.Objects;

public final class SubjectConfigurationUpdate {
    private static final String TAG = "ConvivaConfig";
    private static String convivaId;
    public static final SubjectConfigurationUpdate INSTANCE = new SubjectConfigurationUpdate();
    private static final String DEFAULT_CONVIVA_ID = "CONVIVA_CUSTOMER_KEY_PLACEHOLDER";

    private SubjectConfigurationUpdate() {
    }

    public static String getConvivaId() {
        String cached = convivaId;
        if (cached != null) {
            return cached;
        }
        String id = PreferenceStore.getString("CachedConvivaId", null);
        if (id == null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Using default ConvivaId: " + DEFAULT_CONVIVA_ID + ' ');
            id = DEFAULT_CONVIVA_ID;
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Using persisted ConvivaId");
        }
        convivaId = id;
        return id;
    }

    public static String getGateway() {
        return PreferenceStore.getString("CachedConvivaGateway", null);
    }

    /**
     * Returns true when the id matched the held value and nothing was committed, false when a new
     * id was stored and committed; the held field is not changed here. Before any getConvivaId
     * call the held value is null, so any non-null id counts as changed.
     */
    public static boolean update(String updatedConvivaId, String updatedGateway) {
        boolean changed = false;
        if (updatedGateway != null) {
            PreferenceStore.INSTANCE.putString("CachedConvivaGateway", updatedGateway, true);
        } else {
            PreferenceStore.INSTANCE.remove("CachedConvivaGateway");
        }
        if (!Objects.equals(convivaId, updatedConvivaId)) {
            PreferenceStore.INSTANCE.putString("CachedConvivaId", updatedConvivaId, true);
            PreferenceStore.commit();
            changed = true;
        }
        return !changed;
    }
}
