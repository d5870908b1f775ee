/*
 * Builds a carousel overlay from views found under a parent view: a horizontal RecyclerView of
 * channels with its adapter, a genre button and title, and a genre header that is created on first
 * use. Most navigation, focus, scrolling and animation work is handed to CarouselOverlayHelper,
 * which receives this overlay and reads its views and flags through the getters below. Shared
 * state such as ignoreInput, hideLocked, alpha and hiddenTranslationY is only stored here and
 * exposed to that helper. setGenres must run before setGenre or getSelectedGenrePosition, because
 * headerState stays null until then.
 */
package app;

import com.bt.tve.otg.R;
import o.AnalyticsEvent;
import o.Channel;
import o.LinearPlayerCarouselAdapterMob;
import o.LinearPlayerCarouselOverlayController;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.widgets.BTIconView;

import java.util.List;

public final class TranslationOverlay extends BasePlayerOverlay
        implements CarouselOverlay {
    static final String TAG = "LinearPlayerCarouselOverlayMob";
    boolean enabled = true;
    /**
     * Starts at -1 until setHiddenTranslationY stores the real hidden offset; hide() only animates
     * when the overlay's translation is 0 or exactly this value.
     */
    int hiddenTranslationY = -1;
    private LinearPlayerCarouselAdapterMob adapter;
    private float alpha = 1.0F;
    private FrameLayout carouselView;
    private BTIconView chapterGenreBadge;
    private RecyclerView channelList;
    private View clickableView;
    private View footerView;
    private View headerView;
    /**
     * Null until the first setGenres call creates it; setGenre, onGenreSelected's header state and
     * getSelectedGenrePosition rely on it existing.
     */
    private GenreAdapter headerState;
    private View loadingView;
    /**
     * While true, hide(false) returns early; only hide(true) gets past it. lockHideTemporarily
     * sets it and queues a runnable to clear it.
     */
    private boolean hideLocked;
    /**
     * A no-argument Handler binds to the Looper of the thread running the constructor, so
     * runnables posted through getHandler run on that thread.
     */
    private Handler handler = new Handler();
    private View overlayView;
    private View rootView;
    /**
     * Toggled only by startIgnoringInput and stopIgnoringInput; the overlay itself never reads it
     * except to report it through isInputIgnored.
     */
    private boolean ignoreInput;
    private boolean stateFlag;
    private TextView titleText;

    /**
     * The parent must contain every id looked up below; the casts throw ClassCastException if a
     * view has a different type.
     */
    public TranslationOverlay(View parent, LinearPlayerCarouselOverlayController instrumentation) {
        super(instrumentation);
        Log.d(TAG, "LinearPlayerCarouselOverlayMob");
        Log.d(TAG, "initViews");
        this.rootView = parent;
        this.headerView = parent.findViewById(R.id.carousel_genre_list);
        this.clickableView = parent.findViewById(R.id.carousel_genre_button);
        this.titleText = (TextView) parent.findViewById(R.id.carousel_title);
        this.chapterGenreBadge = (BTIconView) parent.findViewById(R.id.carousel_genre_badge);
        this.overlayView = parent.findViewById(R.id.carousel_overlay);
        this.channelList = (RecyclerView) parent.findViewById(R.id.carousel_channel_list);
        this.loadingView = parent.findViewById(R.id.genre_header_divider);
        this.carouselView = (FrameLayout) parent.findViewById(R.id.overlay_header);
        this.footerView = parent.findViewById(R.id.carousel_footer);

        // Runs after every view field is assigned, so the helper can read them through the
        // getters, but before the adapter exists, so getChannelAdapter still returns null at this
        // point.
        CarouselOverlayHelper.init(this);

        Log.d(getTag(), "setEventListeners");
        clickableView.setOnClickListener(new GenreClickListener(this));
        Log.d(TAG, "setCarouselAdapter");
        if (adapter == null) {
            Log.d(TAG, "mAdapter = null");
            // On a fresh instance the field is still null, so this branch always runs here.
            this.adapter = new LinearPlayerCarouselAdapterMob(this);
        }

        parent.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means items are not laid out
        // in reverse, giving a left-to-right channel row.
        this.channelList.setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(
                        parent.getContext(), 0, false
                )
        );
        this.channelList.setAdapter(this.adapter);
    }

    @Override
    public final void detachAdapter() {
        // Only the RecyclerView loses its adapter; the adapter field is kept, so setChannels and
        // onGenreSelected still update it.
        this.channelList.setAdapter(null);
    }

    @Override
    public final void onAttach() {
        OverlayLifecycle.attach();
    }

    @Override
    public final void onDetach() {
        OverlayLifecycle.detach();
    }

    @Override
    protected final void onVisibilityChanged(boolean adjustVolumeState) {
        super.onVisibilityChanged(adjustVolumeState);
        CarouselOverlayHelper.updateVisibility(this, adjustVolumeState);
    }

    @Override
    public final void setGenres(List<String> genres) {
        // Only the first call builds the GenreAdapter; later calls with a different list do not
        // replace it, so the header keeps the genres it was built with.
        if (this.headerState == null) {
            this.headerState = new GenreAdapter(this, genres);
        }
        // With a single genre there is nothing to choose from
        if (genres != null && genres.size() == 1) {
            // Clearing the listener drops the GenreClickListener set in the constructor; null, an
            // empty list or two or more genres leave the button clickable and the badge unchanged.
            this.clickableView.setOnClickListener((View.OnClickListener) null);
            this.chapterGenreBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setChannels(List<Channel> channels) {
        Log.d(TAG, "setChannelsToAdapter");
        final LinearPlayerCarouselAdapterMob newAdapter = this.adapter;
        // The caller's list is stored directly and the whole data set is redrawn; there is no
        // diffing of old and new items.
        newAdapter.channels = channels;
        newAdapter.notifyDataSetChanged();
        CarouselOverlayHelper.onChannelsChanged(this);
        // Posted rather than called directly, so selection runs in a later message on the list's
        // thread, after this method and the helper update have returned.
        this.channelList.post(this::selectCurrentChannel);
    }

    @Override
    public final void setGenre(String genre) {
        TextView textView = this.titleText;
        // The genre is inserted into the carousel_genre_title format string, so the title reads
        // the resource text with the genre filled in.
        String title = textView.getContext().getString(R.string.carousel_genre_title, genre);
        this.titleText.setText(title);
        // Throws NullPointerException if setGenres has not created headerState yet.
        this.headerState.selectedGenre = genre;
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }

    @Override
    public final View getHeaderView() {
        return this.headerView;
    }

    @Override
    public final View getFooterView() {
        return this.footerView;
    }

    @Override
    public final View getLoadingView() {
        return this.loadingView;
    }

    @Override
    public final View getCarouselView() {
        return this.carouselView;
    }

    @Override
    public final View getGenreButton() {
        return this.clickableView;
    }

    @Override
    public final View getOverlayView() {
        return this.overlayView;
    }

    @Override
    public final RecyclerView getChannelList() {
        return this.channelList;
    }

    @Override
    public final BTIconView getGenreIndicator() {
        return this.chapterGenreBadge;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final boolean isInputIgnored() {
        return this.ignoreInput;
    }

    @Override
    public final boolean hasStateFlag() {
        return this.stateFlag;
    }

    @Override
    public final int getSelectedGenrePosition() {
        // Delegates to the genre header, so this too requires setGenres to have run first.
        return this.headerState.getSelectedGenrePosition();
    }

    @Override
    public final void onOverlayOpened() {
    }

    @Override
    public final void onOverlayClosed() {
    }

    /**
     * The value is only stored and returned; no view's alpha is changed here.
     */
    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setAlpha(float value) {
        this.alpha = value;
    }

    @Override
    public final void restore() {
        this.restoreState();
    }

    @Override
    public final void startIgnoringInput() {
        this.ignoreInput = true;
    }

    @Override
    public final void stopIgnoringInput() {
        this.ignoreInput = false;
    }

    @Override
    public final void reportChannelsOverlay() {
        boolean immediate = false;
        // The selected index comes from the base class, and false is passed for the immediate
        // flag.
        OverlayReporter.report(
                AnalyticsEvent.PLAY_OVERLAY_CHANNELS, this.getSelectedIndex(), immediate);
    }

    @Override
    public final void postCarouselUpdate() {
        this.channelList.post(new CarouselUpdateRunnable(this));
    }

    @Override
    public final void onShowRequested() {
        this.show();
    }

    @Override
    public final void show() {
        Log.d(TAG, "show");
        // A translation of 0 counts as already shown, so no animation starts; any other offset
        // makes the view visible and animates it in.
        if (this.overlayView.getTranslationY() == 0.0F) {
            return;
        }
        this.overlayView.setVisibility(View.VISIBLE);
        CarouselOverlayHelper.animateShow(this);
    }

    @Override
    public final void hide(boolean forceHide) {
        Log.d(TAG, "hide()");
        // A GONE overlay is treated as already hidden and nothing is animated.
        if (this.overlayView.getVisibility() == View.GONE) {
            return;
        }
        if (this.hideLocked && !forceHide) {
            return;
        }
        float translationY = this.overlayView.getTranslationY();
        // Animation starts only from fully shown (0) or the stored hidden offset; for example,
        // with hiddenTranslationY -300 and a current translation of -120 mid-movement, neither
        // test matches and no hide starts.
        if (translationY == 0.0F || translationY == this.hiddenTranslationY) {
            CarouselOverlayHelper.animateHide(this);
        }
        Log.d(TAG, "not hiding," + translationY + " = " + this.hiddenTranslationY);
    }

    @Override
    final void onGenreSelected(String genre) {
        Log.d(TAG, "onOverlayHeaderItemSelection, genreSelected=" + genre);
        TextView textView = this.titleText;
        String title = textView.getContext().getString(R.string.carousel_genre_title, genre);
        this.titleText.setText(title);
        final LinearPlayerCarouselAdapterMob newAdapter = this.adapter;
        // Only the adapter list is swapped and redrawn here; unlike setChannels, the helper's
        // onChannelsChanged and the posted channel reselection are not run.
        List<Channel> channels = this.getChannelsForGenre(genre);
        newAdapter.channels = channels;
        newAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setStateFlag(boolean locked) {
        this.stateFlag = locked;
    }

    @Override
    public final void setHideLocked(boolean locked) {
        this.hideLocked = locked;
    }

    @Override
    public final int getHiddenTranslationY() {
        return this.hiddenTranslationY;
    }

    @Override
    public final void setHiddenTranslationY(int value) {
        this.hiddenTranslationY = value;
    }

    @Override
    public final GenreAdapter getGenreHeader() {
        return this.headerState;
    }

    @Override
    public final ChannelListAdapter getChannelAdapter() {
        return this.adapter;
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public final void stepBack() {
        CarouselOverlayHelper.step(this, false);
    }

    @Override
    public final void lockHideTemporarily() {
        // The lock is set at once; HideUnlockRunnable is queued on a new Handler bound to the
        // calling thread's Looper, not on the handler field.
        this.setHideLocked(true);
        // Released again after one second
        new Handler().postDelayed(new HideUnlockRunnable(this), 1000L);
    }

    @Override
    public final void stepForward() {
        CarouselOverlayHelper.step(this, true);
    }

    @Override
    public final boolean canMoveUp() {
        return CarouselOverlayHelper.canMoveUp(this);
    }

    @Override
    public final void expand() {
        CarouselOverlayHelper.expand(this);
    }

    @Override
    public final void animateIn() {
        CarouselOverlayHelper.animateShow(this);
    }

    @Override
    public final void showLoading() {
        // The channel list becomes INVISIBLE, so it keeps its layout space, while the carousel
        // view becomes GONE and takes no space.
        this.getLoadingView().setVisibility(View.VISIBLE);
        this.getCarouselView().setVisibility(View.GONE);
        this.getChannelList().setVisibility(View.INVISIBLE);
    }

    @Override
    public final void dismiss() {
        // Dismissal is handled entirely by the base class.
        super.dismissOverlay();
    }

    @Override
    public final boolean handleScroll(float delta) {
        return CarouselOverlayHelper.handleScroll(this, delta);
    }

    @Override
    public final void animateOut() {
        CarouselOverlayHelper.animateHide(this);
    }

    @Override
    public final void collapse() {
        CarouselOverlayHelper.collapse(this);
    }

    @Override
    public final void focusChannels() {
        CarouselOverlayHelper.focusChannels(this);
    }

    @Override
    public final void focusHeader() {
        CarouselOverlayHelper.focusHeader(this);
    }

    @Override
    public final void translate(float delta) {
        CarouselOverlayHelper.translate(this, delta);
    }

    @Override
    public final void onChannelsChanged() {
        CarouselOverlayHelper.onChannelsChanged(this);
    }

    @Override
    public final void onItemFocused(RecyclerView.ViewHolder viewHolder) {
        CarouselOverlayHelper.onItemFocused(this, viewHolder);
    }

    @Override
    public final void scrollToSelected() {
        CarouselOverlayHelper.scrollToSelected(this);
    }

    @Override
    public final boolean canMoveUpFromChannels() {
        // Makes the same helper call as canMoveUp, so both answers always match.
        return CarouselOverlayHelper.canMoveUp(this);
    }

    @Override
    public final boolean canMoveDown() {
        return CarouselOverlayHelper.canMoveDown(this);
    }

    @Override
    public final void selectCurrentChannel() {
        CarouselOverlayHelper.selectCurrentChannel(this);
    }

    @Override
    public final void scrollBy(int duration) {
        CarouselOverlayHelper.scrollBy(this, duration);
    }

    @Override
    public final void resetScroll() {
        CarouselOverlayHelper.resetScroll(this);
    }

    @Override
    public final int getItemPosition(RecyclerView.ViewHolder viewHolder) {
        return CarouselOverlayHelper.getItemPosition(viewHolder);
    }

    @Override
    public final void pause() {
        CarouselOverlayHelper.pause(this);
    }

    @Override
    public final void close() {
        // Same helper call as collapse, so closing and collapsing behave identically.
        CarouselOverlayHelper.collapse(this);
    }

    @Override
    public final void hideAnimated() {
        // Same call as animateOut and hide's animation path, but without hide's visibility, lock
        // and translation checks.
        CarouselOverlayHelper.animateHide(this);
    }

    @Override
    public final void requestFocus(View panel) {
        CarouselOverlayHelper.requestFocus(panel);
    }

    @Override
    public final void clearFocus() {
        CarouselOverlayHelper.clearFocus(this);
    }

    @Override
    public final void refreshHeader() {
        CarouselOverlayHelper.refreshHeader(this);
    }

    @Override
    public final int getFocusedPosition() {
        return CarouselOverlayHelper.getFocusedPosition(this);
    }

    @Override
    public final void updateLayout() {
        CarouselOverlayHelper.updateLayout(this);
    }

    @Override
    public final void updateHeader() {
        CarouselOverlayHelper.updateHeader(this);
    }
}
