package app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A popup window that holds a list under a header, with an arrow towards its anchor.
 * PopupWindowHelper fills in its views and places it; the callback hears when it shows and when it
 * is cancelled.
 */
public class OverlayPopupWindow extends PopupWindow {
    public RecyclerView recyclerView;
    public View headerView;
    public View footerView;
    public View actionButton;
    public TextView titleText;
    public View adView;
    public View arrowView;
    /** A view that stands in the list's place, such as the channel list's notice */
    public View auxiliaryView;
    /** Where the window was last shown, -1 before it is shown */
    public int posX = -1;
    public int posY = -1;
    private final Callback callback;

    public OverlayPopupWindow(Context context, Callback callback, PopupWindow.OnDismissListener dismissListener) {
        super(context);
        this.callback = callback;
        setOnDismissListener(dismissListener);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the list; on its first load it starts at the top. */
    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, boolean initialLoad) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        if (initialLoad) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** @return the height the content takes at the window's width */
    public int measureContentHeight() {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    /** Shows the window with its top left corner at x, y of the anchor's window. */
    public void showAt(View anchor, int x, int y) {
        posX = x;
        posY = y;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        callback.onShown();
    }

    /** Closes the window as the user's choice. */
    public void cancel() {
        callback.onCancelled();
        dismiss();
    }

    public interface Callback {
        void onShown();

        void onCancelled();
    }
}
