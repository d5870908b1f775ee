package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Fills a threshold pair for one motion event, using the context's ViewConfiguration together with
 * the event's device id and source.
 */
public final class TouchSlopCalculator implements MotionInputController.ThresholdCalculator {
    @Override // o.MotionInputController.ThresholdCalculator
    public final void calculateThresholds(Context context, int[] thresholds, MotionEvent motionEvent, int i) {
        // The thresholds array needs at least two slots. Index 0 gets the lower value and index 1
        // gets the upper value, and ViewConfigurationHelper computes each one from the same inputs
        // plus i.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        int deviceId = motionEvent.getDeviceId();
        int source = motionEvent.getSource();
        thresholds[0] = ViewConfigurationHelper.getLowerThreshold(context, viewConfiguration, deviceId, i, source);
        thresholds[1] = ViewConfigurationHelper.getUpperThreshold(context, viewConfiguration, deviceId, i, source);
    }
}
