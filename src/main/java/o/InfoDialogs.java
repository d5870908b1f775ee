package o;

/** The information dialogs over a screen's items. */
public final class InfoDialogs {
    private InfoDialogs() {
    }

    /** An information dialog that can be told to close. */
    public interface Dismissible {
        void closeDialog();
    }
}
