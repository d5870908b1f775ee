package o;

/** The one loading dialog shown while a settings action (unpairing the TV box) runs; null when none shows. */
public final class LoadingSpinner {
    public static final String TAG = "LoadingSpinner";
    public static LoadingDialog current;

    private LoadingSpinner() {
    }
}
