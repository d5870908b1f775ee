/*
 * Holds a label, icon resource, listener and position, and supplies an item by asking an
 * IndexedParser to write the paging source.
 */
package o;

public final class ButtonClick implements ItemFactory.Provider {
    public final String label;
    public final int iconRes;
    public final ItemHost.Listener listener;
    public final int position;

    @Override
    public final Object write(ValueParser parser, PagingState.Source pagingSource, int index) {
        // The index argument is ignored and the stored position is used instead.
        return ((IndexedParser) parser).write(pagingSource, this.position);
    }

    public ButtonClick(String label, int iconRes, int position, ItemHost.Listener listener) {
        this.label = label;
        this.iconRes = iconRes;
        this.position = position;
        this.listener = listener;
    }
}
