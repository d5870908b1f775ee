package o;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bt.tve.otg.TVEApplication;

/** Hands out the owner of the view models that the screen in front shares with its fragments. */
public final class PlayServicesGoogleApiAdapter {
    private static final PlayServicesGoogleApiAdapter INSTANCE = new PlayServicesGoogleApiAdapter();

    private PlayServicesGoogleApiAdapter() {
    }

    public static PlayServicesGoogleApiAdapter getInstance() {
        return INSTANCE;
    }

    /** The activity in front, which holds the downloads view model (BaseActivity). */
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return TVEApplication.getInstance().getCurrentActivity();
    }
}
