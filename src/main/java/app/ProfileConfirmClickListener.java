/*
 * Click handler for the confirm button of ProfileListView. It logs the click through Conviva's
 * view instrumentation, then hands the view's current selectedIndex to its OnItemSelectedListener;
 * before setUpEventListeners sets a listener, the click does nothing further.
 */
package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ProfileConfirmClickListener implements View.OnClickListener {
    private ProfileListView owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileListView profileListView = this.owner;
        ViewInstrumentation.onClick(view);
        if (profileListView.listener != null) {
            profileListView.listener.onSelected(profileListView.selectedIndex);
        }
    }

    public ProfileConfirmClickListener(ProfileListView profileListView) {
        this.owner = profileListView;
    }
}
