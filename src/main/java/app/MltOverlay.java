/*
 * Drives a "more like this" panel inside a given container view. The constructor looks up the
 * list, buttons and tap layers and registers itself as their click listener. showItems shows the
 * stored items in a horizontal list, and back and close buttons appear only in show-all mode. The
 * static accessors let MltOverlayResultListener store results, set the expanded flag and clear the
 * selection.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.reporting.Analytics;

import o.FeedItem;

public final class MltOverlay implements View.OnClickListener {
    /**
     * The panel whose visibility showItems and onClick toggle; it can be null if the layout lacks
     * the view.
     */
    public View container;

    private RecyclerView recyclerView;
    private View backButton;
    private View closeButton;
    /**
     * Filled by MltOverlayResultListener.onSuccess; null or empty means showItems shows nothing.
     */
    List<? extends FeedItem> items;
    private MltAdapter adapter;
    /**
     * -1 means no item is selected; resetSelection restores it.
     */
    int selectedPosition = -1;
    /**
     * True only when the last results were non-empty, as set by MltOverlayResultListener.
     */
    boolean expanded;
    /**
     * Records the mode passed to setButtonsVisible; onClick reads it to decide whether outside
     * taps close the panel.
     */
    private boolean isShowingAll;

    static final String TAG;

    static {
        new Companion((byte) 0);
        TAG = "MLTOverlay";
    }

    public MltOverlay(final View containerView) {
        super();

        this.recyclerView = (RecyclerView)containerView.findViewById(
                R.id.mlt_list);
        this.container = containerView.findViewById(R.id.mlt_overlay);
        this.backButton = containerView.findViewById(
                R.id.mlt_back);
        this.closeButton = containerView.findViewById(R.id.mlt_close);
        final View background = containerView.findViewById(
                R.id.mlt_background);
        final View dismissLayer = containerView.findViewById(
                R.id.mlt_dismiss);
        // Only non-phone layouts get the tinted background colour.
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            background.setBackgroundColor(ContextCompat.getColor(background.getContext(),
                    R.color.mlt_background));
        }

        // Both the dismiss layer and the background route taps to onClick, which closes the panel
        // unless show-all mode is on.
        dismissLayer.setOnClickListener((View.OnClickListener)this);
        background.setOnClickListener((View.OnClickListener)this);
        final View backView = this.backButton;
        if (backView != null) {
            backView.setOnClickListener((View.OnClickListener)this);
        }

        final View view = this.closeButton;
        if (view != null) {
            view.setOnClickListener((View.OnClickListener)this);
        }

    }

    public static final void resetSelection(MltOverlay overlay) {
        overlay.selectedPosition = -1;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final void setExpanded(MltOverlay overlay, boolean expanded) {
        overlay.expanded = expanded;
    }

    public static final List getItems(MltOverlay overlay) {
        return overlay.items;
    }

    public static final void setItems(MltOverlay overlay, List items) {
        overlay.items = items;
    }

    /**
     * Returns false and changes nothing when there are no items. Otherwise it shows the list and
     * panel and returns true.
     */
    public final boolean showItems(boolean showAll) {
        if (this.items != null && !((Collection)this.items).isEmpty()) {
            if (this.items != null && !((Collection)this.items).isEmpty()) {
                final View listView = this.recyclerView;
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }

                final RecyclerView list = this.recyclerView;
                if (list != null) {
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL; a new manager is set on
                    // each call.
                    list.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(list.getContext(), 0, false));
                }

                // The adapter is built once from the list held at that moment, and later calls
                // reuse it.
                if (this.adapter == null) {
                    this.adapter = new MltAdapter(this, (List)this.items);
                }

                final RecyclerView target = this.recyclerView;
                if (target != null) {
                    target.setAdapter((RecyclerView.Adapter)this.adapter);
                }
            }

            final View container = this.container;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            setButtonsVisible(showAll);
            return true;
        }
        return false;
    }

    public final void setButtonsVisible(boolean showAll) {
        // Back and close are shown only in show-all mode.
        this.isShowingAll = showAll;
        View v = this.backButton;
        if (v != null) {
            v.setVisibility(showAll ? View.VISIBLE : View.GONE);
        }

        v = this.closeButton;
        if (v != null) {
            v.setVisibility(showAll ? View.VISIBLE : View.GONE);
        }

    }

    public static void onItemClick() {
        Analytics.track("MLT item click");
    }

    @Override
    public final void onClick(final View view) {
        ViewInstrumentation.onClick(view);
        final int id = view.getId();
        // Back and close taps only record an analytics event. Background and dismiss-layer taps
        // hide the panel, except in show-all mode.
        if (id != R.id.mlt_background && id != R.id.mlt_dismiss) {
            if (id == R.id.mlt_back || id == R.id.mlt_close) {
                Analytics.track("MLT back");
            }
        } else if (!this.isShowingAll) {
            final View container = this.container;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
