/*
 * Turns raw touch events on the player into tap, zoom, scroll and fling actions. onTouch feeds
 * every event to a pinch detector, and single-pointer events to a gesture detector. Double taps
 * and pinches toggle the player's zoom and log analytics here; the other gestures go to the
 * GestureCallback. Two flags are shared between the detector listeners and onTouch: scaling is set
 * while a pinch is active, and scrollIgnored records that the first scroll of the current gesture
 * was swallowed. Once a scroll has been seen, lifting the finger clears scrollIgnored and reports
 * onTouchEnd; while a pinch is active, every event does so.
 */
package o;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.bt.tv.common.reporting.Log;

import app.PlayerAnalytics;
import app.PlayerFragment;

public final class SimplePlayerGestureListener implements View.OnTouchListener {
    static final String TAG = "SimplePlayerGestureListener";
    final GestureCallback callback;
    final PlayerFragment player;
    /**
     * Becomes true when the first scroll of a gesture is swallowed, and is cleared in onTouch when
     * that gesture's finger lifts or during a pinch.
     */
    boolean scrollIgnored;
    /**
     * True between onScaleBegin and onScaleEnd; while it is set, onTouch keeps events away from
     * the gesture detector.
     */
    boolean scaling;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;

    public SimplePlayerGestureListener(Context context, PlayerFragment playerView,
                                GestureCallback callback) {
        scrollIgnored = false;
        scaling = false;

        this.player = playerView;
        this.callback = callback;

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                callback.onLongPress();
            }

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                player.toggleZoom();
                PlayerAnalytics.logEventWithReason(AnalyticsEvent.PLAY_ZOOM, player.getAsset(),
                        player.isRestartPlayback(), "DoubleTap");
                return true;
            }

            @Override
            public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                callback.onSingleTap(motionEvent);
                return true;
            }

            @Override
            public final boolean onDown(MotionEvent motionEvent) {
                return true;  // always consume onDown events
            }

            @Override
            public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                if (!scrollIgnored) {
                    // The first scroll event of a gesture is ignored
                    Log.d(TAG, "onScroll (ignored): distanceY=" + v1);
                    // The flag stays set until onTouch sees the lift, so every later scroll in
                    // this gesture reaches the callback.
                    scrollIgnored = true;
                    return false;
                }
                Log.d(TAG, "onScroll: distanceY=" + v1);
                // With vertical scroll disabled the event is still reported as consumed, so
                // nothing else handles it.
                if (!callback.isVerticalScrollEnabled()) {
                    return true;
                }
                // The callback's result becomes onScroll's return value, and the distances are
                // passed as distanceX and distanceY.
                return callback.onVerticalScroll(v, v1);
            }

            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                if (!callback.isFlingEnabled()) {
                    return true;
                }

                // Vertical speed is checked first: velocityY 5000 goes to onFlingDown and -5000
                // goes to onFlingUp, because positive Y points down the screen.
                final float minMagnitude = 4000;
                Log.d(TAG, "onFling: velocityY=" + v1);

                if (Math.abs(v1) > minMagnitude) {
                    if (v1 > 0) {
                        callback.onFlingDown();
                    } else {
                        callback.onFlingUp();
                    }
                    return true;
                }

                // motionEvent is the initial down event and motionEvent1 the current one

                if (motionEvent == null) {
                    // Without the initial event no horizontal distance can be measured, so the
                    // fling is simply reported as consumed.
                    return true;
                }

                final float minDistance = 100;
                float dx = motionEvent1.getX() - motionEvent.getX();

                // A horizontal fling needs more than 100 pixels of travel and more than 4000 of
                // horizontal speed; for example dx 150 with velocityX -4500 passes. Either
                // direction only logs, and no callback is invoked.
                if (Math.abs(dx) > minDistance && Math.abs(v) > minMagnitude) {
                    if (dx > 0) {
                        Log.d(TAG, "onFling: onFlingRight");
                    }
                    return true;
                }

                // Slower or shorter flings return false and stay unconsumed.
                return false;
            }
        });

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Holds the span at pinch start or at the last zoom toggle; each delta is measured
            // from it, not from the previous scale event.
            private float lastSpan;

            @Override
            public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                Log.v(TAG, "onScaleBegin");
                scaling = true;
                lastSpan = scaleGestureDetector.getCurrentSpan(); // catch first scale event
                return true;
            }

            @Override  // When already zoomed, pinching toggles zoom out
            public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                Log.v(TAG, "onScale");
                float currentSpan = scaleGestureDetector.getCurrentSpan();

                final float pinchThreshold = 100;
                // For example, a span growing from 300 to 420 gives a delta of 120, above 100, and
                // zooms in when not zoomed. A span going from 300 to 350 does nothing yet and is
                // still measured against 300.
                float delta = currentSpan - lastSpan;
                if (delta > pinchThreshold) {
                    if (player.isZoomed()) {
                        Log.e(TAG, "Ignoring zoom in when already zoomed");
                        return false;
                    } else {
                        // Moving the baseline means another full change of more than 100 is needed
                        // before the next toggle in the same pinch.
                        lastSpan = currentSpan;
                        player.toggleZoom();
                        PlayerAnalytics.logEventWithReason(AnalyticsEvent.PLAY_ZOOM, player.getAsset(),
                                player.isRestartPlayback(), "Stretch");
                        return true;
                    }
                } else if (delta < -pinchThreshold) {
                    if (!player.isZoomed()) {
                        Log.e(TAG, "Ignoring zoom out when not zoomed");
                        return false;
                    } else {
                        lastSpan = currentSpan;
                        player.toggleZoom();
                        PlayerAnalytics.logEventWithReason(AnalyticsEvent.PLAY_ZOOM, player.getAsset(),
                                player.isRestartPlayback(), "Pinch");
                        return true;
                    }
                }
                return false;
            }

            @Override
            public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
                Log.v(TAG, "onScaleEnd");
                scaling = false;
            }
        });
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // The pinch detector sees every event, including multi-pointer ones that the gesture
        // detector never receives.
        scaleDetector.onTouchEvent(motionEvent);
        // During a pinch the gesture detector does not see the event; the lift that ends a
        // scrolled gesture is passed to it before the touch end is reported.
        if (scaling || (scrollIgnored && motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            // Only the lift of a scrolled gesture, and never an event during a pinch, reaches the
            // gesture detector here, so it can still finish fling detection.
            if (!scaling && motionEvent.getPointerCount() == 1) {
                gestureDetector.onTouchEvent(motionEvent);
            }
            scrollIgnored = false;
            // This runs on every event while a pinch is active, so onTouchEnd can be called many
            // times in one pinch.
            callback.onTouchEnd();
        } else if (motionEvent.getPointerCount() == 1) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * The is...Enabled checks decide whether scrolls and fast vertical flings reach their
     * callbacks. onTouchEnd marks the end of a scrolled gesture or an event during a pinch.
     */
    public interface GestureCallback {
        void onSingleTap(MotionEvent motionEvent);

        boolean isVerticalScrollEnabled();

        boolean onVerticalScroll(float distanceX, float distanceY);

        void onFlingDown();

        void onFlingUp();

        void onLongPress();

        void onTouchEnd();

        boolean isFlingEnabled();
    }
}
