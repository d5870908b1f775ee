package o;

/** What can be done with an asset from its information dialog. */
public final class AssetActions {
    private AssetActions() {
    }

    /** Hears of the actions taken in an information dialog. */
    public interface Listener {
    }
}
