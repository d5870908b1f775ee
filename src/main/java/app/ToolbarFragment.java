/*
 * Fragment that inflates the top navigation bar with its AppToolbar, installs that toolbar as the
 * host activity's action bar and routes its back button. Views are held only through weak
 * references, so state changes and saved-state code check them for null first. Collapsing hides
 * the bar and removes the content container's top padding; expanding restores the padding read in
 * onCreateView. onSaveInstanceState records the collapsed and actions-hidden flags, and
 * onCreateView replays them when given a bundle.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.AppToolbar;

import java.lang.ref.WeakReference;

public class ToolbarFragment extends BaseFragment implements View.OnClickListener {
    public static final String FRAGMENT_NAME = "com.bt.tve.otg.widgets.ToolbarFragment";
    private static final String LOG_TAG = "ToolbarFragment";
    /**
     * Top padding in pixels given to the content container while the bar shows; 0 until
     * onCreateView reads it from resources.
     */
    private int toolbarPaddingTop;
    public WeakReference<AppToolbar> toolbarRef;
    /**
     * Both references are weak so the fragment does not keep the inflated views alive; the fields
     * themselves are null until onCreateView, which must therefore run before applyToolbarState or
     * onSaveInstanceState.
     */
    private WeakReference<View> topNavRef;

    /**
     * hideToolbar hides the top nav and zeroes the container's padding; hideActions goes to setActionsHidden. Nothing
     * changes if the views or the activity are gone.
     */
    public final void applyToolbarState(boolean hideToolbar, boolean hideActions) {
        View view = this.topNavRef.get();
        AppToolbar actionToolbar = this.toolbarRef.get();
        if (view == null || actionToolbar == null) {
            Log.e(LOG_TAG, "Top nav views have been released");
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            Log.e(LOG_TAG, "Detached from activity");
            return;
        }
        // A missing content container also leaves everything unchanged, including the actions
        // flag.
        View contentContainer = activity.findViewById(2131362754);
        if (contentContainer == null) {
            Log.e(LOG_TAG, "Content container cannot be found");
            return;
        }
        if (hideToolbar) {
            Log.d(LOG_TAG, "Hiding toolbar");
            // Padding drops to zero together with GONE so the content is not left below an empty
            // gap where the bar was.
            contentContainer.setPadding(0, 0, 0, 0);
            view.setVisibility(View.GONE);
        } else {
            Log.d(LOG_TAG, "Showing toolbar");
            contentContainer.setPadding(0, this.toolbarPaddingTop, 0, 0);
            view.setVisibility(View.VISIBLE);
        }
        // Applied in both branches, so the actions flag is set independently of whether the bar is
        // hidden.
        actionToolbar.setActionsHidden(hideActions);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without attaching; the returned root is what the fragment hands back from this
        // method.
        View root = layoutInflater.inflate(2131558721, viewGroup, false);
        this.topNavRef = new WeakReference<>(root.findViewById(2131363280));
        this.toolbarRef = new WeakReference<>((AppToolbar) root.findViewById(2131363259));
        // The padding used when showing the bar is read once per view creation.
        this.toolbarPaddingTop = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin_secondary);
        Activity activity = getActivity();
        // Without a ToolbarActivity host the toolbar is neither wired nor installed, yet any saved
        // state below is still applied.
        if (!(activity instanceof ToolbarActivity)) {
            Log.e(LOG_TAG, "Unable to init - missing or invalid activity");
        } else {
            // The same view that toolbarRef holds, looked up again to wire it into the activity.
            AppToolbar actionToolbar = (AppToolbar) root.findViewById(2131363259);
            // Clicks on this toolbar child go to this fragment's onClick, which performs the back
            // action.
            actionToolbar.findViewById(2131363261).setOnClickListener(this);
            ToolbarActivity toolbarActivity = (ToolbarActivity) activity;
            // The activity keeps its own reference to the toolbar in addition to setting it as the
            // support action bar.
            toolbarActivity.toolbar = actionToolbar;
            toolbarActivity.setSupportActionBar(actionToolbar);
            toolbarActivity.getSupportActionBar().show();
            AppToolbar currentToolbar = this.toolbarRef.get();
            if (currentToolbar != null) {
                currentToolbar.updateToolbar(null, false);
            }
        }
        // The flags read here are the ones written by onSaveInstanceState; with no bundle the bar
        // keeps its inflated state.
        if (bundle != null) {
            applyToolbarState(bundle.getBoolean("stateIsCollapsed"), bundle.getBoolean("stateActionsHidden"));
        }
        return root;
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Collapsed is saved as true only when the top nav view still exists and is GONE; a
        // collected view saves false, just as a collected toolbar saves false for the actions
        // flag.
        boolean collapsed = true;
        if (this.topNavRef.get() == null || this.topNavRef.get().getVisibility() != View.GONE) {
            collapsed = false;
        }
        bundle.putBoolean("stateIsCollapsed", collapsed);
        bundle.putBoolean("stateActionsHidden", this.toolbarRef.get() != null && this.toolbarRef.get().actionsHidden);
    }

    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        // Clicks are dropped while NavigationManager reports that navigation is not allowed.
        if (!NavigationManager.canNavigate()) {
            Log.e(LOG_TAG, "App is not in valid state, ignoring toolbar click");
        } else if (BackPressDispatcher.getInstance().dispatch()) {
        } else {
            // Reached only when the back-press dispatcher returns false; a MainActivity host then
            // performs its normal back handling.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onBackPressed();
            } else {
                Log.e(LOG_TAG, "Unable to go back - missing or invalid activity");
            }
        }
    }
}
