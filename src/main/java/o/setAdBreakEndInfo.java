package o;

/** The pairing start page under the name PairingPageFragment's device listener opens it by: PairingStartFragment. */
public final class setAdBreakEndInfo extends PairingStartFragment {
}
