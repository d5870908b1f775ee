package app;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The live player's channel carousel as a view (TranslationOverlay): its views and state,
 * which CarouselOverlayHelper works on, and the steps built on them. The carousel slides up from its
 * hidden offset to 0 and back; its header names the genre, whose channels the list shows.
 */
public interface CarouselOverlay {
    // The views.
    View getRootView();
    View getHeaderView();
    View getFooterView();
    View getLoadingView();
    View getCarouselView();
    View getGenreButton();
    View getOverlayView();
    RecyclerView getChannelList();
    BTIconView getGenreIndicator();
    Handler getHandler();
    String getTag();

    // The lists: the genres and the current genre's channels.
    GenreAdapter getGenreHeader();
    ChannelListAdapter getChannelAdapter();
    int getSelectedGenrePosition();

    // State.
    boolean isInputIgnored();
    void startIgnoringInput();
    void stopIgnoringInput();
    boolean hasStateFlag();
    void setStateFlag(boolean locked);
    float getAlpha();
    void setAlpha(float value);
    int getHiddenTranslationY();
    void setHiddenTranslationY(int value);
    void setHideLocked(boolean locked);
    void lockHideTemporarily();

    // Events and steps.
    void detachAdapter();
    void onAttach();
    void onDetach();
    void onOverlayOpened();
    void onOverlayClosed();
    void restore();
    void reportChannelsOverlay();
    void postCarouselUpdate();
    void onShowRequested();
    void stepBack();
    void stepForward();
    boolean canMoveUp();
    boolean canMoveUpFromChannels();
    boolean canMoveDown();
    void expand();
    void collapse();
    void animateIn();
    void animateOut();
    void hideAnimated();
    void dismiss();
    boolean handleScroll(float delta);
    void translate(float delta);
    void focusChannels();
    void focusHeader();
    void requestFocus(View panel);
    void clearFocus();
    void onChannelsChanged();
    void onItemFocused(RecyclerView.ViewHolder viewHolder);
    int getItemPosition(RecyclerView.ViewHolder viewHolder);
    void scrollToSelected();
    void selectCurrentChannel();
    void scrollBy(int duration);
    void resetScroll();
    void refreshHeader();
    int getFocusedPosition();
    void updateLayout();
    void updateHeader();
}
