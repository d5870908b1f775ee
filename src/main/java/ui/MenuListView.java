/*
 * Shows panel menu items in a list and sends each click to MenuPanel.performItemAction, the same
 * call invokeItem makes. initialize must supply the panel before any click or invokeItem, since
 * the field is null until then. Background and divider are read from styled attributes at
 * construction.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class MenuListView extends ListView implements MenuPanel.PanelView, ItemInvoker, AdapterView.OnItemClickListener {
    // android.R.attr.background, android.R.attr.divider
    private static final int[] ATTRS = {16842964, 16843049};
    private MenuPanel menuPanel;

    @Override // ui.ItemInvoker
    public final boolean invokeItem(PanelMenuItem item) {
        // Passes a null view and flag 0, the same arguments as a list click.
        return this.menuPanel.performItemAction(item, null, 0);
    }

    public MenuListView(Context context, AttributeSet attributeSet) {
        // android.R.attr.listViewStyle
        this(context, attributeSet, 16842868);
    }

    public MenuListView(Context context, AttributeSet attributeSet, int i) {
        // Only the attribute set reaches the superclass; the style in i is used just to read the
        // two attributes below.
        super(context, attributeSet);
        setOnItemClickListener(this);
        StyledAttributes styledAttributes = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, ATTRS, i, 0));
        // Indexes 0 and 1 follow the order of ATTRS.
        if (styledAttributes.typedArray.hasValue(0)) {
            setBackgroundDrawable(styledAttributes.getDrawable(0));
        }
        if (styledAttributes.typedArray.hasValue(1)) {
            setDivider(styledAttributes.getDrawable(1));
        }
        styledAttributes.typedArray.recycle();
    }

    @Override // ui.MenuPanel.PanelView
    public final void initialize(MenuPanel panel) {
        this.menuPanel = panel;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's items must be PanelMenuItem or this cast throws.
        this.menuPanel.performItemAction((PanelMenuItem) getAdapter().getItem(i), null, 0);
    }

    @Override // android.view.View
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }
}
