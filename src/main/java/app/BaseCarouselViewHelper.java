/*
 * Wraps one carousel row's root view and drives its parts: background, wallpaper, title, a
 * horizontal RecyclerView and an empty-state view. findViews must run first, because every other
 * method reads the fields it fills. setupLayoutManager then gives the list its layout before
 * showCarousel attaches an adapter. Visibility is switched either for the list and empty view or
 * for the whole root.
 */
package app;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

public class BaseCarouselViewHelper {
    public static final String TAG = "BaseCarouselViewHelper";
    public CarouselBackground backgroundView;
    public View emptyView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    public final View root;
    protected TextView titleView;
    public static GradientDrawable sharedBackground;
    public View wallpaperView;

    /**
     * The root is fixed for the helper's life, and the child view fields stay null until findViews
     * runs.
     */
    public BaseCarouselViewHelper(View root) {
        this.root = root;
    }

    public void findViews() {
        this.backgroundView = (CarouselBackground) this.root.findViewById(2131362043);
        this.wallpaperView = this.root.findViewById(2131362044);
        this.titleView = (TextView) this.root.findViewById(R.id.text_name);
        this.recyclerView = (RecyclerView) this.root.findViewById(2131362985);
        this.emptyView = this.root.findViewById(2131362042);
    }

    public final void setupLayoutManager() {
        if (this.recyclerView != null) {
            ContextProvider.getInstance();
            // Orientation 0 is horizontal and the layout is not reversed. Nothing happens when
            // findViews found no RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.recyclerView.getContext(), 0, false);
            this.layoutManager = linearLayoutManager;
            this.recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
        }
    }

    /**
     * Each view is skipped when findViews left it null, so a missing empty view does not stop the
     * list from being shown.
     */
    public void showCarousel(CarouselAdapter newAdapter) {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            this.recyclerView.setAdapter(newAdapter);
        }
    }

    /**
     * Unlike showCarousel, this hides the list as well as the empty view, so neither is left on
     * screen.
     */
    public void hideCarousel() {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public void setTitle(String title) {
        TextView textView = this.titleView;
        // A null title clears any earlier text instead of being passed on. titleView must already
        // have been set by findViews.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
    }

    public final void setVisible(boolean visible) {
        // The cast needs the root to be a direct child of a RecyclerView. Visible rows wrap their
        // content (-2 is WRAP_CONTENT), and hidden rows also keep a height of 1 pixel.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) this.root.getLayoutParams();
        if (visible) {
            params.height = -2;
            this.root.setVisibility(View.VISIBLE);
            return;
        }
        params.height = 1;
        this.root.setVisibility(View.GONE);
    }

    public final void setSize(String uid) {
        RecyclerView recyclerView = this.recyclerView;
        // Any other list, or a null one, is left unchanged.
        if (recyclerView instanceof SizedView) {
            ((SizedView) recyclerView).setSize(uid);
        }
    }

    public final void clearWallpaper() {
        if (this.wallpaperView != null) {
            if (Log.enabled()) {
                Log.v(TAG, "Clearing carousel wallpaper");
            }
            // Only wallpaperView is checked, so backgroundView must be non-null whenever
            // wallpaperView is. The background goes back to the default placeholder, is redrawn
            // and loses its description.
            this.wallpaperView.setBackground(null);
            this.backgroundView.uid = PlaceholderImages.DEFAULT;
            this.backgroundView.refresh();
            this.backgroundView.setContentDescription("");
        }
    }
}
