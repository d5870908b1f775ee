package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The series carousel's behaviour, shared by the overlays that implement CarouselOverlay: each
 * helper takes the overlay and works on the views and state its getters give. Shown, the carousel
 * parent rests at translation 0; hidden, it rests at the hidden offset and is GONE.
 */
final class CarouselOverlayDefaults {
    private static final long SLIDE_MS = 200;

    private CarouselOverlayDefaults() {
    }

    /** The carousel starts hidden, one screen height down, until it is shown. */
    static void initialize(CarouselOverlay overlay) {
        View parent = overlay.getCarouselParent();
        int offset = parent.getResources().getDisplayMetrics().heightPixels;
        overlay.setHiddenTranslationY(offset);
        parent.setTranslationY(offset);
        parent.setVisibility(View.GONE);
        overlay.attachListeners();
    }

    /** The list is shown in place of the loading and error views. */
    static void prepareCarousel(CarouselOverlay overlay) {
        overlay.getCarouselList().setVisibility(View.VISIBLE);
        overlay.getLoadingView().setVisibility(View.GONE);
        overlay.getErrorView().setVisibility(View.GONE);
    }

    /** A carousel that is visible but not up slides up. */
    static void refreshLayout(CarouselOverlay overlay) {
        View parent = overlay.getCarouselParent();
        parent.requestLayout();
        if (parent.getVisibility() == View.VISIBLE && parent.getTranslationY() != 0f) {
            animateIn(overlay);
        }
    }

    static void animateIn(CarouselOverlay overlay) {
        View parent = overlay.getCarouselParent();
        parent.setVisibility(View.VISIBLE);
        parent.animate().translationY(0f).alpha(1f).setDuration(SLIDE_MS).withEndAction(() -> {
            overlay.setRatio(1f);
            overlay.setActive(true);
            overlay.onOverlayShown();
            overlay.resumeHideTimer();
        }).start();
    }

    static void animateOut(CarouselOverlay overlay) {
        View parent = overlay.getCarouselParent();
        parent.animate().translationY(overlay.getHiddenTranslationY()).setDuration(SLIDE_MS).withEndAction(() -> {
            parent.setVisibility(View.GONE);
            overlay.setActive(false);
            overlay.pauseHideTimer();
            overlay.onOverlayHidden();
        }).start();
    }

    static void setExpanded(CarouselOverlay overlay, boolean expanded) {
        if (expanded) {
            animateIn(overlay);
        } else {
            animateOut(overlay);
        }
    }

    /** Up, settled at 0 and on screen. */
    static boolean isShown(CarouselOverlay overlay) {
        View parent = overlay.getCarouselParent();
        return parent.isShown() && parent.getTranslationY() == 0f;
    }

    /** Between its two resting places. */
    static boolean isAnimating(CarouselOverlay overlay) {
        float translationY = overlay.getCarouselParent().getTranslationY();
        return translationY != 0f && translationY != overlay.getHiddenTranslationY();
    }

    static void cancelAnimations(CarouselOverlay overlay) {
        overlay.getCarouselParent().animate().cancel();
    }

    /**
     * Moves the carousel with the finger: a positive dy moves it up, and it stays between 0 and
     * its hidden offset. Its alpha follows, 1 when up and 0 at the bottom.
     */
    static boolean handleDrag(CarouselOverlay overlay, float dy) {
        View parent = overlay.getCarouselParent();
        float hidden = overlay.getHiddenTranslationY();
        float translationY = Math.max(0f, Math.min(hidden, parent.getTranslationY() - dy));
        parent.setVisibility(View.VISIBLE);
        parent.setTranslationY(translationY);
        overlay.setRatio(1f - translationY / hidden);
        parent.setAlpha(overlay.getRatio());
        overlay.pauseHideTimer();
        return true;
    }

    static void setOffset(CarouselOverlay overlay, float offset) {
        overlay.getCarouselParent().setTranslationY(offset);
    }

    /** Back puts a shown carousel away. */
    static void handleBack(CarouselOverlay overlay) {
        if (overlay.isDisplayed()) {
            overlay.hide(true);
        }
    }

    /** Hidden, at rest and scrolled back to the start. */
    static void resetState(CarouselOverlay overlay) {
        cancelAnimations(overlay);
        View parent = overlay.getCarouselParent();
        parent.setTranslationY(overlay.getHiddenTranslationY());
        parent.setAlpha(1f);
        parent.setVisibility(View.GONE);
        overlay.setRatio(1f);
        overlay.setActive(false);
        overlay.pauseHideTimer();
        resetScroll(overlay);
    }

    /** Scrolling the list holds the hide timer off until the list settles. */
    static void attachListeners(CarouselOverlay overlay) {
        overlay.getCarouselList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    overlay.resumeHideTimer();
                } else {
                    overlay.pauseHideTimer();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                overlay.onCarouselScrolled();
            }
        });
    }

    static void detachListeners(CarouselOverlay overlay) {
        overlay.getCarouselList().clearOnScrollListeners();
    }

    /** The episodes are shown: the title's arrow points down, and the playing one comes into view. */
    static void updateSelection(CarouselOverlay overlay) {
        overlay.getTitleIndicator().setIcon(BTIconView.Icon.DOWN);
        CarouselRow titles = overlay.getTitleAdapter();
        if (titles != null) {
            titles.notifyDataSetChanged();
        }
        overlay.scrollToCurrent();
    }

    /** An episode that takes focus is scrolled into view and keeps the carousel up. */
    static void attachItem(CarouselOverlay overlay, RecyclerView.ViewHolder item) {
        item.itemView.setFocusable(true);
        item.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                overlay.scrollTo(positionOf(item));
                overlay.resumeHideTimer();
            }
        });
    }

    static int positionOf(RecyclerView.ViewHolder item) {
        return item.getBindingAdapterPosition();
    }

    /** The playing episode, or the first when none of this series plays. */
    static void scrollToCurrent(CarouselOverlay overlay) {
        SeriesAdapter adapter = overlay.getSeriesAdapter();
        scrollTo(overlay, adapter == null ? 0 : Math.max(0, adapter.playingPosition));
    }

    static void scrollTo(CarouselOverlay overlay, int position) {
        overlay.getCarouselList().scrollToPosition(position);
    }

    static void resetScroll(CarouselOverlay overlay) {
        scrollTo(overlay, 0);
    }

    static int getVisibleCount(CarouselOverlay overlay) {
        LinearLayoutManager layout = (LinearLayoutManager) overlay.getCarouselList().getLayoutManager();
        if (layout == null || layout.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
            return 0;
        }
        return layout.findLastVisibleItemPosition() - layout.findFirstVisibleItemPosition() + 1;
    }

    static void setFocusEnabled(CarouselOverlay overlay, boolean enabled) {
        overlay.getTitleView().setFocusable(enabled);
        overlay.getCarouselList().setDescendantFocusability(enabled
                ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /** Focus goes back to the playing episode, or to the list when it is not laid out. */
    static void restoreFocus(CarouselOverlay overlay) {
        SeriesAdapter adapter = overlay.getSeriesAdapter();
        RecyclerView list = overlay.getCarouselList();
        RecyclerView.ViewHolder playing = adapter == null || adapter.playingPosition < 0
                ? null : list.findViewHolderForAdapterPosition(adapter.playingPosition);
        requestFocusOn(playing != null ? playing.itemView : list);
    }

    static void requestFocusOn(View view) {
        view.requestFocus();
    }

    static void focusTitle(CarouselOverlay overlay) {
        requestFocusOn(overlay.getTitleView());
    }

    static void releaseFocus(CarouselOverlay overlay) {
        overlay.getCarouselParent().clearFocus();
    }
}
