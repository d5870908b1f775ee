package app;

import android.view.View;

/** Grows a child's touch area once its parent has been laid out. */
final class ExpandTouchAreaTask implements Runnable
{
    private final View parent;
    private final View child;

    ExpandTouchAreaTask(final View parent, final View child)
    {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run()
    {
        HeaderBar.expandTouchArea(parent, child);
    }
}
