package ui;

import app.ResourceNames;
import app.MainApplication;
import app.StickyScrollView;

import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.widgets.MenuAction;
import com.bt.tve.otg.widgets.PackshotView;
import com.bt.tve.otg.widgets.PlayBtnPackshotView;

import o.AnalyticsTracker;
import o.StickyHeaderRecyclerView;

import com.bt.tve.otg.BaseActivity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

/**
 * Controller for contextual menu pop-up.
 * See also {@link PackshotMenuBuilder} for the elements shown in the menu.
 */
final public class PackshotMenuPopUpWindow implements PackshotMenuBuilder.Callback, ConnectionStateNotifier.Listener {

    private static final String TAG = "PackshotMenuPopUpWindow";

    public PopupWindow popupWindow;

    /** The view the menu is anchored to */
    final View anchorView;
    private final MenuAction.MenuActionItem listener;

    /** The menu to display */
    final PackshotView host;

    /** The top view in the pop-up menu (currently for the packshot title) */
    View headerView;

    /** Wraps the menu window to darken the content and disable any hit testing */
    FrameLayout overlayContainer;

    /** Whether removal of the overlay must be posted rather than done straight away */
    public boolean deferRemoval;

    /** The title/header of the packshot */
    private final String label;

    /** The type of menu, used to control what the menu displays */
    private final int mode;

    /** Set extra amount of padding required when shifted scrolling parent up */
    int scrollAdjustment = 0;

    /**
     * Construct a menu to the specified packshot
     * @param label The title/header of the packshot
     */
    public PackshotMenuPopUpWindow(View scrollingView, PackshotView menu, String label, int mode, MenuAction.MenuActionItem listener) {
        anchorView = scrollingView;
        host = menu;
        this.label= label;
        this.mode = mode;
        this.listener = listener;
        // Registered under the notifier's lock. The dismiss listener removes it only when an
        // overlay container exists.
        ConnectionStateNotifier notifier = ConnectionStateNotifier.INSTANCE;
        synchronized (notifier) {
            notifier.listeners.add(this);
        }
    }

    public PackshotMenuPopUpWindow(View scrollingView, PackshotView menu, String label) {
        // A mode of -1 and a null listener go straight on to PackshotMenuBuilder.
        this(scrollingView, menu, label, -1, null);
    }

    /**
     * Create and display the pop-up menu
     */
    public final void show() {
        try {
            PackshotView menu = host;
            // Only content packshots are tracked: items with data by content, the rest by action.
            if (menu instanceof PlayBtnPackshotView) {
                final Content data = menu.getPackshot();
                if (data != null) {
                    AnalyticsTracker.trackContent(AnalyticsScreen.POPOVER, label, data, null);
                } else {
                    AnalyticsTracker.trackAction(AnalyticsScreen.POPOVER, host.getAnalyticsName(), label);
                }
            }

            // Ensure packshot is completely visible (or the top visible if it is currently off the top)
            // If the packshot being focused upon is currently/partially/totally obscured at the top,
            // scroll the parentView to ensure packshot is visible.
            Rect packshotRect = (Rect)MainApplication.dispatch(new Object[]{MainApplication.getInstance(), host.packshotImage}, 1552156108, -1552156108, System.identityHashCode(MainApplication.getInstance()));
            // The same call is made on the scrollable ancestor below, and the two tops are
            // compared with each other.
            int packshotLeft = packshotRect.left;

            // If the recyclerview has been pre-scrolled so that the packshot is off screen to the left, scroll it back so the packshot starts one spacing in from the left
            if (packshotLeft < 0 && anchorView instanceof RecyclerView) {
                // A negative left is scrolled back so the packshot starts one spacing in. For
                // example, with left -40 and spacing 8, scrollBy(-48) brings it to 8.
                packshotLeft = anchorView.getResources().getDimensionPixelOffset(R.dimen.list_item_spacing_small);
                anchorView.scrollBy(packshotRect.left - anchorView.getResources().getDimensionPixelOffset(R.dimen.list_item_spacing_small), 0);
            }
            int packshotBottom = packshotRect.bottom;

            // The next line dereferences this result, so the anchor must be, or sit inside, a
            // StickyScrollView or a RecyclerView.
            View loggedInScrollable = findScrollableAncestor(anchorView);
            int topThreshold = loggedInScrollable.getResources().getDimensionPixelSize(R.dimen.list_item_spacing_tiny);
            int screenContentTop = ((Rect)MainApplication.dispatch(new Object[]{MainApplication.getInstance(), loggedInScrollable}, 1552156108, -1552156108, System.identityHashCode(MainApplication.getInstance()))).top;
            // The threshold is the larger of the tiny spacing and the ancestor's top, plus any
            // sticky header height. For example, spacing 4, top 120 and sticky 56 give 176.
            if (screenContentTop > topThreshold) {
                topThreshold = screenContentTop;
            }
            if (loggedInScrollable instanceof StickyHeaderRecyclerView) {
                View stickySiblingView = ((StickyHeaderRecyclerView)loggedInScrollable).stickyView;
                int stickySiblingHeight = (stickySiblingView != null) ? stickySiblingView.getHeight() : 0;
                topThreshold += stickySiblingHeight;
            } else if (loggedInScrollable instanceof StickyScrollView) {
                View stickySiblingView = ((StickyScrollView)loggedInScrollable).currentSticky;
                int stickySiblingHeight = (stickySiblingView != null) ? stickySiblingView.getHeight() : 0;
                topThreshold +=  stickySiblingHeight;
            }
            // Scroll down if the packshot top is hidden above the content top
            if (packshotRect.top < topThreshold) {
                Log.v(TAG, "Packshot top: " + packshotRect.top + ", contentFrameTop: " + topThreshold);
                // Diagnostics
                if (loggedInScrollable != null && Log.enabled()){
                    Log.v(TAG, "Parent view is " + (loggedInScrollable != null ? ResourceNames.getName(loggedInScrollable.getContext(), loggedInScrollable.getId()) : "null-view"));
                }
                // Scroll the scrollable parent to bring the menu's anchor view fully into view
                if (loggedInScrollable instanceof RecyclerView) {
                    RecyclerView rv = (RecyclerView)loggedInScrollable;
                    Log.v(TAG, "Need to scroll RecyclerView down by " + (packshotRect.top - topThreshold));

                    // The top is below the threshold here, so the scroll amount is negative and
                    // moves content down. packshotBottom is recomputed where the packshot will
                    // land.
                    packshotBottom = topThreshold + packshotRect.height();
                    rv.scrollBy(0, packshotRect.top - topThreshold);
                } else if (loggedInScrollable instanceof StickyScrollView) {
                    StickyScrollView sv = (StickyScrollView)loggedInScrollable;
                    View stickySiblingView = sv.currentSticky;
                    int stickySiblingHeight = (stickySiblingView != null) ? stickySiblingView.getHeight() : 0;
                    Log.e(TAG, "Added " + stickySiblingHeight + " to " + topThreshold);
                    Log.v(TAG, "Need to scroll StickyScrollView down by " + (packshotRect.top - topThreshold));

                    packshotBottom = topThreshold  + packshotRect.height();
                    sv.scrollBy(0, packshotRect.top - topThreshold);
                } else {
                    Log.w(TAG, "Can't find scrollable view to scroll packshot down into view");
                }
            }

            // Create contextual menu layout
            Context context = anchorView.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            final View popupView = inflater.inflate(R.layout.menu_content, null);

            final LinearLayout popupLayout = popupView.findViewById(R.id.menu_packshot_linearlayout);
            headerView = popupView.findViewById(R.id.menu_packshot_title);
            new PackshotMenuBuilder(this, popupLayout, host, label, mode, listener).build();

            // Measure the height of the pop-up menu (to be added to 'anchor' packshot elementHeight)
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int popupBottom = packshotBottom + popupView.getMeasuredHeight();

            // Get the height of the current activity's content frame
            BaseActivity activity = (BaseActivity) MainApplication.dispatch(new Object[]{MainApplication.getInstance()}, -1991544025, 1991544027, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            ViewGroup contentView = activity != null ? (ViewGroup) activity.findViewById(R.id.content_activity_main) : null;
            // With no activity or no fragment container the height is 0, so any menu counts as
            // overflowing.
            int contentViewHeight = contentView != null ? contentView.getHeight() : 0;

            Log.v(TAG, "popupBottom....." + popupBottom + "..content Height" + contentViewHeight);
            View scrollScreen = null;
            if (popupBottom > contentViewHeight){
                // Menu to be displayed overlaps off screen, so scroll the layout to accommodate.
                View loggedInFrameLayout = findScrollableAncestor(anchorView);
                if (loggedInFrameLayout != null && Log.enabled()) {
                    Log.v(TAG, "Parent view is " + (loggedInFrameLayout != null ? ResourceNames.getName(loggedInFrameLayout.getContext(), loggedInFrameLayout.getId()) : "null-view"));
                }
                if (loggedInFrameLayout instanceof RecyclerView) {
                    scrollScreen = loggedInFrameLayout;
                    // Calculate the offset necessary to scroll packshot fully into view without exposing any empty space at the bottom (though don't scroll down if already at the bottom)
                    final RecyclerView rv = (RecyclerView) loggedInFrameLayout;
                    int range = rv.computeVerticalScrollRange();
                    int offset = rv.computeVerticalScrollOffset();
                    // bottom is the remaining scroll distance at offset 0. It is negative when the
                    // content is shorter than the view.
                    int bottom = range - scrollScreen.getMeasuredHeight();
                    int scrollDelta = popupBottom - contentViewHeight;
                    // For example, with range 500 and height 800, bottom is -300. A delta of 100
                    // then gives padding 400, enough room to scroll the full delta.
                    if (bottom < 0) {
                        scrollAdjustment = scrollDelta + Math.abs(bottom); // bottom offset negative for non-full screen lists
                    } else if (bottom - offset < scrollDelta) {
                        scrollAdjustment = scrollDelta;
                    } else {
                        scrollAdjustment = 0; // Don't need to adjust any padding or scroll up
                    }
                    // The extra bottom padding lengthens the scroll range so scrollBy can move the
                    // full delta. The dismiss listener takes it off again.
                    if (scrollAdjustment > 0) {
                        scrollScreen.setPadding(scrollScreen.getPaddingLeft(), scrollScreen.getPaddingTop(), scrollScreen.getPaddingRight(),
                                scrollScreen.getPaddingBottom() + scrollAdjustment);
                    }
                    Log.v(TAG, "Need to scroll RecyclerView up by " + (scrollDelta));

                    rv.scrollBy(0, scrollDelta);
                } else if (loggedInFrameLayout instanceof StickyScrollView) {
                    scrollScreen = loggedInFrameLayout;
                    // Calculate the offset necessary to scroll packshot fully into view without exposing any empty space at the bottom (though don't scroll down if already at the bottom)
                    final StickyScrollView sv = (StickyScrollView) loggedInFrameLayout;
                    int range = sv.computeVerticalScrollRange();
                    int offset = sv.computeVerticalScrollOffset();
                    int bottom = range - scrollScreen.getMeasuredHeight();
                    int scrollDelta = popupBottom - contentViewHeight;
                    if (bottom < 0) {
                        scrollAdjustment = scrollDelta + Math.abs(bottom); // bottom offset negative for non-full screen lists
                    } else if (bottom - offset < scrollDelta) {
                        scrollAdjustment = scrollDelta;
                    } else {
                        scrollAdjustment = 0; // Don't need to adjust any padding or scroll up
                    }
                    if (scrollAdjustment > 0) {
                        scrollScreen.setPadding(scrollScreen.getPaddingLeft(), scrollScreen.getPaddingTop(), scrollScreen.getPaddingRight(),
                                scrollScreen.getPaddingBottom() + scrollAdjustment);
                    }
                    Log.v(TAG, "Need to scroll RecyclerView up by " + (scrollDelta));
                    sv.scrollBy(0, scrollDelta);
                } else {
                    Log.w(TAG, "Can't find scrollable view to scroll packshot up into view");
                }
            } else {
                Log.v(TAG, "No need to scroll packshot up into view");
            }

            // Use the handler from whichever view we altered, if any, otherwise from the menu host
            Handler uiHandler = scrollScreen != null ? scrollScreen.getHandler() : host.getHandler();
            uiHandler.post(new ShowPopupRunnable(this, popupView, packshotLeft));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A StickyScrollView ancestor wins over a nearer RecyclerView. The view itself counts only
     * when no ancestor of that type exists. Returns null when neither type is found.
     */
    static View findScrollableAncestor(View view) {
        ViewParent parent = view.getParent();
        while(parent != null && !(parent instanceof StickyScrollView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            return (View)parent;
        }
        if (view instanceof StickyScrollView) {
            return view;
        }
        parent = view.getParent();
        while(parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            return (View)parent;
        }
        if (view instanceof RecyclerView) {
            return view;
        }
        return null;
    }


    @Override
    public final void dismissMenu() {
        //Update UI on this event
        popupWindow.dismiss();
    }

    /**
     * Add a coloured block with the specified position and size to the overlay
     */
    void addColorBlock(int x, int y, int w, int h) {
        // overlayContainer must already be set. The block is built from the application context,
        // not the anchor's.
        Context context = MainApplication.getInstance();
        View panel = new View(context);

        panel.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        panel.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_alpha));
        panel.setX(x);
        panel.setY(y);
        overlayContainer.addView(panel);
    }

    @Override
    public final void onConnectionStateChanged(String cacheStatus) {
        // A "DISCONNECTED" status leaves the menu open, and every other status dismisses it.
        if ("DISCONNECTED".equals(cacheStatus))
            return;
        //Update UI on this event
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
