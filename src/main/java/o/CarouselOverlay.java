package o;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The VOD player's series carousel as a view: its views and state, which CarouselOverlayDefaults
 * and ClickActions work on, and the operations built on them. The carousel slides up from its
 * hidden offset to 0 and back; its list shows either the series' episodes or the series titles.
 */
interface CarouselOverlay {
    // The views.
    View getRootView();
    View getCarouselParent();
    RecyclerView getCarouselList();
    View getTitleView();
    BTIconView getTitleIndicator();
    View getLeadingView();
    View getTrailingView();
    View getLoadingView();
    View getErrorView();
    Handler getHandler();
    String getTag();

    // The lists: the episodes and the series titles.
    SeriesAdapter getSeriesAdapter();
    CarouselRow getTitleAdapter();
    int getSelectedTitlePosition();

    // State.
    boolean isActive();
    void setActive(boolean active);
    float getRatio();
    void setRatio(float ratio);
    int getHiddenTranslationY();
    void setHiddenTranslationY(int offset);
    void setHideLocked(boolean locked);
    void lockHideTemporarily();
    boolean isInteractionBlocked();
    void lockInteraction();
    void unlockInteraction();

    // Events and actions.
    void onCarouselScrolled();
    void onOverlayShown();
    void onOverlayHidden();
    void pauseHideTimer();
    void resumeHideTimer();
    void forwardPrimaryAction();
    void forwardSecondaryAction();
    void reportEpisodesOpened();
    void requestShow();
    void show();
    void hide(boolean forceHide);
    void handleBack();

    // Showing, hiding and dragging.
    boolean isDisplayed();
    boolean isVisibleNow();
    boolean isAnimating();
    void animateIn();
    void animateOut();
    void expand();
    void collapse();
    void setExpanded(boolean expanded);
    boolean handleDrag(float dy);
    void setOffset(float offset);
    void cancelAnimations();
    void refreshLayout();
    void resetState();

    // The list's scroll and focus.
    void attachListeners();
    void detachListeners();
    void updateSelection();
    void attachItem(RecyclerView.ViewHolder item);
    int positionOf(RecyclerView.ViewHolder item);
    void scrollToCurrent();
    void scrollTo(int position);
    void resetScroll();
    int getVisibleCount();
    void enableFocus();
    void disableFocus();
    void restoreFocus();
    void requestFocusOn(View view);
    void focusTitle();
    void releaseFocus();
}
