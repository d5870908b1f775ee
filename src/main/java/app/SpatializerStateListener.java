/*
 * Spatializer listener for a SpatialAudioSelector: a change to either the enabled or the available
 * state calls the selector's invalidate, and the reported boolean itself is ignored.
 */
package app;

import android.media.Spatializer;

final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    final SpatialAudioSelector.SpatializerWrapper wrapper;
    final SpatialAudioSelector selector;

    SpatializerStateListener(SpatialAudioSelector.SpatializerWrapper spatializerWrapper, SpatialAudioSelector spatialAudioSelector) {
        this.wrapper = spatializerWrapper;
        this.selector = spatialAudioSelector;
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        this.selector.invalidate();
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        this.selector.invalidate();
    }
}
