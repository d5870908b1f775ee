/*
 * Refreshes the holder's label when run, but only if that view is a RefreshableLabelView at that
 * moment.
 */
package app;

public final class LabelRefreshTask implements Runnable {

    private LabelHolder holder;

    public LabelRefreshTask(LabelHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The label is read at run time, so it sees whatever view the holder has then.
        LabelView labelView = this.holder.label;
        if (labelView instanceof RefreshableLabelView) {
            ((RefreshableLabelView) labelView).refresh();
        }
    }
}
