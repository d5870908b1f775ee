/*
 * Forwards a click to the wrapped listener after reporting it to view instrumentation. The
 * listener receives the stored card view, not the view that was actually clicked, so one handler
 * serves every member of the group.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class GroupMemberClickListener implements View.OnClickListener {
    private ClickableGroup card;
    private View.OnClickListener listener;

    @Override
    public final void onClick(View view) {
        ClickableGroup card = this.card;
        View.OnClickListener listener = this.listener;
        ViewInstrumentation.onClick(view);
        listener.onClick(card);
    }

    public GroupMemberClickListener(ClickableGroup cardItemView, View.OnClickListener onClickListener) {
        this.card = cardItemView;
        this.listener = onClickListener;
    }
}
