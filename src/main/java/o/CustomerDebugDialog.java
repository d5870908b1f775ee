package o;

/** The debug panel's information page that a long tap on the settings version label opens. */
public final class CustomerDebugDialog extends DebugFragment {
    @Override
    public boolean isInfoMode() {
        return true;
    }
}
