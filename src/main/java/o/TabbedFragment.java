package o;

import app.BaseFragment;
import android.os.Bundle;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabbedFragment extends BaseFragment {
    /** Set when the user logs in or out, so that the tabs are chosen again on the next resume. */
    protected boolean needsTabReload;

    public boolean supportsTabs() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean[] loggedIn = {LoginRepository.isLoggedIn()};
        // LiveData hands the current type over on start; only a change counts.
        LoginRepository.loginType.observe(this, type -> {
            if ((type != LoginRepository.LoginType.NOT_LOGGED_IN) != loggedIn[0]) {
                loggedIn[0] = !loggedIn[0];
                needsTabReload = true;
                onLoginStateChanged(loggedIn[0]);
            }
        });
    }

    /** Called when the user logs in or out while this screen exists. */
    public void onLoginStateChanged(boolean loggedIn) {
    }

    public final void inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The view is inflated without being attached to viewGroup, so the caller decides where it
        // goes.
        this.rootView = layoutInflater.inflate(i, viewGroup, false);
        // If there are no arguments, or the "param_istabbed" flag is missing or false, the layout
        // stays as inflated.
        if (getArguments() != null && getArguments().getBoolean("param_istabbed")) {
            // Push content below the tab bar when shown inside a tab
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.tab_bar_height);
            View findViewById = this.rootView.findViewById(com.bt.tve.otg.R.id.content_container);
            if (findViewById != null) {
                ((ViewGroup.MarginLayoutParams) findViewById.getLayoutParams()).topMargin += dimensionPixelSize;
            }
            View findViewById2 = this.rootView.findViewById(com.bt.tve.otg.R.id.streams_container);
            if (findViewById2 != null) {
                ((ViewGroup.MarginLayoutParams) findViewById2.getLayoutParams()).topMargin += dimensionPixelSize;
            }
            View findViewById3 = this.rootView.findViewById(com.bt.tve.otg.R.id.cards_list);
            if (findViewById3 != null) {
                ((ViewGroup.MarginLayoutParams) findViewById3.getLayoutParams()).topMargin += dimensionPixelSize;
            }
            View findViewById4 = this.rootView.findViewById(com.bt.tve.otg.R.id.player_container);
            if (findViewById4 != null) {
                // The player container gets extra top padding rather than extra margin.
                findViewById4.setPadding(findViewById4.getPaddingLeft(), findViewById4.getPaddingTop() + dimensionPixelSize, findViewById4.getPaddingRight(), findViewById4.getPaddingBottom());
            }
            // Unlike the views above, separator is not checked for null, so every layout shown in
            // tabbed mode must contain it.
            this.rootView.findViewById(com.bt.tve.otg.R.id.separator).setVisibility(View.GONE);
        }
    }
}
