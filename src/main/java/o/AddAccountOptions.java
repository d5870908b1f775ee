package o;

/** The add-account options of a button toggle group: its listener hears the mode that is checked. */
public class AddAccountOptions {
    public ToggleListener toggleListener;

    public interface ToggleListener {
        void onToggle(int mode);
    }
}
