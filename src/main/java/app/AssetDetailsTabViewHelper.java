/*
 * Drives a TabLayout found inside a given view. It registers itself as the tab listener, records
 * the selected position and passes the selected tab's text and position to textListener. It also
 * shows an indicator in each tab's custom view on selection and hides it on the tab being left.
 * The ignoreSelection flag is shared between selectTab, which sets it, and onTabSelected, which
 * reads and clears it, so a programmatic selection is applied without being reported.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;

import java.util.List;

import com.google.android.material.tabs.TabLayout;

public final class AssetDetailsTabViewHelper implements TabLayout.OnTabSelectedListener {
    private static final String TAG;
    int pendingIndex;
    List<String> tabTitles;
    private boolean ignoreSelection;
    /**
     * Set from outside; while it is null, selections still update currentPosition and indicators
     * but nobody is told.
     */
    TabTextListener textListener;
    /**
     * Position of the last tab passed to onTabSelected; it stays 0 until the first selection, so
     * reselectCurrentTab then targets the first tab.
     */
    int currentPosition;
    final ViewGroup container;
    final View indicatorView;
    final TabLayout tabLayout;

    public static final class SyntheticTag {
        private SyntheticTag() {
        }

        public SyntheticTag(byte b) {
            this();
        }
    }

    public interface TabTextListener {
        void onTabTextChanged(String text, int position);
    }

    static {
        new SyntheticTag((byte) 0);
        TAG = AssetDetailsTabViewHelper.class.getSimpleName();
    }

    public AssetDetailsTabViewHelper(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        this.container = (ViewGroup) view.findViewById(R.id.asset_details_tabs_container);
        this.indicatorView = view.findViewById(R.id.asset_details_tabs_divider);
        // Each lookup yields null when the id is missing from the view; tabLayout is null-checked
        // at every use below.
        this.tabLayout = (TabLayout) view.findViewById(R.id.asset_details_tabs);
        TabLayout tabLayout2 = this.tabLayout;
        if (tabLayout2 != null) {
            // TabLayout adds a listener once, however often it is passed.
            tabLayout2.addOnTabSelectedListener(this);
        }
    }

    /**
     * The tab is resolved now but selected later through view.post. ignoreSelection is set just before
     * a selection that changes the tab, so the resulting callback does not reach textListener.
     */
    public final void selectTab(final int position) {
        TabLayout tabLayout2 = this.tabLayout;
        // getTabAt returns null for a position outside the tabs, in which case the posted runnable
        // does nothing.
        final TabLayout.Tab tab = tabLayout2 != null ? tabLayout2.getTabAt(position) : null;
        View view = this.tabLayout;
        if (view != null) {
            view.post(() -> {
                // If the tab has been removed from its TabLayout before this runs, parent is null
                // and the exception is thrown on the UI thread.
                if (tab != null) {
                    TabLayout parent = tab.parent;
                    if (parent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    // Reselecting the tab that is already selected goes to onTabReselected, which
                    // never clears the flag, so setting it only for a real change keeps it from
                    // swallowing a later user selection.
                    this.ignoreSelection = !tab.isSelected();
                    parent.selectTab(tab, true);
                }
            });
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "");
        // Example: selectTab(2) from tab 0 sets ignoreSelection, so here currentPosition becomes
        // 2, textListener is skipped, the flag is cleared and tab 2's indicator is shown.
        this.currentPosition = tab.getPosition();
        if (!this.ignoreSelection) {
            TabTextListener tabTextListener = this.textListener;
            if (tabTextListener != null) {
                Intrinsics.checkNotNull(tabTextListener);
                tabTextListener.onTabTextChanged(String.valueOf(tab.getText()), this.currentPosition);
            }
        }
        // Cleared on every selection, so one selectTab call suppresses at most one report.
        this.ignoreSelection = false;
        setTabIndicatorVisible(this.tabLayout, this.currentPosition, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "");
        setTabIndicatorVisible(this.tabLayout, tab.getPosition(), false);
    }

    /**
     * Logs and returns when the tab or its custom view is missing; otherwise the custom view must
     * contain an asset_details_tab_indicator child. INVISIBLE rather than GONE keeps the
     * indicator's space, so the tab content does not shift.
     */
    private static void setTabIndicatorVisible(TabLayout tabLayout2, int position, boolean visible) {
        TabLayout.Tab tab;
        if (tabLayout2 != null) {
            tab = tabLayout2.getTabAt(position);
        } else {
            tab = null;
        }
        if (tab == null) {
            Log.e(TAG, new StringBuilder("Error getting tab at position ").append(position).toString());
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            Log.e(TAG, new StringBuilder("Error getting custom view from tab at position ").append(position).toString());
            return;
        }
        view.findViewById(R.id.asset_details_tab_indicator).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Calls parent.selectTab(tab, true) for currentPosition without setting ignoreSelection. If no tab
     * exists there, it only logs a warning.
     */
    public static void reselectCurrentTab(AssetDetailsTabViewHelper assetDetailsTabViewHelper) {
        Intrinsics.checkNotNullParameter(assetDetailsTabViewHelper, "");
        TabLayout tabLayout2 = assetDetailsTabViewHelper.tabLayout;
        TabLayout.Tab tab = tabLayout2 != null ? tabLayout2.getTabAt(assetDetailsTabViewHelper.currentPosition) : null;
        if (tab != null) {
            TabLayout parent = tab.parent;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(tab, true);
            return;
        }
        Log.w(TAG, "Current tab is null - possibly screen abandoned?");
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection leaves textListener uncalled and ignoreSelection unchanged.
        Intrinsics.checkNotNullParameter(tab, "");
    }
}
