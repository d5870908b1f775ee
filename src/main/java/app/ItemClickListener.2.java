package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ItemClickListener implements View.OnClickListener {

    private ItemHolder holder;
    private ItemListController owner;

    private int position;

    @Override
    public final void onClick(final View view) {
        ItemListController owner = this.owner;
        final ItemHolder holder = this.holder;
        int position = this.position;
        // Instrumentation and click feedback run before the task is created.
        ViewInstrumentation.onClick(view);
        owner.clickFeedback.perform();
        // The task is stored on the owner as pendingTask before posting, so the owner holds it.
        // The click is handled on a later turn of the handler, not inline.
        ItemClickTask task = (ItemClickTask) (owner.pendingTask = new ItemClickTask(owner, holder, position));
        owner.handler.post(task);
    }

    /**
     * Holder and position are fixed at construction, so a click reports the position captured
     * then.
     */
    public ItemClickListener(ItemListController owner, ItemHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
