package o;

/** A pairing page whose dialog offers the service's page, "Find out more" (FinishUpgradeDialogListener). */
public abstract class UpgradePromptFragment extends PairingPageFragment {
}
