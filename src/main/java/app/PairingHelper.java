package app;

import com.bt.tve.otg.yvpairing.YVActivity;

/** The re-pair that an error's RE_PAIR action asks for (OfflineErrorActionButtonHelper): the pairing screen's start. */
public final class PairingHelper {
    private PairingHelper() {
    }

    public static void rePair(String source) {
        YVActivity.startPairing(source);
    }
}
