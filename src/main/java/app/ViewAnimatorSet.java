/*
 * Groups several ViewAnimation objects, applies shared delay, interpolator and listener settings,
 * and starts them together. The built flag locks configuration while the group runs; it is set by
 * start and cleared by cancel or by the shared end listener once every child has ended. The end
 * listener is attached to children only when a group listener exists.
 */
package app;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewAnimatorSet {
    private boolean built;
    /**
     * -1 means unset; start copies the delay onto children only when it is zero or more.
     */
    private long startDelay = -1;
    private Interpolator interpolator;
    ViewAnimationListener listener;
    /**
     * One instance is shared by all children, so its counters span the whole group run.
     */
    private final ViewAnimationListenerAdapter endListener = new ViewAnimationListenerAdapter() {
        private boolean endInvoked = false;
        private int count = 0;

        @Override // app.ViewAnimationListenerAdapter
        public void onAnimationEnd(View view) {
            int i = this.count + 1;
            this.count = i;
            // The group end fires only when the end count reaches the child count; with three
            // children, the third end triggers it.
            if (i == ViewAnimatorSet.this.layouts.size()) {
                if (ViewAnimatorSet.this.listener != null) {
                    ViewAnimatorSet.this.listener.onAnimationEnd(null);
                }
                reset();
            }
        }

        @Override // app.ViewAnimationListenerAdapter
        public void onAnimationStart(View view) {
            // This flag lets only the first child's start reach the group listener, and reset
            // clears it for the next run.
            if (this.endInvoked) {
                return;
            }
            this.endInvoked = true;
            if (ViewAnimatorSet.this.listener != null) {
                ViewAnimatorSet.this.listener.onAnimationStart(null);
            }
        }

        void reset() {
            this.count = 0;
            this.endInvoked = false;
            ViewAnimatorSet.this.unlock();
        }
    };
    final ArrayList<ViewAnimation> layouts = new ArrayList<>();

    public ViewAnimatorSet add(ViewAnimation c) {
        if (!this.built) {
            this.layouts.add(c);
        }
        return this;
    }

    /**
     * Both children are appended whether or not the group is built, and c2 is delayed by c1's
     * duration so it begins as c1 finishes, unless a group start delay later replaces both delays.
     */
    public ViewAnimatorSet chain(ViewAnimation c1, ViewAnimation c2) {
        this.layouts.add(c1);
        c2.setStartDelay(c1.getDuration());
        this.layouts.add(c2);
        return this;
    }

    public void start() {
        if (this.built) {
            return;
        }
        for (ViewAnimation c : this.layouts) {
            if (this.startDelay >= 0) {
                c.setStartDelay(this.startDelay);
            }
            if (this.interpolator != null) {
                c.setInterpolator(this.interpolator);
            }
            // Without a group listener nothing clears built when the animations end, so start
            // stays a no-op until cancel is called.
            if (this.listener != null) {
                c.setListener(this.endListener);
            }
            c.start();
        }
        this.built = true;
    }

    void unlock() {
        this.built = false;
    }

    public void cancel() {
        // Cancels children only during a run, then unlocks the group so it can be configured and
        // started again.
        if (!this.built) {
            return;
        }
        for (ViewAnimation c : this.layouts) {
            c.cancel();
        }
        this.built = false;
    }

    public ViewAnimatorSet setStartDelay(long startDelay) {
        if (!this.built) {
            this.startDelay = startDelay;
        }
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!this.built) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimatorSet setListener(ViewAnimationListener endAction) {
        if (!this.built) {
            this.listener = endAction;
        }
        return this;
    }
}
