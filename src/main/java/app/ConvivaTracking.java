package app;

import o.PreferenceStore;

/** Keeps the Conviva customer key and gateway that the app's tracking was set up with. */
public final class ConvivaTracking {
    private ConvivaTracking() {
    }

    /**
     * Stores the key and gateway from the config.
     *
     * @return false when another customer key was stored before, which needs a restart
     */
    public static boolean configure(String customerKey, String gatewayUrl) {
        String previous = PreferenceStore.getString("CONVIVA_CUSTOMER_KEY", null);
        PreferenceStore.INSTANCE.putString("CONVIVA_CUSTOMER_KEY", customerKey, false);
        PreferenceStore.INSTANCE.putString("CONVIVA_GATEWAY_URL", gatewayUrl, false);
        return previous == null || previous.equals(customerKey);
    }

    public static String getKey() {
        return PreferenceStore.getString("CONVIVA_CUSTOMER_KEY", null);
    }

    public static String getGatewayUrl() {
        return PreferenceStore.getString("CONVIVA_GATEWAY_URL", null);
    }
}
