package o;

/** A pairing page whose dialog offers the service's page, "Find out more" (app.FinishUpgradeDialogListener). */
public abstract class UpgradePromptFragment extends cleanUpTimer {
}
