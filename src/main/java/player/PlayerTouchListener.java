package player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.PlayerFragment;

/**
 * Turns touches on the player surface into the overlay's gestures: a confirmed single tap, a long
 * press, vertical swipes and drags. A drag that the listener takes is finished when the finger
 * lifts.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    private final GestureListener listener;
    private final GestureDetector detector;
    final PlayerFragment player;
    private boolean scrolling;

    public PlayerTouchListener(Context context, PlayerFragment player, GestureListener listener) {
        this.player = player;
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                PlayerTouchListener.this.listener.onSingleTapConfirmed(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PlayerTouchListener.this.listener.onLongPress();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (PlayerTouchListener.this.listener.onScroll(distanceX, distanceY)) {
                    scrolling = true;
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly vertical fling is a swipe; upwards has a negative velocity.
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                GestureListener gestures = PlayerTouchListener.this.listener;
                if (velocityY < 0 && gestures.isSwipeUpEnabled()) {
                    gestures.onSwipeUp();
                    return true;
                } else if (velocityY > 0 && gestures.isSwipeDownEnabled()) {
                    gestures.onSwipeDown();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (scrolling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrolling = false;
            listener.onScrollFinished();
        }
        return handled;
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
