package app;

import android.app.Activity;

/**
 * A screen that shows ads: it counts the ad requests answered, hands each answer's data to its
 * ads loader and refreshes its views. The ad service itself is not part of the app.
 */
public abstract class AdsActivity extends Activity {
    public int requestCount;
    public AdsLoader adsLoader;
    public State state;

    /** The screen's state while its ads load. */
    public enum State {
    }

    /** Shows the screen's current ads. */
    public abstract void refresh();

    /** A request's executor has finished. */
    public abstract void onRequestCompleted();

    /** The loader has loaded the ads: the screen shows them. */
    public static void onAdsLoaded(AdsActivity activity) {
        activity.refresh();
    }
}
