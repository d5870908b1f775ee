package o;

/** A pairing page whose dialog offers the service's page, "Find out more" (PairingNeutralClickListener). */
public abstract class UpgradeFragment extends PairingPageFragment {
}
