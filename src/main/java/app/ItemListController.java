package app;

import android.os.Handler;

import o.ItemHolder;

/**
 * A list whose item taps give their feedback at once and are handled on a later turn of its
 * handler, through the pending ItemClickTask.
 */
public abstract class ItemListController {
    public Runnable clickFeedback;
    public Runnable pendingTask;
    public Handler handler;

    /** Handles the tap on the item at the position of the holder's list */
    protected abstract void onItemClick(ItemHolder holder, int position);
}
