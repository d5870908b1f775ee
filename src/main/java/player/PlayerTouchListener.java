package player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.PlayerFragment;
import o.SimplePlayerGestureListener;

/**
 * Turns touches on the player surface into the overlay's gestures through the player's gesture
 * listener (o.SimplePlayerGestureListener, which also zooms the player on a double tap or a pinch):
 * a confirmed single tap, a long press, vertical drags, and vertical flings as swipes. A drag is
 * finished when the finger lifts.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    private final SimplePlayerGestureListener gestures;

    public PlayerTouchListener(Context context, PlayerFragment player, GestureListener listener) {
        this.gestures = new SimplePlayerGestureListener(context, player, new SimplePlayerGestureListener.GestureCallback() {
            @Override
            public void onSingleTap(MotionEvent event) {
                listener.onSingleTapConfirmed(event);
            }

            @Override
            public boolean isVerticalScrollEnabled() {
                return true;
            }

            @Override
            public boolean onVerticalScroll(float x, float y) {
                return listener.onScroll(x, y);
            }

            @Override
            public void onFlingDown() {
                if (listener.isSwipeDownEnabled()) {
                    listener.onSwipeDown();
                }
            }

            @Override
            public void onFlingUp() {
                if (listener.isSwipeUpEnabled()) {
                    listener.onSwipeUp();
                }
            }

            @Override
            public void onLongPress() {
                listener.onLongPress();
            }

            @Override
            public void onTouchEnd() {
                listener.onScrollFinished();
            }

            @Override
            public boolean isFlingEnabled() {
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestures.onTouch(view, event);
    }

    public interface GestureListener {
        void onLongPress();

        void onSingleTapConfirmed(MotionEvent event);

        void onSwipeDown();

        void onSwipeUp();

        boolean isSwipeUpEnabled();

        boolean isSwipeDownEnabled();

        boolean onScroll(float x, float y);

        void onScrollFinished();
    }
}
