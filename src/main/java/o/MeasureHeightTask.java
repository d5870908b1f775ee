/*
 * Counts one measured view in the static counters of onVideoSizeChanged and keeps the largest
 * positive measured height seen so far. When the count reaches the state's mPurchasedSlots value,
 * it calls AudioAttributesImplBaseParcelizer.
 */
package o;

import android.view.View;

public final class MeasureHeightTask implements Runnable {
    private onVideoSizeChanged state;
    private getPlayerVersion view;

    public MeasureHeightTask(onVideoSizeChanged state, getPlayerVersion view) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final void run() {
        onVideoSizeChanged currentState = this.state;
        View view = this.view;
        onVideoSizeChanged.IconCompatParcelizer++;
        int height = view.getMeasuredHeight();
        if (height > 0 && height > onVideoSizeChanged.read) {
            onVideoSizeChanged.read = height;
        }
        // The test is for equality, so only the run that brings the count to that exact value
        // triggers the call.
        if (onVideoSizeChanged.IconCompatParcelizer == currentState.MediaBrowserCompatCustomActionResultReceiver.mPurchasedSlots) {
            currentState.AudioAttributesImplBaseParcelizer();
        }
    }
}
