package app;

import android.view.View;
import android.widget.AdapterView;

/** Marks the tapped row of a ProfileListView as the chosen one; its confirm button reports it. */
public final class ProfileItemClickListener implements AdapterView.OnItemClickListener {
    private final ProfileListView owner;

    public ProfileItemClickListener(ProfileListView profileListView) {
        this.owner = profileListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.selectedIndex = position;
    }
}
