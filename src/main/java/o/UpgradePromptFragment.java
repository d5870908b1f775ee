package o;

/** A pairing page whose dialog offers the service's page, "Find out more" (getCdnResource). */
public abstract class UpgradePromptFragment extends cleanUpTimer {
}
