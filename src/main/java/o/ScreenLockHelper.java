package o;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.Analytics;

/**
 * Drag handle for locking. Releasing it exactly at the left edge unlocks and at the right edge
 * locks. A release anywhere else snaps it back to the side that matches the current state. Every
 * touch is consumed because onTouch returns true.
 */
public final class ScreenLockHelper implements View.OnTouchListener {
    private final TextView statusText;
    final LinearLayout container;
    private final TextView subText;
    private final ImageView lockIcon;

    private final String lockOpenIconTag = "ic_baseline_lock_open_24";
    private final String lockIconTag = "ic_baseline_lock_24";

    private final String swipeToUnlockText = "Swipe to unlock";
    private final String swipeToLockText = "Swipe to lock";
    private final String screenUnlockedText = "Screen unlocked";
    private final String screenLockedText = "Screen locked";
    ScreenLockCallback callback;
    private float downX, downY;
    private boolean locked = false;
    private int hideDelayMs = 3000;

    public Handler handler = new Handler();
    public final Runnable hideRunnable = new SwipeLockTimeoutRunnable(this);

    public ScreenLockHelper(ScreenLockCallback callback, Activity activity) {
        this.callback = callback;

        lockIcon = activity.findViewById(R.id.lockIcon);
        statusText = activity.findViewById(R.id.statusText);
        container = activity.findViewById(R.id.containter);
        subText = activity.findViewById(R.id.lockedText);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final View parent = (View) view.getParent();
        final int parentWidth = parent.getWidth();
        final int parentHeight = parent.getHeight();

        final int viewWidth = view.getWidth();
        final int viewXPos = (int) view.getX();

        // One tenth of the handle width. Once the handle is past this, the container width is
        // shortened by it. For example, width 200 gives 20: at x=100 the container becomes
        // 100+200-20 = 280, and at x=15 it becomes 15+200 = 215.
        final int deltadiv = viewWidth / 10;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the offset between the view and the finger, so the handle keeps the grab
                // point while it moves.
                downX = view.getX() - event.getRawX();
                downY = view.getY() - event.getRawY();

                // A pending hide is cancelled while the finger is down.
                handler.removeCallbacks(hideRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the clamped target position inside the parent minus its margins, not a
                // maximum.
                final float maxX = Math.min(parentWidth - viewWidth - params.rightMargin, Math.max(params.leftMargin, event.getRawX() + downX));
                final float maxY = Math.min(parentHeight - view.getHeight() - params.bottomMargin, Math.max(params.topMargin, event.getRawY() + downY));

                ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                // viewXPos was read before this event moves the view, so the width and the edge
                // checks use the previous position.
                if (viewXPos > deltadiv) {
                    containerParams.width = viewXPos + viewWidth - deltadiv;
                } else {
                    containerParams.width = viewXPos + viewWidth;
                }
                container.setLayoutParams(containerParams);

                view.animate().x(maxX).y(maxY).setDuration(0).start();
                // Edges are detected by exact pixel equality only.
                if (viewXPos == 0) {
                    locked = false;
                    lockIcon.setImageResource(R.drawable.ic_baseline_lock_open_24);
                    lockIcon.setTag(lockOpenIconTag);
                    statusText.setText(screenUnlockedText);
                    subText.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                } else if (parentWidth == viewXPos + viewWidth) {
                    // right side
                    locked = true;
                    lockIcon.setImageResource(R.drawable.ic_baseline_lock_24);
                    lockIcon.setTag(lockIconTag);
                    statusText.setText(screenLockedText);
                    statusText.setVisibility(View.VISIBLE);
                    subText.setText(screenLockedText);
                    subText.setVisibility(View.VISIBLE);


                } else {
                    subText.setVisibility(View.GONE);

                    // Between the edges, the icon tag decides the state shown. A null tag becomes
                    // "null" and takes the lock branch.
                    if (String.valueOf(lockIcon.getTag()).equals(lockOpenIconTag)) {
                        statusText.setText(swipeToLockText);
                        lockIcon.setImageResource(R.drawable.ic_baseline_lock_open_24);
                        lockIcon.setTag(lockOpenIconTag);
                        statusText.setVisibility(View.VISIBLE);
                    } else {
                        statusText.setText(swipeToUnlockText);
                        lockIcon.setImageResource(R.drawable.ic_baseline_lock_24);
                        lockIcon.setTag(lockIconTag);
                        statusText.setVisibility(View.GONE);
                        if (locked) {
                            subText.setText(swipeToUnlockText);
                            subText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                int x = 0;
                int y = 0;
                // lockScreen and unlockScreen are called only on a release at an exact edge.
                if (viewXPos == 0) {


                    locked = false;
                    Analytics.track(AnalyticsEvent.PLAY_SCREENLOCK, "Unlock");

                    callback.onScreenUnlocked();
                    lockIcon.setImageResource(R.drawable.ic_baseline_lock_open_24);
                    lockIcon.setTag(lockOpenIconTag);
                    statusText.setText(swipeToLockText);
                    statusText.setVisibility(View.VISIBLE);
                    subText.setVisibility(View.GONE);

                } else if (parentWidth == viewXPos + viewWidth) {
                    // right side
                    locked = true;
                    Analytics.track(AnalyticsEvent.PLAY_SCREENLOCK, "Lock");

                    callback.onScreenLocked();
                    lockIcon.setImageResource(R.drawable.ic_baseline_lock_24);
                    lockIcon.setTag(lockIconTag);
                    statusText.setText(swipeToUnlockText);
                    statusText.setVisibility(View.GONE);
                    subText.setText(swipeToUnlockText);
                    subText.setVisibility(View.VISIBLE);
                    x = parentWidth - viewWidth;
                    y = 0;
                } else if (locked) {
                    // A release in the middle snaps right when locked and left otherwise. At the
                    // edges the view is not moved, and x only sets the container width.
                    x = parentWidth - viewWidth;
                    y = 0;
                    view.animate().x(x).y(y).setDuration(0).start();
                    subText.setText(swipeToUnlockText);
                    subText.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                } else {
                    x = 0;
                    y = 0;
                    view.animate().x(x).y(y).setDuration(0).start();
                }

                ViewGroup.LayoutParams containerParamsUp = container.getLayoutParams();
                if (x > deltadiv) {
                    containerParamsUp.width = x + viewWidth - deltadiv;
                } else {
                    containerParamsUp.width = x + viewWidth;
                }
                container.setLayoutParams(containerParamsUp);
                // Hiding is scheduled 3000 ms after every release. The next ACTION_DOWN cancels
                // it.
                handler.postDelayed(hideRunnable, 3000);
                break;
            default:
                break;
        }
        return true;
    }
}
