/*
 * Feeds a motion event into a velocity tracker and returns the tracker's velocity on the requested
 * axis.
 */
package o;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class VelocityComputer implements FlingSupport.VelocityProvider {
    @Override
    public final float computeVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int i) {
        VelocityTrackers.addMovement(velocityTracker, motionEvent);
        // The event is added before computing, so the returned velocity already includes it.
        VelocityTrackers.computeCurrentVelocity(velocityTracker, 1000);
        return VelocityTrackers.getAxisVelocity(velocityTracker, i);
    }
}
