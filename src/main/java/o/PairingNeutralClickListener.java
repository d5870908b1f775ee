package o;

/** Like the positive button, this one leads to the failed page. */
final class PairingNeutralClickListener extends PairingPositiveClickListener {
    PairingNeutralClickListener(PairingResultFragment fragment) {
        super(fragment);
    }
}
