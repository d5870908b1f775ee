package o;

/** The account mode options of a button toggle group: its listener hears the mode that is checked. */
public class AccountOptions {
    public ModeListener modeListener;

    public interface ModeListener {
        void onModeChanged(int mode);
    }
}
