package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * A carousel screen whose title opens a list of the carousel's choices in a popup below it
 * (TitleClickListener); the popup's events come back through PopupWindowHelper.OverlayListener.
 */
public interface CarouselScreen extends PopupWindowHelper.OverlayListener {
    String getLogTag();

    /** True while a title click must not open the list */
    boolean isTitleClickIgnored();

    View getCollapsedTitleView();

    View getExpandedTitleView();

    View getOverlayView();

    View getContainerView();

    /** The arrow beside the title */
    BTIconView getExpandIndicator();

    /** The rows of the list */
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getPopupHost();

    int getSelectedIndex();
}
