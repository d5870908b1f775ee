package o;

/** Where an error's actions are shown (ConnectivityProvider.getActions). */
public enum ActionScope {
    DIALOG
}
