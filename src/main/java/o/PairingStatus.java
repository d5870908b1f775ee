package o;

import java.util.Arrays;
import java.util.List;

/**
 * The set-top box pairing as the settings show it: its state, by index into State.allStates(), and
 * the TV region.
 */
public final class PairingStatus {
    public final int statusInt;
    public final String region;

    public PairingStatus(int statusInt, String region) {
        this.statusInt = statusInt;
        this.region = region;
    }

    public enum State {
        PAIRED,
        BROKEN,
        NOT_PAIRED,
        POSSIBLY_BROKEN;

        public static List<State> allStates() {
            return Arrays.asList(values());
        }
    }
}
