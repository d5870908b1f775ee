/*
 * Declares the carousel screen's contract on top of CarouselController.Host: selection and focus,
 * horizontal translation and animation, arrow and indicator visibility, scrolling and auto-scroll,
 * playback and lifecycle callbacks, and accessors for its views, adapter items, presenter and
 * helpers. CarouselInitialTranslationThread uses three of these members together.
 */
package app;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

interface CarouselView extends CarouselController.Host {
    void setSelectedIndex(int index);
    void setFocusedView(View view);
    void resetTranslation();
    View getIndicatorView();
    void startAnimation();
    /**
     * CarouselInitialTranslationThread posts its InitialTranslationTask to this handler once the
     * container has moved below the top of the window.
     */
    Handler getHandler();
    void setScrollEnabled(boolean enabled);
    int getItemPosition(RecyclerView.onPlay item);
    void applyInitialTranslation();
    void startAutoScroll();
    void stopAutoScroll();
    void scrollToPrevious();
    float getTranslation();
    void scrollToNext();
    boolean isCarouselVisible();
    void stopAnimation();
    void cancelAnimation();
    void restoreFocus();
    void refreshItems();
    void onItemFocused(RecyclerView.onPlay item);
    void setTranslation(float translation);
    void showCarousel();
    void showArrows();
    void updateArrows();
    void hideArrows();
    View getLeftArrow();
    /**
     * Polled every 500 ms through getLocationInWindow, and the initial translation waits until
     * this view's window y is above 0.
     */
    View getCarouselContainer();
    void focusCarousel();
    int getItemCount();
    String getLogTag();
    View getBackgroundView();
    void setArrowsVisible(boolean visible);
    CarouselPresenter getPresenter();
    View getTitleView();
    View getRightArrow();
    int getFocusedIndex();
    int getItemWidth();
    void onPlay();
    View getDescriptionView();
    ScrollHelper getScrollHelper();
    void clearCarouselFocus();
    void onPause();
    boolean canScrollPrevious();
    boolean canScrollNext();
    void hideCarousel();
    boolean isAutoScrolling();
    void onStop();
    CarouselItems getItems();
    RecyclerView getRecyclerView();
    void updateIndicators();
    void scrollToIndex(int index);
    void setCarouselAlpha(float alpha);
}
