/*
 * Holds an error layout's message, content and status views, looked up by resource id in
 * bindViews, and starts with the status and message views hidden.
 */
package app;

import android.view.View;
import android.widget.TextView;

public final class ErrorViewHolder extends ViewHolderBase {
    public View contentView;
    public StatusView statusView;
    public TextView messageView;

    public ErrorViewHolder(View view) {
        super(view);
        // The view fields stay null until bindViews runs, so it must come before the visibility
        // calls below.
        bindViews();
        setUpViews();
        this.statusView.setVisibility(View.GONE);
        // Only messageView is null-checked, because findViewById returns null when the layout has
        // no view with that id.
        View view2 = this.messageView;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        this.messageView = (TextView) this.rootView.findViewById(2131363223);
        this.contentView = this.rootView.findViewById(2131362040);
        this.statusView = (StatusView) this.rootView.findViewById(2131363011);
    }
}
