/*
 * Shows an OverlayPopupWindow holding a RecyclerView list next to an anchor view and forwards the
 * popup's shown, cancelled and dismissed events to an OverlayListener. show finds the anchor's
 * Activity, stores the anchor's window position in location, builds the overlay, trims its height,
 * and then places it either beside a pointing arrow or straight below the anchor. The list is
 * attached either at once or 500 ms later; in both cases the overlay is then shrunk to its content
 * and moved above or below the anchor. The overlay field stays non-null from creation until
 * dismissal, which blocks a second show and stops a delayed attach that is still pending.
 */
package app;

import com.bt.tve.otg.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.TVEApplication;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class PopupWindowHelper implements PopupWindow.OnDismissListener, OverlayPopupWindow.Callback {

    public static PopupWindowHelper instance;
    public OverlayPopupWindow overlay;
    /**
     * This is the height the overlay is created with and the cap applied by updatePosition; it
     * stays -1 until show runs.
     */
    public int overlayHeight = -1;

    private final OverlayListener listener;
    private final boolean useDelayedShow;
    /**
     * offsetStart is added to the arrowed and updated vertical positions. offsetEnd widens the
     * anchor's right edge and pulls the arrowed overlay left.
     */
    private final int offsetStart;
    private final int offsetEnd;
    /**
     * Holds the anchor's x and y in its window; show fills it and the later placement steps read
     * it.
     */
    private final int[] location = new int[2];

    private static final String TAG = "BTPopupWindowHelper";

    public PopupWindowHelper(OverlayListener listener, boolean infinite) {
        this.instance = this;
        this.listener = listener;
        this.useDelayedShow = infinite;

        offsetStart = ((Integer) TVEApplication.dispatch(new Object[]{Integer.valueOf(2131166182)}, -1689409841, 1689409842, 2131166182)).intValue();
        offsetEnd = ((Integer) TVEApplication.dispatch(new Object[]{Integer.valueOf(2131166181)}, -1689409841, 1689409842, 2131166181)).intValue();
    }

    @Override
    public final void onShown() {
        listener.onOverlayShown();
    }

    @Override
    public final void onCancelled() {
        listener.onOverlayCancelled();
    }

    @Override
    public final void onDismiss() {
        // Clearing overlay lets the next show build a new one and makes a pending
        // DelayedAdapterRunnable return without acting.
        listener.onOverlayDismissed();
        overlay = null;
        instance = null;
    }

    public final boolean show(
            RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
            View anchorView,
            boolean showActionButtons,
            int width,
            int height,
            boolean useAdaptiveHeight,
            String title,
            boolean initialLoad) {

        Context context = anchorView.getContext();
        // Wrappers are peeled off until an Activity or a context that is not a wrapper is reached.
        // Only an Activity that is not finishing can host the popup.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "Activity null or finishing, not showing popup");
            return false;
        }

        if (adapter == null) {
            Log.w(TAG, "adapter cannot be null");
            return false;
        }

        // Returns true without building a second overlay.
        if (overlay != null) {
            Log.e(TAG, "Overlay instance already present, ignoring show call and returning.");
            return true;
        }

        overlayHeight = height;

        anchorView.getLocationInWindow(location);
        int screenWidth = TVEApplication.getInstance().screenWidth;
        int anchorRight = location[0] + anchorView.getWidth() + offsetEnd;
        int arrowMarginRight = -1;

        // With action buttons, screenWidth is reused as the overlay's right edge. Take a 1080 px
        // display, an anchor 100 px wide at x 600, offsetEnd 0 and a width of 600: anchorRight is
        // 700, and the 380 px to its right exceed 300, so the edge moves to 890.
        if (showActionButtons) {
            Point screenDimensions = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(screenDimensions);
            screenWidth = screenDimensions.x;
            int rightSpaceAvailable = screenWidth - anchorRight;

            if (rightSpaceAvailable > (width / 2)) {
                screenWidth = anchorRight + rightSpaceAvailable / 2;
            }

            int minimumArrowMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    TVEApplication.getInstance().getCurrentContext().getResources().getDisplayMetrics());
            int arrowWidth = ((Integer) TVEApplication.dispatch(
                    new Object[]{Integer.valueOf(2131166159)}, -1689409841, 1689409842,
                    2131166159)).intValue();
            // Centres the arrow on the anchor. Continuing the example with a 20 px arrow, the
            // margin is 190 + 40 = 230, so the arrow spans 640 to 660 in an overlay spanning 290
            // to 890, around the anchor's middle at 650. The margin is at least 4 dp.
            arrowMarginRight = screenWidth - anchorRight + (anchorView.getWidth() - arrowWidth) / 2;
            if (arrowMarginRight < minimumArrowMargin) {
                arrowMarginRight = minimumArrowMargin;
            }
        }

        createOverlay(activity, adapter, width, showActionButtons,
                useAdaptiveHeight, title, initialLoad);

        // Runs after createOverlay, whose height it reads, and before the overlay is shown.
        adjustHeight(showActionButtons, anchorView.getMeasuredHeight());

        if (showActionButtons) {
            overlay.arrowView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) overlay.arrowView.getLayoutParams())
                    .setMargins(0, 0, arrowMarginRight, 0);
            showWithArrow(anchorView, screenWidth, width);
        } else {
            showWithoutArrow(anchorView);
        }
        return true;
    }

    /**
     * Trims only phones that show the overlay without an arrow, and only when the overlay would
     * run past the screen bottom; it is then cut to the space left minus 50 px. For a 2000 px
     * screen, an anchor top of 1500, an anchor height of 100 and an overlay of 600, the bottom is
     * 2200, so the height becomes 2000 - 1600 - 50 = 350.
     */
    private void adjustHeight(boolean showActionButtons, int anchorViewMeasuredHeight) {
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)
                && !showActionButtons) {
            int overlayBottom = overlay.getHeight() + location[1] + anchorViewMeasuredHeight;
            int screenHeight = TVEApplication.getInstance().screenHeight;
            if (overlayBottom > screenHeight) {
                overlay.setHeight(screenHeight - (location[1] + anchorViewMeasuredHeight) - 50);
            }
        }
    }

    private void createOverlay(Activity activity,
                               RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                               int width, boolean showActionButtons, boolean useAdaptiveHeight,
                               String title, boolean initialLoad) {
        // The helper implements the overlay's Callback and is its dismiss listener, so shown,
        // cancelled and dismissed events all reach the OverlayListener.
        overlay = new OverlayPopupWindow(activity, this, this);
        overlay.setOnDismissListener(this);
        overlay.setHeight(overlayHeight);
        overlay.setWidth(width);

        // Anchor in the upper half of the window: the overlay opens below it.
        boolean showBelowAnchor = location[1] < TVEApplication.getInstance().screenHeight
                - location[1];

        LayoutInflater inflater = LayoutInflater.from(TVEApplication.getInstance().getCurrentContext());
        View contentView = inflater.inflate(R.layout.overlay_popup, null);
        overlay.setContentView(contentView);
        overlay.recyclerView = contentView.findViewById(R.id.overlay_list);
        overlay.headerView = contentView.findViewById(R.id.overlay_header);
        overlay.footerView = contentView.findViewById(R.id.overlay_footer);

        overlay.actionButton = contentView.findViewById(R.id.overlay_action_button);
        overlay.titleText = contentView.findViewById(R.id.overlay_title);
        overlay.adView = contentView.findViewById(R.id.overlay_ad);
        overlay.auxiliaryView = contentView.findViewById(R.id.overlay_auxiliary);
        overlay.headerView.setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            listener.onHeaderClicked();
        });

        if (showBelowAnchor) {
            overlay.arrowView = contentView.findViewById(R.id.overlay_arrow_top);
        } else {
            overlay.arrowView = contentView.findViewById(R.id.overlay_arrow_bottom);
        }
        overlay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Adaptive height turns on the cancelling action button and a title capped at 80% of the
        // overlay's width, so a 600 px overlay allows a 480 px title.
        if (useAdaptiveHeight) {
            overlay.actionButton.setVisibility(View.VISIBLE);
            overlay.titleText.setMaxWidth((int) (overlay.getWidth() * 0.80f));
            overlay.actionButton.setOnClickListener(new ActionButtonClickListener(overlay));
        }

        if (!showActionButtons) {
            overlay.arrowView.setVisibility(View.GONE);
        }

        if (useAdaptiveHeight) {
            overlay.titleText.setText(title);
        }

        // The list stays invisible behind the footer until the delayed runnable swaps them and
        // fits the overlay.
        if (useDelayedShow) {
            overlay.footerView.setVisibility(View.VISIBLE);
            overlay.headerView.setVisibility(View.GONE);
            overlay.recyclerView.setVisibility(View.INVISIBLE);

            overlay.getContentView().postDelayed(new DelayedAdapterRunnable(this, adapter, initialLoad), 500);
        } else {
            // This runs before showAt; updateVerticalPosition makes no change while posX and posY
            // are both -1.
            overlay.setAdapter(adapter, initialLoad);
            updatePosition();
            updateVerticalPosition();
        }
    }

    /**
     * Shrinks the overlay to its measured content, capped at overlayHeight, and moves it down by
     * the height removed so that its bottom edge stays put. With a height of 800 and content of
     * 500, the new height is 500 and posY grows by 300.
     */
    void updatePosition() {
        int contentHeight = overlay.measureContentHeight();
        int calculatedHeight = Math.min(contentHeight, overlayHeight);
        int heightDifference = overlay.getHeight() - calculatedHeight;
        overlay.update(overlay.posX, overlay.posY + heightDifference, overlay.getWidth(), calculatedHeight);
    }

    /**
     * When the anchor is in the upper half of the window, the overlay starts at the anchor's top;
     * otherwise it ends there, using its current height. Both cases add offsetStart and store the
     * result in posY.
     */
    public final void updateVerticalPosition() {
        if (overlay.posX == -1 && overlay.posY == -1) {
            return;
        }
        int distanceFromTop = location[1] - overlay.getHeight() + offsetStart;
        if (location[1] < TVEApplication.getInstance().screenHeight
                - location[1]) {
            distanceFromTop = location[1] + offsetStart;
        }
        overlay.posY = distanceFromTop;
        overlay.update(overlay.posX, distanceFromTop, -1, overlay.getHeight());
    }

    /**
     * Opens at the anchor's left edge, just below the anchor's measured height.
     */
    private void showWithoutArrow(View anchorView) {
        int offsetY = anchorView.getMeasuredHeight();
        overlay.showAt(anchorView, location[0], location[1] + offsetY);
    }

    /**
     * The overlay's right edge sits offsetEnd short of the edge computed in show. In the upper
     * half its top is at the anchor's middle; otherwise its bottom is at the anchor's top, each
     * shifted by offsetStart.
     */
    private void showWithArrow(View anchorView, int screenWidth, int overlayWidth) {
        int x = offsetEnd;
        int y = location[1] - overlay.getHeight() + offsetStart;
        if (location[1] < TVEApplication.getInstance().screenHeight
                - location[1]) {
            y = location[1] + anchorView.getHeight() / 2 + offsetStart;
        }
        overlay.showAt(anchorView, screenWidth - overlayWidth - x, y);
    }

    /** The overlay's action button cancels it. */
    public static final class ActionButtonClickListener implements View.OnClickListener {
        private final OverlayPopupWindow overlay;

        public ActionButtonClickListener(OverlayPopupWindow overlay) {
            this.overlay = overlay;
        }

        @Override
        public void onClick(View view) {
            ViewInstrumentation.onClick(view);
            overlay.cancel();
        }
    }

    /**
     * Hands the adapter to the overlay once the delay is over: the loading footer gives way to the
     * header and the list, and the overlay is fitted to its content. An overlay dismissed in the
     * meantime is left alone.
     */
    static final class DelayedAdapterRunnable implements Runnable {
        private final PopupWindowHelper helper;
        private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
        private final boolean initialLoad;

        DelayedAdapterRunnable(PopupWindowHelper helper,
                               RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                               boolean initialLoad) {
            this.helper = helper;
            this.adapter = adapter;
            this.initialLoad = initialLoad;
        }

        @Override
        public void run() {
            OverlayPopupWindow overlay = helper.overlay;
            if (overlay == null) {
                return;
            }
            overlay.footerView.setVisibility(View.GONE);
            overlay.headerView.setVisibility(View.VISIBLE);
            overlay.recyclerView.setVisibility(View.VISIBLE);
            // The adapter goes in first so that updatePosition measures the real content.
            overlay.setAdapter(adapter, initialLoad);
            helper.updatePosition();
            helper.updateVerticalPosition();
        }
    }

    /**
     * Called through onShown, onCancelled and onDismiss; onHeaderClicked comes from the header's
     * click listener set in createOverlay.
     */
    public interface OverlayListener {
        void onOverlayDismissed();
        void onOverlayCancelled();
        void onOverlayShown();

        /** The list was scrolled (the live player's carousel takes no step on it) */
        default void onPopupScrolled() {
        }

        /** The header was tapped */
        default void onHeaderClicked() {
        }
    }
}
