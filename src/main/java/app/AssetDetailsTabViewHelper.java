package app;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;

import java.util.List;

import o.zzi;

/**
 * Shows an indicator view only on the current tab and reports selection text to textListener
 * unless ignoreSelection is set.
 */
public final class AssetDetailsTabViewHelper implements zzi.AudioAttributesCompatParcelizer {
    private static final String TAG;
    int pendingIndex;
    List<String> tabTitles;
    private boolean ignoreSelection;
    TabTextListener textListener;
    int currentPosition;
    final ViewGroup container;
    final View indicatorView;
    final zzi tabLayout;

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

    /**
     * Any of the three views may be absent. A null tabLayout means this helper is never added to
     * its listener list, and the contains check prevents adding it twice.
     */
    public AssetDetailsTabViewHelper(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        this.container = (ViewGroup) view.findViewById(2131363188);
        this.indicatorView = view.findViewById(2131363187);
        this.tabLayout = (zzi) view.findViewById(2131363186);
        zzi tabLayout2 = this.tabLayout;
        if (tabLayout2 != null) {
            zzi.AudioAttributesCompatParcelizer listener = this;
            if (!tabLayout2.IconCompatParcelizer.contains(listener)) {
                tabLayout2.IconCompatParcelizer.add(listener);
            }
        }
    }

    /**
     * The tab is resolved now but selected later through view.post. ignoreSelection is set first,
     * so the resulting callback does not reach textListener.
     */
    public final void selectTab(final int i) {
        this.ignoreSelection = true;
        zzi tabLayout2 = this.tabLayout;
        final zzi.AudioAttributesImplApi21Parcelizer tab = tabLayout2 != null ? tabLayout2.IconCompatParcelizer(i) : null;
        View view = this.tabLayout;
        if (view != null) {
            view.post(() -> {
                if (tab != null) {
                    zzi parent = tab.MediaBrowserCompatItemReceiver;
                    if (parent == null) {
                        // Throws if the tab has no parent by the time the posted action runs.
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    parent.read(tab, true);
                }
            });
        }
    }

    /**
     * Records the tab position and notifies textListener unless ignoreSelection is set. The flag
     * is then cleared, so only one callback is silenced, and the indicator is shown.
     */
    @Override
    public final void IconCompatParcelizer(zzi.AudioAttributesImplApi21Parcelizer tab) {
        Intrinsics.checkNotNullParameter(tab, "");
        this.currentPosition = tab.AudioAttributesImplApi21Parcelizer;
        if (!this.ignoreSelection) {
            TabTextListener tabTextListener = this.textListener;
            if (tabTextListener != null) {
                Intrinsics.checkNotNull(tabTextListener);
                tabTextListener.onTabTextChanged((String) tab.MediaBrowserCompatCustomActionResultReceiver, this.currentPosition);
            }
        }
        this.ignoreSelection = false;
        setTabIndicatorVisible(this.tabLayout, this.currentPosition, true);
    }

    /**
     * Hides the indicator on the given tab.
     */
    @Override
    public final void read(zzi.AudioAttributesImplApi21Parcelizer tab) {
        Intrinsics.checkNotNullParameter(tab, "");
        setTabIndicatorVisible(this.tabLayout, tab.AudioAttributesImplApi21Parcelizer, false);
    }

    /**
     * A missing tab or custom view is only logged. Hiding uses INVISIBLE (4), not GONE, so the
     * indicator keeps its layout space.
     */
    private static void setTabIndicatorVisible(zzi tabLayout2, int i, boolean z) {
        zzi.AudioAttributesImplApi21Parcelizer tab;
        if (tabLayout2 != null) {
            tab = tabLayout2.IconCompatParcelizer(i);
        } else {
            tab = null;
        }
        if (tab == null) {
            Log.e(TAG, new StringBuilder("Error getting tab at position ").append(i).toString());
            return;
        }
        View view = tab.write;
        if (view == null) {
            Log.e(TAG, new StringBuilder("Error getting custom view from tab at position ").append(i).toString());
            return;
        }
        view.findViewById(2131363182).setVisibility(z ? 0 : 4);
    }

    /**
     * Calls parent.read(tab, true) for currentPosition without setting ignoreSelection. If no tab
     * exists there, it only logs a warning.
     */
    public static void reselectCurrentTab(AssetDetailsTabViewHelper assetDetailsTabViewHelper) {
        Intrinsics.checkNotNullParameter(assetDetailsTabViewHelper, "");
        zzi tabLayout2 = assetDetailsTabViewHelper.tabLayout;
        zzi.AudioAttributesImplApi21Parcelizer tab = tabLayout2 != null ? tabLayout2.IconCompatParcelizer(assetDetailsTabViewHelper.currentPosition) : null;
        if (tab != null) {
            zzi parent = tab.MediaBrowserCompatItemReceiver;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.read(tab, true);
            return;
        }
        Log.w(TAG, "Current tab is null - possibly screen abandoned?");
    }

    /**
     * Only checks the tab for null and does nothing else.
     */
    @Override
    public final void RemoteActionCompatParcelizer(zzi.AudioAttributesImplApi21Parcelizer tab) {
        Intrinsics.checkNotNullParameter(tab, "");
    }
}
