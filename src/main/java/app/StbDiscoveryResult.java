package app;

/**
 * What the set-top box search on the local network (bttv_yv_stb_discovery) returns.
 */
public class StbDiscoveryResult {

    /**
     * A box found by the search, as it is handed to the cloud pairing.
     */
    public static class PairingRequest {
        public String stb_id;
        public String ip;
        public int port;
        public String model;
    }
}
