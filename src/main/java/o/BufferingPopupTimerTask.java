package o;

import com.bt.tv.common.reporting.Log;

public final class BufferingPopupTimerTask implements Runnable {
    private getBitrateKbps owner;

    public BufferingPopupTimerTask(getBitrateKbps fragment) {
        owner = fragment;
    }

    // Reports an error to the activity if playback is still buffering
    @Override
    public final void run() {
        getBitrateKbps fragment = owner;
        // If buffering already ended before the timer fired, nothing is reported.
        if (!fragment.AudioAttributesImplBaseParcelizer) {
            Log.d(getBitrateKbps.IconCompatParcelizer_4, "skipping buffering popup as not buffering");
            return;
        }
        Log.v(getBitrateKbps.IconCompatParcelizer_4, "Stopping buffer timer");
        // Removes every pending callback and message on this handler, not only the buffering
        // timer.
        fragment.MediaBrowserCompatItemReceiver.removeCallbacksAndMessages(null);
        networkRequestTracking activity = (networkRequestTracking) fragment.getActivity();
        // When the fragment has no activity, the error is dropped, but the handler is still
        // cleared.
        if (activity != null) {
            activity.RemoteActionCompatParcelizer(ConnectivityProvider.read("P106", "Buffered for longer than 30s", null, null), new PlayerActionCallback(activity));
        }
    }
}
