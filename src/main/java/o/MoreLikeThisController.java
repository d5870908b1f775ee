package o;

import android.view.View;

import app.MltOverlay;
import app.MltOverlayResultListener;

import com.bt.tv.common.reporting.Log;

/**
 * The more-like-this panel of the VOD player, app/MltOverlay: the items related to the playing one,
 * loaded when playback starts and shown either at a trigger position or at the end of the content.
 */
public final class MoreLikeThisController {
    public static final String MLT_TAG = "MoreLikeThis";
    /** The panel is to open once the content is about to end */
    public boolean showAtEnd;
    /** Where in the content the panel opens, in ms; below 1 for nowhere */
    public long triggerPositionMs = -1;
    /** The loaded items; null until they arrive */
    public FeedItem[] results;
    public final MltOverlay overlay;
    public final View mltOverlay;

    public MoreLikeThisController(View view) {
        this.overlay = new MltOverlay(view);
        this.mltOverlay = overlay.container;
    }

    /** Opens the panel when items have arrived; false when there is nothing to show. */
    public boolean tryShow(boolean atEnd) {
        if (results == null || results.length == 0) {
            Log.d(MLT_TAG, "Nothing to show" + (atEnd ? " at the end" : ""));
            return false;
        }
        showOverlay(atEnd);
        return true;
    }

    /** Expanded shows all of the panel, with its back and close buttons, until those close it. */
    public void showOverlay(boolean expanded) {
        overlay.showItems(expanded);
    }

    /** Keeps the items of the MoreLikeThisAsyncTask, which the overlay takes too; an error leaves the panel as it was. */
    public static final class LoadCallback implements MoreLikeThisAsyncTask.Callback {
        private final MoreLikeThisController controller;

        public LoadCallback(MoreLikeThisController controller) {
            this.controller = controller;
        }

        @Override
        public void onError(ConnectivityProvider error) {
            Log.w(MLT_TAG, "More like this failed: " + error);
            controller.results = null;
            new MltOverlayResultListener(controller.overlay).onError(error);
        }

        @Override
        public void onSuccess(FeedItem[] items) {
            controller.results = items;
            if (items != null) {
                new MltOverlayResultListener(controller.overlay).onSuccess(items);
            }
        }
    }
}
