/*
 * An accessibility delegate for a RecyclerView whose per-item delegate first applies the default
 * item handling and then lets the matching Preference add its own node info. The base class's item
 * delegate is captured when the object is built. getItemDelegate is overridden to return a wrapper
 * that calls this captured delegate before looking up the view's adapter position. Actions pass
 * unchanged to the captured delegate.
 */
package o;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public final class RecyclerViewItemHelper extends ListAccessibilityDelegate {
    /**
     * Calling through super gets the base class's delegate rather than the overridden one, so the
     * wrapper below never calls back into itself.
     */
    final ViewAccessibilityDelegate delegate = super.getItemDelegate();
    final ViewAccessibilityDelegate listener = new ViewAccessibilityDelegate() {
        @Override
        public final void onInitializeNodeInfo(View view, NodeInfo info) {
            RecyclerViewItemHelper.this.delegate.onInitializeNodeInfo(view, info);
            int position = RecyclerView.IconCompatParcelizer(view);
            RecyclerView.RemoteActionCompatParcelizer adapter = RecyclerViewItemHelper.this.recyclerView.AudioAttributesImplApi26Parcelizer;
            // Adapters of any other type get only the default node info.
            if (adapter instanceof PreferenceListAdapter) {
                PreferenceListAdapter preferenceAdapter = (PreferenceListAdapter) adapter;
                androidx.preference.Preference preference = null;
                // Positions outside the adapter's range, negative ones included, leave preference
                // null, so only the base delegate's node info applies.
                if (position >= 0 && position < preferenceAdapter.getItemCount()) {
                    preference = preferenceAdapter.preferences.get(position);
                }
                if (preference != null) {
                    preference.AudioAttributesCompatParcelizer(info);
                }
            }
        }

        @Override
        public final boolean performAction(View view, int i, Bundle bundle) {
            return RecyclerViewItemHelper.this.delegate.performAction(view, i, bundle);
        }
    };
    final RecyclerView recyclerView;

    public RecyclerViewItemHelper(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final ViewAccessibilityDelegate getItemDelegate() {
        return this.listener;
    }
}
