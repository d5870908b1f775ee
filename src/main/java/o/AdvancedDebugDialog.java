package o;

/** The full debug panel that seven quick taps on the settings version label open. */
public final class AdvancedDebugDialog extends DebugFragment {
}
