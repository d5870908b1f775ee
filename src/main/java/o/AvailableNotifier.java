package o;

import com.bt.tve.otg.util.GoogleApiHelper;

/** Tells the helper's callback that Google Play services can be used. */
public final class AvailableNotifier implements Runnable {
    private final GoogleApiHelper helper;

    public AvailableNotifier(GoogleApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.callback.onAvailable();
    }
}
