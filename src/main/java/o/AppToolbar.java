/*
 * Toolbar layout that shows or hides its actions view and, within its parent view, swaps a logo
 * for a title group, sets the title text, attaches NotificationCenterFunctionalObserver to the
 * header menu bar's content view and installs a back handler. Most child views are looked up by id
 * on first use and cached in fields, so a lookup repeats only while it keeps returning null.
 */
package o;

import app.NavigationManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.bt.tve.otg.R;

public class AppToolbar extends ToolbarLayout {
    private static final String TAG = "BTToolbar";
    public ToolbarLayout toolbarLayout;
    public boolean actionsHidden;
    private View actionsView;
    private View titleGroup;
    private StyledTextView titleView;

    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AppToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setActionsHidden(boolean hidden) {
        this.actionsHidden = hidden;
        // The actions view is found once and cached; it must exist under this toolbar, since the
        // next line uses it without a null check.
        if (this.actionsView == null) {
            this.actionsView = findViewById(2131363260);
        }
        this.actionsView.setVisibility(this.actionsHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * When showTitle is true, the logo is hidden and the title group shown. When false, the
     * reverse.
     */
    public final void updateToolbar(String title, boolean showTitle) {
        // The logo and the back control are looked up in the parent, not inside this toolbar, so
        // the method needs an attached parent and stops after logging when there is none.
        View view = (ViewGroup) getParent();
        if (view == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "Can't update toolbar as parent missing");
            return;
        }
        View logo = view.findViewById(2131363264);
        if (logo == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "Can't find the toolbar logo");
            return;
        }
        // i starts as GONE and becomes VISIBLE only when showTitle is true. This keeps the title
        // group opposite to the logo.
        int i = 8;
        logo.setVisibility(showTitle ? View.GONE : View.VISIBLE);
        if (this.titleGroup == null) {
            this.titleGroup = findViewById(2131363261);
        }
        View group = this.titleGroup;
        // A missing title group is skipped rather than failing, so the logo swap still takes
        // effect.
        if (group != null) {
            if (group == null) {
                this.titleGroup = findViewById(2131363261);
            }
            View titleGroupView = this.titleGroup;
            if (showTitle) {
                i = 0;
            }
            titleGroupView.setVisibility(i);
        }
        if (this.titleView == null) {
            this.titleView = (StyledTextView) findViewById(2131363269);
        }
        StyledTextView styledTextView = this.titleView;
        // As with the group, a missing title view only skips the text update.
        if (styledTextView != null) {
            if (styledTextView == null) {
                this.titleView = (StyledTextView) findViewById(2131363269);
            }
            this.titleView.setTitle(title, null, true);
        }
        NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
        // The header menu bar is looked up once and cached, but its content view gets the observer
        // attached on every call.
        if (this.toolbarLayout == null) {
            this.toolbarLayout = (ToolbarLayout) findViewById(R.id.header_menu_bar);
        }
        NotificationCenterFunctionalObserver.attach(this.toolbarLayout.getContentView());
        // Each call replaces the previous click listener, so repeated updates never stack
        // handlers; a click is reported to instrumentation and then pops the navigation back
        // stack.
        view.findViewById(2131363051).setOnClickListener(clickedView -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(clickedView);
            NavigationManager.popBackStack();
        });
    }
}
