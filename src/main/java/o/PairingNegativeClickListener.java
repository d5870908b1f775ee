package o;

/** Like the positive button, this one leads to the failed page. */
final class PairingNegativeClickListener extends PairingPositiveClickListener {
    PairingNegativeClickListener(PairingFragment fragment) {
        super(fragment);
    }
}
